// Stand-in for the Airpush ad SDK: serves no ads and fires no events; it keeps the listener it is
// handed and logs each show under the tag "Airpush".
package com.iwlkiy.udlzck216804;

import android.app.Activity;
import android.util.Log;

public class Main {
	public AdListener listener;

	public Main(Activity activity, AdListener listener) {
		this.listener = listener;
		Log.i("Airpush", "start " + AdConfig.appId);
	}

	public void startInterstitialAd(AdConfig.AdType adType, AdListener listener) {
		this.listener = listener;
		Log.i("Airpush", "startInterstitialAd " + adType);
	}

	public void start360BannerAd(AdListener listener) {
		this.listener = listener;
		Log.i("Airpush", "start360BannerAd");
	}
}
