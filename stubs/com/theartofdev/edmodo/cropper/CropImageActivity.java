package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the cropper's screen (the cropper library is not served here). It draws no crop
 * frame: given a picture (the intent's data) or, with none, one picked through ACTION_GET_CONTENT,
 * it copies the whole picture to a file of its own and returns that file's Uri with RESULT_OK.
 * A failed copy returns 204 with the error; a cancelled pick returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    public static final String ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            crop(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public void crop(Uri source) {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(204, new Intent().putExtra(ERROR, e));
        }
        finish();
    }
}
