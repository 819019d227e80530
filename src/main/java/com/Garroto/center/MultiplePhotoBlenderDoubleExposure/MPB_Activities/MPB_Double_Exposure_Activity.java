/*
 * Builds a double-exposure screen where the user picks and crops photos and stacks each one as a
 * feathered, half-transparent layer over a chosen background frame, then captures the result and
 * opens an editing screen. A cropped image comes back through onActivityResult and goes to
 * loadBitmapFromUri, then addPhotoLayer, which scales it to the display, builds a soft-edged copy
 * with applyFeatherMask and adds both views inside a touchable layer in blendContainer. The
 * opacity seek bar, the blur seek bar and the delete button all act on the static currentImage,
 * which this class only ever resets to null; the buttons that open those controls check it first.
 * The done button captures captureLayout into snapshot and shows an interstitial ad; the editing
 * screen starts from the ad callbacks, when the ad closes or cannot be shown.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CropLauncher;
import unnamed.FrameAdapter;
import unnamed.LayerTouchListener;

@SuppressLint({"WrongConstant"})
public class MPB_Double_Exposure_Activity extends Activity {

    // Shared through a static field so the inner listeners and other classes can reach the
    // selected layer view; onCreate and the delete handler set it back to null, and the done and
    // opacity buttons refuse to act while it is null.
    public static ImageView currentImage;
    public static Button deleteButton;
    public static ImageView doneButton;
    public static LinearLayout galleryButton;
    public static LinearLayout opacityButton;
    public static LinearLayout backButton;
    // originalBitmap is the unscaled decode of the most recently loaded image and is the source
    // the blur listener feathers again; snapshot holds the captured composite after fitToScreen,
    // set just before the editing screen is started.
    public static Bitmap originalBitmap, snapshot;
    // Boxed flags that the static block sets to true; seekPanelHidden mirrors whether seekPanel is
    // showing, so the opacity button can toggle the panel and other handlers can mark it closed.
    public static Boolean pickedNewImage, seekPanelHidden;
    public static RelativeLayout tutorialLayer1, tutorialLayer2;
    public static ImageView startOverButton;
    public Animation fadeOut;
    public static RelativeLayout seekPanel;
    public RelativeLayout blendContainer;
    public RelativeLayout captureLayout;
    public ImageView frameImage;
    public LinearLayout footer;
    public ImageView backgroundIcon, galleryIcon,opacityIcon;
    public SharedPreferences activityPrefs, legacyPrefs;
    public static SharedPreferences tutorialPrefs;
    public RelativeLayout bannerContainer, fallbackBannerContainer;
    public BannerView unityBanner;
    public LinearLayout bottomBannerContainer;
    public SeekBar.OnSeekBarChangeListener blurSeekListener;
    public static SeekBar opacitySeek, blurSeek;
    public Animation fadeIn;
    // Built in the field initializer with this activity as its context; onPause, onResume and
    // onBackPressed pass their lifecycle calls on to it.
    public StartAppAd startAppAd = new StartAppAd(this);
    public Bitmap sourceBitmap;
    // Feather width in pixels; it stays 150 only until the first layer is added, and addPhotoLayer
    // then sets it to half a third of that image's shorter side.
    public int blurRadius = 150;
    public RecyclerView frameList;
    public ProgressBar progressBar;
    // Backs the frame picker; an adapter position maps directly to the drawable shown in
    // frameImage.
    public static ArrayList<Integer> frameIds;

    static {
        currentImage = null;
        pickedNewImage = seekPanelHidden = true;

        // The static block runs once per class load, so a recreated activity keeps the earlier
        // static values except those onCreate sets again; the list holds 32 background ids,
        // mpb_bg11 through mpb_bg42.
        frameIds = new ArrayList<>(Arrays.asList(
       R.drawable.mpb_bg11 ,R.drawable.mpb_bg12 ,R.drawable.mpb_bg13 ,R.drawable.mpb_bg14 ,
                R.drawable.mpb_bg15 ,R.drawable.mpb_bg16 ,R.drawable.mpb_bg17 ,R.drawable.mpb_bg18 ,
                R.drawable.mpb_bg19 ,R.drawable.mpb_bg20 ,R.drawable.mpb_bg21 ,R.drawable.mpb_bg22 ,
                R.drawable.mpb_bg23 ,R.drawable.mpb_bg24 ,R.drawable.mpb_bg25 ,R.drawable.mpb_bg26 ,
                R.drawable.mpb_bg27 ,R.drawable.mpb_bg28 ,R.drawable.mpb_bg29 ,R.drawable.mpb_bg30 ,
                R.drawable.mpb_bg31 ,R.drawable.mpb_bg32 ,R.drawable.mpb_bg33 ,R.drawable.mpb_bg34 ,
                R.drawable.mpb_bg35 ,R.drawable.mpb_bg36 ,R.drawable.mpb_bg37 ,R.drawable.mpb_bg38 ,
                R.drawable.mpb_bg39 ,R.drawable.mpb_bg40 ,R.drawable.mpb_bg41 ,R.drawable.mpb_bg42


        ));
    }

    // The same 32 drawable ids as frameIds, held in an instance array.
    public int[] frameDrawables = {
            R.drawable.mpb_bg11 ,R.drawable.mpb_bg12 ,R.drawable.mpb_bg13 ,R.drawable.mpb_bg14 ,
            R.drawable.mpb_bg15 ,R.drawable.mpb_bg16 ,R.drawable.mpb_bg17 ,R.drawable.mpb_bg18 ,
            R.drawable.mpb_bg19 ,R.drawable.mpb_bg20 ,R.drawable.mpb_bg21 ,R.drawable.mpb_bg22 ,
            R.drawable.mpb_bg23 ,R.drawable.mpb_bg24 ,R.drawable.mpb_bg25 ,R.drawable.mpb_bg26 ,
            R.drawable.mpb_bg27 ,R.drawable.mpb_bg28 ,R.drawable.mpb_bg29 ,R.drawable.mpb_bg30 ,
            R.drawable.mpb_bg31 ,R.drawable.mpb_bg32 ,R.drawable.mpb_bg33 ,R.drawable.mpb_bg34 ,
            R.drawable.mpb_bg35 ,R.drawable.mpb_bg36 ,R.drawable.mpb_bg37 ,R.drawable.mpb_bg38 ,
            R.drawable.mpb_bg39 ,R.drawable.mpb_bg40 ,R.drawable.mpb_bg41 ,R.drawable.mpb_bg42


    };


    // Scales the bitmap, keeping its aspect ratio and possibly enlarging it, to either the display
    // width or the display height, using nearest-neighbour sampling because the filter flag is
    // false. Example on a 1080x1920 display: a 2000x1500 image is wider than the screen and
    // becomes 1080x810; a 600x1200 image (height/width 2.0 > 1.5, fits in height) takes the else
    // branch and becomes 960x1920.
    public Bitmap fitToScreen(Bitmap bitmap) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float maxWidth = metrics.widthPixels;
        float maxHeight = metrics.heightPixels;
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        float widthToHeight = bmpWidth / bmpHeight;
        float heightToWidth = bmpHeight / bmpWidth;
        // Width fitting is chosen when the image is wider than the display, or when it is no
        // taller than the display and not much taller than wide; all other images fit to the
        // display height.
        if (bmpWidth > maxWidth || (!(bmpHeight > maxHeight) && (widthToHeight > 0.75f || !(heightToWidth > 1.5f)))) {
            bmpHeight = maxWidth * heightToWidth;
            bmpWidth = maxWidth;
        } else {
            bmpWidth = maxHeight * widthToHeight;
            bmpHeight = maxHeight;
        }
        // The float sizes are truncated to whole pixels.
        return Bitmap.createScaledBitmap(bitmap, (int) bmpWidth, (int) bmpHeight, false);
    }

    // Returns a same-size copy whose edges fade to transparent. A filled rectangle inset by amount
    // on every side is drawn with a blur of radius amount, and the image is then drawn with
    // SRC_IN, so each image pixel keeps only the coverage of that blurred shape. Example: for
    // 1080x810 and amount 135, the rectangle runs from (135,135) to (945,675) and the alpha ramps
    // down toward the outer border. BlurMaskFilter requires a radius greater than zero, so amount
    // must be positive.
    public Bitmap applyFeatherMask(Bitmap myImage, int amount) {
        Bitmap output = Bitmap.createBitmap(myImage.getWidth(), myImage.getHeight(), myImage.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(amount, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        path.moveTo(amount, amount);
        path.lineTo(canvas.getWidth() - amount, amount);
        path.lineTo(canvas.getWidth() - amount, canvas.getHeight() - amount);
        path.lineTo(amount, canvas.getHeight() - amount);
        path.lineTo(amount, amount);
        path.close();
        canvas.drawPath(path, paint);
        // SRC_IN is set only after the mask has been drawn, so the mask itself is painted normally
        // and the image is clipped to it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(myImage, 0.0f, 0.0f, paint);
        return output;
    }

    // Creates one layer holding an unblurred copy (kept invisible) and a feathered copy at roughly
    // half opacity. The layer is appended to blendContainer, so later layers draw above earlier
    // ones.
    public void addPhotoLayer(Bitmap bitmap) {
        // Resize the Bitmap to fit our screen
        bitmap = fitToScreen(bitmap);

        // RelativeLayout we are creating
        RelativeLayout layer = new RelativeLayout(getApplicationContext());

        // ImageView we will add first
        ImageView sharpImageView = new ImageView(getApplicationContext());
        // The sharp copy uses the screen-fitted bitmap and is added first, beneath the feathered
        // view.
        sharpImageView.setImageBitmap(bitmap);
        sharpImageView.setVisibility(ImageView.INVISIBLE);
        layer.addView(sharpImageView);

        // ImageView we will add second
        ImageView featheredImageView = new ImageView(getApplicationContext());

        // Turn off our listener while we update the seek bar
        blurSeek.setOnSeekBarChangeListener(null);

        // Scale the blur range to the image's shorter side
        int w = bitmap.getWidth();
        // The blur range is a third of the shorter side and starts at the middle of that range.
        // Example: 1080x810 gives a max of 270 and a progress and blurRadius of 135; a square
        // 900x900 gives 300 and 150.
        int h = bitmap.getHeight();

        if (h < w) {
            blurSeek.setMax(h / 3);
            blurSeek.setProgress(h / 3 / 2);
            blurRadius = h / 3 / 2;
        } else if (w < h) {
            blurSeek.setMax(w / 3);
            blurSeek.setProgress(w / 3 / 2);
            blurRadius = w / 3 / 2;
        }else {
            blurSeek.setMax(w / 3);
            blurSeek.setProgress(w / 3 / 2);
            blurRadius = w / 3 / 2;
        }

        // The layer is feathered once here with the freshly computed radius; later changes go
        // through BlurSeekListener.
        featheredImageView.setImageBitmap(applyFeatherMask(bitmap, blurRadius));
        // The radius is stored as text in the content description, the same way the blur listener
        // records it, so the view carries its own feather width.
        featheredImageView.setContentDescription("" + blurRadius);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // Alpha 125 of 255 makes the layer about half transparent so it blends with the frame
            // and any layers beneath; older platforms use the int setAlpha and newer ones
            // setImageAlpha.
            featheredImageView.setAlpha(125);
        } else {
            featheredImageView.setImageAlpha(125);
        }
        layer.addView(featheredImageView);
        sharpImageView.setVisibility(ImageView.INVISIBLE);

        // Re-enable our listener for the user
        blurSeek.setOnSeekBarChangeListener(blurSeekListener);

        // Each layer gets its own LayerTouchListener instance, added before the layer goes into
        // the container.
        layer.setOnTouchListener(new LayerTouchListener());
        blendContainer.addView(layer);
    }

    // Turns opacity-bar progress into image alpha for currentImage, inverted so that moving right
    // fades the layer.
    public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
        public OpacitySeekListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // With max 255, progress 0 gives alpha 255 (opaque) and progress 255 gives 0
            // (invisible); the initial progress of 125 corresponds to alpha 130.
            int alpha = MPB_Double_Exposure_Activity.opacitySeek.getMax() - progress;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                MPB_Double_Exposure_Activity.currentImage.setAlpha(alpha);
            } else {
                MPB_Double_Exposure_Activity.currentImage.setImageAlpha(alpha);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // Every finished drag installs a new tutorial handler on the first overlay; touching
            // it advances the two-step tutorial.
            MPB_Double_Exposure_Activity.tutorialLayer1.setOnTouchListener(new OpacityTutorialTouchListener());
        }

        public class OpacityTutorialTouchListener implements View.OnTouchListener {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the first tutorial overlay, shows the second and arms it to close on the
                // next touch; returning true consumes the touch so it does not reach views
                // underneath.
                MPB_Double_Exposure_Activity.tutorialLayer1.setVisibility(View.GONE);
                MPB_Double_Exposure_Activity.tutorialLayer2.setVisibility(View.VISIBLE);
                MPB_Double_Exposure_Activity.tutorialLayer2.setOnTouchListener(new OpacityTutorialDismissListener());
                return true;
            }

            public class OpacityTutorialDismissListener implements View.OnTouchListener {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Closing the second overlay ends the tutorial sequence started by the first.
                    MPB_Double_Exposure_Activity.tutorialLayer2.setVisibility(View.GONE);
                    return true;
                }
            }
        }
    }


    // Feathers currentImage again as the blur bar moves and keeps blurRadius in step with it.
    public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
        public BlurSeekListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 is mapped to radius 1 because applyFeatherMask's BlurMaskFilter needs a
            // positive radius.
            if (progress == 0) {
                // The new feathered image is always built from originalBitmap, the unscaled decode
                // of the last loaded photo, whichever layer currentImage belongs to; each change
                // allocates a new bitmap of that full size.
                MPB_Double_Exposure_Activity.currentImage.setImageBitmap(applyFeatherMask(originalBitmap, 1));
                MPB_Double_Exposure_Activity.currentImage.setContentDescription("1");
                blurRadius = 1;
            } else {
                MPB_Double_Exposure_Activity.currentImage.setImageBitmap(applyFeatherMask(originalBitmap, progress));
                MPB_Double_Exposure_Activity.currentImage.setContentDescription("" + progress);
                blurRadius = progress;
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // Uses the same two-overlay tutorial pattern as the opacity bar, armed when a drag
            // ends.
            MPB_Double_Exposure_Activity.tutorialLayer1.setOnTouchListener(new BlurTutorialTouchListener());
        }

        public class BlurTutorialTouchListener implements View.OnTouchListener {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the first overlay and shows the second, which closes on the next touch.
                MPB_Double_Exposure_Activity.tutorialLayer1.setVisibility(View.GONE);
                MPB_Double_Exposure_Activity.tutorialLayer2.setVisibility(View.VISIBLE);
                MPB_Double_Exposure_Activity.tutorialLayer2.setOnTouchListener(new BlurTutorialDismissListener());
                return true;
            }

            public class BlurTutorialDismissListener implements View.OnTouchListener {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    MPB_Double_Exposure_Activity.tutorialLayer2.setVisibility(View.GONE);
                    return true;
                }
            }
        }
    }


    // Decodes the URI twice: sourceBitmap becomes the new layer after scaling, and originalBitmap
    // keeps the unscaled image for later re-feathering. A failure of the first decode reaches the
    // caller and adds nothing; a failure of the second is only logged and leaves the previous
    // originalBitmap in place.
    public final void loadBitmapFromUri(Uri uri) throws IOException {
        sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        try {
            originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        addPhotoLayer(sourceBitmap);
        // Tutorial step 1 in the default preferences: after the first photo, every control except
        // the opacity button is disabled and the step moves to 2; commit writes the change
        // synchronously.
        if (tutorialPrefs.getInt("tut", 0) == 1) {
            backButton.setEnabled(false);
            galleryButton.setEnabled(false);
            opacityButton.setEnabled(true);
            startOverButton.setEnabled(false);
            deleteButton.setEnabled(false);
            doneButton.setEnabled(false);
            SharedPreferences.Editor tutorialProgress = tutorialPrefs.edit();
            tutorialProgress.putInt("tut", 2);
            tutorialProgress.commit();
        }
    }

    // Returns true only when there is an active network and it is connected or connecting; no
    // network at all gives false.
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadBanner() {
        // A 320x50 banner is put into the bottomBanner container and loading starts before the
        // listener is attached.
        unityBanner = new BannerView(this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
        bottomBannerContainer = (LinearLayout) findViewById(R.id.bottomBanner);
        bottomBannerContainer.addView(unityBanner);
        unityBanner.load();
        // fall back to a StartApp banner if the Unity banner fails
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {

            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                // On failure the first container is hidden and a replacement banner from the other
                // ad library is added to fallbackBannerContainer, centred at the bottom; onCreate
                // assigns that container before calling loadBanner, so it is set when this runs.
                bottomBannerContainer.setVisibility(View.GONE);
                fallbackBannerContainer.setVisibility(View.VISIBLE);
                Banner startAppBanner = new Banner(MPB_Double_Exposure_Activity.this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                fallbackBannerContainer.addView(startAppBanner, params);

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });

    }

    // Captures the composed screen and shows an interstitial; the editing screen is started from
    // the ad callbacks, not directly here.
    public void showAdThenEdit() {
        seekPanel.setVisibility(View.GONE);
        seekPanelHidden = true;
        // The drawing cache bitmap belongs to the view and is dropped when the cache is disabled,
        // so it is copied with createBitmap before the cache is turned off.
        captureLayout.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(captureLayout.getDrawingCache());
        captureLayout.setDrawingCacheEnabled(false);
        snapshot = fitToScreen(bmp);
        // If the interstitial loaded in onCreate is ready, it is shown and the navigation comes
        // from onUnityAdsFinish; otherwise the other library's ad is shown, and both its hidden
        // and not-displayed callbacks start the editing screen.
        if (UnityAds.isReady(getString(R.string.interstitial))) {
            Log.e("#ready", "readt");
            UnityAds.show(MPB_Double_Exposure_Activity.this, getString(R.string.interstitial));
        } else {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    startActivity(new Intent(MPB_Double_Exposure_Activity.this, MPB_EditingActivity.class));
                    Log.d("TAG", "The ad was dismissed.");
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    startActivity(new Intent(MPB_Double_Exposure_Activity.this, MPB_EditingActivity.class));
                    Log.d("TAG", "The ad was dismissed.");
                }
            });
        }
        // setListener replaces any listener from an earlier call, and only its finish callback
        // starts the editing screen.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                Log.e("#onUnityAdsReady", "placementId");
            }

            @Override
            public void onUnityAdsStart(String s) {
                Log.e("#start", s);
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                startActivity(new Intent(MPB_Double_Exposure_Activity.this, MPB_EditingActivity.class));
                Log.d("TAG", "The ad was dismissed.");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                Log.e("#errror", s);
            }
        });
    }

    // Puts all three footer icons back to their unselected images; each footer button calls this
    // and then marks its own icon, so one highlight is shown at a time.
    public void resetIcons() {
        backgroundIcon.setImageResource(R.drawable.mpb_icon_background);
        galleryIcon.setImageResource(R.drawable.mpb_icon_gallary);
        opacityIcon.setImageResource(R.drawable.mpb_icon_adjust);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Request 1 carries a picked image URI, which is passed on to the cropper; its
                // result comes back here under 203.
                case 1:
                    CropLauncher.forImage(data.getData()).start(this);
                    return;
                // 203 is handled as the cropper's result; a load failure is only logged, and no
                // layer is added.
                case 203:
                    CropImageView.CropResult result = CropLauncher.getResult(data);
                    if (resultCode == RESULT_OK) {
                        try {
                            loadBitmapFromUri(result.getUri());
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (resultCode == 204) {
                        result.getError();
                        return;
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad library sees the back press first, then the default handling finishes the
        // activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up only after setContentView, and every findViewById below depends on
        // that layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpb_love_photo_blender);
        // A new screen has no layers yet, so no layer of an earlier one stays current.
        currentImage = null;

        //start app banner
        fallbackBannerContainer = (RelativeLayout) findViewById(R.id.startApp);
        //unity banner
        bannerContainer = (RelativeLayout)findViewById(R.id.baannnerbottom);
        // The banner is requested only when a network is available; otherwise its container is
        // hidden.
        if (isNetworkAvailable()) {
            loadBanner();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Starts loading the interstitial early so that isReady can already be true when done is
        // pressed.
        UnityAds.load(getString(R.string.interstitial));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        frameImage = (ImageView) findViewById(R.id.image);
        galleryButton = (LinearLayout) findViewById(R.id.camgal);
        backButton = (LinearLayout) findViewById(R.id.backs);
        opacityButton = (LinearLayout) findViewById(R.id.opacity);
        doneButton = (ImageView) findViewById(R.id.done);
        deleteButton = (Button) findViewById(R.id.delete);
        startOverButton = (ImageView) findViewById(R.id.startover);
        footer = (LinearLayout) findViewById(R.id.footer);
        backgroundIcon = (ImageView) findViewById(R.id.imgBackground);
        galleryIcon = (ImageView) findViewById(R.id.imgGallay);
        opacityIcon = (ImageView) findViewById(R.id.imgOpacity);
        footer.setVisibility(View.INVISIBLE);
        opacitySeek = (SeekBar) findViewById(R.id.seek);
        // Initial values are set before any listener is attached, so no progress callback fires
        // while currentImage is still null; addPhotoLayer later resizes the blur range.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(125);
        blurSeek = (SeekBar) findViewById(R.id.sideblur_seek);
        blurSeek.setMax(255);
        blurSeek.setProgress(blurRadius);
        captureLayout = (RelativeLayout) findViewById(R.id.rel);
        blendContainer = (RelativeLayout) findViewById(R.id.rel1);
        seekPanel = (RelativeLayout) findViewById(R.id.seek_rel);
        tutorialLayer1 = (RelativeLayout) findViewById(R.id.tutrel);
        tutorialLayer2 = (RelativeLayout) findViewById(R.id.tutrel1);
        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(fadeIn);
        // All three fields point to the default shared preferences; the static tutorialPrefs is
        // the one loadBitmapFromUri reads and writes the "tut" step through.
        activityPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        legacyPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        tutorialPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A transparent background leaves the captured snapshot with no backdrop colour.
        captureLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // A transparent background leaves the captured snapshot with no backdrop colour.
        captureLayout.setBackgroundColor(Color.TRANSPARENT);
        opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener());
        // The blur listener is kept in a field so addPhotoLayer can detach it and attach it again.
        blurSeekListener = new BlurSeekListener();
        blurSeek.setOnSeekBarChangeListener(blurSeekListener);
        startOverButton.setOnClickListener(new CloseClickListener());
        deleteButton.setOnClickListener(new DeleteClickListener());
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Without a selected layer a toast is shown; otherwise the old snapshot is cleared
                // before the new capture.
                if (currentImage == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectim), Toast.LENGTH_LONG).show();
                } else {
                    snapshot = null;
                    showAdThenEdit();
                }
            }
        });
        frameList = (RecyclerView) findViewById(R.id.recyclerViewFrame);
        frameList.setLayoutManager(new LinearLayoutManager(MPB_Double_Exposure_Activity.this, LinearLayoutManager.HORIZONTAL, false));

        FrameAdapter recyclerViewAdapter = new FrameAdapter(MPB_Double_Exposure_Activity.this, frameIds);
        frameList.setAdapter(recyclerViewAdapter);

        // Tapping a frame thumbnail shows the drawable at the same position in frameImage; long
        // presses do nothing.
        frameList.addOnItemTouchListener(new RecyclerItemClickListener(MPB_Double_Exposure_Activity.this, frameList, new RecyclerItemClickListener.ItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                frameImage.setImageResource(frameIds.get(position));
            }

            @Override public void onItemLongClick(View view, int position) {
            }
        }));

        // Shows the frame picker and hides the seek panel without changing seekPanelHidden.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetIcons();

                backgroundIcon.setImageResource(R.drawable.mpb_sel_icon_background);

                frameList.setVisibility(View.VISIBLE);
                seekPanel.setVisibility(View.GONE);
            }
        });
        // Toggles the seek panel, using seekPanelHidden to know its state, but only when a layer
        // is selected; the frame picker is hidden in every case.
        opacityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetIcons();

                opacityIcon.setImageResource(R.drawable.mpb_sel_icon_adjust);

                frameList.setVisibility(View.GONE);
                if (currentImage == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectim), Toast.LENGTH_LONG).show();
                } else if (seekPanelHidden) {
                    seekPanel.setVisibility(View.VISIBLE);
                    seekPanelHidden = false;
                    pickedNewImage = true;
                } else {
                    seekPanel.setVisibility(View.GONE);
                    seekPanelHidden = true;
                }
            }
        });
        // Closes the seek panel, then starts the crop flow with a null source URI; the outcome
        // arrives in onActivityResult.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetIcons();
                galleryIcon.setImageResource(R.drawable.mpb_sel_icon_gallary);
                frameList.setVisibility(View.VISIBLE);
                seekPanel.setVisibility(View.GONE);
                seekPanelHidden = true;
                pickedNewImage = true;
                CropLauncher.forImage(null).setGuidelines(CropImageView.Guidelines.ON).start(MPB_Double_Exposure_Activity.this);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the lifecycle call on to the ad object created in the field initializer; onResume
        // does the same.
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    public class CloseClickListener implements View.OnClickListener {
        public CloseClickListener() {
        }

        public void onClick(View v) {
            // Only finishes this activity; the static fields keep their values until the next
            // onCreate.
            MPB_Double_Exposure_Activity.this.finish();
        }
    }

    public class DeleteClickListener implements View.OnClickListener {
        public DeleteClickListener() {
        }

        /**
         * Does nothing without a selection. Otherwise it clears the image and removes both views
         * of the layer along with its touch listener, clears the selection, and closes the seek
         * panel. The empty layer itself stays in blendContainer.
         */
        public void onClick(View v) {
            if (MPB_Double_Exposure_Activity.currentImage != null) {
                MPB_Double_Exposure_Activity.currentImage.setImageBitmap(null);
                // The cast relies on currentImage sitting directly inside a RelativeLayout, as the
                // layers built by addPhotoLayer do.
                RelativeLayout layoutToRemove = (RelativeLayout) MPB_Double_Exposure_Activity.currentImage.getParent();
                layoutToRemove.removeAllViews();
                layoutToRemove.setOnTouchListener(null);
                MPB_Double_Exposure_Activity.currentImage = null;
                MPB_Double_Exposure_Activity.deleteButton.setVisibility(View.INVISIBLE);
                MPB_Double_Exposure_Activity.seekPanel.setVisibility(View.GONE);
                MPB_Double_Exposure_Activity.seekPanelHidden = true;
            }
        }
    }

    // Turns raw RecyclerView touches into item tap and long-press callbacks by running them
    // through a GestureDetector.
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        public interface ItemClickListener {
            void onItemClick(View childView, int position);
            void onItemLongClick(View childView, int position);
        }

        public GestureDetector gestureDetector;
        public RecyclerItemClickListener.ItemClickListener itemClickListener;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, RecyclerItemClickListener.ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true on the up
            // event of a tap, which is when onItemClick fires; long presses are reported straight
            // from onLongPress.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The child is looked up at the long-press coordinates and skipped when the
                    // press is not over an item.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && itemClickListener != null) {
                        itemClickListener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                    }
                }
            });
        }

        @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Tap detection only works while the RecyclerView keeps passing events here; returning
            // false never intercepts, so scrolling and child touch handling still work.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
                itemClickListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }

            return false;
        }
        @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {}
    }

}
