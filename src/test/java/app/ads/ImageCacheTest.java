package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.adsmogo.util.k;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The library's ad image cache, as an ad view asks it for an image. */
@RunWith(HostRunner.class)
public class ImageCacheTest {
	@Test
	public void imageLoadsOffTheMainThreadIsCachedAndComesOnTheMainThread() throws Exception {
		StubServer server = StubServer.start(new File("stubs/web"), 80);
		try {
			k cache = new k();
			List<Drawable> delivered = new ArrayList<>();
			String url = "http://adsmogo.example/adimg/ad.png";
			// The first request returns null and delivers later through the callback, which must
			// run on the main looper.
			assertNull(cache.a(url, drawable -> {
				assertSame(Looper.getMainLooper(), Looper.myLooper());
				delivered.add(drawable);
			}));
			idleUntil(() -> !delivered.isEmpty());
			// The served image is 8 pixels wide.
			assertEquals(8, ((BitmapDrawable) delivered.get(0)).getBitmap().getWidth());
			// A second request for the same URL returns the cached drawable at once; the server
			// log shows a single GET.
			assertSame(delivered.get(0), cache.a(url, drawable -> delivered.add(drawable)));
			assertEquals("[GET adsmogo.example/adimg/ad.png]", server.requests().toString());
		} finally {
			server.stop();
		}
	}
}
