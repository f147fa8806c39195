// Stand-in for the YouTube Android Player API (package com.google.android.youtube.player), which no
// registry serves: only the members the app calls. The player of a remote service, kept plain.
package com.google.android.youtube.player;

/** A player handed out by a Provider once it has initialized. */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void play();

    void release();

    void setShowFullscreenButton(boolean show);

    void setPlayerStyle(PlayerStyle style);

    /** Something that can set up a player: a YouTubePlayerView or a YouTubePlayerFragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    enum PlayerStyle {
        DEFAULT
    }
}
