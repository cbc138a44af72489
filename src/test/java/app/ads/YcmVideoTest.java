package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.ycm.android.ads.views.AdContentView;
import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class YcmVideoTest extends YcmCase {
	private static final String VIDEO = "http://ycm.example/ycm/ad.mp4";

	/**
	 * A depth-first search in child order that returns the first match, or null when there is
	 * none. The callers use the result without a null check.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The device's surface comes (or goes) and the video is ready 100 ms after a play. */
	private static void surface(AdVideoDialogPlayer player, boolean created) {
		SurfaceHolder holder = find(player.getWindow().getDecorView(), SurfaceView.class).getHolder();
		// The player's surface callbacks are called here with the real view's holder.
		for (SurfaceHolder.Callback callback : shadowOf(find(player.getWindow().getDecorView(), SurfaceView.class))
				.getFakeSurfaceHolder().getCallbacks())
			if (created)
				callback.surfaceCreated(holder);
			else
				callback.surfaceDestroyed(holder);
		if (created) {
			// Sets the shadow's fields by name through reflection, giving a 320×240 video.
			ReflectionHelpers.setField(shadowOf(player.mediaPlayer), "videoWidth", 320);
			ReflectionHelpers.setField(shadowOf(player.mediaPlayer), "videoHeight", 240);
			// This matches MediaInfo(10000, 100) below: the video is prepared 100 ms after it is
			// asked to play.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void videoPlaysWhenReadyKeepsItsPlaceAndClosesAtTheEndOrOnClose() throws Exception {
		// A 10000 ms video that is ready 100 ms after prepare.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new MediaInfo(10000, 100));
		AdContentView content = banner("img");
		script(content.mWebView, "sdk", "openvideo", VIDEO);
		ShadowLooper.idleMainLooper();
		AdVideoDialogPlayer player = (AdVideoDialogPlayer) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, player.cacheView.getVisibility());
		surface(player, true);
		assertTrue(player.mediaPlayer.isPlaying());
		assertEquals(View.GONE, player.cacheView.getVisibility());

		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		surface(player, false);
		int seek = player.mSeek;
		// The surface's loss saved the position, at least the 3000 ms played so far.
		assertTrue(seek >= 3000);
		surface(player, true);
		assertTrue(player.mediaPlayer.isPlaying());
		// A new surface resumes at the saved position, not from 0.
		assertEquals(seek, player.mediaPlayer.getCurrentPosition());

		// 3000 + 7000 ms reaches the 10000 ms length, and the end of the video closes the dialog.
		ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
		assertFalse(player.isShowing());

		script(content.mWebView, "sdk", "openvideo", VIDEO);
		ShadowLooper.idleMainLooper();
		player = (AdVideoDialogPlayer) ShadowDialog.getLatestDialog();
		// The dialog's first TextView acts as its close control.
		find(player.getWindow().getDecorView(), android.widget.TextView.class).performClick();
		assertFalse(player.isShowing());
	}
}
