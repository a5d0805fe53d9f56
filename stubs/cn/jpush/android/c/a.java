/* Stand-in for the push SDK's failure detail: what was asked for, and whether a network was up. */
package cn.jpush.android.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a {
	public static String b(Context context, String url) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return "download failed: " + url + (network != null && network.isConnected() ? "" : " (no network)");
	}
}
