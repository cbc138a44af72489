package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.adsmogo.ycm.android.ads.base.AdHandlerThread;
import com.adsmogo.ycm.android.ads.views.AdContentView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

public class YcmBannerTest extends YcmCase {
	@Test
	public void bannerShowsClicksInItsButtonAreaThroughTheConfirmOverlay() throws Exception {
		AdContentView content = banner("img");
		assertEquals("received", events.get(0));
		// A tap outside the button area does nothing; inside, the ad asks for confirmation first.
		assertTrue(!content.mWebView.dispatchTouchEvent(down(100, 10)));
		content.mWebView.dispatchTouchEvent(down(230, 10));
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, content.mConfirmLayout.getVisibility());
		assertEquals(1, events.size());
		int[] at = new int[2];
		content.mConfirmButton.getLocationOnScreen(at);
		content.mConfirmLayout.dispatchTouchEvent(down(at[0] + 2, at[1] + 2));
		assertEquals(View.GONE, content.mConfirmLayout.getVisibility());
		assertEquals("click", events.get(1));
		assertEquals("http://ycm.example/ycm/landing.html",
				shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
		content.mWebView.dispatchTouchEvent(down(230, 10));
		ShadowLooper.idleMainLooper();
		content.mConfirmLayout.dispatchTouchEvent(down(at[0] - 5, at[1]));
		assertEquals(View.GONE, content.mConfirmLayout.getVisibility());
		assertEquals(2, events.size());

		// The creative asks for sensor support, sensor readings and SDK info.
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		Sensor field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		Sensor linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
		Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		for (Sensor sensor : new Sensor[] { accelerometer, field, linear, gyroscope })
			shadowOf(sensors).addSensor(sensor);
		script(content.mWebView, "sdk", "supports");
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(content.mWebView).getLastLoadedUrl().contains("'action':'supports','devicemotion':true,'deviceorientation':true"));
		script(content.mWebView, "sdk", "opensensor");
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[] {10F, 25F, -40F}).build(), field);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(linear, new float[] {0.5F, -0.25F, 1F}).build(), linear);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {1.5F, 2.0F, 9.8F}).build(), accelerometer);
		assertEquals("javascript:sdkDeviceInfo.fireEvent('deviceorientation',{alpha:11.405334,beta:-8.702224,gamma:296.455933})", shadowOf(content.mWebView).getLastLoadedUrl());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] {0F, 0F, 0F}).build(), gyroscope);
		assertTrue(shadowOf(content.mWebView).getLastLoadedUrl().contains(
				"sdkDeviceInfo.fireEvent('devicemotion',{acceleration:{x:0.500000,y:-0.250000,z:1.000000},"
						+ "accelerationIncludingGravity:{x:1.500000,y:2.000000,z:9.800000}"));
		script(content.mWebView, "sdk", "loadsdkinfo", "");
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(content.mWebView).getLastLoadedUrl().contains("'action':'sdkInfo','os':'android'"));

		// The next ad comes after the ad's refresh time, but not while a video that it opened plays.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		idleUntil(() -> requests("/ycm/banner/img") == 2);
		assertEquals(2, requests("/ycm/banner/img"));
		script(content.mWebView, "sdk", "openvideo", "http://ycm.example/ycm/ad.mp4");
		ShadowLooper.idleMainLooper();
		Dialog video = ShadowDialog.getLatestDialog();
		assertTrue(video.isShowing());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The fetch that was due has run on the banner's worker, and waits for the video.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof AdHandlerThread && thread.isAlive())
				shadowOf(((AdHandlerThread) thread).getLooper()).idle();
		assertEquals(2, requests("/ycm/banner/img"));
		int heard = events.size();
		video.dismiss();
		idleUntil(() -> events.size() > heard);
		assertEquals("received", events.get(heard));
		assertEquals(3, requests("/ycm/banner/img"));

		// An HTML5 creative takes the touch itself, wherever it falls.
		content = banner("ht5");
		content.mWebView.dispatchTouchEvent(down(10, 10));
		assertEquals("click", events.get(events.size() - 1));
	}
}
