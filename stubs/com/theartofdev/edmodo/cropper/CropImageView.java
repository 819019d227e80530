package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the image cropper's view types (the cropper library is not served here): only the
 * guideline setting and the crop result that the app uses.
 */
public class CropImageView {

    public enum Guidelines { ON }

    public static class CropResult {
        public Uri uri;
        public Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
