// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks an ad makes, here never made.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
