package com.welrora.gramin.activity.samuday;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welrora.gramin.R;
import com.welrora.gramin.utils.ToastUtils;

/**
 * Holds the one ExoPlayer the feeds, comments and detail screens share. It is used only through
 * its static helpers: starting a video in one view releases the video playing in another, and the
 * views of the playing item (progress, play icon, thumbnail) follow the player's state.
 */
public class ExoplayerActivity extends AppCompatActivity {

    private static ExoPlayer player;
    private static PlayerView playerView;
    private static ProgressBar progressBar;
    private static ImageView playIcon;
    private static ImageView thumbnail;

    /**
     * True while a video is started (playing or buffering towards playing).
     */
    public static boolean isVideoPlaying() {
        return player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE;
    }

    /**
     * Stops the current video and puts its item back to the "tap to play" state. The player is
     * kept for the next Set_Player.
     */
    public static void stopPlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
        resetViews();
    }

    /**
     * Stops the current video and frees the player.
     */
    public static void releasePlayer() {
        stopPlayer();
        if (player != null) {
            player.release();
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        playerView = null;
        progressBar = null;
        playIcon = null;
        thumbnail = null;
    }

    /**
     * Plays url in view. useController shows ExoPlayer's own controls (full screen and detail
     * screens); without them a tap on the video pauses or resumes it. The thumbnail, when given,
     * stays until the first frame is ready.
     */
    public static void Set_Player(Activity activity, PlayerView view, String url, ProgressBar progress,
                                  ImageView play, boolean useController, ImageView thumb) {
        releasePlayer();
        if (url == null || url.trim().isEmpty()) {
            if (progress != null) progress.setVisibility(View.GONE);
            if (play != null) play.setVisibility(View.VISIBLE);
            return;
        }
        playerView = view;
        progressBar = progress;
        playIcon = play;
        thumbnail = thumb;

        player = new ExoPlayer.Builder(activity).build();
        final ExoPlayer current = player;
        view.setVisibility(View.VISIBLE);
        view.setUseController(useController);
        view.setPlayer(current);
        current.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (current != player) return;
                if (state == Player.STATE_BUFFERING) {
                    show(progressBar, true);
                } else if (state == Player.STATE_READY) {
                    show(progressBar, false);
                    show(thumbnail, false);
                } else if (state == Player.STATE_ENDED) {
                    current.setPlayWhenReady(false);
                    current.seekTo(0);
                    resetViews();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (current != player) return;
                resetViews();
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
        if (!useController) {
            view.setOnClickListener(v -> {
                if (current != player) return;
                boolean play1 = !current.getPlayWhenReady();
                current.setPlayWhenReady(play1);
                show(playIcon, !play1);
            });
        }
        show(progressBar, true);
        show(playIcon, false);
        current.setMediaItem(MediaItem.fromUri(url));
        current.prepare();
        current.setPlayWhenReady(true);
    }

    private static void resetViews() {
        show(progressBar, false);
        show(playIcon, true);
        show(thumbnail, true);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
