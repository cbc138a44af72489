/*
 * Video player screen: a fixed-size video view fills the layout, with a banner ad and return, next
 * and play-type buttons on top. playVideo starts an entry of videoList from its cached file. Each
 * completion calls playNext through PlayNextCompletionListener, so playback chains until
 * playbackStopped is set. A com.baidu.mobads AdView is built when both its online settings are
 * non-empty, otherwise an AdsMogoLayout. showControls reveals the ad only with a network, and
 * hideControls hides it. onPause and onResume carry the position in resumePosition.
 */
package app.ads;

import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.baidu.mobads.AdView;
import com.hkst.babaxiong.MainActivity;

import java.util.ArrayList;
import java.util.Random;

public final class VideoPlayerView extends BaseItemView implements StateListener {
	public AssetImageView 	returnButton;			// 返回
	public AssetImageView   onlineTipView;  		// 联网提示
	public AssetImageView   nextButton;		        // 下一个
	public AssetImageView   playTypeButton; 		// 播放类型

	public FixedSizeVideoView videoView;
	MediaController mediaController;
	
	public ArrayList<InlineAsset> videoList;
	int currentIndex;
	public int resumePosition = 0;
	public boolean playbackStopped = false;

	AdsMogoLayout mogoAdLayout = null;
	AdView baiduAdView = null;
	
