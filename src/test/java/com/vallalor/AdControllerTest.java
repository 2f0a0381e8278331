/*
 * Tests AdController's timing and fallback rules by firing its listeners by hand and reading what
 * was logged under each network's tag. The static lastTimeInterstitial stamp is shared by every
 * controller. Clicks, closes and some errors set it, and a full-screen ad waits fifty seconds
 * after it.
 */
package com.vallalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.libaudio.MainActivity;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
	private MainActivity activity;
	private AdController ads;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ads = activity.adController;
		// Reset after setup so no test inherits a stamp, and the launch's own ad calls are cleared
		// from the log.
		AdController.lastTimeInterstitial = null;
		ShadowLog.clear();
	}

	private static List<String> calls(String network) {
		return ShadowLog.getLogsForTag(network).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	private static void stampSecondsAgo(int seconds) {
		// The long literal keeps the millisecond product from overflowing int.
		AdController.lastTimeInterstitial = new Date(System.currentTimeMillis() - seconds * 1000L);
	}

	@Test
	public void fullScreenAdWaitsFiftySeconds() {
		// At 49 seconds nothing is shown; at 50 the smartwall is requested, so the wait ends at
		// exactly fifty seconds.
		stampSecondsAgo(49);
		ads.displayFullScreenAd();
		assertEquals(List.of(), calls("Airpush"));
		stampSecondsAgo(50);
		ads.displayFullScreenAd();
		assertEquals(List.of("startInterstitialAd smartwall"), calls("Airpush"));
	}

	@Test
	public void advertisingIdFailureTurnsFullScreenAdsToAppNext() {
		ads.onError(null, "Advertising ID not found");
		// The wait is over, so a silent Airpush comes from the advertising-ID error, which sends
		// full-screen ads to AppNext.
		stampSecondsAgo(50);
		ads.displayFullScreenAd();
		assertEquals(List.of(), calls("Airpush"));
		assertEquals(List.of("showAd appnext-test-placement", "showAd appnext-test-placement"), calls("AppNext"));
	}

	@Test
	public void startRestartsTheWaitAndNoInitIsSwallowed() {
		// start() begins a fresh wait, and a controller whose initAds never ran must return
		// quietly instead of throwing.
		ads.start();
		ads.displayFullScreenAd();
		AdController.lastTimeInterstitial = null;
		new AdController(activity).displayFullScreenAd();
		assertEquals(List.of(), calls("Airpush"));
	}

	@Test
	public void eachNetworkShowsItsOwnAd() {
		ads.displayFullScreenHeyz();
		ads.displayFullScreenAppNx();
		ads.show360();
		assertEquals(List.of("display"), calls("Heyzap"));
		assertEquals(List.of("showAd appnext-test-placement"), calls("AppNext"));
		assertEquals(List.of("start360BannerAd"), calls("Airpush"));
	}

	@Test
	public void airpushErrorsFallBackToAppNextButTimingAnd360OnesDoNot() {
		// Wait and 360-banner messages change nothing; any other error stamps the clock and shows
		// AppNext instead.
		ads.onError(null, "wait 10 sec");
		ads.onError(null, "360 banner");
		assertNull(AdController.lastTimeInterstitial);
		assertEquals(List.of(), calls("AppNext"));
		ads.onError(null, "no fill");
		assertNotNull(AdController.lastTimeInterstitial);
		assertEquals(List.of("showAd appnext-test-placement"), calls("AppNext"));
	}

	@Test
	public void airpushClickAndCloseStampTheClock() {
		// Airpush clicks and closes each start a new wait.
		ads.onAdClicked();
		assertNotNull(AdController.lastTimeInterstitial);
		AdController.lastTimeInterstitial = null;
		ads.onAdClosed();
		assertNotNull(AdController.lastTimeInterstitial);
	}

	@Test
	public void heyzapEventsRefetchAndStamp() {
		// Fetch and show failures refetch without stamping; hiding stamps and refetches, giving
		// three fetches in all; a click stamps too.
		HeyzapAds.OnStatusListener listener = InterstitialAd.onStatusListener;
		listener.onFailedToFetch("");
		listener.onFailedToShow("");
		assertNull(AdController.lastTimeInterstitial);
		listener.onHide("");
		assertNotNull(AdController.lastTimeInterstitial);
		assertEquals(List.of("fetch", "fetch", "fetch"), calls("Heyzap"));
		AdController.lastTimeInterstitial = null;
		listener.onClick("");
		assertNotNull(AdController.lastTimeInterstitial);
	}

	@Test
	public void appNextEventsStampReloadAndFallBackToHeyzap() {
		// Click and close both stamp and close reloads; an error shows Heyzap and makes one more
		// AppNext call.
		ads.interstitialAppNx.onAdClicked.adClicked();
		assertNotNull(AdController.lastTimeInterstitial);
		AdController.lastTimeInterstitial = null;
		ads.interstitialAppNx.onAdClosed.onAdClosed();
		assertNotNull(AdController.lastTimeInterstitial);
		assertEquals(List.of("loadAd appnext-test-placement"), calls("AppNext"));
		ads.interstitialAppNx.onAdError.adError("no ads");
		assertEquals(List.of("display"), calls("Heyzap"));
		assertEquals(2, calls("AppNext").size());
	}
}
