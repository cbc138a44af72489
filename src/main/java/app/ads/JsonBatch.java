/*
 * Named group of JsonEntry items that writes itself as a JSON array under jsonKey. isValid
 * requires a non-null key, at least one item and every item valid. writeTo does not call isValid;
 * it turns each entry into a JsonItem filled with that entry's own fields.
 */
package app.ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBatch
  implements JsonWritable
{
  public ArrayList<JsonEntry> items = new ArrayList();
  public String jsonKey;

  @Override
  public final boolean isValid()
  {
    if ((this.jsonKey != null) && (this.items.size() != 0))
    {
      for (JsonEntry localJsonEntry : this.items)
      {
        if (!localJsonEntry.isValid())
          return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void writeTo(JSONObject paramJSONObject)
    throws JSONException
  {
    JSONArray localJSONArray = new JSONArray();
    for (JsonEntry localJsonEntry : this.items)
    {
      localJSONArray.put(new JsonItem(this, localJsonEntry));
    }
    paramJSONObject.put(this.jsonKey, localJSONArray);
  }
}
