// Stand-in for the AutoImageSlider library (package com.smarteist.autoimageslider), which no registry
// serves: only the members the app calls.
package com.smarteist.autoimageslider;

/** How one page gives way to the next; SIMPLETRANSFORMATION is the pager's own slide. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
