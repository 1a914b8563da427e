// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android Image Cropper,
// com.theartofdev.edmodo:android-image-cropper, which no reachable registry serves).
// CropImage.activity()...start(context, fragment) opens CropImageActivity, whose result comes back
// under CROP_IMAGE_ACTIVITY_REQUEST_CODE and is read with getActivityResult.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * The request code here is 300 and the error code 301, while the library uses 203 and 204.
 */
public final class CropImage {

    /** Fits the support library's 16-bit fragment request codes and differs from the app's own. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 300;

    /** Differs from RESULT_OK, RESULT_CANCELED and PlaceAutocomplete.RESULT_ERROR. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 301;

    static final String EXTRA_TITLE = "crop_title";
    static final String EXTRA_BUTTON_TITLE = "crop_button_title";
    static final String EXTRA_WIDTH = "crop_width";
    static final String EXTRA_HEIGHT = "crop_height";
    static final String EXTRA_URI = "crop_uri";
    static final String EXTRA_ERROR = "crop_error";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result of CropImageActivity, or null when it returned no data (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {

        private CharSequence title;
        private CharSequence cropButtonTitle;
        private int width;
        private int height;

        ActivityBuilder() {
        }

        /** Accepted for the caller's sake: the stand-in screen draws no crop overlay. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** Accepted for the caller's sake: the only shape is the rectangle the screen crops. */
        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        /** Accepted for the caller's sake: the screen always crops a centred square. */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            this.cropButtonTitle = title;
            return this;
        }

        /** The cropped image is scaled to this size. */
        public ActivityBuilder setRequestedSize(int width, int height) {
            // The crop screen stretches the square to exactly this width and height, and leaves it
            // unscaled when either is zero or less. The library's two-argument form instead fits
            // the result inside this size and keeps its aspect ratio.
            this.width = width;
            this.height = height;
            return this;
        }

        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_BUTTON_TITLE, cropButtonTitle);
            intent.putExtra(EXTRA_WIDTH, width);
            intent.putExtra(EXTRA_HEIGHT, height);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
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
