/*
 * On creation, hands the launch to the rating prompt, then builds the ad controller and starts
 * every ad network with IDs read through getString.
 */
package com.libaudio;

import android.app.Activity;
import android.os.Bundle;

import com.norrolor.swerve.car.R;
import com.vallalor.AdController;
import com.vallalor.Util;

public class MainActivity extends Activity {
	/**
	 * Public so tests can reach it; null until onCreate runs.
	 */
	public AdController adController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Util().new AppRater().app_launched(this, this);
		adController = new AdController(this);
		adController.initAds(getString(R.string.s_id), getString(R.string.airpush_app_id),
				getString(R.string.airpush_api_key), getString(R.string.appnext_placement_id),
				getString(R.string.heyzap_publisher_id));
	}
}
