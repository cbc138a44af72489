package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.qihoo.gamead.activity.LightAppActivity;
import com.qihoo.gamead.event.QEventService;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

public class CoinButtonTest extends AppCase {
	@Test
	public void coinLoadsAdsOnceThenOpensGameCentreAndOfflineToasts() {
		// The coin button is the fourth child of the story page.
		View coin = menu.myStoryPage.getChildAt(3);
		ShadowApplication app = shadowOf(activity.getApplication());
		app.clearStartedServices(); // the services that the push start asked for
		coin.performClick();
		assertTrue(menu.myStoryPage.adsLoaded);
		// The first tap starts the event service twice, the second time with the load event id,
		// and then opens the game centre.
		Intent service = app.getNextStartedService();
		assertEquals(QEventService.class.getName(), service.getComponent().getClassName());
		assertEquals("360ad_app_load", app.getNextStartedService().getStringExtra("qhId"));
		assertEquals(LightAppActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

		// Once offline, a second tap must start neither a screen nor a service and must show the
		// network toast instead.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		coin.performClick();
		assertNull(app.getNextStartedActivity());
		assertNull(app.getNextStartedService());
		assertEquals("当前网络环境不可用，请检查您的网络设置!", ShadowToast.getTextOfLatestToast());
	}
}
