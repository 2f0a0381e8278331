/*
 * Tests Util's country lookup and byte XOR against a shadowed TelephonyManager and locale
 * qualifiers. It also drives AppRater on a real MainActivity by pressing its dialog buttons, then
 * reads the apprater preferences and the started intent.
 */
package com.vallalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.libaudio.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowTelephonyManager phone =
			shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

	@Test
	public void simCountryWins() {
		// The SIM country beats the network one and comes back lower-cased.
		phone.setSimCountryIso("GB");
		phone.setNetworkCountryIso("fr");
		assertEquals("gb", Util.getCountryCode(context));
	}

	@Test
	@Config(qualifiers = "de-rAT")
	public void networkCountryOnGsmAndLocaleOnCdma() {
		// Without a SIM country, GSM uses the network value ("FRA" gives "fr"), while CDMA falls
		// back to the locale country, AT from de-rAT.
		phone.setSimCountryIso("");
		phone.setNetworkCountryIso("FRA");
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		assertEquals("fr", Util.getCountryCode(context));
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		assertEquals("at", Util.getCountryCode(context));
	}

	@Test
	@Config(qualifiers = "de")
	public void emptyLocaleCountryGivesEmpty() {
		// A locale with no country and no phone values gives the empty string, not null.
		phone.setSimCountryIso("");
		phone.setNetworkCountryIso("");
		assertEquals("", Util.getCountryCode(context));
	}

	@Test
	public void xorRepeatsTheKey() {
		// The key repeats over the data in place: 1^1, 2^2, 3^1, 4^2, 5^1 gives 0, 0, 2, 6, 4, and
		// 5 is returned; an empty key throws.
		byte[] data = {1, 2, 3, 4, 5};
		assertEquals(5, Util.xorValues(data, new byte[] {1, 2}));
		assertArrayEquals(new byte[] {0, 0, 2, 6, 4}, data);
		assertThrows(ArithmeticException.class, () -> Util.xorValues(new byte[] {1}, new byte[0]));
		assertEquals("", Util.getVar1());
	}

	private static void launchAndChoose(MainActivity activity, int button) {
		// Exactly one new dialog must appear. The dialog delivers the click through the main
		// looper, so idling it runs the click listener before the caller checks.
		int shown = ShadowDialog.getShownDialogs().size();
		new Util().new AppRater().app_launched(activity, activity);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rateStopsThePromptAndOpensTheStore() {
		// Setup's own launch shows no dialog, so the next launch is the one that prompts; rating
		// sets dontshowagain and opens the app's market page.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		launchAndChoose(activity, AlertDialog.BUTTON_POSITIVE);
		assertTrue(context.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.norrolor.swerve.car", intent.getDataString());
	}

	@Test
	public void thirdDeclineStopsThePrompt() {
		// Declining leaves dontshowagain false after the first two, yet after the third
		// dialog_count holds 2 and a fourth launch shows nothing.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int decline = 1; decline <= 3; decline++) {
			assertFalse(context.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
			launchAndChoose(activity, AlertDialog.BUTTON_NEGATIVE);
		}
		assertEquals(2, context.getSharedPreferences("apprater", Context.MODE_PRIVATE).getInt("dialog_count", 0));
		int shown = ShadowDialog.getShownDialogs().size();
		new Util().new AppRater().app_launched(activity, activity);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
