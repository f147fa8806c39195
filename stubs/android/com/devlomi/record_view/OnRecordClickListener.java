// Stand-in for the RecordView library (package com.devlomi.record_view), which no registry serves:
// only the members the app calls.
package com.devlomi.record_view;

import android.view.View;

/** Hears taps on a RecordButton that is not listening for recordings. */
public interface OnRecordClickListener {

    void onClick(View v);
}
