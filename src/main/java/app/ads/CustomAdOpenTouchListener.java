/*
 * Touch listener that calls the custom adapter's b method on each press-down and returns false, so
 * the touch keeps its normal handling.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class CustomAdOpenTouchListener implements View.OnTouchListener{
	private PublicCustomAdapter adapter;
	
	public CustomAdOpenTouchListener(PublicCustomAdapter adapter){
		this.adapter = adapter;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN triggers b, so the move and up events of the same gesture do not repeat
		// it.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
        	adapter.b();
        }
		return false;
	}
}
