/* Stand-in for the push SDK's URL check: an http or https URL with a host. */
package cn.jpush.android.a;

import java.net.URL;

public class l {
	public static boolean a(String url) {
		try {
			URL u = new URL(url);
			return ("http".equals(u.getProtocol()) || "https".equals(u.getProtocol())) && u.getHost().length() > 0;
		} catch (Exception e) {
			return false;
		}
	}
}
