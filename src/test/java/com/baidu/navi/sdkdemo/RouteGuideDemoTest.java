/*
 * Exercises RouteGuideDemo under Robolectric with the user's position at 31.2, 121.4 and the
 * shop's at 31.21, 121.45 on MyApp, external storage mounted and one address given to the shared
 * geocoder shadow. open builds the activity and waits until no dialog is showing. navigate taps
 * the navigation button and reads the last "BaiduNaviManager" log line back as four numbers. The
 * tests expect shifted points when the backend answers and the raw points when it is stopped.
 */
package com.baidu.navi.sdkdemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.Address;
import android.os.Environment;
import android.widget.TextView;

import com.lc.minigo.MyApp;
import com.lc.minigo.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import host.BackendRule;
import host.SharedGeocoderShadow;
import host.Wait;

@RunWith(RobolectricTestRunner.class)
public class RouteGuideDemoTest {
	@Rule
	public final BackendRule backend = new BackendRule();
	private MyApp app;

	@Before
	public void setUp() {
		app = (MyApp) RuntimeEnvironment.getApplication();
		app.setLa(31.2);
		app.setLo(121.4);
		app.setLa1(31.21);
		app.setLo1(121.45);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, "上海市浦东新区世纪大道");
		SharedGeocoderShadow.addresses = Collections.singletonList(address);
	}

	private RouteGuideDemo open() {
		RouteGuideDemo demo = Robolectric.buildActivity(RouteGuideDemo.class).setup().get();
		// The wait's result is asserted, so the test fails if a dialog is still showing when the
		// wait returns.
		assertTrue(Wait.until(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing()) {
					return false;
				}
			}
			return true;
		}));
		return demo;
	}

	/** Taps the navigation button and returns the route the navigator was given. */
	private static double[] navigate(RouteGuideDemo demo) {
		demo.findViewById(R.id.button_navigation).performClick();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BaiduNaviManager");
		// Keeps the text after the last ": " and splits it on commas and " -> ". For example,
		// "31.2,121.4 -> 31.21,121.45" yields the four numbers in order.
		String[] numbers = logs.get(logs.size() - 1).msg.replaceAll(".*: ", "").split(",| -> ");
		double[] route = new double[4];
		for (int i = 0; i < 4; i++) {
			route[i] = Double.parseDouble(numbers[i]);
		}
		return route;
	}

	@Test
	public void showsAddressAndHandsConvertedRouteToNavigator() throws Exception {
		RouteGuideDemo demo = open();
		assertEquals("上海市浦东新区世纪大道", ((TextView) demo.findViewById(R.id.end_node)).getText().toString());
		// mIsEngineInitSuccess is private, so reflection reads it to check that the engine
		// reported success.
		java.lang.reflect.Field engine = RouteGuideDemo.class.getDeclaredField("mIsEngineInitSuccess");
		engine.setAccessible(true);
		assertTrue((Boolean) engine.get(demo));

		// Each point is expected to shift by -0.006 in latitude and -0.0065 in longitude (31.2 to
		// 31.194, 121.4 to 121.3935), to within 1e-4.
		assertArrayEquals(new double[] {31.194, 121.3935, 31.204, 121.4435}, navigate(demo), 1e-4);
	}

	@Test
	public void backendDownClosesDialogsAndRoutesUnconvertedPoints() {
		backend.stop();
		RouteGuideDemo demo = open();
		// With the backend stopped, open still returns because the dialogs close, and the points
		// come back exactly as setUp set them.
		assertArrayEquals(new double[] {31.2, 121.4, 31.21, 121.45}, navigate(demo), 1e-4);
	}

	@Test
	public void errorAnswerLeavesPointUnconverted() {
		// Latitude 100 lies outside the ±90 range. For this setup the test expects
		// GetBaiduLocation to return true and GetBaiduLocation1 to return false.
		app.setLa1(100);
		RouteGuideDemo demo = open();
		assertTrue(demo.GetBaiduLocation(demo.new BaiduLocation()));
		assertFalse(demo.GetBaiduLocation1(demo.new BaiduLocation()));
	}
}
