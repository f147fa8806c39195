// Stand-in for the RecordView library (package com.devlomi.record_view), which no registry serves:
// only the members the app calls.
package com.devlomi.record_view;

/** Hears a recording gesture start and end. */
public interface OnRecordListener {

    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
