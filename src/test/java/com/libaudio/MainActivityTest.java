/*
 * Launches MainActivity twice under Robolectric. Through the lines logged under each network's
 * tag, it checks that the first launch starts Airpush, Heyzap and AppNext without asking for a
 * rating. It then checks that the second launch shows the rating dialog.
 */
package com.libaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vallalor.AdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * True if any line under the network's tag starts with the call text, so any arguments after
	 * that text are not compared.
	 */
	private static boolean called(String network, String call) {
		return ShadowLog.getLogsForTag(network).stream().anyMatch(l -> l.msg.startsWith(call));
	}

	@Test
	public void firstLaunchStartsTheAdsAndSecondAsksForARating() {
		// The stamp is static and outlives other tests, so it is reset before launching.
		AdController.lastTimeInterstitial = null;
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(called("Airpush", "start 123456") && called("Airpush", "startInterstitialAd smartwall"));
		assertTrue(called("Heyzap", "start") && called("Heyzap", "fetch"));
		assertTrue(called("AppNext", "init") && called("AppNext", "loadAd"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("Rate Car Game", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
