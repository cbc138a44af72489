package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qihoo.gamead.activity.LightAppActivity;
import com.qihoo.gamead.ui.OnlineWebView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The game centre, opened from the coin button. */
public class GameCentreTest extends AppCase {
	private static final String LIST = "http://ad.gamebox.360.cn/list.php?tab=%d&pname=com.hkst.babaxiong&version=1";

	/** The coin button's first-call state is static: each test starts from a fresh start. */
	@After
	public void restoreStatics() throws Exception {
		StatLogger.maxRetries = 3;
		for (Class<?> owner : new Class<?>[] {QihooAdAgent.class, QihooEventSender.class}) {
			for (String name : new String[] {"context", "appContext", "lastLoadTime"}) {
				try {
					Field field = owner.getDeclaredField(name);
					field.setAccessible(true);
					field.set(null, field.getType() == long.class ? (Object) 0L : null);
				} catch (NoSuchFieldException e) {
				}
			}
		}
	}

	/** Taps the coin button and starts the game-centre screen that it asks for. */
	private LightAppActivity openGameCentre() {
		menu.myStoryPage.getChildAt(3).performClick();
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		ActivityController<LightAppActivity> centre = Robolectric.buildActivity(LightAppActivity.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return centre.get();
	}

	@Test
	public void gameCentreShowsCreditListOrTwoTabsAndBackCloses() {
		LightAppActivity centre = openGameCentre();
		OnlineWebView list = (OnlineWebView) centre.findViewById(32771);
		assertEquals("http://ad.gamebox.360.cn/list_credit.php?searchbox=1&tab=1&pname=com.hkst.babaxiong&version=1&ratio=0.0&quantifier=",
				shadowOf(OnlineWebView.ʿ(list)).getLastLoadedUrl());

		StatLogger.maxRetries = 1;
		centre = openGameCentre();
		SoftwareGameTabLayout layout = (SoftwareGameTabLayout) ((ViewGroup) centre.findViewById(android.R.id.content)).getChildAt(0);
		for (int tab = 0; tab < 2; tab++) {
			WebView page = OnlineWebView.ʿ((OnlineWebView) layout.pagerAdapter.views.get(tab));
			assertEquals(String.format(LIST, tab + 1), shadowOf(page).getLastLoadedUrl());
		}
		ViewPager pager = (ViewPager) layout.pagerAdapter.views.get(0).getParent();
		layout.gameTab.performClick();
		assertEquals(1, pager.getCurrentItem());

		((ViewGroup) layout.tabBar).getChildAt(0).performClick();
		assertTrue(centre.isFinishing());
	}
}
