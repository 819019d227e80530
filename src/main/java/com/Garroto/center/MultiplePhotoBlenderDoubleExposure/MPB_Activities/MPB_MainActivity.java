package com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.R;

/**
 * The launcher: its start control opens the blend screen. The share screen's home button comes
 * back here.
 */
public class MPB_MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpb_activity_main);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MPB_MainActivity.this, MPB_Double_Exposure_Activity.class));
            }
        });
    }
}
