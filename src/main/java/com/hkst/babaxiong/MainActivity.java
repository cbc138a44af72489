package com.hkst.babaxiong;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ads.AnalyticsHelper;
import app.ads.AnimationRepository;
import app.ads.MainMenuView;
import app.ads.PushAgent;
import app.ads.StateListener;
import app.ads.VideoPlayerView;

/**
 * The app's one activity: the menu, and the full-screen player. The shown screen gets the back key
 * and the lifecycle as StateListener calls.
 */
public class MainActivity extends Activity {
	public static MainActivity instance;
	public StateListener mainScreen;
	public StateListener currentScreen;
	public VideoPlayerView videoPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The repository's context is set before the menu is built.
		AnimationRepository.context = this;
		mainScreen = new MainMenuView(this);
		videoPlayer = new VideoPlayerView(this);
		// The lifecycle and the back key go to currentScreen, so it must be set before the first
		// onResume.
		currentScreen = mainScreen;
		setContentView((View) mainScreen);
		AnalyticsHelper.updateOnlineConfig(this);
		PushAgent.startPush(this);
	}

	/** Plays one file or one online stream, alone: the list controls are hidden. */
	public void open(String url, boolean isLocal) {
		currentScreen = videoPlayer;
		setContentView(videoPlayer);
		// playbackStopped and the hidden list buttons mark a single playback, not a list.
		videoPlayer.playbackStopped = true;
		videoPlayer.onlineTipView.setVisibility(isLocal ? View.INVISIBLE : View.VISIBLE);
		videoPlayer.nextButton.setVisibility(View.INVISIBLE);
		videoPlayer.playTypeButton.setVisibility(View.INVISIBLE);
		videoPlayer.showControls();
		// Starts at 0, not at a saved position.
		videoPlayer.resumePosition = 0;
		videoPlayer.videoView.setVideoURI(Uri.parse(url));
		videoPlayer.videoView.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
		currentScreen.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
		currentScreen.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed and the shown screen decides what it does, so the activity
			// never finishes on back by default.
			currentScreen.onBackKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Both screens are destroyed, shown or not, before the activity's own teardown.
		mainScreen.onDestroy();
		videoPlayer.onDestroy();
		super.onDestroy();
	}
}
