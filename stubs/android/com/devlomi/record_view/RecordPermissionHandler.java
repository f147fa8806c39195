// Stand-in for the RecordView library (package com.devlomi.record_view), which no registry serves:
// only the members the app calls.
package com.devlomi.record_view;

/** Asked before each recording starts; false stops that press from recording. */
public interface RecordPermissionHandler {

    boolean isPermissionGranted();
}
