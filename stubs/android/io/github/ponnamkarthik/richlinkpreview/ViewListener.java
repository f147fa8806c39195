// Stand-in for the RichLinkPreview library (package io.github.ponnamkarthik.richlinkpreview), which no
// registry serves: only the members the app calls.
package io.github.ponnamkarthik.richlinkpreview;

/** Told, on the main thread, whether a RichLinkView could read its link. */
public interface ViewListener {

    void onSuccess(boolean status);

    void onError(Exception e);
}
