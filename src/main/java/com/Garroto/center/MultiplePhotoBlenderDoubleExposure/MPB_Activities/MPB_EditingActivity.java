/*
 * Edits one photo taken from MPB_Double_Exposure_Activity.snapshot. The photo is shown in org_Img,
 * where brightness, a horizontal flip and preset effects are applied, while movable image and text
 * stickers sit on stickerFrame above it. onCreate builds the screen in order: banner ads if a
 * network is present, the interstitial request, the sticker lists, bindViews (views, listeners,
 * frame list and effect thumbnails), then the tool icon references. Every tap is routed through
 * one onClick switch, and two flags decide whether the brightness or the filter panel is open.
 * Saving captures mainFrame, crops its blank borders and writes a JPEG, then opens
 * MPB_ShareActivity once the ad step ends.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_view.MPB_HorizontalListView;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.FolderUtils;
import unnamed.FontAdapter;
import unnamed.FrameAdapter;
import unnamed.ImageEffects;
import unnamed.ImageStickerView;
import unnamed.StickerAdapter;
import unnamed.TextStickerView;

/**
 * The class itself is the click listener for the back, save, tool and thumbnail views that
 * bindViews and initEffects register, so every tap lands in the single onClick switch and is
 * matched on the view id.
 */
@SuppressLint("WrongConstant")
public class MPB_EditingActivity extends BaseActivity implements View.OnClickListener {

    public Dialog textDialog;
    public EditText editText;
    /**
     * Overwritten by every captureView call. Because it is static, the latest capture is shared by
     * all instances of this screen and readable from other classes.
     */
    public static Bitmap capturedBitmap;
    public static Canvas captureCanvas;
    public ImageView imgEffect;
    public LinearLayout llText;
    /**
     * Absolute path of the last JPEG from saveImageInCache. It is assigned before the write is
     * attempted, so it holds the path even when that write then fails and false is returned.
     */
    public static String savedImagePath = null;
    /**
     * Created together with the activity. Back, pause and resume events are forwarded to it, and
     * showAdThenShare uses it as the interstitial when the Unity placement is not ready.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    public ImageView imgBrightness;
    public ImageView imgSticker;
    public ImageView imgFlip;
    public ImageView imgText;
    public ImageView org_Img;
    public RoundedImageView effectOriginal;
    /**
     * Effect thumbnails bound in initEffects. Each shows its own effect applied to itself, and
     * tapping one applies the same ImageEffects method to org_Img.
     */
    public RoundedImageView effect1, effect2, effect3, effect4, effect5, effect6;
    public RoundedImageView effect9, effect10, effect11, effect12, effect13, effect14, effect15, effect16, effect17, effect18, effect19, effect20, effect21, effect22;

    public Typeface font;

    /**
     * Builds a fully opaque colour with hue in degrees (0 to 360) and saturation and value in 0 to
     * 1. For example, hue 120 with saturation 1 and value 1 gives pure green.
     */
    public static int hsvToColor(float hue, float saturation, float value) {
        return Color.HSVToColor(255, new float[]{hue, saturation, value});
    }

    /**
     * Builds the palette for the text colour grid: 19 pure hues, 57 tints, 38 shades and 11 greys,
     * 125 entries in that order, so a grid position always maps to the same colour.
     */
    public static ArrayList<Integer> getColorList() {
        float grey = 0.0f;
        // hue is the start hue for the first two loops and then becomes the counter of the third
        // loop. It stays 0 until the third loop starts.
        int hue = 0;
        ArrayList<Integer> colors = new ArrayList<>();
        // Hues 0, 20, up to 360 give 19 fully saturated, full-brightness colours. Hue 0 and hue
        // 360 are both red, so red appears twice.
        for (int h = hue; h <= 360; h += 20) {
            colors.add(hsvToColor(h, 1.0f, 1.0f));
        }
        // Lighter tints at saturations 0.25, 0.5 and 0.75, grouped three per hue, which adds 57
        // entries.
        for (int h = hue; h <= 360; h += 20) {
            colors.add(hsvToColor(h, 0.25f, 1.0f));
            colors.add(hsvToColor(h, 0.5f, 1.0f));
            colors.add(hsvToColor(h, 0.75f, 1.0f));
        }
        // Darker shades at value 0.5 and 0.75 add 38 entries. When the loop ends, hue has reached
        // 380.
        while (hue <= 360) {
            colors.add(hsvToColor(hue, 1.0f, 0.5f));
            colors.add(hsvToColor(hue, 1.0f, 0.75f));
            hue += 20;
        }
        // The greys step by tenths, each worked out from a whole count, so float rounding can't
        // carry the last step past 1.0 and white is kept.
        while (grey <= 1.0f) {
            // Saturation 0 makes the hue irrelevant, so this yields greys from black at 0.0 to
            // white at 1.0, 11 entries in all.
            colors.add(hsvToColor(0.0f, 0.0f, grey));
            grey = (Math.round(grey * 10) + 1) / 10.0f;
        }
        return colors;
    }

    /**
     * Text stickers currently on stickerFrame. Done appends one, delete removes it and onTop moves
     * the touched one to the end of the list. Views are added to and removed from the frame at the
     * same points, so the two stay in step.
     */
    public ArrayList<View> textViews;
    /**
     * Image stickers currently on stickerFrame, kept in step with the frame in the same way as
     * textViews.
     */
    public ArrayList<View> stickerViews;
    public BaseAdapter frameAdapter;
    public StickerAdapter stickerAdapter;

    public int whiteColor;
    /**
     * The image sticker chosen last. It is null until the first sticker is added, and
     * selectSticker keeps at most one image sticker in edit mode.
     */
    public ImageStickerView currentSticker;
    /**
     * The selected text sticker of this screen.
     */
    public TextStickerView currentTextView;

    public boolean stickerMode = false;
    /**
     * True while org_Img shows the photo unmirrored. The flip tool toggles this flag together with
     * the view's rotationY.
     */
    public boolean notFlipped = true;

