package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/** Stand-in for the StartApp banner: a plain, empty view, as no ad is ever served here. */
public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
