// Stand-in for the ad sub-library's creative web view: an ad service, not rebuilt. The creative's
// script calls the listener through the "sdk" object and MRAID through "mraid"
// (AdMessageHandler); sensor readings (app.ads.SensorUpdateListener, MotionSensorListener), sensor
// support, SDK info and records reach it as sdkDeviceInfo.fireEvent calls.
package com.adsmogo.ycm.android.ads.views;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener;
import com.adsmogo.ycm.android.ads.listener.MraidInterface;

import app.ads.MotionSensorListener;
import app.ads.SensorUpdateListener;

import org.json.JSONObject;

public class AdWebView extends WebView {
	public float[] gyroscope_values = new float[3];
	public float[] accelerometer_values = new float[3];
	public float[] linear_acceleration_values = new float[3];
	public float[] magnetic_field_values = new float[3];
	public float[] orientation_values = new float[3];
	public float[] R2 = new float[9];
	public boolean motionSensorSupport;
	public boolean orientationSensorSupport;
	public String devicemotionJs = "sdkDeviceInfo.fireEvent('devicemotion',{acceleration:{x:%f,y:%f,z:%f},"
			+ "accelerationIncludingGravity:{x:%f,y:%f,z:%f},rotationRate:{alpha:%f,beta:%f,gamma:%f}})";
	public String deviceorientationJs = "sdkDeviceInfo.fireEvent('deviceorientation',{alpha:%f,beta:%f,gamma:%f})";
	private final SensorManager sensorManager;
	private final SensorUpdateListener accelerometerListener = new SensorUpdateListener(this);
	private final MotionSensorListener gyroscopeListener = new MotionSensorListener(this);

	public AdWebView(Context context, final AdWebOldSdkListener listener, MraidInterface mraid) {
		super(context);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new Object() {
			@JavascriptInterface public void loadsdkinfo(String s) { listener.loadsdkinfo(s); }
			@JavascriptInterface public void openweb(String s) { listener.openweb(s); }
			@JavascriptInterface public void share(String s) { listener.share(s); }
			@JavascriptInterface public void openvideo(String s) { listener.openvideo(s); }
			@JavascriptInterface public void opensensor() { listener.opensensor(); }
			@JavascriptInterface public void adClick(String s) { listener.adClick(s); }
			@JavascriptInterface public void supports() { listener.supports(); }
			@JavascriptInterface public void openbysystem(String s) { listener.openbysystem(s); }
			@JavascriptInterface public void addcalendar(String s) { listener.addcalendar(s); }
			@JavascriptInterface public void endblow() { listener.endblow(); }
			@JavascriptInterface public void startblow() { listener.startblow(); }
			@JavascriptInterface public void closeweb(String s) { listener.closeweb(s); }
			@JavascriptInterface public void addpicture(String s) { listener.addpicture(s); }
			@JavascriptInterface public void addbookmark(String s) { listener.addbookmark(s); }
			@JavascriptInterface public void closesensor() { listener.closesensor(); }
			@JavascriptInterface public void actevt(String s) { listener.actevt(s); }
			@JavascriptInterface public void setShareContent(String s) { listener.setShareContent(s); }
		}, "sdk");
		addJavascriptInterface(new AdMessageHandler(this, mraid), "mraid");
	}

	public void loadSensorJS(boolean support, String js) {
		if (support)
			loadUrl("javascript:" + js);
	}

	private void fireEvent(String name, String data) {
		loadUrl("javascript:sdkDeviceInfo.fireEvent('" + name + "'," + data + ")");
	}

	public void loadSupportSensor() {
		motionSensorSupport = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
		orientationSensorSupport = motionSensorSupport && sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
		fireEvent("supports", "{devicemotion:" + motionSensorSupport + ",deviceorientation:" + orientationSensorSupport + "}");
	}

	public void loadSdkInfo() {
		DisplayMetrics display = getResources().getDisplayMetrics();
		try {
			fireEvent("sdkinfo", new JSONObject().put("os", "android").put("osv", Build.VERSION.RELEASE)
					.put("model", Build.MODEL).put("pkg", getContext().getPackageName())
					.put("width", display.widthPixels).put("height", display.heightPixels).toString());
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public void loadRecord(String code) {
		fireEvent("record", "{code:" + JSONObject.quote(code) + "}");
	}

	public void playVideoResume() {
		fireEvent("videoresume", "{}");
	}

	public void openSensor() {
		sensorManager.registerListener(accelerometerListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(gyroscopeListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
	}

	public void closeSensor() {
		sensorManager.unregisterListener(accelerometerListener);
		sensorManager.unregisterListener(gyroscopeListener);
	}
}
