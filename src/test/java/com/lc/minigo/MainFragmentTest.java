/*
 * Drives MainFragment, the first screen ShareActivity shows, through location fixes, the product
 * banner, the category grid and the top buttons. setUp stores 31.2, 121.4 as the user's position,
 * so URLs built from it end in la=31.2&lo=121.4 unless a fix replaces them. gridWhenFilled waits
 * for the grid to get an adapter. otherFragmentUrl waits for OtherFragment to take R.id.content
 * and reads the URL its web view loaded last. answerWith starts a local HttpServer to control the
 * body and timing of the grid request.
 */
package com.lc.minigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.entity.HttpManager;
import com.lc.minigo.tools.CommonUrl;
import com.lc.minigo.tools.ViewPagerItemView;
import com.sun.net.httpserver.HttpServer;
import com.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.BackendRule;
import host.SharedGeocoderShadow;
import host.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
	@Rule
	public final BackendRule backend = new BackendRule();
	private MyApp app;
	private ActivityController<ShareActivity> controller;
	private ShareActivity share;

	@Before
	public void setUp() {
		app = (MyApp) RuntimeEnvironment.getApplication();
		app.setLa(31.2);
		app.setLo(121.4);
	}

	/**
	 * ShareActivity.onCreate commits a MainFragment into R.id.content, so after setup the fragment
	 * is found there.
	 */
	private MainFragment openHome() {
		controller = Robolectric.buildActivity(ShareActivity.class).setup();
		share = controller.get();
		return (MainFragment) share.getFragmentManager().findFragmentById(R.id.content);
	}

	private GridView gridWhenFilled() {
		GridView grid = (GridView) share.findViewById(R.id.home_gridview);
		assertTrue(Wait.until(() -> grid.getAdapter() != null));
		return grid;
	}

	private String otherFragmentUrl() {
		Wait.until(() -> share.getFragmentManager().findFragmentById(R.id.content) instanceof OtherFragment);
		// Reads OtherFragment's static field, which holds the view from its latest onCreateView.
		return shadowOf(OtherFragment.mPullRefreshWebView.getRefreshableView()).getLastLoadedUrl();
	}

	/**
	 * Gives the geocoder shadow one address with the given district, delivers a GPS fix at 30.5,
	 * 120.1 and idles the main looper, so queued work runs before the caller asserts.
	 */
	private void fix(String district) {
		Address address = new Address(Locale.CHINA);
		address.setSubLocality(district);
		SharedGeocoderShadow.addresses = Collections.singletonList(address);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(30.5);
		location.setLongitude(120.1);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void locationFixShowsDistrictAndStoresPosition() {
		openHome();
		fix("浦东新区");
		assertEquals("浦东新区", ((TextView) share.findViewById(R.id.textView1d)).getText().toString());
		// The fix's coordinates must replace the setUp position in MyApp.
		assertEquals(30.5, app.getLa(), 1e-9);
		assertEquals(120.1, app.getLo(), 1e-9);
	}

	@Test
	public void fixWithoutDistrictShowsDefaultLabelAndKeepsPosition() {
		openHome();
		fix(null);
		// With no district, the label falls back to the text asserted here and the stored position
		// stays at 31.2.
		assertEquals("我圈我点", ((TextView) share.findViewById(R.id.textView1d)).getText().toString());
		assertEquals(31.2, app.getLa(), 1e-9);
	}

	@Test
	public void locationUpdatesStopWhenFragmentIsDestroyed() {
		openHome();
		// After destroy, a new fix must not reach MyApp, so the latitude is expected to stay at
		// 31.2.
		controller.pause().stop().destroy();
		fix("浦东新区");
		assertEquals(31.2, app.getLa(), 1e-9);
	}

	@Test
	public void bannerShowsProductsFocusesDotsAutoplaysAndOpensLink() throws Exception {
		// Fills MyApp's product list as LogoActivity does, by fetching the same URL, before the
		// home screen reads it.
		app.mJsonArray = new JSONArray(HttpManager.getStringContent(CommonUrl.PRODUCT_URL));
		MainFragment home = openHome();
		gridWhenFilled();
		ViewPager pager = (ViewPager) share.findViewById(R.id.vp);
		// The backend's product list yields three banner pages.
		assertEquals(3, pager.getAdapter().getCount());
		ViewPagerItemView page = (ViewPagerItemView) pager.getChildAt(0);
		assertEquals("http://shop.example/app-xb/product.php?id=1", page.mALbumNameTextView.getText().toString());
		ImageView picture = (ImageView) page.findViewById(R.id.album_imgview);
		assertTrue(Wait.until(() -> picture.getDrawable() != null));

		// Selecting page 1 must give dot_1 the focused drawable and return dot_0 to normal.
		pager.setCurrentItem(1);
		assertEquals(R.drawable.dot_focused, shadowOf(share.findViewById(R.id.dot_1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(share.findViewById(R.id.dot_0).getBackground()).getCreatedFromResId());

		// handler is private, so reflection fetches it and the test sends message 0 itself instead
		// of waiting for autoplay.
		java.lang.reflect.Field field = MainFragment.class.getDeclaredField("handler");
		field.setAccessible(true);
		Handler autoplay = (Handler) field.get(home);
		// Each message 0 moves forward one page: from 1 to 2, then from 2 back to 0, because there
		// are three pages.
		autoplay.sendEmptyMessage(0);
		Wait.until(() -> pager.getCurrentItem() == 2);
		assertEquals(2, pager.getCurrentItem());
		autoplay.sendEmptyMessage(0);
		Wait.until(() -> pager.getCurrentItem() == 0);
		assertEquals(0, pager.getCurrentItem());

		// Tapping page 1 opens OtherFragment with that product's link, id=2.
		pager.getChildAt(1).performClick();
		assertEquals("http://shop.example/app-xb/product.php?id=2", otherFragmentUrl());
	}

	@Test
	public void bannerWithMorePagesThanDotsWrapsTheDots() throws Exception {
		// Builds six entries by cycling through the fetched products (i % length), giving more
		// pages than dots.
		JSONArray products = new JSONArray(HttpManager.getStringContent(CommonUrl.PRODUCT_URL));
		app.mJsonArray = new JSONArray();
		for (int i = 0; i < 6; i++) {
			app.mJsonArray.put(products.get(i % products.length()));
		}
		openHome();
		ViewPager pager = (ViewPager) share.findViewById(R.id.vp);
		// After page 5, dot_0 must be focused and dot_4 normal, which fits five dots with 5 mod 5
		// = 0.
		pager.setCurrentItem(4);
		pager.setCurrentItem(5);
		assertEquals(R.drawable.dot_focused, shadowOf(share.findViewById(R.id.dot_0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(share.findViewById(R.id.dot_4).getBackground()).getCreatedFromResId());
	}

	/** Stands in for the backend: answers every request with the body once the gate is open. */
	private static HttpServer answerWith(String body, CountDownLatch gate) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(System.getProperty("http.proxyPort"))), 0);
		server.createContext("/", exchange -> {
			try {
				// Holds each answer until the latch reaches zero, so a latch created with 0
				// answers at once.
				gate.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// A length of -1 tells HttpServer that no body follows, which an empty answer needs.
			// Otherwise the exact byte count is sent.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}

	/**
	 * Expects the loading dialog to close while the grid is left with no adapter.
	 */
	private void assertGridAnswerClosesDialogOnly(String body) throws IOException {
		HttpServer server = answerWith(body, new CountDownLatch(0));
		try {
			openHome();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(Wait.until(() -> !dialog.isShowing()));
			assertNull(((GridView) share.findViewById(R.id.home_gridview)).getAdapter());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void gridWithEmptyOrNonObjectAnswerClosesDialog() throws IOException {
		backend.stop();
		// An empty body and a JSON array of numbers rather than objects must both leave the grid
		// empty.
		assertGridAnswerClosesDialogOnly("");
		assertGridAnswerClosesDialogOnly("[1, 2]");
	}

	@Test
	public void leavingHomeBeforeGridAnswerCancelsItAndClosesDialog() throws IOException {
		backend.stop();
		CountDownLatch gate = new CountDownLatch(1);
		HttpServer server = answerWith("[{\"pic\":\"c1.png\",\"url\":\"http://app.example/app-xb/list.php?lm_id=1\"}]", gate);
		try {
			openHome();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Leaving for OtherFragment while the answer is still held must close the dialog at
			// once.
			share.findViewById(R.id.imageView2).performClick();
			share.getFragmentManager().executePendingTransactions();
			assertFalse(dialog.isShowing());
			gate.countDown();
			// Gives the released answer a second to arrive, then checks that OtherFragment is
			// still the one shown.
			long answered = System.currentTimeMillis() + 1000;
			Wait.until(() -> System.currentTimeMillis() > answered);
			assertTrue(share.getFragmentManager().findFragmentById(R.id.content) instanceof OtherFragment);
		} finally {
			// Counting down again releases any request still held on the gate if an assertion
			// failed before the first countDown.
			gate.countDown();
			server.stop(0);
		}
	}

	@Test
	public void gridShowsCategoriesAndOpensTappedOne() {
		openHome();
		GridView grid = gridWhenFilled();
		// The backend answers with four categories.
		assertEquals(4, grid.getAdapter().getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// getView is called directly to get a cell whose picture request the test can watch.
		View cell = grid.getAdapter().getView(0, null, grid);
		ImageView picture = (ImageView) cell.findViewById(R.id.home_gridview_iv);
		assertTrue(Wait.until(() -> picture.getDrawable() != null));
		// Clicking position 2 must open category lm_id=3 with the stored position appended.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals("http://app.example/app-xb/list.php?lm_id=3&la=31.2&lo=121.4", otherFragmentUrl());
	}

	@Test
	public void gridWithBackendDownDismissesDialogAndSaysSo() {
		backend.stop();
		openHome();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Waiting for the toast shows the error path ran, and by then the dialog must be closed.
		assertTrue(Wait.until(() -> ShadowToast.getLatestToast() != null));
		assertEquals("Sorry 网络不通...", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void topButtonsOpenScannerAndPages() {
		openHome();
		gridWhenFilled();
		share.findViewById(R.id.imageView31).performClick();
		Intent scan = shadowOf(share).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The scanner receives the position as a query string with no leading "&" in the "urlcs"
		// extra.
		assertEquals("la=31.2&lo=121.4", scan.getStringExtra("urlcs"));
		share.findViewById(R.id.imageView2).performClick();
		assertEquals("http://app.example/app-xb/diqu.php?la=31.2&lo=121.4", otherFragmentUrl());
	}

	@Test
	public void searchButtonOpensSearchPage() {
		openHome();
		gridWhenFilled();
		share.findViewById(R.id.imageViewsearch).performClick();
		assertEquals("http://app.example/app-xb/select.php?la=31.2&lo=121.4", otherFragmentUrl());
	}

	@Test
	public void gpsStateAndSettings() {
		MainFragment home = openHome();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// isGPSEnabled must follow the GPS provider's enabled state both ways.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(home.isGPSEnabled());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertTrue(home.isGPSEnabled());
		home.openGPSSetting();
		Intent settings = shadowOf(share).getNextStartedActivity();
		assertNotNull(settings);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
	}
}
