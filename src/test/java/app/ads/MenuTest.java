package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppCase {
	/**
	 * The colour() value of a highlighted story button.
	 */
	private static final int ACTIVE = 0xE2483D;

	@Test
	public void startShowsMenuWithAllStories() {
		assertSame(menu, shown());
		assertSame(menu, activity.currentScreen);
		assertEquals(View.VISIBLE, menu.allStoryPage.getVisibility());
		assertEquals(View.INVISIBLE, menu.myStoryPage.getVisibility());
		assertEquals(ACTIVE, colour(menu.allStoryButton));
		assertTrue(shadowOf(menu.allStoryPage.webView).getLastLoadedUrl().startsWith("http://appweb.example/android/index_n.html?v="));
	}

	@Test
	public void storyButtonShowsItsPageAndHighlightsItself() {
		// The My Stories button is reached as the previous of the All Stories button.
		StoryButton myStory = menu.allStoryButton.previous;
		myStory.performClick();
		assertEquals(View.VISIBLE, menu.myStoryPage.getVisibility());
		assertEquals(View.INVISIBLE, menu.allStoryPage.getVisibility());
		assertEquals(ACTIVE, colour(myStory));
		assertTrue(colour(menu.allStoryButton) != ACTIVE);
		menu.allStoryButton.performClick();
		assertEquals(View.VISIBLE, menu.allStoryPage.getVisibility());
		assertTrue(colour(myStory) != ACTIVE);
	}

	@Test
	public void babyModeIsSavedAndForcesMyStories() {
		// The mode switch is found as child 4 of the menu. A layout reorder breaks this cast.
		ModeSwitch modeSwitch = (ModeSwitch) menu.getChildAt(4);
		View trash = menu.myStoryPage.getChildAt(2);
		View coin = menu.myStoryPage.getChildAt(3);
		modeSwitch.performClick();
		// Baby mode is stored in the USER preferences, so it survives a restart.
		assertTrue(activity.getSharedPreferences("USER", 0).getBoolean("BBXBAOBAOMODEL", false));
		assertEquals(View.VISIBLE, menu.myStoryPage.getVisibility());
		assertEquals(View.INVISIBLE, menu.allStoryButton.getVisibility());
		assertEquals(View.INVISIBLE, menu.allStoryButton.previous.getVisibility());
		assertEquals(View.INVISIBLE, trash.getVisibility());
		assertEquals(View.INVISIBLE, coin.getVisibility());

		// start() relaunches the app. The saved mode must again show only My Stories.
		start();
		assertEquals(View.VISIBLE, menu.myStoryPage.getVisibility());
		assertEquals(View.INVISIBLE, menu.allStoryButton.getVisibility());
		((ModeSwitch) menu.getChildAt(4)).performClick();
		assertEquals(View.VISIBLE, menu.allStoryButton.getVisibility());
		assertEquals(View.VISIBLE, menu.myStoryPage.getChildAt(2).getVisibility());
	}

	@Test
	public void secondBackPressGoesHome() {
		// The first press only shows the warning toast and starts nothing. The second press starts
		// the home screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
