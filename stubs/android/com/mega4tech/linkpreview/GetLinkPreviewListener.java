// Stand-in for the LinkPreview library (package com.mega4tech.linkpreview), which no registry serves:
// only the members the app calls.
package com.mega4tech.linkpreview;

/** Told, on the main thread, how reading a link went. */
public interface GetLinkPreviewListener {

    void onSuccess(LinkPreview link);

    void onFailed(Exception e);
}
