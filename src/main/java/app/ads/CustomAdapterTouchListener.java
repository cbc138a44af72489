package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class CustomAdapterTouchListener implements View.OnTouchListener {
	private PublicCustomAdapter adapter;

	public CustomAdapterTouchListener(PublicCustomAdapter adapter) {
		this.adapter = adapter;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// a never runs more than once per gesture; returning false
		// lets the view keep handling the touch.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
        	adapter.a();
        }
		return false;
	}
}
