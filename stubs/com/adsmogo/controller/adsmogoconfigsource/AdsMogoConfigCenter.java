// Stand-in for the ad-mediation library's configuration centre (com.adsmogo.controller
// .adsmogoconfigsource.AdsMogoConfigCenter): an ad service, not rebuilt. It keeps what the owner of
// an ad place sets (app id, ad type, size, view, mode) and the configuration data fetched for it.
package com.adsmogo.controller.adsmogoconfigsource;

import android.view.ViewGroup;

public class AdsMogoConfigCenter {
	public final AdsMogoConfigDataList adsMogoConfigDataList = new AdsMogoConfigDataList();
	private String appid;
	private int adType;
	private int width;
	private int height;
	private boolean expressMode;
	private ViewGroup view;
	private String countryCode;
	private String latitudeAndlongitude;
	private String cityName;
	private String pngSize;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean isExpressMode() {
		return expressMode;
	}

	public void setExpressMode(boolean expressMode) {
		this.expressMode = expressMode;
	}

	public ViewGroup getView() {
		return view;
	}

	public void setView(ViewGroup view) {
		this.view = view;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/** "latitude,longitude" of the device, when known. */
	public String getLatitudeAndlongitude() {
		return latitudeAndlongitude;
	}

	public String getCityName() {
		return cityName;
	}

	/** The size of the images that suit the screen. */
	public void setPngSize(String pngSize) {
		this.pngSize = pngSize;
	}
}
