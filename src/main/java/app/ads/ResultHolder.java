package app.ads;

/**
 * Defaults are type -1, empty strings and flag 0, so unset fields are never null.
 */
public final class ResultHolder
{
  public int type = -1;
  public String title = "";
  public String url = "";
  public int flag = 0;
}
