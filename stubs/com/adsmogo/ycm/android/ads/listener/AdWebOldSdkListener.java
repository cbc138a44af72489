// Stand-in for the ad sub-library's bridge from a creative's JavaScript: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.listener;

public interface AdWebOldSdkListener {
	void loadsdkinfo(String info);

	void openweb(String url);

	void share(String content);

	void openvideo(String url);

	void opensensor();

	void adClick(String url);

	void supports();

	void openbysystem(String json);

	void addcalendar(String event);

	void endblow();

	void startblow();

	void closeweb(String param);

	void addpicture(String picture);

	void addbookmark(String bookmark);

	void closesensor();

	void actevt(String trackId);

	void setShareContent(String content);
}
