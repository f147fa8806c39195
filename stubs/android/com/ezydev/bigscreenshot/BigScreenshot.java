// Stand-in for the BigScreenshot library (package com.ezydev.bigscreenshot), which no registry
// serves: only the members the app calls.
package com.ezydev.bigscreenshot;

import android.graphics.Bitmap;

/** Only its callback type is used: what receives a finished screenshot. */
public final class BigScreenshot {

    private BigScreenshot() {
    }

    public interface ProcessScreenshot {
        void getScreenshot(Bitmap bitmap);
    }
}
