// Stand-in for the RecordView library (package com.devlomi.record_view), which no registry serves:
// only the members the app calls.
package com.devlomi.record_view;

/** Told when a cancelled recording has been thrown away. */
public interface OnBasketAnimationEnd {

    void onAnimationEnd();
}
