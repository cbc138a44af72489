/*
 * Handles a touch only on ACTION_DOWN while the video from b(adapter) plays. It stores the adapter
 * in the map from j.b() under this listener's toString key, then starts AdsMogoWebView with the ad
 * link and that key. If that launch throws, the key is removed again, the link opens through a
 * plain VIEW intent instead, and adapter.a() is called.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.controller.j;
import com.adsmogo.interstitial.AdsMogoConfigInterface;

/**
 * Touch listener that opens the ad link once a touch begins while the ad is playing. It never
 * consumes the event.
 */
public final class InterstitialTouchListener implements View.OnTouchListener {

	private PublicCustomInterstitialAdapter adapter;
	
	public InterstitialTouchListener(PublicCustomInterstitialAdapter adapter){
		this.adapter = adapter;
	}
	
	public final boolean onTouch(View view, MotionEvent event) {
		// activity stays null if the reference chain fails, and then the touch opens nothing.
		Activity activity=null;
		try{
			activity = (Activity) ((AdsMogoConfigInterface) adapter.adsMogoConfigInterfaceReference
			.get()).getActivityReference().get();
		}catch(Exception e){
			
		}
	if (activity != null && event.getAction() == MotionEvent.ACTION_DOWN
			&& PublicCustomInterstitialAdapter.b(adapter).isPlaying()) {
		// c(adapter, true) and j.a() run before the launch attempt, so they also happen when the
		// fallback path is taken.
		PublicCustomInterstitialAdapter.c(adapter, true);
		j.a();
		// Every tap through one listener uses the same key.
		String adsMogoSingletonKey = this.toString();
		try {
			j.b().put(adsMogoSingletonKey,
					adapter);
			Bundle bundle = new Bundle();
			bundle.putString(
							"link",
							adapter.a.link);
			bundle.putString(
							"sendClickSingleton",
							adsMogoSingletonKey);
			Intent intent = new Intent(
					activity,
					AdsMogoWebView.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch (Exception e) {
			j.b().remove(
					adsMogoSingletonKey);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri
					.parse(adapter.a.link);
			intent.setData(content_url);
			activity.startActivity(intent);
			adapter.a();
		}
	}
	return false;
}

}
