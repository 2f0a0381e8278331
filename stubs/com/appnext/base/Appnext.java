// Stand-in for the AppNext ad SDK: serves no ads; logs its start under the tag "AppNext".
package com.appnext.base;

import android.content.Context;
import android.util.Log;

public class Appnext {
	public static void init(Context context) {
		Log.i("AppNext", "init");
	}
}
