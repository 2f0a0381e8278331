// Stand-in for the Airpush ad SDK's settings: keeps what it is given; serves no ads.
package com.iwlkiy.udlzck216804;

public class AdConfig {
	public enum AdType { smartwall }

	public static int appId;
	public static String apiKey;
	public static boolean cachingEnabled;
	public static int placementId;

	public static void setAppId(int id) {
		appId = id;
	}

	public static void setApiKey(String key) {
		apiKey = key;
	}

	public static void setCachingEnabled(boolean enabled) {
		cachingEnabled = enabled;
	}

	public static void setPlacementId(int id) {
		placementId = id;
	}
}
