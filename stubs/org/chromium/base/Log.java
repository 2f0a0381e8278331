// Stand-in for Chromium's org.chromium.base.Log, which no registry serves: hands on to android.util.Log.
package org.chromium.base;

public class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
