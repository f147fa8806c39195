// Stand-in for the Link Preview library (package com.leocardz.link.preview.library), which no registry
// serves: only the members the app calls.
package com.leocardz.link.preview.library;

/** Told, on the main thread, when a crawl starts and what it found. */
public interface LinkPreviewCallback {

    void onPre();

    /** isNull is true when the page could not be read or said nothing about itself. */
    void onPos(SourceContent sourceContent, boolean isNull);
}
