/*
 * Passes sensor readings to an AdWebView as device-motion JavaScript. Each event's first three
 * values are stored in the view's gyroscope array in degrees. The view's template is then filled
 * with its linear acceleration, accelerometer and gyroscope arrays and handed to loadSensorJS.
 */
package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.adsmogo.ycm.android.ads.views.AdWebView;

public final class MotionSensorListener implements SensorEventListener {
	private AdWebView webView;
	public MotionSensorListener(AdWebView webview){
		this.webView= webview;
	}
	@Override
	public final void onSensorChanged(SensorEvent event) {
		// 陀螺仪数值由弧度转换为角度
		webView.gyroscope_values[0] = (float) Math.toDegrees(event.values[0]);
		webView.gyroscope_values[1] = (float) Math.toDegrees(event.values[1]);
		webView.gyroscope_values[2] = (float) Math.toDegrees(event.values[2]);
		// The gyroscope values go into the template in index order 1, 2, 0, e.g. 1.5708 rad stored
		// at index 1 enters first as about 90.0.
		webView.loadSensorJS(webView.motionSensorSupport,
				String.format(webView.devicemotionJs,
						webView.linear_acceleration_values[0], webView.linear_acceleration_values[1], webView.linear_acceleration_values[2],
						webView.accelerometer_values[0], webView.accelerometer_values[1], webView.accelerometer_values[2],
						webView.gyroscope_values[1],webView.gyroscope_values[2], webView.gyroscope_values[0]));
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
