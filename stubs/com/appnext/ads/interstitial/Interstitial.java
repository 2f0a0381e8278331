// Stand-in for the AppNext ad SDK's interstitial: serves no ads and fires no callbacks; it keeps the
// callbacks it is handed and logs each load and show under the tag "AppNext".
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
	public final String placementId;
	public OnAdClicked onAdClicked;
	public OnAdClosed onAdClosed;
	public OnAdError onAdError;

	/**
	 * The context is ignored here, unlike the AppNext SDK, which loads and shows its ad with it.
	 */
	public Interstitial(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setOnAdClickedCallback(OnAdClicked callback) {
		onAdClicked = callback;
	}

	public void setOnAdClosedCallback(OnAdClosed callback) {
		onAdClosed = callback;
	}

	public void setOnAdErrorCallback(OnAdError callback) {
		onAdError = callback;
	}

	public void loadAd() {
		Log.i("AppNext", "loadAd " + placementId);
	}

	public void showAd() {
		Log.i("AppNext", "showAd " + placementId);
	}
}
