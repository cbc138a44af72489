/*
 * Runnable that stores an adapter and a message and, when run, passes both to the static
 * APIAdapter.b.
 */
package app.ads;

import com.adsmogo.adapters.api.APIAdapter;

public final class AdapterActionTask
  implements Runnable
{
  private APIAdapter adapter;
  private String message;

  public AdapterActionTask(APIAdapter paramAPIAdapter, String paramString)
  {
    this.adapter = paramAPIAdapter;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    APIAdapter.b(this.adapter, this.message);
  }
}
