package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

public class PlayerTest extends AppCase {
	private VideoPlayerView tapGushi(int index) {
		// A tile click plays its whole tab in activity.videoPlayer, starting from that tile.
		menu.myStoryPage.gushiView.items.get(index).performClick();
		return activity.videoPlayer;
	}

	private String playing(VideoPlayerView player) {
		return shadowOf(player.videoView).getVideoURIString();
	}

	@Test
	public void tileTapPlaysItsTabFromThatVideo() {
		VideoPlayerView player = tapGushi(1);
		assertSame(player, shown());
		assertSame(player, activity.currentScreen);
		assertSame(AnimationRepository.getInstance().gushiAssets, player.videoList);
		// The asset is copied to inline/ under the external files directory before playing. A
		// length above 0 shows that the copy happened.
		File copy = new File(activity.getExternalFilesDir(""), "inline/gushi2.mp4");
		assertEquals(copy.getPath(), playing(player));
		assertTrue(copy.length() > 0);
		assertEquals("第一次加载较慢，稍等片刻", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, player.onlineTipView.getVisibility());
		assertEquals(View.VISIBLE, player.nextButton.getVisibility());
	}

	@Test
	public void completionFollowsThePlayTypeThatTheButtonCycles() {
		VideoPlayerView player = tapGushi(0);
		ShadowVideoView video = shadowOf(player.videoView);
		// With the default play type, completion moves to the next video and wraps from the last
		// back to the first (gushi2, then gushi1).
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(playing(player).endsWith("gushi2.mp4"));
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(playing(player).endsWith("gushi1.mp4"));

		// One press stores playtype 1, after which completion repeats the same video.
		player.playTypeButton.performClick();
		assertEquals(1, activity.getSharedPreferences("USER", 0).getInt("playtype", -1));
		assertEquals(0xEC407A, colour(player.playTypeButton));
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(playing(player).endsWith("gushi1.mp4"));

		// Two more presses give 2 and then 0 again, so the button cycles through three types.
		player.playTypeButton.performClick();
		player.playTypeButton.performClick();
		assertEquals(0, activity.getSharedPreferences("USER", 0).getInt("playtype", -1));
		assertEquals(0x7E57C2, colour(player.playTypeButton));
	}

	@Test
	public void nextReturnAndPauseResume() {
		VideoPlayerView player = tapGushi(1);
		player.nextButton.performClick();
		assertTrue(playing(player).endsWith("gushi1.mp4"));

		// Pausing remembers the position. Resuming seeks back to it even after the view has moved.
		player.videoView.seekTo(1234);
		controller.pause();
		assertEquals(1234, player.resumePosition);
		assertEquals(ShadowVideoView.PAUSE, shadowOf(player.videoView).getCurrentVideoState());
		player.videoView.seekTo(0);
		controller.resume();
		assertEquals(1234, player.videoView.getCurrentPosition());
		assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

		player.returnButton.performClick();
		assertSame(menu, shown());
		assertSame(menu, activity.currentScreen);
	}

	@Test
	public void openPlaysOneStreamWithTheOnlineTip() {
		// false plays the single stream: there is no next button, and completion replays the same
		// URL.
		activity.open("http://appweb.example/video/a.mp4", false);
		VideoPlayerView player = activity.videoPlayer;
		assertSame(player, shown());
		assertEquals("http://appweb.example/video/a.mp4", playing(player));
		assertEquals(View.VISIBLE, player.onlineTipView.getVisibility());
		assertEquals(View.INVISIBLE, player.nextButton.getVisibility());
		shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals("http://appweb.example/video/a.mp4", playing(player));
		player.returnButton.performClick();
		assertEquals(View.INVISIBLE, player.onlineTipView.getVisibility());
	}

	@Test
	public void bannerShowsOnlyOnlineAndGoesWithThePlayer() {
		VideoPlayerView player = tapGushi(0);
		// Without both keys only the layout banner exists, using the placeholder app key.
		assertNull(player.baiduAdView);
		assertEquals(View.VISIBLE, player.mogoAdLayout.getVisibility());
		assertEquals("placeholder-mongoid", player.mogoAdLayout.appKey);

		// When offline, the banner stays hidden the next time the controls show.
		offline();
		player.hideControls();
		player.showControls();
		assertEquals(View.INVISIBLE, player.mogoAdLayout.getVisibility());

		// Destroying the activity clears the banner field.
		controller.pause().stop().destroy();
		assertNull(player.mogoAdLayout);
	}

	@Test
	public void bannerIsTheSecondViewWhenBothKeysAreSet() {
		// With both keys in this preferences file before start(), the other banner view replaces
		// the layout banner.
		activity.getSharedPreferences("mobclick_agent_online_setting_" + activity.getPackageName(), 0).edit()
				.putString("baiduid", "id").putString("baiduspec", "spec").commit();
		start();
		VideoPlayerView player = tapGushi(0);
		assertNull(player.mogoAdLayout);
		assertNotNull(player.baiduAdView);
		assertEquals(View.VISIBLE, player.baiduAdView.getVisibility());
	}
}
