package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the Unity banner: a plain, empty view. No ad is served here, so load() reports
 * onBannerFailedToLoad once the view is attached, after the caller has set its listener.
 */
public class BannerView extends View {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    public IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerFailedToLoad(BannerView.this, new BannerErrorInfo("No fill"));
                }
            }
        });
    }
}
