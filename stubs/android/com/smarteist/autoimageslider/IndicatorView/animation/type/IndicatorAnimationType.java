// Stand-in for the AutoImageSlider library (package com.smarteist.autoimageslider), which no registry
// serves: only the members the app calls.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the page indicator moves between dots; the stand-in's dots simply change colour. */
public enum IndicatorAnimationType {
    DROP
}
