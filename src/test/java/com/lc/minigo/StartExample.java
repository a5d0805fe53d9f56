/*
 * Launches the app under Robolectric with the local backend running and prints what each screen
 * shows. LogoActivity is built first and its view tree is printed. Once it finishes,
 * TabMenuActivity is built from the intent the logo started, and its tree is printed after the
 * home grid gets an adapter. The backend is stopped in the finally block, so its port is freed
 * even when a wait or a cast throws.
 */
package com.lc.minigo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Wait;

/**
 * The start example (not part of the test run): starts the backend stand-in, launches the app
 * under Robolectric, waits, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		// Backend.start listens on the port named by the http.proxyPort system property, so that
		// property must be set before this runs.
		Backend backend = Backend.start();
		try {
			LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
			System.out.println("== " + logo.getClass().getSimpleName());
			print(logo.getWindow().getDecorView().findViewById(android.R.id.content), "");
			// Wait.until keeps running the main looper until the logo finishes. Its result is not
			// checked here, so printing goes on even after the ten-second timeout.
			Wait.until(() -> logo.isFinishing());
			Intent next = shadowOf(logo).getNextStartedActivity();
			// Building the menu from the logo's own intent hands it the same extras a real launch
			// would.
			TabMenuActivity menu = Robolectric.buildActivity(TabMenuActivity.class, next).setup().get();
			GridView grid = (GridView) menu.getLocalActivityManager().getCurrentActivity().findViewById(R.id.home_gridview);
			// Printing before the adapter is set would leave the grid's cell count off its line.
			Wait.until(() -> grid.getAdapter() != null);
			TabHost tabHost = (TabHost) menu.findViewById(android.R.id.tabhost);
			System.out.println("== " + menu.getClass().getSimpleName() + ", tab " + tabHost.getCurrentTabTag());
			print(menu.getWindow().getDecorView().findViewById(android.R.id.content), "");
		} finally {
			backend.stop();
		}
	}

	/**
	 * Prints one line per view, depth first, adding two spaces of indent per level. A line reads
	 * like `  TextView #title "Hi"` (name, id entry, then extras).
	 */
	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		// Views with no id (View.NO_ID is -1) or id 0 get no id part.
		if (view.getId() > 0) {
			try {
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				// getResourceEntryName throws for ids that are not in the resources, such as
				// generated ids, so the raw number is printed instead.
				line.append(" #").append(view.getId());
			}
		}
		if (view.getVisibility() != View.VISIBLE) {
			line.append(" (hidden)");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof WebView) {
			line.append(" loads ").append(shadowOf((WebView) view).getLastLoadedUrl());
		}
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			line.append(" pages ").append(((ViewPager) view).getAdapter().getCount());
		}
		if (view instanceof GridView && ((GridView) view).getAdapter() != null) {
			line.append(" cells ").append(((GridView) view).getAdapter().getCount());
		}
		System.out.println(line);
		// A GridView's children are not walked: only its adapter's cell count appears, on its own
		// line.
		if (view instanceof ViewGroup && !(view instanceof GridView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
