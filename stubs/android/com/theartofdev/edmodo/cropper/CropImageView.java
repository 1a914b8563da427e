// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper,
// com.theartofdev.edmodo:android-image-cropper, which no reachable registry serves). The app only
// names its option enums when it configures CropImage.activity().
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * The library also has OFF and ON_TOUCH, and CropShape also has OVAL.
     */
    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE
    }
}
