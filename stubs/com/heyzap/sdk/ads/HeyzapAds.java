// Stand-in for the Heyzap ad SDK: serves no ads; logs its start under the tag "Heyzap".
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class HeyzapAds {
	public interface OnStatusListener {
		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();

		void onFailedToShow(String tag);

		void onHide(String tag);

		void onShow(String tag);

		void onClick(String tag);
	}

	/**
	 * Ignores the activity, which Heyzap's real start uses.
	 */
	public static void start(String publisherId, Activity activity) {
		Log.i("Heyzap", "start " + publisherId);
	}
}
