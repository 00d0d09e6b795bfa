// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks that the activities override.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
