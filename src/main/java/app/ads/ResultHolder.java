package app.ads;

/**
 * Defaults are style -1, empty strings and flag 0, so unset fields are never null.
 */
public final class ResultHolder
{
  public int style = -1;
  public String title = "";
  public String url = "";
  public int flag = 0;
}
