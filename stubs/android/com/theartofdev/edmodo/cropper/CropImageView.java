// Stand-in for the Android Image Cropper library (package com.theartofdev.edmodo.cropper), which no
// registry serves: only the members the app calls.
package com.theartofdev.edmodo.cropper;

/** Only its nested option types are used; the stand-in has no cropping view. */
public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window's guidelines show. */
    public enum Guidelines {
        ON_TOUCH
    }
}
