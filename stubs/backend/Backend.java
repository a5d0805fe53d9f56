/*
 * Stand-in for the app's servers (the product servlet, app.example, shop.example and the map
 * coordinate service): a small HTTP server on this machine. It listens on the port of the JVM's
 * http.proxyPort, so the app's requests to its fixed addresses come here, proxy-style, with the
 * whole URL as the request URI. It answers from the data files beside it:
 * - the product list (.../servlet/ProductAction) and the pictures it names;
 * - mnjk.php, the home screen's categories, and their pictures;
 * - near.php?la=&lo=, the shops nearest first from that point, or a plain error for a bad point;
 * - ag/coord/convert?x=&y=, the point shifted by the BD-09 offset, base64-encoded as the map
 *   service does, or {"error":1} for a point off the globe;
 * - any other path, a small HTML page that names it.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class Backend implements HttpHandler {
	private final HttpServer server;

	private Backend(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** Starts the stand-in on the port that http.proxyPort names. */
	public static Backend start() throws IOException {
		return new Backend(Integer.parseInt(System.getProperty("http.proxyPort")));
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		try {
			if (path.endsWith("/servlet/ProductAction")) {
				reply(exchange, 200, "application/json; charset=utf-8", data("products.json"));
			} else if (path.endsWith("/interface/mnjk.php")) {
				reply(exchange, 200, "application/json; charset=utf-8", data("mnjk.json"));
			} else if (path.endsWith("/interface/near.php")) {
				near(exchange, uri.getQuery());
			} else if (path.endsWith("/ag/coord/convert")) {
				convert(exchange, uri.getQuery());
			} else if (name.endsWith(".png") && Backend.class.getResource("data/" + name) != null) {
				reply(exchange, 200, "image/png", data(name));
			} else {
				String page = "<html><body><h1>" + path + "</h1></body></html>";
				reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void near(HttpExchange exchange, String query) throws Exception {
		final double la = number(query, "la"), lo = number(query, "lo");
		if (Double.isNaN(la) || Double.isNaN(lo) || Math.abs(la) > 90 || Math.abs(lo) > 180) {
			reply(exchange, 200, "text/plain; charset=utf-8", "error: invalid position".getBytes(StandardCharsets.UTF_8));
			return;
		}
		JSONArray all = new JSONArray(new String(data("near.json"), StandardCharsets.UTF_8));
		List<JSONObject> shops = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			shops.add(all.getJSONObject(i));
		}
		Collections.sort(shops, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return Double.compare(distance(a, la, lo), distance(b, la, lo));
			}
		});
		reply(exchange, 200, "application/json; charset=utf-8", new JSONArray(shops).toString().getBytes(StandardCharsets.UTF_8));
	}

	private static double distance(JSONObject shop, double la, double lo) {
		double dLa = shop.optDouble("la") - la;
		double dLo = (shop.optDouble("lo") - lo) * Math.cos(Math.toRadians(la));
		return dLa * dLa + dLo * dLo;
	}

	private void convert(HttpExchange exchange, String query) throws IOException {
		double x = number(query, "x"), y = number(query, "y");
		String answer;
		if (Double.isNaN(x) || Double.isNaN(y) || Math.abs(x) > 180 || Math.abs(y) > 90) {
			answer = "{\"error\":1}";
		} else {
			answer = "{\"error\":0,\"x\":\"" + base64(x + 0.0065) + "\",\"y\":\"" + base64(y + 0.006) + "\"}";
		}
		reply(exchange, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
	}

	private static String base64(double value) {
		return Base64.getEncoder().encodeToString(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
	}

	/** The number a query gives for the key, or NaN. */
	private static double number(String query, String key) {
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(key + "=")) {
				try {
					return Double.parseDouble(pair.substring(key.length() + 1));
				} catch (NumberFormatException e) {
					return Double.NaN;
				}
			}
		}
		return Double.NaN;
	}

	private static byte[] data(String name) throws IOException {
		try (InputStream in = Backend.class.getResourceAsStream("data/" + name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
