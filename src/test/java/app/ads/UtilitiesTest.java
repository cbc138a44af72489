package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(HostRunner.class)
public class UtilitiesTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void requestTaskGetsAndPostsBuiltUrls() throws Exception {
		new File(folder.getRoot(), "video").mkdir();
		Files.write(new File(folder.getRoot(), "video/mobile.json").toPath(), "{\"vid\":\"v1\"}".getBytes("UTF-8"));
		StubServer server = StubServer.start(folder.getRoot(), 80);
		try {
			String get = UrlBuilder.buildVideoUrl(context, "v 1");
			assertEquals("{\"vid\":\"v1\"}", new String(new HttpRequestTask(get, Collections.singletonMap("Accept", "text/json"), null).call(), "UTF-8"));
			String log = UrlBuilder.buildLogUrl(context, "phone", UrlBuilder.buildExceptionJson("boom"));
			Map<String, Object> params = Collections.singletonMap("note", (Object) "a b");
			assertEquals(0, new HttpRequestTask(log, null, params).call().length);

			List<String> sent = server.requests();
			String clientInfo = "client_info=%7B%22package%22%3A%22com.hkst.babaxiong%22%2C%22version%22%3A%221.0%22";
			assertTrue(sent.get(0), sent.get(0).startsWith("GET oapi.56.com/video/mobile.json?vid=v+1&" + clientInfo));
			assertTrue(sent.get(1), sent.get(1).startsWith("POST oapi.56.com/service/log.json?host=phone&msg=%7B%22exception%22%3A%22boom%22%7D&" + clientInfo));
			assertTrue(sent.get(1), sent.get(1).endsWith(" note=a+b"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void deflatedStringInflatesBack() throws Exception {
		String text = "故事 story story story";
		byte[] packed = DeflateUtil.compress(text, "UTF-8");
		assertEquals(packed.length, DeflateUtil.compressedSize);
		Inflater inflater = new Inflater();
		inflater.setInput(packed);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[64];
		while (!inflater.finished())
			out.write(buffer, 0, inflater.inflate(buffer));
		assertEquals(text, out.toString("UTF-8"));
		assertNull(DeflateUtil.compress("", "UTF-8"));
	}

	@Test
	public void configParsesIntoItsStore() throws Exception {
		ConfigStore store = new ConfigStore("{\"refresh\":30,\"rations\":[\"a\",\"b\"]}");
		ConfigJson config = new ConfigJson(store);
		assertEquals(30, config.getInt("refresh"));
		assertEquals("b", config.getJSONArray("rations").getString(1));
		assertThrows(JSONException.class, () -> new ConfigJson(new ConfigStore("{\"refresh\":")));
	}

	@Test
	public void drawableByNameOrTheAppIcon() {
		// The package's icon is told apart from the drawable named icon.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.icon = 42;
		int named = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());
		assertNotEquals(0, named);
		assertEquals(named, NotifyIconUtil.getDrawableId(context, "icon"));
		assertEquals(42, NotifyIconUtil.getDrawableId(context, "no_such_icon"));
	}
}
