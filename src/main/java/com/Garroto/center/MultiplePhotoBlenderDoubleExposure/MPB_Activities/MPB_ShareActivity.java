/*
 * Shows the picture saved at MPB_EditingActivity.savedImagePath and lets the user share it, go
 * home or go back. onCreate sets the layout, requests a Unity banner only when a network is up,
 * preloads an interstitial, then calls initViews, which points every button at onClick. loadBanner
 * swaps in a StartApp banner when the Unity banner fails to load. onClick dispatches on the view
 * id, and each share branch wraps the saved file in a FileProvider content link with a store text.
 * Back presses, pause and resume are forwarded to startAppAd.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.ShareConstants;

public class MPB_ShareActivity extends BaseActivity implements View.OnClickListener {
    public AdHelper adHelper;
    /**
     * Built at field initialisation with this activity as its context, before onCreate runs.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    public ImageView backButton, shareImageView, homeButton, whatsappButton, instagramButton, facebookButton, shareMoreButton;
    /**
     * startAppBannerLayout hosts the fallback banner; bannerBottomLayout is the whole bottom ad
     * area, shown or hidden in onCreate by network state.
     */
    public RelativeLayout startAppBannerLayout, bannerBottomLayout;
    public BannerView unityBannerView;
    /**
     * Holds the Unity banner and is hidden when that banner fails to load.
     */
    public LinearLayout bottomBannerLayout;

    /**
     * Must run after setContentView, or findViewById returns null and the setOnClickListener calls
     * throw. Glide loads the saved file into the preview off the main thread.
     */
    public final void initViews() {
        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);
        shareImageView = findViewById(R.id.shareimageview);
        Glide.with(this).load(MPB_EditingActivity.savedImagePath).into(this.shareImageView);
        homeButton = findViewById(R.id.home);
        homeButton.setOnClickListener(this);
        whatsappButton = findViewById(R.id.iv_whatsapp);
        whatsappButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.iv_facebook);
        facebookButton.setOnClickListener(this);
        shareMoreButton = findViewById(R.id.iv_Share_More);
        shareMoreButton.setOnClickListener(this);
    }

    /**
     * Returns true only for an active network that is connected or connecting; a null active
     * network means no connection and gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public final void loadBanner() {

        // Fixed 320 by 50 banner size, with the ad unit id taken from the banner_id string
        // resource.
        unityBannerView = new BannerView(MPB_ShareActivity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));

        bottomBannerLayout = findViewById(R.id.bottomBanner);
        // The banner is added to bottomBanner before loading so it has a parent to appear in.
        bottomBannerLayout.addView(unityBannerView);
        unityBannerView.load();

        unityBannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {

            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

                // Replaces the Unity area with the StartApp layout and adds a new StartApp banner
                // there, centred horizontally and pinned to the bottom. Each failure callback adds
                // another banner view.
                bottomBannerLayout.setVisibility(View.GONE);
                startAppBannerLayout.setVisibility(View.VISIBLE);
                Banner startAppBanner = new Banner(MPB_ShareActivity.this);
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                startAppBannerLayout.addView(startAppBanner, bannerParameters);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // StartAppAd is told first; the default handling then finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareText);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(MPB_EditingActivity.savedImagePath)));
        // Each case returns, so at most one action runs per click.
        switch (view.getId()) {
            case R.id.home:
                Intent homeIntent = new Intent(this, MPB_MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, leaving the main
                // screen as the only activity. It also receives ToHome set to true.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.putExtra("ToHome", true);
                startActivity(homeIntent);
                finish();
                return;
            case R.id.ic_back:
                finish();
                return;
            case R.id.iv_Share_More:
                // The picture goes out as a content link from the FileProvider, which the
                // receiving app can open; a bare file path or a file link can't be.
                Uri shareMoreUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(MPB_EditingActivity.savedImagePath));
                // getUriForFile throws IllegalArgumentException unless the authority matches a
                // provider declared for this app. For package
                // com.Garroto.center.MultiplePhotoBlenderDoubleExposure, the authority is
                // com.Garroto.center.MultiplePhotoBlenderDoubleExposure.fileprovider.
                Intent shareMoreIntent = new Intent(Intent.ACTION_SEND);
                // The image/text type with both a stream and a text extra lets the chooser list
                // any app that accepts this send.
                shareMoreIntent.setType("image/text");
                shareMoreIntent.putExtra(Intent.EXTRA_STREAM, shareMoreUri);
                // The text is the app name, a colon and a store link ending in this package id.
                shareMoreIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareMoreIntent, "Share Your Design!"));
                return;
            case R.id.iv_facebook:
                // setPackage limits the chooser to one fixed app. Any exception while building the
                // link or starting the chooser shows a long toast instead, and the branch returns
                // either way.
                try {
                    Uri facebookUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(MPB_EditingActivity.savedImagePath));
                    Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                    facebookIntent.setPackage("com.facebook.katana");
                    facebookIntent.setType("image/text");
                    facebookIntent.putExtra(Intent.EXTRA_STREAM, facebookUri);
                    facebookIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(facebookIntent, "Share Your Design!"));
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Same steps as the branch above, only with a different fixed package and toast text.
            case R.id.iv_instagram:
                try {
                    Uri instagramUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(MPB_EditingActivity.savedImagePath));
                    Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                    instagramIntent.setPackage("com.instagram.android");
                    instagramIntent.setType("image/text");
                    instagramIntent.putExtra(Intent.EXTRA_STREAM, instagramUri);
                    instagramIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(instagramIntent, "Share Your Design!"));
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Same pattern again, for a third fixed package.
            case R.id.iv_whatsapp:
                try {
                    Uri whatsappUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(MPB_EditingActivity.savedImagePath));
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.setType("image/text");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, whatsappUri);
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(whatsappIntent, "Share Your Design!"));
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Clicks on any other id do nothing.
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpb_activity_share);

        startAppBannerLayout = findViewById(R.id.startApp);

        bannerBottomLayout = findViewById(R.id.baannnerbottom);

        // The banner is requested only when online; offline, the whole bottom ad area is hidden
        // instead.
        if (isNetworkAvailable()) {
            loadBanner();
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }

        // Preloads a full-screen ad whose placement id comes from the interstitial string
        // resource.
        UnityAds.load(getString(R.string.interstitial));

        this.adHelper = new AdHelper();
        // Runs last, after the layout and the ad setup are done.
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after the platform pause so StartAppAd follows this activity's lifecycle.
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause for the resume side of the lifecycle.
        startAppAd.onResume();
    }
}
