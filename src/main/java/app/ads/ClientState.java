/*
 * Process-wide static store of an app id and a user agent, both starting as empty strings. Each
 * setter stores its value and raises the shared dirty flag only when the value differs from the
 * current one, so repeating a value leaves the flag alone; clearDirty lowers it.
 */
package app.ads;

public final class ClientState
{
  private static boolean dirty;
  private static String userAgent = "";
  private static String appId = "";

  public static void setAppId(String paramString)
  {
    if (!appId.equals(paramString))
    {
      appId = paramString;
      dirty = true;
    }
  }

  public static void setUserAgent(String paramString)
  {
    if (!userAgent.equals(paramString))
    {
      userAgent = paramString;
      dirty = true;
    }
  }

  public static boolean isDirty()
  {
    return dirty;
  }

  public static String getUserAgent()
  {
    return userAgent;
  }

  public static String getAppId()
  {
    return appId;
  }

  public static void clearDirty()
  {
    dirty = false;
  }
}
