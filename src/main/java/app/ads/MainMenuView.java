/*
 * Main menu screen sized to landscape, with a background, a logo, two story buttons, a mode switch
 * and two pages. The buttons' click listeners swap which page is visible. The mode switch gets
 * this view as its delegate, and setModelMode also runs once at construction with the saved
 * preference. The back key leaves for the home screen on a second press within three seconds.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hkst.babaxiong.MainActivity;

import java.util.Date;

public final class MainMenuView extends BaseItemView implements ModeListener, StateListener {
	private Toast toast = null;
	private long lastBackTime = 0;
	private StoryButton myStoryButton = null;
	public StoryButton allStoryButton = null;
	private ModeSwitch modelSwitch = null;
	VideoCategoryView myStoryPage;
	AllStoryPage allStoryPage;
	
	public MainMenuView(MainActivity activity) {
		super(activity);
		
		// The static current points at the menu until onDestroy clears it.
		current = this;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The larger screen side always becomes the width: a portrait 1080x1920 screen still
		// yields a 1920x1080 layout.
		if (dm.widthPixels > dm.heightPixels) {
			setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels));
		} else {
			setLayoutParams(new RelativeLayout.LayoutParams(dm.heightPixels, dm.widthPixels));
		}

		View backgroundView = new AssetImageView(getContext(), "background.png");
		backgroundView.setLayoutParams(this.createLayoutParams(0, 0, 1, 1));
		addView(backgroundView);
		
		View headerLogoView = new AssetImageView(getContext(), "headerlogo.png");
		headerLogoView.setLayoutParams(this.createLayoutParams(0.025, 0.04, 0.2, 0.161));
		addView(headerLogoView);
		
		myStoryButton = new StoryButton(getContext(), "mystory.png");
		myStoryButton.activeImageName = "mystory_a.png";
		myStoryButton.setLayoutParams(this.createLayoutParams(0, 0.45, 0.25, 0.1));
		addView(myStoryButton);
		myStoryButton.setOnClickListener(new MyStoryClickListener(this));
		
		allStoryButton = new StoryButton(getContext(), "allstory.png");
		allStoryButton.activeImageName = "allstory_a.png";
		allStoryButton.setLayoutParams(this.createLayoutParams(0, 0.3, 0.25, 0.1));
		addView(allStoryButton);
		allStoryButton.setOnClickListener(new AllStoryClickListener(this));

		modelSwitch = new ModeSwitch(this.getContext());
		modelSwitch.setDelegate(this);
		this.addView(modelSwitch);

		// The buttons are linked as a pair before the all-story one is activated, matching the
		// start state below where only the all-story page stays visible.
		this.myStoryButton.next = this.allStoryButton;
		this.allStoryButton.previous = this.myStoryButton;
		this.allStoryButton.setButtonActivity(true);
		
		myStoryPage = new VideoCategoryView(getContext());
		myStoryPage.setLayoutParams(this.createLayoutParams(0.25, 0, 0.75, 1));
		addView(myStoryPage);
		// setupView runs after addView, so the page is already attached when it builds its
		// children.
		myStoryPage.setupView();
		myStoryPage.setVisibility(View.INVISIBLE);
		
		allStoryPage = new AllStoryPage(getContext());
		allStoryPage.setLayoutParams(this.createLayoutParams(0.25, 0, 0.75, 1));
		addView(allStoryPage);
		allStoryPage.setupView();

		SharedPreferences sp = MainActivity.instance.getSharedPreferences("USER", android.content.Context.MODE_PRIVATE);
		// A missing preference means the mode is off. setModelMode must run after both pages
		// exist, because it clicks myStoryButton and calls into myStoryPage.
		boolean isModel = sp.getBoolean("BBXBAOBAOMODEL", false);
		this.setModelMode(isModel);
		
		// Built once, shown by each first back press and cancelled in onDestroy.
		toast = Toast.makeText(this.getContext(), "再按一次退出爱宝趣", Toast.LENGTH_SHORT);
	}

	@Override
	public final void onBackKey() {
		// Example: a first press at 10000 ms is more than 3000 after 0, so it records 10000 and
		// shows the toast; a press at 12500 differs by 2500 and starts the home screen.
		long currentTime = new Date().getTime();
		Log.d("test", "time:" + currentTime + " lasttime:" + lastBackTime);
		if (currentTime - lastBackTime <= 3000) {
			Log.d("test", "finish");
			Intent intent = new Intent(Intent.ACTION_MAIN);  
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		    intent.addCategory(Intent.CATEGORY_HOME);  
		    this.getContext().startActivity(intent);
		} else {
			lastBackTime = currentTime;
			toast.show();
		}
	}
	
	@Override
	public final void onDestroy() {
		toast.cancel();
		current = null;
		// The repository outlives the screen: the page stops listening to it.
		AnimationRepository.getInstance().listeners.remove(myStoryPage);
	}
	
	@Override
	public final void onPause() {
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void setModelMode(boolean modelFlag) {
		// Mode on clicks myStoryButton to show the my-story page, hides both buttons and puts the
		// switch in the all-story button's slot; mode off leaves the visible page unchanged.
		if (modelFlag) {
			this.myStoryButton.performClick();
			this.myStoryButton.setVisibility(View.INVISIBLE);
			this.allStoryButton.setVisibility(View.INVISIBLE);
			this.modelSwitch.setLayoutParams(this.createLayoutParams(0, 0.3, 0.25, 0.1));
		} else {
			this.myStoryButton.setVisibility(View.VISIBLE);
			this.allStoryButton.setVisibility(View.VISIBLE);
			this.modelSwitch.setLayoutParams(this.createLayoutParams(0.12, 0.75, 0.125, 0.1));
		}
		this.myStoryPage.setButtonsHidden(modelFlag);
	}
	
	/**
	 * Holds the most recently constructed menu until onDestroy sets it to null.
	 */
	public static MainMenuView current = null;
}
