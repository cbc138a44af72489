package app.ads;

/**
 * Defaults are id -1, empty strings and length 0, so unset fields are never null.
 */
public final class PushMessage
{
  /**
   * -1 marks an id that was never set.
   */
  public int id = -1;
  public String appId = "";
  public String message = "";
  public int length = 0;
}
