package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject filled at construction by the given writer's toJson.
 */
final class WritableJsonObject extends JSONObject
{
  final AdSession source;
  final JsonWritable writer;

  WritableJsonObject(AdSession paramAdSession, JsonWritable paramJsonWritable)
    throws JSONException
  {
    this.source = paramAdSession;
    this.writer = paramJsonWritable;
    // toJson runs after the fields are assigned, and a JSONException aborts construction.
    paramJsonWritable.toJson(this);
  }
}