	public VideoPlayerView(MainActivity activity) {
		super(activity);
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The larger screen side becomes the width, so the layout is landscape whichever way the
		// display reports.
		if (dm.widthPixels > dm.heightPixels) {
			setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels));
		} else {
			setLayoutParams(new RelativeLayout.LayoutParams(dm.heightPixels, dm.widthPixels));
		}

		this.videoView = new FixedSizeVideoView(this.getContext(), viewWidth, viewHeight);
		this.mediaController = new MediaController(this.getContext());
		this.videoView.setMediaController(this.mediaController);
		this.videoView.setLayoutParams(this.createLayoutParams(0, 0, 1, 1));
		this.addView(this.videoView);
		this.videoView.setOnCompletionListener(new PlayNextCompletionListener(this));
		
		if(AnalyticsHelper.getOnlineSetting(MainActivity.instance, "baiduid").length() > 0 && AnalyticsHelper.getOnlineSetting(MainActivity.instance, "baiduspec").length() > 0) {
			Log.d("test", "use baidu");
			AdView.setAppSid(this.getContext(), AnalyticsHelper.getOnlineSetting(MainActivity.instance, "baiduid"));
			AdView.setAppSec(this.getContext(), AnalyticsHelper.getOnlineSetting(MainActivity.instance, "baiduspec"));
			baiduAdView = new AdView(MainActivity.instance);
			baiduAdView.setLayoutParams(this.createLayoutParams(0.215, 0, 0.55, adHeight));
			this.addView(baiduAdView);
			baiduAdView.setVisibility(View.INVISIBLE);
		} else {
			mogoAdLayout = new AdsMogoLayout(MainActivity.instance, new ConfigReader(this.getContext()).properties.getProperty("mongoid"));
			mogoAdLayout.setLayoutParams(this.createLayoutParams(0.215, 0, 0.55, adHeight));
			this.addView(mogoAdLayout);
			mogoAdLayout.setVisibility(View.INVISIBLE);
		}
		
		returnButton = new AssetImageView(this.getContext(), "returnbtn.png");
		returnButton.setLayoutParams(this.createLayoutParams(0.047, 0.04, 0.163, 0.15));
		addView(returnButton);
		returnButton.setOnClickListener(new ShowMainViewListener(this));
		
		onlineTipView = new AssetImageView(this.getContext(), "onlinetip.png");
		onlineTipView.setLayoutParams(this.createLayoutParams(0.818, 0.04, 0.142, 0.15));
		this.addView(onlineTipView);

		nextButton = new AssetImageView(this.getContext(), "next.png");
		// The next button shares the online tip's position and is added after it, so it is drawn
		// over the tip.
		nextButton.setLayoutParams(this.createLayoutParams(0.818, 0.04, 0.142, 0.15));
		this.addView(nextButton);
		this.nextButton.setOnClickListener(new NextClickListener(this));

		// The image name contains the current play type, e.g. videoplaytype_2.png for a type of 2.
		playTypeButton = new AssetImageView(this.getContext(), "videoplaytype_" + AppUtils.getPlayType() + ".png");
		playTypeButton.setLayoutParams(this.createLayoutParams(0.6334, 0.04, 0.142, 0.15));
		this.addView(playTypeButton);
		
		this.playTypeButton.setOnClickListener(new PlayTypeClickListener(this));
	}

	// Picks the next video according to the current play type
	final void playNext() {
		// When playbackStopped is set nothing plays; with an unknown play type nextIndex stays 0
		// and the list restarts.
		if (!this.playbackStopped) {
			int nextIndex = 0;
			int count = this.videoList.size();
			int playType = AppUtils.getPlayType();
			// The play type decides the next video: REPEAT repeats the current one, NEXT steps
			// forward and wraps to 0, RANDOM picks at random.
			if (playType == PlayType.REPEAT) {
				nextIndex = this.currentIndex;
			} else if (playType == PlayType.NEXT) {
				// Example: with 5 videos and currentIndex 4, 4 + 1 >= 5, so nextIndex becomes 0.
				nextIndex = (this.currentIndex + 1 >= count) ? 0 : this.currentIndex + 1;
			} else if (playType == PlayType.RANDOM) {
				// The random pick may repeat the current video.
				nextIndex = new Random().nextInt(count);
			}
			this.playVideo(nextIndex);
		}
	}
	
	public final void showControls() {
		// The controller is shown every time; without a network the ad view keeps its current
		// visibility.
		this.mediaController.show();

		if (PackageUtils.isNetworkAvailable(this.getContext())) {
			if (this.mogoAdLayout != null) {
				this.mogoAdLayout.setVisibility(View.VISIBLE);
			}
			if (this.baiduAdView != null) {
				this.baiduAdView.setVisibility(View.VISIBLE);
			}
		}
	}

	final void hideControls() {
		this.mediaController.hide();
		if (this.mogoAdLayout != null) {
			this.mogoAdLayout.setVisibility(View.INVISIBLE);
		}
		if (this.baiduAdView != null) {
			this.baiduAdView.setVisibility(View.INVISIBLE);
		}
	}
	
	public final void playVideo(int index) {
		// currentIndex is stored before the bounds check, so an index past the end is kept while
		// nothing starts.
		this.currentIndex = index;
		if (this.currentIndex >= this.videoList.size()) {
			return;
		}
		InlineAsset model = this.videoList.get(this.currentIndex);
		// Reset so that onResume does not reuse a position from an earlier video.
		this.resumePosition = 0;
		this.videoView.setVideoURI(Uri.parse(model.getCachedFilePath()));
		this.videoView.seekTo(0);
		this.videoView.start();
	}


	/** The next button: the following video of the list, wrapping to the first. */
	static void playFollowing(VideoPlayerView player) {
		// Unlike playNext, this ignores the play type and playbackStopped.
		player.playVideo(player.currentIndex + 1 >= player.videoList.size() ? 0 : player.currentIndex + 1);
	}

	/** Leaving the player: the online tip goes and playback stops. */
	static void leave(VideoPlayerView player) {
		player.onlineTipView.setVisibility(View.INVISIBLE);
		player.videoView.stopPlayback();
	}

	@Override
	public final void onBackKey() {
		
	}
	
	@Override
	public final void onDestroy() {
		// The Mogo layout is disabled and its thread cleared before the field is nulled, so
		// showControls and hideControls skip it afterwards; a Baidu view is left as it is.
		this.videoView.pause();
		if (this.mogoAdLayout != null) {
			this.mogoAdLayout.setADEnable(false);
			this.mogoAdLayout.clearThread();
			this.mogoAdLayout = null;
		}
	}
	
	@Override
	public final void onPause() {
		// The position is saved before pausing, so onResume can resume from the same point.
		this.resumePosition = this.videoView.getCurrentPosition();
		this.videoView.pause();
	}

	@Override
	public final void onResume() {
		// Example: paused at 42000 ms, the video seeks back to 42000 and restarts; after a new
		// playVideo the value is 0.
		this.videoView.seekTo(resumePosition);
		this.videoView.start();
	}
}
