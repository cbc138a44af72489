/*
 * JSONObject whose contents are written by the entry's writeTo during construction; a
 * JSONException there aborts construction.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonItem extends JSONObject
{
  final JsonBatch parent;
  final JsonEntry item;

  JsonItem(JsonBatch paramJsonBatch, JsonEntry paramJsonEntry)
    throws JSONException
  {
    this.parent = paramJsonBatch;
    this.item = paramJsonEntry;
    this.item.writeTo(this);
  }
}
