// Stand-in for the YouTube Android Player API (package com.google.android.youtube.player), which no
// registry serves: only the members the app calls. The player of a remote service, kept plain.
package com.google.android.youtube.player;

/** Why a player could not be set up. */
public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID;

    /** None of these results can be fixed by the user. */
    public boolean isUserRecoverableError() {
        return false;
    }
}