    /**
     * Tapping an item in this list changes imgLight only while frameSelectionEnabled is true.
     */
    public MPB_HorizontalListView frameList;
    /**
     * Backs the frame list adapter, and a tapped position picks the drawable id shown in imgLight.
     */
    public ArrayList<Integer> frameResources;
    public FrameLayout stickerFrame;
    public FrameLayout mainFrame;
    public InputMethodManager inputMethodManager;

    /**
     * Brightness panel flag: true means the panel is closed, so the next brightness tap opens it.
     */
    public boolean panelHidden = true;
    /**
     * Filter panel flag: true means the effect list is closed, so the next filter tap opens it.
     */
    public boolean showPanel = true;
    public int effectIndex = 0;
    public boolean frameSelectionEnabled = false;
    /**
     * Colour given to new text stickers. Because it is a field, a colour picked in one text dialog
     * carries over to the next one.
     */
    public int textColor = Color.WHITE;
    /**
     * A 4×5 colour matrix stored row by row, starting as the identity. setBrightness writes only
     * indices 4, 9 and 14, the constant terms of the red, green and blue rows, so alpha passes
     * through unchanged.
     */
    public float[] colorMatrix = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};
    public int mode = 1;
    /**
     * Filled with 30 drawables by loadStickers in onCreate. Position n in the sticker grid adds
     * the drawable at index n.
     */
    public ArrayList<Integer> stickerResources = new ArrayList<>();
    /**
     * Asset paths handed to the font grid. A tap at position n loads fontNames[n], so the grid
     * order and this array order must match.
     */
    public String[] fontNames = new String[]{"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font49.ttf", "font50.ttf"};
    public Context context;

    /**
     * Width and height of each colour grid cell, in pixels.
     */
    public static int colorCellSize = 80;
    /**
     * Uncropped capture of mainFrame taken by the most recent save.
     */
    public static Bitmap imageOriginal;
    /**
     * Bitmap of the most recent text sticker, cropped to its visible pixels.
     */
    public static Bitmap textBitmap;

    public LinearLayout llEffectList;
    public LinearLayout llBrightness;
    public LinearLayout colorPanel;
    public LinearLayout fontPanel;
    public LinearLayout llSticker;

    public LinearLayout llFilter, llDetail, llFlip;
    public ImageView imgLight;
    public SeekBar brightnessSeekBar;

    public TextView txtEffect;
    public TextView txtBrightness;
    public TextView txtText;
    public TextView txtSticker;
    public TextView txtFlip;
    public ImageView mImgBack;
    public ImageView mImgSave;

    public ImageView keyboardButton;
    public ImageView fontStyleButton;
    public ImageView colorButton;
    public ImageView gravityButton;
    public ImageView doneButton;
    public GridView fontGrid;
    public GridView colorGrid;

    public BannerView bottomBannerView;

    /**
     * Alignment cycle for the text dialog: 1 is right, 2 is left and 0 is centre. It is a field
     * and is never reset, so reopening the dialog continues the cycle from where it stopped.
     */
    public int checkGravity = 0;

    /**
     * Made visible, with a StartApp banner added to it, only when the Unity banner fails to load.
     */
    public RelativeLayout fallbackBannerContainer;
    /**
     * Visible only when a network connection existed during onCreate.
     */
    public RelativeLayout bannerContainer;
    public LinearLayout bottomBanner;

    /**
     * Draws the view into a new bitmap, measuring it first if it has not been laid out.
     */
    public static final Bitmap captureView(final View view) {
        // A view that has never been laid out reports a measured height of 0. Such a view is
        // measured with WRAP_CONTENT (-2) for both specs and laid out at the origin before drawing,
        // so the bitmap size is whatever measure reports. A view that has been laid out is drawn at
        // its current size.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // If measuring still gives a width or height of zero, Bitmap.createBitmap throws
            // IllegalArgumentException.
            capturedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(capturedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(captureCanvas);
            return capturedBitmap;
        }
        capturedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        captureCanvas = new Canvas(capturedBitmap);
        // Re-applying the view's current bounds keeps its position, and draw renders from the
        // view's own origin, so the content fills the getWidth × getHeight bitmap.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(captureCanvas);
        return capturedBitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the app's Pictures folder and asks the media scanner to index it.
     */
    public final boolean saveImageInCache(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        // Writes go to the shared public Pictures directory, not to app-private storage, under the
        // folder name from FolderUtils.FOLDER_NAME.
        File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(sdCard.getAbsolutePath() + "/" + FolderUtils.FOLDER_NAME);
        // mkdirs returns false when the folder already exists, and the result is ignored. If the
        // folder truly cannot be made, the FileOutputStream below throws and the method returns
        // false.
        dir.mkdirs();
        // Names are timestamps to the second. Two saves within the same second get the same name,
        // and the later write replaces the earlier file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = dateFormat.format(new Date());
        String fileName = date + ".jpeg";
        File file = new File(dir, fileName);
        file.renameTo(file);
        String url = "file://" + sdCard.getAbsolutePath() + "/" + FolderUtils.FOLDER_NAME + "/" + fileName;
        savedImagePath = sdCard.getAbsolutePath() + "/" + FolderUtils.FOLDER_NAME + "/" + fileName;

        Log.d("cache uri=", url);

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. JPEG keeps no alpha channel, so any
            // transparency in the bitmap is lost in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Uri fileUri = Uri.fromFile(file);
            // The scan request is broadcast only after the stream is flushed and closed, so the
            // media scanner reads the complete file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // StartAppAd is told about the back press first, and then the default handling finishes
        // the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once so the white colour resource is available as a plain int.
        whiteColor = getResources().getColor(R.color.white);
        setContentView(R.layout.mpb_activity_image_editing);

        fallbackBannerContainer = (RelativeLayout) findViewById(R.id.startApp);
        bannerContainer = (RelativeLayout) findViewById(R.id.baannnerbottom);

        // The network is checked only here. A connection made later does not load the banner until
        // the screen is created again.
        if (isNetworkAvailable()) {
            loadBanner();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        // The interstitial is requested early so that showAdThenShare can find it ready when the
        // user saves.
        UnityAds.load(getString(R.string.interstitial));
        // Both lists are created before any sticker can be added, since addSticker and the text
        // Done step append to them.
        stickerViews = new ArrayList<>();
        textViews = new ArrayList<>();
        // bindViews also sets org_Img to the snapshot and builds the frame list and the effect
        // thumbnails, so all of these exist before the first tap.
        bindViews();

        context = this;
        // loadStickers appends rather than replaces, so each call adds another 30 entries to
        // stickerResources.
        loadStickers();

        initStorageFolder();

        // The tool icons and labels are bound last. resetToolIcons and the tool cases in onClick
        // use them, and those run only on taps, after onCreate has returned.
        imgEffect = (ImageView) findViewById(R.id.imgEffect);
        imgBrightness = (ImageView) findViewById(R.id.imgBrightness);
        imgText = (ImageView) findViewById(R.id.imgText);
        imgSticker = (ImageView) findViewById(R.id.imgSticker);
        imgFlip = (ImageView) findViewById(R.id.imgFlip);

        txtEffect = (TextView) findViewById(R.id.txtEffect);
        txtBrightness = (TextView) findViewById(R.id.txtBrightness);
        txtText = (TextView) findViewById(R.id.txtText);
        txtSticker = (TextView) findViewById(R.id.txtSticker);
        txtFlip = (TextView) findViewById(R.id.txtFlip);

    }

    /**
     * Resets the bottom tool icons to their unselected state.
     */
    public void resetToolIcons() {
        // Each tool case in onClick calls this first and then sets its own selected icon, so only
        // one tool icon looks selected at a time.
        imgEffect.setImageResource(R.drawable.mpb_icon_effect);
        imgBrightness.setImageResource(R.drawable.mpb_icon_brightness);
        imgText.setImageResource(R.drawable.mpb_icon_textss);
        imgSticker.setImageResource(R.drawable.mpb_icon_sticker);
        imgFlip.setImageResource(R.drawable.mpb_icon_flip);

    }

    /**
     * Appends the drawables mpb_s1 to mpb_s30 in order, so grid positions 0 to 29 map to them
     * directly.
     */
    public final void loadStickers() {
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s1));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s2));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s3));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s4));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s5));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s6));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s7));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s8));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s9));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s10));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s11));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s12));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s13));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s14));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s15));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s16));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s17));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s18));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s19));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s20));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s21));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s22));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s23));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s24));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s25));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s26));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s27));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s28));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s29));
        this.stickerResources.add(Integer.valueOf(R.drawable.mpb_s30));
    }

    /**
     * Shifts the RGB channels by (value - 255) through a color matrix.
     */
    public final void setBrightness(ImageView imageView, int value) {
        // The offset is value minus 255, in channel units of 0 to 255. Value 255 leaves the image
        // unchanged, lower values darken it and higher values brighten it, and each channel result
        // is clamped to 0 to 255 by the colour filter.
        float offset = value - 255;
        this.colorMatrix[4] = offset;
        this.colorMatrix[9] = offset;
        this.colorMatrix[14] = offset;
        // A new filter is built on every change so that the view picks up the updated offsets.
        imageView.setColorFilter(new ColorMatrixColorFilter(this.colorMatrix));
    }


    /**
     * Keeps at most one image sticker in edit mode: the previous one leaves edit mode before the
     * new one enters it. Text stickers have their own selection, so one image sticker and one text
     * sticker can be in edit mode at the same time.
     */
    public final void selectSticker(ImageStickerView sticker) {
        ImageStickerView previous = this.currentSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        this.currentSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Same rule as selectSticker, applied to the text selection.
     */
    public final void selectText(TextStickerView textView) {
        TextStickerView previous = currentTextView;
        if (previous != null) {
            previous.setInEdit(false);
        }
        currentTextView = textView;
        textView.setInEdit(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to StartAppAd after the framework has handled it.
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to StartAppAd after the framework has handled it.
        startAppAd.onResume();
    }

    /**
     * Adds a sticker image to the sticker layer.
     */
    public final void addSticker(int resId) {
        // Each sticker view is sized to fill stickerFrame, and new stickers are stacked above the
        // earlier ones in the frame.
        final ImageStickerView stickerView = new ImageStickerView(this);
        stickerView.setImageResource(resId);
        stickerView.setOperationListener(new ImageStickerView.OperationListener() {

            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the list and the frame, which keeps stickerViews
                // matching the frame's children.
                stickerViews.remove(stickerView);
                stickerFrame.removeView(stickerView);
            }

            @Override
            public void onEdit(ImageStickerView sticker) {
                // Moves edit mode from currentSticker to the tapped sticker. currentSticker is
                // already set at this point because addSticker selects every new sticker.
                currentSticker.setInEdit(false);
                currentSticker = sticker;
                currentSticker.setInEdit(true);
            }

            @Override
            public void onTop(ImageStickerView sticker) {
                // Moves the sticker to the end of stickerViews. For example, with [A, B, C] and B
                // touched, B is removed and appended, giving [A, C, B]. A sticker that is already
                // last is left in place. Only the list order changes here.
                int removeIndex = stickerViews.indexOf(sticker);
                int index = stickerViews.size() - 1;
                if (removeIndex != index) {
                    stickerViews.add(stickerViews.remove(removeIndex));
                }
            }
        });
        this.stickerFrame.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.stickerViews.add(stickerView);
        // Selecting the new sticker takes the previously selected one out of edit mode.
        selectSticker(stickerView);
    }

    /**
     * Binds the effect thumbnails and renders each effect on its own thumbnail.
     */
    public final void initEffects() {
        // Each thumbnail sends its taps to onClick, which picks the effect by view id.
        effectOriginal = (RoundedImageView) findViewById(R.id.ef_original);
        effectOriginal.setOnClickListener(this);
        effect1 = (RoundedImageView) findViewById(R.id.ef1);
        effect1.setOnClickListener(this);

        effect2 = (RoundedImageView) findViewById(R.id.ef2);
        effect2.setOnClickListener(this);

        effect3 = (RoundedImageView) findViewById(R.id.ef3);
        effect3.setOnClickListener(this);

        effect4 = (RoundedImageView) findViewById(R.id.ef4);
        effect4.setOnClickListener(this);

        effect5 = (RoundedImageView) findViewById(R.id.ef5);
        effect5.setOnClickListener(this);

        effect6 = (RoundedImageView) findViewById(R.id.ef6);
        effect6.setOnClickListener(this);


        effect9 = (RoundedImageView) findViewById(R.id.ef9);
        effect9.setOnClickListener(this);

        effect10 = (RoundedImageView) findViewById(R.id.ef10);
        effect10.setOnClickListener(this);

        effect11 = (RoundedImageView) findViewById(R.id.ef11);
        effect11.setOnClickListener(this);

        effect12 = (RoundedImageView) findViewById(R.id.ef12);
        effect12.setOnClickListener(this);

        effect13 = (RoundedImageView) findViewById(R.id.ef13);
        effect13.setOnClickListener(this);

        effect14 = (RoundedImageView) findViewById(R.id.ef14);
        effect14.setOnClickListener(this);

        effect15 = (RoundedImageView) findViewById(R.id.ef15);
        effect15.setOnClickListener(this);

        effect16 = (RoundedImageView) findViewById(R.id.ef16);
        effect16.setOnClickListener(this);

        effect17 = (RoundedImageView) findViewById(R.id.ef17);
        effect17.setOnClickListener(this);

        effect18 = (RoundedImageView) findViewById(R.id.ef18);
        effect18.setOnClickListener(this);

        effect19 = (RoundedImageView) findViewById(R.id.ef19);
        effect19.setOnClickListener(this);

        effect20 = (RoundedImageView) findViewById(R.id.ef20);
        effect20.setOnClickListener(this);

        effect21 = (RoundedImageView) findViewById(R.id.ef21);
        effect21.setOnClickListener(this);

        effect22 = (RoundedImageView) findViewById(R.id.ef22);
        effect22.setOnClickListener(this);

        // These are the same ImageEffects methods that onClick applies to org_Img for the matching
        // id, so a thumbnail previews exactly what tapping it does to the photo.
        ImageEffects.applyOriginal(effectOriginal);
        ImageEffects.applyEffect1(effect1);
        ImageEffects.applyEffect2(effect2);
        ImageEffects.applyEffect3(effect3);
        ImageEffects.applyEffect4(effect4);
        ImageEffects.applyEffect5(effect5);
        ImageEffects.applyEffect6(effect6);
        ImageEffects.applyEffect9(effect9);
        ImageEffects.applyEffect10(effect10);
        ImageEffects.applyEffect11(effect11);
        ImageEffects.applyEffect12(effect12);
        ImageEffects.applyEffect13(effect13);
        ImageEffects.applyEffect14(effect14);
        ImageEffects.applyEffect15(effect15);
        ImageEffects.applyEffect16(effect16);
        ImageEffects.applyEffect17(effect17);
        ImageEffects.applyEffect18(effect18);
        ImageEffects.applyEffect19(effect19);
        ImageEffects.applyEffect20(effect20);
        ImageEffects.applyEffect21(effect21);
        ImageEffects.applyEffect22(effect22);


    }

    /**
     * Create a folder in sdcard
     */

    public final void initStorageFolder() {
        // Called from onCreate. saveImageInCache also makes its folder, under the public Pictures
        // directory with the same name, before every write.
        FolderUtils.createFolder(FolderUtils.FOLDER_NAME);
    }

    /**
     * Binds the editor views and their listeners from the activity layout, so it must run after
     * setContentView. It finishes by building the frame list adapter and the effect thumbnails,
     * which need frameList and the thumbnail ids.
     */
    public final void bindViews() {

        mImgBack = (ImageView) findViewById(R.id.back);
        mImgBack.setOnClickListener(this);


        mImgSave = (ImageView) findViewById(R.id.save);
        mImgSave.setOnClickListener(this);


        llDetail = (LinearLayout) findViewById(R.id.ll_detail);
        llEffectList = (LinearLayout) findViewById(R.id.ll_effect_list);


        llText = (LinearLayout) findViewById(R.id.ll_text);
        llText.setOnClickListener(this);

        mainFrame = (FrameLayout) findViewById(R.id.frm_Main);

        llFilter = (LinearLayout) findViewById(R.id.ll_filter);
        llFilter.setOnClickListener(this);

        llSticker = (LinearLayout) findViewById(R.id.ll_sticker);
        llSticker.setOnClickListener(this);

        llFlip = (LinearLayout) findViewById(R.id.ll_Flip);
        llFlip.setOnClickListener(this);

        frameList = (MPB_HorizontalListView) findViewById(R.id.hl_Frm);

        org_Img = (ImageView) findViewById(R.id.org_Img);
        // The photo to edit is read from a static field of MPB_Double_Exposure_Activity. If that
        // field is null, setImageBitmap leaves the view with no image.
        org_Img.setImageBitmap(MPB_Double_Exposure_Activity.snapshot);

        stickerFrame = (FrameLayout) findViewById(R.id.fl_Sticker);

        imgLight = (ImageView) findViewById(R.id.Img_light);

        brightnessSeekBar = (SeekBar) findViewById(R.id.seek_brightness);

        llBrightness = (LinearLayout) findViewById(R.id.ll_brightness);
        llBrightness.setOnClickListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds 100 to the progress to get setBrightness's value. For example, progress 155
                // gives value 255 and offset 0, no change, while progress 0 gives offset −155.
                setBrightness(org_Img, progress + 100);
                brightnessSeekBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Frame taps take effect only while frameSelectionEnabled is true. The drawable id
                // is taken from frameResources at the tapped position.
                if (frameSelectionEnabled) {
                    imgLight.setImageResource(frameResources.get(position));
                }
            }
        });

        // A tap on the sticker area outside the stickers takes both selected stickers out of edit
        // mode. They remain currentSticker and currentTextView, so a later selection still clears
        // them first.
        stickerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentSticker != null) {

                    currentSticker.setInEdit(false);

                }
                TextStickerView textView = currentTextView;
                if (textView != null) {

                    textView.setInEdit(false);
                }


            }
        });

        // These run last in bindViews, after frameList, org_Img and the other views above are
        // bound.
        setupFrameList();
        initEffects();
    }

    /**
     * The frame list uses the same StickerAdapter type as the sticker grid, built here over
     * frameResources.
     */
    public final void setupFrameList() {
        this.frameAdapter = new StickerAdapter(this, frameResources);
        this.frameList.setAdapter(this.frameAdapter);

    }

    @Override
    public void onClick(View v) {
        frameSelectionEnabled = false;

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.frm_Main:
                // Takes both selected stickers out of edit mode without changing which ones are
                // selected.
                if (this.currentSticker != null) {
                    this.currentSticker.setInEdit(false);
                }
                if (currentTextView != null) {
                    currentTextView.setInEdit(false);
                }
                break;

            case R.id.save:
                // The panels are hidden and both selections leave edit mode before mainFrame is
                // captured below.
                llEffectList.setVisibility(View.GONE);
                llDetail.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                llEffectList.setVisibility(View.GONE);
                if (this.currentSticker != null) {
                    this.currentSticker.setInEdit(false);
                }
                if (currentTextView != null) {
                    currentTextView.setInEdit(false);
                }
                // The JPEG is written before the ad step. The share screen opens only once it is
                // written, and after the ad is hidden, fails or finishes.
                if (saveImageInCache(captureTrimmedBitmap())) {
                    // Reached only when the JPEG was written. The share screen is opened from the
                    // ad callbacks, not from here.
                    showAdThenShare();
                } else {
                    Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_brightness:
                resetToolIcons();
                imgBrightness.setImageResource(R.drawable.mpb_sel_icon_brightness);
                llEffectList.setVisibility(View.GONE);
                // The branch below repeats these settings and decides the final state of the
                // panel.
                llDetail.setVisibility(View.VISIBLE);
                brightnessSeekBar.setVisibility(View.VISIBLE);

                // panelHidden is this tool's flag and showPanel the filter tool's. Opening one
                // marks the other closed, so tapping the other tool switches to it.
                if (panelHidden) {
                    llEffectList.setVisibility(View.GONE);
                    llDetail.setVisibility(View.VISIBLE);
                    brightnessSeekBar.setVisibility(View.VISIBLE);
                    // Example: with the filter list open (showPanel false), a brightness tap finds
                    // panelHidden true. It opens the brightness panel and sets showPanel to true,
                    // so the next filter tap reopens the effect list rather than closing it.
                    panelHidden = false;
                    showPanel = true;
                } else {
                    llEffectList.setVisibility(View.GONE);
                    llDetail.setVisibility(View.GONE);
                    brightnessSeekBar.setVisibility(View.GONE);
                    panelHidden = true;
                }

                break;
            case R.id.ll_filter:
                resetToolIcons();
                imgEffect.setImageResource(R.drawable.mpb_sel_icon_effect);
                brightnessSeekBar.setVisibility(View.GONE);
                llDetail.setVisibility(View.VISIBLE);
                llEffectList.setVisibility(View.VISIBLE);
                // showPanel is this tool's own flag (see the brightness tool).
                if (showPanel) {
                    llEffectList.setVisibility(View.VISIBLE);
                    llDetail.setVisibility(View.VISIBLE);
                    brightnessSeekBar.setVisibility(View.GONE);
                    // Setting panelHidden to true means the next brightness tap opens its panel
                    // instead of closing it.
                    showPanel = false;
                    panelHidden = true;
                } else {
                    llEffectList.setVisibility(View.GONE);
                    llDetail.setVisibility(View.GONE);
                    brightnessSeekBar.setVisibility(View.GONE);
                    showPanel = true;
                }
                break;
            case R.id.ll_sticker:
                resetToolIcons();
                imgSticker.setImageResource(R.drawable.mpb_sel_icon_sticker);
                llDetail.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                llEffectList.setVisibility(View.GONE);
                // The dialog adds the picked sticker through addSticker and then closes itself.
                showStickerDialog();
                break;

            case R.id.ll_text:
                resetToolIcons();
                imgText.setImageResource(R.drawable.mpb_sel_icon_text);
                llDetail.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                llEffectList.setVisibility(View.GONE);
                // Builds a new text dialog on every tap. The font, colour and alignment fields
                // from earlier dialogs are kept.
                showTextDialog();
                break;
            case R.id.ll_Flip:
                resetToolIcons();
                imgFlip.setImageResource(R.drawable.mpb_sel_icon_flip);
                llDetail.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                llEffectList.setVisibility(View.GONE);
                // Rotating 180 degrees about the vertical axis mirrors only org_Img, and rotating
                // to 360 shows it unmirrored again. Stickers on stickerFrame are not rotated.
                if (notFlipped) {
                    org_Img.setRotationY(180);
                    notFlipped = false;
                } else {
                    org_Img.setRotationY(360);
                    notFlipped = true;
                }

                break;
            case R.id.ef_original:
                // Every effect case first resets all thumbnail borders to black and then outlines
                // the tapped one in white, so exactly one thumbnail is outlined after the tap.
                resetEffectBorders();
                effectOriginal.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyOriginal(org_Img);
                break;
            case R.id.ef1:
                resetEffectBorders();
                effect1.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect1(org_Img);
                break;
            case R.id.ef2:
                resetEffectBorders();
                effect2.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect2(org_Img);
                break;

            case R.id.ef3:
                resetEffectBorders();
                effect3.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect3(org_Img);
                break;
            case R.id.ef4:
                resetEffectBorders();
                effect4.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect4(org_Img);
                break;
            case R.id.ef5:
                resetEffectBorders();
                effect5.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect5(org_Img);
                break;
            case R.id.ef6:
                resetEffectBorders();
                effect6.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect6(org_Img);
                break;
            case R.id.ef9:
                resetEffectBorders();
                effect9.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect9(org_Img);
                break;
            case R.id.ef10:
                resetEffectBorders();
                effect10.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect10(org_Img);
                break;
            case R.id.ef11:
                resetEffectBorders();
                effect11.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect11(org_Img);
                break;
            case R.id.ef12:
                resetEffectBorders();
                effect12.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect12(org_Img);
                break;
            case R.id.ef13:
                resetEffectBorders();
                effect13.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect13(org_Img);
                break;
            case R.id.ef14:
                resetEffectBorders();
                effect14.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect14(org_Img);
                break;
            case R.id.ef15:
                resetEffectBorders();
                effect15.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect15(org_Img);
                break;
            case R.id.ef16:
                resetEffectBorders();
                effect16.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect16(org_Img);
                break;
            case R.id.ef17:
                resetEffectBorders();
                effect17.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect17(org_Img);
                break;
            case R.id.ef18:
                resetEffectBorders();
                effect18.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect18(org_Img);
                break;
            case R.id.ef19:
                resetEffectBorders();
                effect19.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect19(org_Img);
                break;
            case R.id.ef20:
                resetEffectBorders();
                effect20.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect20(org_Img);
                break;
            case R.id.ef21:
                resetEffectBorders();
                effect21.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect21(org_Img);
                break;
            case R.id.ef22:
                resetEffectBorders();
                effect22.setBorderColor(getResources().getColor(R.color.white));
                ImageEffects.applyEffect22(org_Img);
                break;


        }
    }

    /**
     * Sets the borders of all 21 effect thumbnails to black. It is called before one thumbnail is
     * outlined in white.
     */
    public void resetEffectBorders() {
        effectOriginal.setBorderColor(getResources().getColor(R.color.black));
        effect1.setBorderColor(getResources().getColor(R.color.black));
        effect2.setBorderColor(getResources().getColor(R.color.black));
        effect3.setBorderColor(getResources().getColor(R.color.black));
        effect4.setBorderColor(getResources().getColor(R.color.black));
        effect5.setBorderColor(getResources().getColor(R.color.black));
        effect6.setBorderColor(getResources().getColor(R.color.black));
        effect9.setBorderColor(getResources().getColor(R.color.black));
        effect10.setBorderColor(getResources().getColor(R.color.black));
        effect11.setBorderColor(getResources().getColor(R.color.black));
        effect12.setBorderColor(getResources().getColor(R.color.black));
        effect13.setBorderColor(getResources().getColor(R.color.black));
        effect14.setBorderColor(getResources().getColor(R.color.black));
        effect15.setBorderColor(getResources().getColor(R.color.black));
        effect16.setBorderColor(getResources().getColor(R.color.black));
        effect17.setBorderColor(getResources().getColor(R.color.black));
        effect18.setBorderColor(getResources().getColor(R.color.black));
        effect19.setBorderColor(getResources().getColor(R.color.black));
        effect20.setBorderColor(getResources().getColor(R.color.black));
        effect21.setBorderColor(getResources().getColor(R.color.black));
        effect22.setBorderColor(getResources().getColor(R.color.black));
    }

    /**
     * Opens a full-screen dialog where the user types text and picks font, colour and alignment.
     * Done renders the text into a bitmap and adds it to stickerFrame as a TextStickerView. A new
     * Dialog and new listeners are created on each call, while font, textColor and checkGravity
     * persist as activity fields.
     */
    public void showTextDialog() {
        textDialog = new Dialog(this);
        // Window features must be requested before setContentView, so this call has to stay first.
        this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.textDialog.setContentView(R.layout.mpb_activity_text);
        // A transparent window background leaves only the layout's own background showing.
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open as the dialog appears, so typing can start at once.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        final TextView textShow = new TextView(MPB_EditingActivity.this);
        editText = (EditText) textDialog.findViewById(R.id.edittext);
        editText.requestFocus();

        fontPanel = (LinearLayout) textDialog.findViewById(R.id.lyfontlist);
        // The font and colour panels start hidden. The style and colour buttons each show one
        // panel, hide the other and hide the keyboard.
        fontPanel.setVisibility(View.GONE);

        ImageView back = (ImageView) textDialog.findViewById(R.id.backss);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                textDialog.dismiss();

            }
        });
        fontGrid = (GridView) textDialog.findViewById(R.id.gvfontlist);
        fontGrid.setAdapter(new FontAdapter(MPB_EditingActivity.this, fontNames));


        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Loads fontNames[position] from assets on every tap. The result is kept in font
                // so that Done can apply it to the rendered text.
                font = Typeface.createFromAsset(getAssets(), fontNames[position]);
                editText.setTypeface(font);
                textShow.setTypeface(font);

            }
        });
        //choose color
        colorPanel = (LinearLayout) textDialog.findViewById(R.id.lycolorlist);
        colorPanel.setVisibility(View.GONE);
        colorGrid = (GridView) textDialog.findViewById(R.id.gvcolorlist);
        // The 125 palette colours back the grid in getColorList order.
        final ArrayList<Integer> list = getColorList();

        ArrayAdapter adapter = new ArrayAdapter<Integer>(getApplicationContext(),
                android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the adapter's TextView but clears its text, so each cell is a
                // colorCellSize square filled with its colour.
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setBackgroundColor(list.get(position));
                v.setText("");
                v.setLayoutParams(new AbsListView.LayoutParams(
                        GridView.LayoutParams.FILL_PARENT,
                        GridView.LayoutParams.FILL_PARENT));
                AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) v.getLayoutParams();
                layoutParams.width = colorCellSize;
                layoutParams.height = colorCellSize;
                v.setLayoutParams(layoutParams);
                v.requestLayout();
                return v;
            }
        };
        colorGrid.setAdapter(adapter);
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped colour is read through the adapter at the same position and stored in
                // textColor, so it carries over to later dialogs.
                textColor = (Integer) parent.getItemAtPosition(position);
                editText.setTextColor(textColor);
                textShow.setTextColor(textColor);
            }
        });
        // Shows the keyboard and hides both panels, so only one input surface is visible at a
        // time.
        keyboardButton = (ImageView) textDialog.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
            }
        });


        fontStyleButton = (ImageView) textDialog.findViewById(R.id.iv_fontstyle);
        fontStyleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fontPanel.setVisibility(View.VISIBLE);

                colorPanel.setVisibility(View.GONE);
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);


            }
        });


        colorButton = (ImageView) textDialog.findViewById(R.id.iv_color);
        colorButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                colorPanel.setVisibility(View.VISIBLE);
                fontPanel.setVisibility(View.GONE);


            }
        });
        gravityButton = (ImageView) textDialog.findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Example: starting from 0, three taps give right, then left, then centre, and the
                // value is back to 0. This alignment affects editText and textShow only.
                if (checkGravity == 0) {
                    checkGravity = 1;
                    gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.mpb_alignright));
                    editText.setGravity(Gravity.RIGHT);
                    textShow.setGravity(Gravity.RIGHT);

                } else if (checkGravity == 1) {
                    gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.mpb_alignleft));
                    editText.setGravity(Gravity.LEFT);
                    textShow.setGravity(Gravity.LEFT);

                    checkGravity = 2;

                } else if (checkGravity == 2) {
                    checkGravity = 0;
                    gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.mpb_aligncenter));
                    editText.setGravity(Gravity.CENTER);
                    textShow.setGravity(Gravity.CENTER);

                }
            }
        });

        doneButton = (ImageView) textDialog.findViewById(R.id.iv_done);
        // A view from the dialog layout used only to render the text. Its drawing cache is what
        // turns the text into pixels.
        final TextView txtEnteredText = (TextView) textDialog.findViewById(R.id.txtEnteredText);
        txtEnteredText.setDrawingCacheEnabled(true);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String enteredTextStr = editText.getText().toString();
                // Empty input only shows a toast, and the dialog stays open.
                if (!enteredTextStr.isEmpty()) {
                    txtEnteredText.setText(enteredTextStr);
                    txtEnteredText.setTypeface(font);
                    // textColor starts at opaque white when no colour was picked. font stays null
                    // until a font is picked, and a null typeface falls back to the default one.
                    txtEnteredText.setTextColor(textColor);
                    // The rendered text is always centred, whatever alignment was chosen for
                    // editText.
                    txtEnteredText.setGravity(Gravity.CENTER);
                    final ImageView textImage = new ImageView(MPB_EditingActivity.this);
                    // The cache is rebuilt from the text, typeface and colour just set. It is
                    // wrapped in an unattached ImageView, which captureView measures and draws
                    // into a new bitmap, and that bitmap is then cropped to its non-transparent
                    // pixels.
                    txtEnteredText.buildDrawingCache();
                    textImage.setImageBitmap(txtEnteredText.getDrawingCache());
                    textBitmap = captureView(textImage);
                    // trimTransparentBorders returns null when every pixel is fully transparent.
                    textBitmap = trimTransparentBorders(textBitmap);
                    // The cache is released only after captureView has drawn it into its own
                    // bitmap.
                    txtEnteredText.setDrawingCacheEnabled(false);
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    final TextStickerView text = new TextStickerView(MPB_EditingActivity.this);
                    text.setBitmap(textBitmap);
                    // The text sticker view fills stickerFrame and is centred in it.
                    FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
                    stickerFrame.addView(text, textParams);
                    textViews.add(text);
                    text.setInEdit(true);
                    // selectText takes the previous text sticker out of edit mode and records this
                    // one as currentTextView.
                    selectText(text);
                    text.setOperationListener(new TextStickerView.OperationListener() {

                        @Override
                        public void onDeleteClick() {
                            textViews.remove(text);
                            stickerFrame.removeView(text);
                        }

                        @Override
                        public void onEdit(TextStickerView textSticker) {
                            // currentTextView is set by selectText above before any edit callback
                            // can run.
                            currentTextView.setInEdit(false);
                            currentTextView = textSticker;
                            textSticker.setInEdit(true);
                        }

                        @Override
                        public void onTop(TextStickerView textSticker) {
                            // Moves the touched text sticker to the end of textViews. For example,
                            // [A, B, C] with A touched becomes [B, C, A].
                            int removeIndex = textViews.indexOf(textSticker);
                            int index = textViews.size() - 1;
                            if (removeIndex != index) {
                                textViews.add(textViews.remove(removeIndex));
                            }
                        }
                    });

                    // The dialog closes only after a non-empty text has been added.
                    textDialog.dismiss();
                } else {
                    Toast.makeText(MPB_EditingActivity.this, "text empty", Toast.LENGTH_SHORT).show();
                }
            }
        });


        textDialog.show();

        /* Make the dialog fill the screen */
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The attributes are applied after show() and copied from the current ones, so only the
        // width and height change and the other window settings are kept.
        Window window = textDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);

    }

    /**
     * Captures the main frame and crops it to the area that has non-zero pixels.
     */
    public final Bitmap captureTrimmedBitmap() {

        // The drawing cache is enabled only long enough to build b from it, and it is disabled
        // again below.
        mainFrame.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(mainFrame.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);

        }
        mainFrame.setDrawingCacheEnabled(false);
        // The uncropped capture is kept in the static imageOriginal.
        imageOriginal = b;

        int height = b.getHeight();
        int width = b.getWidth();

        // Each margin starts at the full dimension and can only shrink as content pixels are
        // found.
        int blankTop = height;
        int blankBottom = blankTop;
        int blankLeft = width;
        int blankRight = blankLeft;

        // Each margin ends as the smallest distance from its edge to a non-blank pixel. For
        // example, width 100 with content in columns 10 to 89 gives blankLeft 10 and blankRight
        // 100 - 89 - 1 = 10, so the crop starts at column 10 and is 100 - 10 - 10 = 80 pixels wide.
        // The scan makes width × height getPixel calls.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // A pixel counts as blank only when its packed ARGB value is 0, which is fully
                // transparent black. Opaque black is not 0, so it counts as content.
                if (b.getPixel(x, y) != 0) {
                    int numOfBlankPixels = x;
                    if (numOfBlankPixels < blankLeft) {
                        blankLeft = numOfBlankPixels;
                    }

                    numOfBlankPixels = width - x - 1;
                    if (numOfBlankPixels < blankRight) {
                        blankRight = numOfBlankPixels;
                    }

                    numOfBlankPixels = y;
                    if (numOfBlankPixels < blankTop) {
                        blankTop = numOfBlankPixels;
                    }

                    numOfBlankPixels = height - y - 1;
                    if (numOfBlankPixels < blankBottom) {
                        blankBottom = numOfBlankPixels;
                    }
                }
            }

        }
        Log.d("Trimed bitmap", "left:" + blankLeft + " right:"
                + blankRight + " top:" + blankTop + " bottom:" + blankBottom);

        // When no pixel has content, each margin stays at the full dimension. The width becomes
        // width − 2 × width, which is negative, and Bitmap.createBitmap rejects that with
        // IllegalArgumentException.
        b = Bitmap.createBitmap(b, blankLeft, blankTop, width - blankLeft
                        - blankRight,
                height - blankTop - blankBottom);

        return b;

    }

    /**
     * Crops to the bounding box of pixels with alpha above 0, scanning row by row. For example, in
     * a 10×5 bitmap with visible pixels only in columns 2 to 6 and rows 1 to 3, the crop starts at
     * (2, 1) and is 5 × 3.
     */
    public Bitmap trimTransparentBorders(Bitmap bitmap) {
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1, maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifts the packed ARGB value right by 24 bits and masks it with 255 to get the
                // alpha in the range 0 to 255.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Opens a translucent, untitled dialog with a grid of the stickers. A tap adds the sticker at
     * that position through addSticker and closes the dialog, while the back view or a tap outside
     * closes it without adding anything.
     */
    public void showStickerDialog() {
        final Dialog stickerDialog = new Dialog(this, android.R.style.Theme_Translucent);
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.mpb_sticker_dialog);

        stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerDialog.findViewById(R.id.back_dialog).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                stickerDialog.dismiss();

            }
        });

        // A new adapter over stickerResources is built each time the dialog opens.
        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerResources);
        final GridView stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridStickerList);
        stickerGrid.setAdapter(stickerAdapter);


        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                addSticker(stickerResources.get(position));
                stickerDialog.dismiss();
            }
        });

        stickerDialog.show();
    }

    /**
     * True when the active network is connected or connecting, and false when there is no active
     * network. Only onCreate calls it, to decide on the banner.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Shows the Unity interstitial if its placement is ready, and otherwise a StartApp ad. The
     * share screen is opened from the ad callbacks: StartApp hidden, StartApp not displayed, or
     * Unity finished.
     */
    public final void showAdThenShare() {

        if (UnityAds.isReady(getString(R.string.interstitial))) {
            Log.e("#ready", "readt");
            UnityAds.show(MPB_EditingActivity.this, getString(R.string.interstitial));
        } else {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // Opens the share screen once the StartApp ad is closed.
                    startActivityForResult(new Intent(getApplicationContext(),
                            MPB_ShareActivity.class), 3);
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
                    // Also opens the share screen when the StartApp ad could not be shown, so a
                    // failed ad still leads on from a successful save.
                    startActivityForResult(new Intent(getApplicationContext(),
                            MPB_ShareActivity.class), 3);
                    Log.d("TAG", "The ad was dismissed.");

                }

            });
        }
        // The Unity listener is registered after show() is called, on both paths. onUnityAdsFinish
        // is its only callback that opens the share screen, and the other callbacks only log.
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(final String zoneId) {
                Log.e("#onUnityAdsReady", "placementId");
            }

            @Override
            public void onUnityAdsStart(final String zoneId) {

                Log.e("#start", zoneId);
            }

            @Override
            public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {
                Log.e("#errror", message);

            }

            @Override
            public void onUnityAdsFinish(final String zoneId, final UnityAds.FinishState finishState) {
                // Opens the share screen whatever the finish state reports.
                startActivityForResult(new Intent(getApplicationContext(),
                        MPB_ShareActivity.class), 3);
                Log.d("TAG", "The ad was dismissed.");
            }
        };
        UnityAds.setListener(unityAdsListener);
    }

    /**
     * Adds a 320×50 Unity banner to bottomBanner and starts loading it. If loading fails, the
     * listener hides that container and shows a StartApp banner instead.
     */
    public final void loadBanner() {
        bottomBannerView = new BannerView(this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
        bottomBanner = (LinearLayout) findViewById(R.id.bottomBanner);
        bottomBanner.addView(bottomBannerView);
        bottomBannerView.load();
        bottomBannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {

            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                // On failure the Unity container is hidden and a StartApp banner is centred at the
                // bottom of fallbackBannerContainer instead.
                bottomBanner.setVisibility(View.GONE);
                fallbackBannerContainer.setVisibility(View.VISIBLE);
                Banner startAppBanner = new Banner(MPB_EditingActivity.this);

                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                fallbackBannerContainer.addView(startAppBanner, bannerParameters);

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
    }
}
