/*
 * Stand-in for Google's push registration (GCM), which is not served. It issues this device a
 * random registration id once, keeps it in the app's private preferences and hands it back.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {
	private static final String PREFS = "gcm", REG_ID = "regId";

	/** Issues an id for this device unless it holds one. */
	public static void register(Context context, String... senderIds) {
		if (getRegistrationId(context).equals(""))
			prefs(context).edit().putString(REG_ID, UUID.randomUUID().toString()).commit();
	}

	/** The device's id, or "" before it is registered. */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(REG_ID, "");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
