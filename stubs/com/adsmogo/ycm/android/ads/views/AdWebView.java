// Stand-in for the ad sub-library's creative web view (com.adsmogo.ycm.android.ads.views.AdWebView):
// an ad service, not rebuilt. It keeps the loaded flag; an ad's creative calls the listener through
// the "sdk" object and MRAID through "mraid" (AdMessageHandler); sensor readings
// (app.ads.SensorUpdateListener, MotionSensorListener, with the magnetic field and linear
// acceleration that it keeps from their sensors) reach it as sdkDeviceInfo.fireEvent calls, and
// sensor support, SDK info and records as its notices.
package com.adsmogo.ycm.android.ads.views;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener;
import com.adsmogo.ycm.android.ads.listener.MraidInterface;

import app.ads.MotionSensorListener;
import app.ads.SensorUpdateListener;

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
	/** Keeps the magnetic field and the linear acceleration, which the listeners above read. */
	private final SensorEventListener fieldListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD ? magnetic_field_values : linear_acceleration_values, 0, 3);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	private boolean loaded;

	public AdWebView(Context context) {
		super(context);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		getSettings().setJavaScriptEnabled(true);
	}

	public AdWebView(Context context, final AdWebOldSdkListener listener, MraidInterface mraid) {
		this(context);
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

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void loadSensorJS(boolean support, String js) {
		if (support)
			loadUrl("javascript:" + js);
	}

	private void notice(String fields) {
		loadUrl("javascript:if(typeof sdkDeviceInfo != 'undefined'){sdkDeviceInfo.fireEvent('notice', {" + fields + "});}");
	}

	public void loadSupportSensor() {
		motionSensorSupport = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
		orientationSensorSupport = motionSensorSupport && sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
		notice("'action':'supports','devicemotion':" + motionSensorSupport + ",'deviceorientation':" + orientationSensorSupport);
	}

	public void loadSdkInfo() {
		DisplayMetrics display = getResources().getDisplayMetrics();
		notice("'action':'sdkInfo','os':'android','osv':'" + Build.VERSION.RELEASE + "','pkg':'" + getContext().getPackageName()
				+ "','width':" + display.widthPixels + ",'height':" + display.heightPixels);
	}

	public void loadRecord(String code) {
		notice("'action':'record','code':'" + code + "'");
	}

	public void playVideoResume() {
		notice("'action':'videoResume'");
	}

	public void openSensor() {
		sensorManager.registerListener(accelerometerListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(gyroscopeListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(fieldListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(fieldListener, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_UI);
	}

	public void closeSensor() {
		sensorManager.unregisterListener(accelerometerListener);
		sensorManager.unregisterListener(gyroscopeListener);
		sensorManager.unregisterListener(fieldListener);
	}
}
