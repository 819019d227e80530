package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Stand-in for the StartApp interstitial (the ad SDK is not rebuilt here). It never has an ad:
 * showAd reports adNotDisplayed at once, so the caller goes on to its next screen.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(null);
    }

    public void onBackPressed() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
