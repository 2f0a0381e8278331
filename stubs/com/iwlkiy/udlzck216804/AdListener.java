// Stand-in for the Airpush ad SDK's listener: the events that AdController handles.
package com.iwlkiy.udlzck216804;

public interface AdListener {
	enum ErrorType {}

	void onAdCached(AdConfig.AdType adType);

	void onError(ErrorType errorType, String msg);

	void onAdClicked();

	void onAdLoaded();

	void onAdLoading();

	void onAdClosed();

	void onAdExpanded();
}
