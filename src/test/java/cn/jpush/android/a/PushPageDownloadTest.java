/*
 * Runs the handling call on messages of type h under Robolectric and checks what follows: the
 * files written, the report lines logged under "ServiceInterface" and the number of notifications
 * posted. handle joins the object returned by message.a, so the assertions run after that work
 * ends or after 60 seconds. One test stops the backend rule first.
 */
package cn.jpush.android.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.c.k;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import host.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class PushPageDownloadTest {
	@Rule
	public final BackendRule backend = new BackendRule();
	private final Application context = RuntimeEnvironment.getApplication();

	/**
	 * join(60000) caps the wait at 60 seconds, and after that the assertions run whether or not
	 * the work has finished.
	 */
	private static void handle(h message, int code) throws InterruptedException {
		message.a(RuntimeEnvironment.getApplication(), code).join(60000);
	}

	/**
	 * Collects the text of every "ServiceInterface" log entry in logged order, so a test can
	 * compare the whole sequence as one string such as "[7 0]".
	 */
	private static List<String> reports() {
		List<String> reports = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ServiceInterface")) {
			reports.add(item.msg);
		}
		return reports;
	}

	private int notifications() {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void downloadsPageAndResourceThenNotifies() throws Exception {
		h message = new h("7", "http://app.example/push/7/index.html", true, "style.css", false);
		handle(message, 0);
		// The expected path is the string k.a returns for id "7" with the id appended, and the
		// message's ac_2.n must hold that same path.
		String page = k.a(context, "7") + "7";
		assertEquals(page, message.ac_2.n);
		assertTrue(read(page).contains("/push/7/index.html"));
		assertTrue(read(k.a(context, "7") + "style.css").contains("/push/7/style.css"));
		// Exactly one report line, "7 0", and one notification are expected.
		assertEquals("[7 0]", reports().toString());
		assertEquals(1, notifications());

		// With the last constructor argument true, the page is expected under the path built from
		// k.b instead of k.a.
		h fullScreen = new h("8", "http://app.example/push/8/index.html", true, null, true);
		handle(fullScreen, 0);
		assertTrue(read(k.b(context, "8") + "8").contains("/push/8/index.html"));
	}

	@Test
	public void serverDownReportsFailureAndCleansUp() throws Exception {
		backend.stop();
		handle(new h("7", "http://app.example/push/7/index.html", true, "style.css", false), 0);
		List<String> reports = reports();
		// Expects two reports in order: "7 1014" first, then a line starting "7 1021 download
		// failed:" followed by the page URL. The "r" tag must also have logged something, and no
		// notification may be posted.
		assertEquals("7 1014", reports.get(0));
		assertTrue(reports.get(1).startsWith("7 1021 download failed: http://app.example/push/7/index.html"));
		assertFalse(ShadowLog.getLogsForTag("r").isEmpty());
		assertEquals(0, notifications());
	}

	@Test
	public void badUrlIsReportedAndNothingFetched() throws Exception {
		h message = new h("9", "not a url", true, "style.css", false);
		handle(message, 0);
		assertEquals("[9 996]", reports().toString());
		// A URL that doesn't parse leaves ac_2.n null, reports only "9 996" and posts nothing.
		assertEquals(null, message.ac_2.n);
		assertEquals(0, notifications());
	}

	@Test
	public void messageWithoutDownloadNotifiesAtOnce() throws Exception {
		// With the third argument false, the single report carries the code passed to handle (3),
		// one notification is posted and no file exists for the id.
		handle(new h("10", "http://app.example/push/10/index.html", false, null, false), 3);
		assertEquals("[10 3]", reports().toString());
		assertEquals(1, notifications());
		assertFalse(new File(k.a(context, "10") + "10").exists());
	}
}
