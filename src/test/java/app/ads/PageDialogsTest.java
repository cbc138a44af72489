package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The catalogue page's JavaScript dialogs. */
public class PageDialogsTest extends AppCase {
	@Test
	public void alertOkConfirmsAndConfirmCancelCancels() {
		AllStoryPage page = menu.allStoryPage;
		WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
		List<Boolean> answers = new ArrayList<>();
		// Each answer the page receives is recorded, so the test can see confirm versus cancel.
		JsResult alertResult = new JsResult(result -> answers.add(result.getResult()));

		// true means the page shows the dialog itself rather than the WebView's default.
		assertTrue(chrome.onJsAlert(page.webView, AllStoryPage.SERVER, "hello", alertResult));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("hello", shadowOf(alert).getMessage());
		// OK on an alert must confirm with true, never cancel.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(alert.isShowing());
		assertEquals(Collections.singletonList(true), answers);
		assertFalse(shadowOf(alertResult).wasCancelled());

		JsResult confirmResult = new JsResult(result -> answers.add(result.getResult()));
		assertTrue(chrome.onJsConfirm(page.webView, AllStoryPage.SERVER, "sure?", confirmResult));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel on a confirm must cancel the result.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(confirm.isShowing());
		assertTrue(shadowOf(confirmResult).wasCancelled());
	}
}
