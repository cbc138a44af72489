/*
 * Static holder for an enabled flag, false by default, and a mode string.
 */
package app.ads;

final class ApiDefaults
{
  private static boolean enabled = false;
  private static String defaultMode = "api";

  protected static void init()
  {
  }

  protected static void reset()
  {
  }
}
