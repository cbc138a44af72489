/*
 * Thread that, once started, passes the stored view group to a call on the layout's field a;
 * construction only stores the two references.
 */
package app.ads;

import android.view.ViewGroup;

import com.adsmogo.adview.AdsMogoLayout;

public final class AdsMogoLayoutRemoveThread extends Thread
{
  private final ViewGroup childView;
  private AdsMogoLayout layout;

  public AdsMogoLayoutRemoveThread(AdsMogoLayout adsMogoLayout, ViewGroup viewGroup)
  {
    this.layout = adsMogoLayout;
    this.childView = viewGroup;
  }

  public final void run()
  {
    this.layout.a.a(this.childView);
  }
}
