/* Stand-in for the push SDK's HTTP GET, with tries and a timeout. */
package cn.jpush.android.c;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class n {
	/** The body of a GET as text, or null when every try failed. */
	public static String a(String url, int tries, long timeoutMillis) {
		byte[] data = b(url, tries, timeoutMillis);
		return data == null ? null : new String(data, java.nio.charset.StandardCharsets.UTF_8);
	}

	/** The body of a GET, or null when every try failed. */
	public static byte[] b(String url, int tries, long timeoutMillis) {
		for (int t = 0; t < tries; t++) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout((int) timeoutMillis);
				connection.setReadTimeout((int) timeoutMillis);
				try (InputStream in = connection.getInputStream()) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int r; (r = in.read(buffer)) != -1;) {
						out.write(buffer, 0, r);
					}
					return out.toByteArray();
				}
			} catch (Exception e) {
				// try again
			}
		}
		return null;
	}

	/** Whether the text is empty. */
	public static boolean a(String s) {
		return s == null || s.length() == 0;
	}
}
