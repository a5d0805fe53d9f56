package com.lc.entity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpManager {
	/**
	 * The list of shops around a point.
	 */
	public static String urlShops(String la, String lo) {
		return "http://app.example/interface/near.php?la=" + la + "&lo=" + lo;
	}

	/**
	 * GETs the URL and gives the body as text, or an empty string when the request fails.
	 */
	public static String getStringContent(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
