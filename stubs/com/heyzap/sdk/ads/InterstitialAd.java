// Stand-in for the Heyzap ad SDK's interstitial: serves no ads and fires no events; it keeps the
// status listener it is handed and logs each fetch and display under the tag "Heyzap".
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	public static HeyzapAds.OnStatusListener onStatusListener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		onStatusListener = listener;
	}

	public static void fetch() {
		Log.i("Heyzap", "fetch");
	}

	/**
	 * Ignores the activity, which Heyzap's real display shows on.
	 */
	public static void display(Activity activity) {
		Log.i("Heyzap", "display");
	}
}
