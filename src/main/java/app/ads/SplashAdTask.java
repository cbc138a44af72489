/*
 * Runnable that gets the splash core from PublicCustomAdapter.d and constructs an al from the
 * adapter's view, its app id with "MOGO" appended, two further adapter values and that core.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomAdapter;
import com.adsmogo.adview.al;
import com.adsmogo.splash.AdsMogoSplashCore;

public final class SplashAdTask implements Runnable
{
  private PublicCustomAdapter adapter;

  public SplashAdTask(PublicCustomAdapter customAdapter)
  {
    this.adapter = customAdapter;
  }

  public final void run()
  {
    AdsMogoSplashCore splashCore = PublicCustomAdapter.d(this.adapter).get();
    new al(PublicCustomAdapter.a(this.adapter).getView(), PublicCustomAdapter.a(this.adapter).getAppid() + "MOGO", PublicCustomAdapter.b(this.adapter), PublicCustomAdapter.e(this.adapter), splashCore);
  }
}
