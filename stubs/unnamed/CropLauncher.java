package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Stand-in for the cropper library's entry point (not served here): starts the stand-in
 * CropImageActivity for request 203 and reads its result.
 */
public class CropLauncher {

    public static Builder forImage(Uri uri) {
        return new Builder(uri);
    }

    public static CropImageView.CropResult getResult(Intent data) {
        return new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra(CropImageActivity.ERROR));
    }

    public static class Builder {
        public Uri uri;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).setData(uri), 203);
        }
    }
}
