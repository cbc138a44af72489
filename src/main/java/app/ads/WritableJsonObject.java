/*
 * JSONObject that fills itself at construction by passing itself to the given JsonWritable's
 * toJson, and keeps both constructor arguments in fields.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

final class WritableJsonObject extends JSONObject
{
  final SessionLogSender source;
  final JsonWritable writer;

  WritableJsonObject(SessionLogSender paramSessionLogSender, JsonWritable paramJsonWritable)
    throws JSONException
  {
    this.source = paramSessionLogSender;
    this.writer = paramJsonWritable;
    // The fields are set before toJson runs. A JSONException from the writer propagates out of the
    // constructor, so no object is created.
    paramJsonWritable.toJson(this);
  }
}
