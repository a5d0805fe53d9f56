/*
 * Checks SP. A saved position reads back through getMessage, and clearDate empties it to "". The
 * pflag value survives clearDate and returns to 0 only through clearFlag.
 */
package com.lc.minigo.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPTest {
	private final SP sp = new SP(RuntimeEnvironment.getApplication());

	@Test
	public void positionIsSavedReadAndCleared() {
		assertEquals(true, sp.saveMessage("31.2", "121.4"));
		assertEquals("31.2", sp.getMessage().get("la"));
		assertEquals("121.4", sp.getMessage().get("lo"));
		sp.clearDate();
		assertEquals("", sp.getMessage().get("la"));
	}

	@Test
	public void flagOutlivesClearDateAndGoesWithClearFlag() {
		// Before any saveFlag, pflag reads as 0.
		assertEquals(0, sp.getPflag().get("pflag"));
		sp.saveFlag(2);
		sp.clearDate();
		assertEquals(2, sp.getPflag().get("pflag"));
		sp.clearFlag();
		assertEquals(0, sp.getPflag().get("pflag"));
	}
}
