/*
 * Builds a TabMenuActivity at position 31.2/121.4 before each test. The menu opens on the "Share"
 * tab. Each of the four page buttons switches to "HomePage_View" and loads its page, with la and
 * lo in the query, into MainActivity.myWebView. The home button adds a new tab and shows it.
 */
package com.lc.minigo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabMenuActivityTest {
	private TabMenuActivity menu;
	private TabHost tabHost;

	@Before
	public void openMenu() {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		// The position is stored before the activity is built, so every page URL carries la=31.2
		// and lo=121.4.
		app.setLa(31.2);
		app.setLo(121.4);
		menu = Robolectric.buildActivity(TabMenuActivity.class).setup().get();
		tabHost = (TabHost) menu.findViewById(android.R.id.tabhost);
	}

	private String tap(int button) {
		menu.findViewById(button).performClick();
		return shadowOf(MainActivity.myWebView).getLastLoadedUrl();
	}

	@Test
	public void pageButtonsShowTheirPagesForThePosition() {
		assertEquals("Share", tabHost.getCurrentTabTag());
		assertEquals("http://shop.example/app-xb/todaylist.php?la=31.2&lo=121.4", tap(R.id.RadioButton01));
		assertEquals("HomePage_View", tabHost.getCurrentTabTag());
		assertEquals("http://shop.example/app-xb/shanghulist.php?la=31.2&lo=121.4", tap(R.id.RadioButton02));
		assertEquals("http://shop.example/app-xb/user.php?la=31.2&lo=121.4", tap(R.id.RadioButton03));
		assertEquals("http://shop.example/app-xb/wzxc.php?la=31.2&lo=121.4", tap(R.id.RadioButton04));
	}

	@Test
	public void homeButtonAddsAndShowsANewShareTab() {
		int tabs = tabHost.getTabWidget().getTabCount();
		menu.findViewById(R.id.bottom_menu_home).performClick();
		assertEquals(tabs + 1, tabHost.getTabWidget().getTabCount());
		// shareTabCount is read after the click, so the expected tag follows its current value
		// whatever it started at. For example, a count of 2 after the click means the new tag is
		// "Share1".
		assertEquals("Share" + (TabMenuActivity.shareTabCount - 1), tabHost.getCurrentTabTag());
	}
}
