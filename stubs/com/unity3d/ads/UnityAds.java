package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads interstitial (the ad SDK is not rebuilt here). No placement is ever
 * ready, so callers take their fallback path; show and load do nothing.
 */
public class UnityAds {

    public enum FinishState { }

    public enum UnityAdsError { }

    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public static void setListener(IUnityAdsListener listener) {
    }
}
