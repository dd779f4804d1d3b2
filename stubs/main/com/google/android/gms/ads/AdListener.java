/* Stand-in for Google's ads (not served): the listener of an ad. No ad ever loads here. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
