/*
 * Sets up three interstitial ad networks on one activity and picks which one to show, spacing the
 * shows with one shared timestamp. initAds configures the Main client through AdConfig, then
 * Heyzap and AppNext, preloads the latter two and makes a first show attempt. displayFullScreenAd
 * prefers the Main smartwall and falls back to AppNext, and an AppNext error falls back to Heyzap.
 * Clicks and closes from all three networks reset the static lastTimeInterstitial, so the
 * 50-second gap counts from the user's last interaction.
 */
package com.vallalor;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.iwlkiy.udlzck216804.AdConfig;
import com.iwlkiy.udlzck216804.AdListener;
import com.iwlkiy.udlzck216804.Main;
import com.libaudio.MainActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.chromium.base.Log;

public class AdController implements AdListener {
	MainActivity activity;
	Main mainPush;
	/**
	 * Set only by onError when the advertising ID is missing and never cleared, so from then on
	 * every show goes to AppNext instead of the smartwall.
	 */
	private boolean AirIntegrationFail = false;

	Interstitial interstitialAppNx;

	public AdController(MainActivity activity_) {
		activity = activity_;
	}

	public void initAds(String sId, String aId, String aaId,String nxId, String heyId) {

		// A non-numeric aId throws NumberFormatException here, before any network is configured.
		int intAid =Integer.parseInt(aId);
		Log.e("test", "APPNEXT " + nxId);
		// Airpush init
		AdConfig.setAppId(intAid);
		AdConfig.setApiKey(aaId);
		AdConfig.setCachingEnabled(false);
		AdConfig.setPlacementId(1);
		// Main gets this controller as its listener, so its errors, clicks and closes arrive in
		// onError, onAdClicked and onAdClosed below.
		mainPush = new Main(activity, this);
		// Heyzap init
		HeyzapAds.start(heyId, activity);
		InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
				@Override
				public void onAvailable(String tag) {
				}

				@Override
				public void onFailedToFetch(String tag) {
					// Refetching after each failure keeps a Heyzap ad pending for the next
					// displayFullScreenHeyz fallback.
					InterstitialAd.fetch();
				}

				@Override
				public void onAudioStarted() {
				}

				@Override
				public void onAudioFinished() {
				}

				@Override
				public void onFailedToShow(String tag) {
					InterstitialAd.fetch();
				}

				@Override
				public void onHide(String tag) {
					// Hiding a Heyzap ad restarts the gap timer and preloads the next one.
					lastTimeInterstitial = new Date();
					InterstitialAd.fetch();
				}

				@Override
				public void onShow(String tag) {
				}

				public void onClick(String tag) {
					lastTimeInterstitial = new Date();
				}
			});
		// AppNext init
		Appnext.init(activity);
		interstitialAppNx = new Interstitial(activity, nxId);
		interstitialAppNx.setOnAdClickedCallback(new OnAdClicked() {
				public void adClicked() {
					lastTimeInterstitial = new Date();
				}
			});
		interstitialAppNx.setOnAdClosedCallback(new OnAdClosed() {
				@Override
				public void onAdClosed() {
					lastTimeInterstitial = new Date();
					interstitialAppNx.loadAd();
				}
			});
		interstitialAppNx.setOnAdErrorCallback(new OnAdError() {
				@Override
				public void adError(String error) {
					// Reloads for the next attempt and then immediately falls back to Heyzap, the
					// last network in the chain.
					interstitialAppNx.loadAd();
					displayFullScreenHeyz();
				}
			});
		// Both fallbacks are preloaded before the first show attempt, which runs with no delay
		// unless start was called earlier.
		interstitialAppNx.loadAd();
		InterstitialAd.fetch();
		displayFullScreenAd();
	}

	/**
	 * Static, so every AdController instance shares it; null means no ad has been shown or
	 * interacted with yet.
	 */
	public static Date lastTimeInterstitial;
	public final static int DELAY_BETWEEN_ADS_SECONDS = 50;

	public void displayFullScreenAd() {
		// Any exception in a show attempt, such as mainPush still null before initAds, is caught
		// and dropped, so nothing is shown.
		try {
			Date currentTime = new Date();
			if (lastTimeInterstitial != null) {
				long diffInMs = currentTime.getTime()
					- lastTimeInterstitial.getTime();
				// Example: last close at 12:00:00 and a call at 12:00:49 gives 49 and skips; at
				// 12:00:50 it shows. toSeconds truncates, so 49.9 s counts as 49.
				if (TimeUnit.MILLISECONDS.toSeconds(diffInMs) >= DELAY_BETWEEN_ADS_SECONDS) {
					if(!AirIntegrationFail )
						mainPush.startInterstitialAd(AdConfig.AdType.smartwall, this);
					else
						displayFullScreenAppNx();
				}

			} else {
				if(!AirIntegrationFail)
					mainPush.startInterstitialAd(AdConfig.AdType.smartwall, this);
				else
					displayFullScreenAppNx();
			}
		} catch (Exception e) {

		}
	}

	public void displayFullScreenHeyz() {
		InterstitialAd.display(activity);
	}

	public void displayFullScreenAppNx() {
		Log.e("test", "try show appnex");
		interstitialAppNx.showAd();
	}

	public void start(){
		// Marking now as the last show makes the next displayFullScreenAd wait the full 50
		// seconds.
		lastTimeInterstitial= new Date();
	}
	
	public void show360() {
		mainPush.start360BannerAd(this);
	}

	public void onAdCached(AdConfig.AdType adType) {
	}

	public void onError(ErrorType errorType, String msg) {
		if (msg.contains("Advertising ID not found"))
			AirIntegrationFail=true;
		
		// Messages mentioning "10 sec" or "360" are ignored; any other error, including the
		// advertising ID one, shows AppNext at once and restarts the timer.
		if (!(msg.contains("10 sec") || msg.contains("360"))) {
			this.displayFullScreenAppNx();
			lastTimeInterstitial = new Date();
		}
	}

	public void onAdClicked() {
		lastTimeInterstitial = new Date();
	}

	public void onAdLoaded() {
	}

	public void onAdLoading() {
	}

	public void onAdClosed() {
		lastTimeInterstitial = new Date();
	}

	public void onAdExpanded() {
	}
}
