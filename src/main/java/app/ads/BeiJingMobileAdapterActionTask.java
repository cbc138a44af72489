/*
 * Runnable that defers one call: when run, it passes the stored adapter and message to the static
 * BeiJingMobileApiAdapter.b on whatever thread runs it.
 */
package app.ads;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;

final class BeiJingMobileAdapterActionTask
  implements Runnable
{
  private BeiJingMobileApiAdapter adapter;
  private String message;

  public BeiJingMobileAdapterActionTask(BeiJingMobileApiAdapter paramBeiJingMobileApiAdapter, String paramString)
  {
    this.adapter = paramBeiJingMobileApiAdapter;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    BeiJingMobileApiAdapter.b(this.adapter, this.message);
  }
}
