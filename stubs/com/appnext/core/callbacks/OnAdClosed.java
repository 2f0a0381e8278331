// Stand-in for an AppNext ad SDK callback.
package com.appnext.core.callbacks;

public interface OnAdClosed {
	void onAdClosed();
}
