/*
 * Launch tests. With the backend up, the logo screen finishes after loading three products into
 * MyApp.mJsonArray and starts TabMenuActivity. With the backend stopped, it still finishes and
 * starts TabMenuActivity, but mJsonArray stays null.
 */
package com.lc.minigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.BackendRule;
import host.Wait;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public final BackendRule backend = new BackendRule();

	@Test
	public void launcherFetchesProductsThenOpensTabMenu() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// Asserting on Wait.until makes a ten-second timeout fail here instead of showing up later
		// as a null intent.
		assertTrue(Wait.until(() -> logo.isFinishing()));
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		assertEquals(3, app.mJsonArray.length());
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(TabMenuActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void launcherOpensTabMenuWithEmptyBannerWhenBackendIsDown() {
		// Stopping before the build means the launch never reaches a server. BackendRule.stop
		// nulls its field, so the rule's after() does not stop the backend a second time.
		backend.stop();
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		assertTrue(Wait.until(() -> logo.isFinishing()));
		assertNull(((MyApp) RuntimeEnvironment.getApplication()).mJsonArray);
		assertEquals(TabMenuActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
	}
}
