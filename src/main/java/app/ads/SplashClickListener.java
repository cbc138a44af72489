/*
 * Click handler that opens AdsMogoWebView with the link from al.h and isSplash set, then counts
 * the click with a Ration built from al.a and al.b. When the view's d list has entries, it also
 * starts a MogoPUrlLoadThread with that list.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.al;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

public final class SplashClickListener
  implements View.OnClickListener
{
  private al adView;

  public SplashClickListener(al paramal)
  {
    this.adView = paramal;
  }

  @Override
  public final void onClick(View paramView)
  {
    try
    {
      if ((al.d(this.adView) != null) && (al.e(this.adView) != null))
        al.d(this.adView).cancel();
      Intent localIntent = new Intent(al.c(this.adView), AdsMogoWebView.class);
      Bundle localBundle;
      (localBundle = new Bundle()).putString("link", al.h(this.adView));
      localBundle.putString("sendClickSingleton", "");
      localBundle.putBoolean("isSplash", true);
      localIntent.putExtras(localBundle);
      al.c(this.adView).startActivity(localIntent);
      // The click is counted only after startActivity returns, so a missing activity leaves it
      // uncounted. parseInt requires al.b to return a decimal integer string.
      Ration localRation;
      (localRation = new Ration()).nid = al.a(this.adView);
      localRation.type = Integer.parseInt(al.b(this.adView));
      this.adView.a.countClick(localRation);
      if ((this.adView.d != null) && (this.adView.d.size() > 0))
      {
        new MogoPUrlLoadThread(this.adView, this.adView.d).start();
        return;
      }
    }
    catch (Exception localException)
    {
      // Any exception in the block ends here, not only a missing activity, e.g. a
      // NumberFormatException from parseInt. A message with what 5 is then sent through e.
      L.e("AdsMOGO SDK", "Please add AdsMogoWebView Activity");
      Message localMessage;
      (localMessage = new Message()).what = 5;
      this.adView.e.sendMessage(localMessage);
    }
  }
}
