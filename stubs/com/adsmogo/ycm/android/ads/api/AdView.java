// Stand-in for the ad sub-library's public banner view: an ad service, not rebuilt. It shows the
// banner of an ad id through its controller and tells its listener (app.ads.BannerListenerForwarder).
package com.adsmogo.ycm.android.ads.api;

import android.content.Context;
import android.widget.RelativeLayout;

import com.adsmogo.ycm.android.ads.controller.AdBannerController;

import app.ads.BannerListenerForwarder;

public class AdView extends RelativeLayout {
	public interface AdViewListener {
		void onReceiveAd(AdView view);

		void onFailedToReceiveAd(AdView view);

		void onClickBanner(AdView view);
	}

	public AdViewListener mBannerListener;

	public AdView(Context context, String adId) {
		super(context);
		AdBannerController controller = new AdBannerController(context, adId, new BannerListenerForwarder(this));
		addView(controller.mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		controller.start();
	}

	public void setAdListener(AdViewListener listener) {
		mBannerListener = listener;
	}
}
