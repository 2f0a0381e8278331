/*
 * Static helpers for a two-letter country code, for encoded string constants turned back into text
 * by a repeating XOR, and an inner prompt that asks for a store rating. The constants are Base64
 * strings and each getter decodes one through getdecvar on every call. AppRater keeps its launch
 * count, first-launch time, dismiss count and opt-out flag in the "apprater" SharedPreferences
 * file.
 */
package com.vallalor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.libaudio.MainActivity;
import com.norrolor.swerve.car.R;

import java.util.Locale;

public class Util {
    /**
     * Tries the SIM country first, then the network country only on non-CDMA phones, then the
     * country of the configured locale, and lowercases the one it finds.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephonyManager =  ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String countryCode = null;

        String simCountry = telephonyManager.getSimCountryIso();
        if (simCountry != null && !simCountry.isEmpty()) {
            countryCode = simCountry.toLowerCase(Locale.US);
        }
        else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            String networkCountry = telephonyManager.getNetworkCountryIso();
            if (networkCountry != null && !networkCountry.isEmpty()) {
				countryCode = networkCountry.toLowerCase(Locale.US);
            }
        }

        if (countryCode == null) {
            countryCode = context.getResources().getConfiguration().locale.getCountry().toLowerCase(Locale.US);
        }

        // The "us" default applies only to null; an empty locale country makes substring throw,
        // and the catch returns that empty string unchanged.
        try {
            if (countryCode != null)
                countryCode = countryCode.substring(0, 2);
			else
				countryCode ="us";
        } catch (Exception e) {
        }
        return countryCode;
    }
	
	public static String var1="";
	public static String var2="UUgrRNjg";
	public static String var2a="VkotE9K3E6XZ4ftbJGO/54pHi5J3AwU1wGIAGnlJ2LNB9JDi";
	public static String var2b="BEB7R960QPLC4f9UJnm/to5PkZInVVAokjEGSSsUi7M=";
	public static String var3="U00qSd7rSfPF5KtTIna754RClw==";
	public static String var4="BBB0FND9XuyVu/0QeyfvjN0F1c4ySV12xmUaV3AFh74=";
	public static String var5="Cg1sAdD9XrGRpfYQYGDjvNcXiMUnHEN5jHAOVg==";

	public static String[] myCompositeKey=null;

	/**
	 * XORs data in place, reusing the key cyclically, and returns data.length. Example: five data
	 * bytes and a two-byte key use key bytes 0,1,0,1,0. An empty key with non-empty data throws
	 * ArithmeticException from the modulo.
	 */
	public static int xorValues(byte[] data, byte[] key) {
        int k, i;
        for (i = k = 0; i < data.length; i++) {
            k = i % key.length;
            data[i] ^= key[k];
        }
        return i;
    }

	/**
	 * Base64-decodes the input, builds the key as the bytewise XOR of two Base64 key parts, XORs
	 * the data with it and returns the result as text.
	 */
	public static String getdecvar(String pData){
		byte[] data = Base64.decode(pData, Base64.DEFAULT);
		
		// Rebuilt on every call and left in the static field afterwards.
		myCompositeKey = new String[] { "KEYPART1PLACEHOLDER0",
			"KEYPART2PLACEHOLDER0"
		};

		byte[] key1 = Base64.decode(myCompositeKey[0], Base64.DEFAULT);
		byte[] key2 = Base64.decode(myCompositeKey[1], Base64.DEFAULT);
		// The key takes key1's length but is filled only up to key2's length, so key2 must not be
		// longer than key1 or the loop goes out of bounds.
		byte[] key = new byte[key1.length];

		for (int i=0; i < key2.length; i++) { 
			key[i] = (byte) (key1[i] ^ key2[i]);    
		}

		xorValues(data, key);
		// Uses the platform default charset to turn the XORed bytes into text.
		return new String(data);
	}
	public static String getVar1(){
		return getdecvar(var1);
	}
	public static String getVar2(){
		return getdecvar(var2);
	}
	public static String getVar2a(){
		return getdecvar(var2a);
	}
	public static String getVar2b(){
		return getdecvar(var2b);
	}
	public static String getVar3(){
		return getdecvar(var3);
	}
	public static String getVar4(){
		return getdecvar(var4);
	}
	public static String getVar5(){
		return getdecvar(var5);
	}
	
	
	
	/**
	 * Inner, non-static class, so creating one needs an enclosing Util instance.
	 */
	public class AppRater{
		private final static int LAUNCHES_UNTIL_PROMPT = 2;
		private final static int DAYS_UNTIL_PROMPT = 0;
		private int dialogCount=0;
		private String APP_TITLE="";

		public void app_launched(Context mContext, MainActivity act) {
			APP_TITLE =mContext.getString(R.string.app_name);

			SharedPreferences  prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
			// Once the opt-out flag is set, launches are no longer counted.
			if (prefs.getBoolean("dontshowagain", false)) { return ; }


			// Kept in the field because the "Remind me late" handler compares against this value
			// later.
			dialogCount= prefs.getInt("dialog_count", 0);


			SharedPreferences.Editor editor = prefs.edit(); 


			// Increment launch counter
			long launch_count = prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);        

			// Get date of first launch
			long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", date_firstLaunch);
			}

			// Wait at least n days before opening
			if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
				// DAYS_UNTIL_PROMPT is 0, so only the launch count matters. Example: the first
				// launch stores 1 and skips, and the second stores 2 and prompts. The product is
				// int arithmetic, so it would overflow for 25 days or more.
				if (System.currentTimeMillis() >= date_firstLaunch + 
					(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
					showRateDialog(editor, act, mContext);
				}
			}

			// Runs right after the dialog is shown and before any button is tapped, so the launch
			// counts are saved either way. The button handlers commit again through the same
			// editor.
			editor.commit();
		}   

		public void showRateDialog(final SharedPreferences.Editor editor, final Activity act, final Context mContext) {
			final Dialog dialog = new Dialog(act);
			dialog.setTitle("Rate " + APP_TITLE);
			AlertDialog.Builder builder = new AlertDialog.Builder(act)
				.setTitle("Rate " + APP_TITLE)
				.setMessage("Dear users, If you like our app, please give us 5 stars. Your sustained support is the source of our improvement !")
				.setCancelable(false)
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int which) {
						if (editor != null) {
							// The opt-out is saved before the app's own store listing opens, so
							// the prompt never returns after a rating tap.
							editor.putBoolean("dontshowagain", true);
							editor.commit();
						}
						dialog.dismiss();
						act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
					}
				});


			builder.setNegativeButton("Remind me late", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Example: dismiss counts go from 0 to 1 and from 1 to 2, and a dismiss at
						// count 2 sets the opt-out, so the prompt shows at most three times.
						if (dialogCount >= 2) {
							if (editor != null) {
								editor.putBoolean("dontshowagain", true);
								editor.commit();
							}
						}else{
							if (editor != null) {
								editor.putInt("dialog_count", dialogCount+1);
								editor.commit();
							}
						}
						dialog.dismiss();
					}
				});

			builder.create().show();

		}
	}
}
