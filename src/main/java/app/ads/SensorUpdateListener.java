/*
 * Treats each sensor event as an accelerometer reading for an AdWebView and stores it in the
 * view's arrays. It combines that reading with the view's magnetic-field values to get a rotation
 * matrix and orientation angles, which are converted to degrees and remapped. It then formats the
 * view's devicemotion and deviceorientation script templates with these values and passes each to
 * loadSensorJS with its support flag. All state lives in the web view's arrays, which this
 * listener writes in place.
 */
package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.adsmogo.ycm.android.ads.views.AdWebView;

public final class SensorUpdateListener implements SensorEventListener {
	private AdWebView webView;

	public SensorUpdateListener(AdWebView view) {
		this.webView = view;
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public final void onSensorChanged(SensorEvent event) {
		this.webView.accelerometer_values[0] = event.values[0];
		this.webView.accelerometer_values[1] = event.values[1];
		this.webView.accelerometer_values[2] = event.values[2];
		// magnetic_field_values must already hold a reading; getOrientation below writes azimuth,
		// pitch and roll in radians to indices 0, 1 and 2.
		SensorManager.getRotationMatrix(this.webView.R2, null,
				this.webView.accelerometer_values,
				this.webView.magnetic_field_values);
		SensorManager.getOrientation(this.webView.R2,
				this.webView.orientation_values);
		this.webView.orientation_values[0] = (float) Math
				.toDegrees(this.webView.orientation_values[0]);
		this.webView.orientation_values[1] = (float) Math
				.toDegrees(this.webView.orientation_values[1]);
		this.webView.orientation_values[2] = (float) Math
				.toDegrees(this.webView.orientation_values[2]);
		// Azimuth remap into 0 to 360: values from -180 to -90 become |a| - 90, so -120 gives 30;
		// all others become 270 - a, so 0 gives 270 and 90 gives 180.
		if ((-180.0F <= this.webView.orientation_values[0])
				&& (this.webView.orientation_values[0] <= -90.0F))
			this.webView.orientation_values[0] = (Math
					.abs(this.webView.orientation_values[0]) - 90.0F);
		else
			this.webView.orientation_values[0] = (270.0F - this.webView.orientation_values[0]);
		// The pitch sign is flipped.
		this.webView.orientation_values[1] = (-this.webView.orientation_values[1]);
		// The motion template gets linear acceleration x, y, z, then accelerometer x, y, z, then
		// gyroscope values in index order 1, 2, 0; the linear-acceleration and gyroscope arrays
		// are only read here.
		this.webView.loadSensorJS(
				this.webView.motionSensorSupport,
				String.format(
						this.webView.devicemotionJs,
						new Object[] { Float
								.valueOf(this.webView.linear_acceleration_values[0]),
								Float.valueOf(this.webView.linear_acceleration_values[1]),
								Float.valueOf(this.webView.linear_acceleration_values[2]),
								Float.valueOf(this.webView.accelerometer_values[0]),
								Float.valueOf(this.webView.accelerometer_values[1]),
								Float.valueOf(this.webView.accelerometer_values[2]),
								Float.valueOf(this.webView.gyroscope_values[1]),
								Float.valueOf(this.webView.gyroscope_values[2]),
								Float.valueOf(this.webView.gyroscope_values[0]) }));
		// The orientation template receives pitch, then roll, then the remapped azimuth.
		this.webView.loadSensorJS(
				this.webView.orientationSensorSupport,
				String.format(
						this.webView.deviceorientationJs,
						new Object[] { Float
								.valueOf(this.webView.orientation_values[1]),
								Float.valueOf(this.webView.orientation_values[2]),
								Float.valueOf(this.webView.orientation_values[0]) }));
	}
}
