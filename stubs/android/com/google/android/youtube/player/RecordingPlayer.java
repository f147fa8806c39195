// Stand-in for the YouTube Android Player API (package com.google.android.youtube.player), which no
// registry serves: only the members the app calls. The player of a remote service, kept plain.
package com.google.android.youtube.player;

/**
 * The player a Provider hands out. Nothing is streamed: it records the video loaded, whether it
 * is playing and the settings made, and refuses calls once released, as the real player does.
 */
final class RecordingPlayer implements YouTubePlayer {

    private String videoId;
    private boolean playing;
    private boolean released;
    private boolean showFullscreenButton = true;
    private PlayerStyle playerStyle = PlayerStyle.DEFAULT;

    @Override
    public void loadVideo(String videoId) {
        checkNotReleased();
        this.videoId = videoId;
        this.playing = true;
    }

    @Override
    public void play() {
        checkNotReleased();
        playing = videoId != null;
    }

    @Override
    public void release() {
        playing = false;
        released = true;
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
        checkNotReleased();
        showFullscreenButton = show;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        checkNotReleased();
        playerStyle = style;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }

    @Override
    public String toString() {
        return "YouTubePlayer{video=" + videoId + ", playing=" + playing + ", released=" + released
                + ", fullscreenButton=" + showFullscreenButton + ", style=" + playerStyle + "}";
    }
}
