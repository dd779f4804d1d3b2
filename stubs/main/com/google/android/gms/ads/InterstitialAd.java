/*
 * Stand-in for Google's ads (not served). There is no ad network here: loadAd never loads an
 * ad, so the listener's onAdLoaded is never called and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "no ad network: nothing loads for " + adUnitId);
	}

	public void show() {
	}
}
