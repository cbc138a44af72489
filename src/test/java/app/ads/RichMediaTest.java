package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.webkit.WebViewClient;

import com.adsmogo.mriad.controller.AdsMogoController;
import com.adsmogo.mriad.view.AdsMogoRMWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The library's rich-media ad view, created and loaded as an adapter does. */
@RunWith(HostRunner.class)
@Config(qualifiers = "hdpi")
public class RichMediaTest {
	@Test
	public void pageReportsSizeAndReadinessSendsLinksOutAndReportsErrors() {
		List<String> calls = new ArrayList<>();
		AdsMogoRMWebView.AdsMogoRmViewListener listener = (AdsMogoRMWebView.AdsMogoRmViewListener) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class[] { AdsMogoRMWebView.AdsMogoRmViewListener.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.getReturnType() == boolean.class ? false : null;
				});
		Application app = RuntimeEnvironment.getApplication();
		AdsMogoRMWebView view = new AdsMogoRMWebView(app, listener);
		view.loadUrl("http://ad.example/rich/ad.html");
		WebViewClient client = shadowOf(view).getWebViewClient();

		client.onPageFinished(view, "http://ad.example/rich/ad.html");
		assertEquals("[onAdSucceed]", calls.toString());
		Parcel parcel = Parcel.obtain();
		AdsMogoRMWebView.d(view).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		AdsMogoController.Dimensions size = (AdsMogoController.Dimensions) AdsMogoController.Dimensions.CREATOR.createFromParcel(parcel);
		// Robolectric's web view keeps no frame, so the page measures 0 by 0 dp.
		assertEquals(0, size.width + size.height);
		assertTrue(shadowOf(view).getLastLoadedUrl().contains("density:1.5,size:{width:0,height:0}"));

		assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.getFlags());
		assertTrue(client.shouldOverrideUrlLoading(view, "http://ad.example/shop.html"));
		assertEquals("http://ad.example/shop.html", shadowOf(app).getNextStartedActivity().getDataString());

		client.onReceivedError(view, -2, "host lookup", "http://ad.example/rich/ad.html");
		assertEquals("[onAdSucceed, onAdFailure]", calls.toString());
	}
}
