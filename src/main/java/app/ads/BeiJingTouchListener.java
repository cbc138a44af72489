/*
 * Touch listener that calls the adapter's a() once per gesture, on the initial ACTION_DOWN only,
 * and leaves move and up events alone.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;

public final class BeiJingTouchListener
    implements android.view.View.OnTouchListener
{

    public BeiJingTouchListener(BeiJingMobileApiAdapter beijingmobileapiadapter)
    {
        adapter = beijingmobileapiadapter;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            adapter.a();
        // Returning false leaves the event unconsumed, so the view's own handling, such as clicks,
        // still runs.
        return false;
    }

    private BeiJingMobileApiAdapter adapter;
}
