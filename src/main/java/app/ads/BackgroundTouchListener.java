/*
 * Touch listener that logs each touch and returns true, consuming every event so the view beneath
 * it sees none.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.mriad.view.AdsMogoRMWebView;
import com.adsmogo.util.L;

public final class BackgroundTouchListener implements View.OnTouchListener
{

  public BackgroundTouchListener(AdsMogoRMWebView adsmogormwebview)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionevent)
  {
    L.i("AdsMOGO SDK", "background touch called");
    return true;
  }
}
