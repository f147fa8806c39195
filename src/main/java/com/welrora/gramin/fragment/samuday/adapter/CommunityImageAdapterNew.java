/*
 * Builds ViewPager pages for a feed post's media, where each item is an image or, when its file
 * type is "1", a video shown as a thumbnail with play and full-screen buttons. Inline play pauses
 * any comment audio held in CommentAdapter's static holder and notifies the videoViewListener. It
 * then hands the page's PlayerView to ExoplayerActivity.Set_Player. Full screen first stops any
 * running player through ExoplayerActivity's static methods, then plays the same URL in a dialog
 * that stops playback when dismissed. Pages are keyed by their own root view, and setPrimaryItem
 * lets a HeightWrappingViewPager fit the current page's height.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.HeightWrappingViewPager;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class CommunityImageAdapterNew extends PagerAdapter {
    private Activity activity;
    private List<SamudayFeedByCityModel.DataBean.ImageBean> imageBeans;
    private LayoutInflater mLayoutInflater;
    /**
     * Pixel size of the default display, read once in the constructor.
     */
    int screenWidth;
    int screenHeight;
    GraminAppConstants graminAppConstants;
    /**
     * Called each time inline playback is started from a page, before any view or player changes.
     */
    private videoViewListener videoViewListener;
    private String playingVideoUrl = "";

    public CommunityImageAdapterNew(Activity activity, List<SamudayFeedByCityModel.DataBean.ImageBean> imageBeans,CommunityImageAdapterNew.videoViewListener videoViewListener) {
        this.activity = activity;
        this.imageBeans = imageBeans;
        this.mLayoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.graminAppConstants = new GraminAppConstants(activity);
        //        for detecting device dimensions
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        this.videoViewListener=videoViewListener;

    }

    @Override
    public int getCount() {
        return imageBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Each page starts with the VideoView hidden and the thumbnail showing, so video and image
        // items both display the still image until play is pressed.
        View itemView = mLayoutInflater.inflate(R.layout.custom_image, container, false);
        ImageView imageView = itemView.findViewById(R.id.image);
        ImageView imgPlay = itemView.findViewById(R.id.ic_play);
        VideoView videoView = itemView.findViewById(R.id.video);
        PlayerView exoPlayerView = itemView.findViewById(R.id.exo_video_view);
        ProgressBar pb = itemView.findViewById(R.id.ic_loader);
        ImageView fullScreen = itemView.findViewById(R.id.ic_full_screen);
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                graminAppConstants.setImageFullView(view, String.valueOf(imageBeans.get(position).getImage()));
            }
        });
        Glide.with(activity)
                .load(imageBeans.get(position).getImage())
                .placeholder(R.drawable.ic_placeholder_v3)
                .into(imageView);
        // file type "1" is a video: show play and full screen controls
        if (imageBeans.get(position).getFile_type().equals("1")) {
            // A disabled view does not fire its click listener, so a tap on a video thumbnail does
            // not open the image full view; playback starts only from the play button.
            imageView.setEnabled(false);
            imgPlay.setVisibility(View.VISIBLE);
            fullScreen.setVisibility(View.VISIBLE);
        } else {
            // Image items are enabled explicitly so that a tap on the thumbnail opens the full
            // view.
            imageView.setEnabled(true);
        }
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pause any playing comment audio before starting the video
                if (CommentAdapter.currentAudioViewHolder != null) {
                    // The holder and its player are each null-checked because either can be null;
                    // only a player that is actually playing is paused and its icon reset to play.
                    if (CommentAdapter.currentAudioViewHolder.mediaPlayer != null) {
                        if (CommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                            CommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                            CommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                        }
                    }
                }

                // position is the value captured when the page was built, and it is read against
                // the current list at tap time.
                playLocalVideo(imageBeans.get(position), imgPlay, videoView, pb, exoPlayerView, imageView);
            }
        });

        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping any running player first keeps the inline video and the dialog from
                // playing at once, and the inline play button is shown again so the video can be
                // restarted there.
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                    imgPlay.setVisibility(View.VISIBLE);
                }
                 setVideoFullView(view, imageBeans.get(position).getVideo(), position);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    private void setVideoFullView(View v, String videoUrl, final int position) {
        Rect visibleSize = new Rect();
        // The visible display frame is the part of the window not covered by system windows, so
        // sizing the dialog view to it fills the usable area; the factor of 1f keeps the full
        // width and height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleSize);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        final ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_full_screen_video, viewGroup, false);
        dialogView.setMinimumWidth((int) (visibleSize.width() * 1f));
        dialogView.setMinimumHeight((int) (visibleSize.height() * 1f));
        alertBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertBuilder.create();
        VideoView videoView = dialogView.findViewById(R.id.video_view);
        videoView.setVisibility(View.GONE);
        PlayerView exoPlayerView = dialogView.findViewById(R.id.exo_video_view);
        // The dialog plays through the PlayerView only; the VideoView in its layout stays hidden.
        exoPlayerView.setVisibility(View.VISIBLE);
        ImageView play_icon = dialogView.findViewById(R.id.play_icon);
        ProgressBar pb = dialogView.findViewById(R.id.progress_bar);
        pb.setVisibility(View.VISIBLE);
        play_icon.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        // The dialog has no thumbnail, so null is passed where inline play passes its ImageView.
        ExoplayerActivity.Set_Player(activity, exoPlayerView, videoUrl, pb, play_icon, true, null);
        // The dismiss listener is attached after show, which still works because it only runs when
        // the dialog is later closed.
        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // stop active video when full screen dialog is dismissed
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                }
            }
        });
    }

    private void playLocalVideo(SamudayFeedByCityModel.DataBean.ImageBean imageBean, ImageView imgPlay, VideoView videoView, ProgressBar pb, PlayerView exoPlayerView, ImageView videoThumbnail) {
        videoViewListener.videowatch();
        exoPlayerView.setVisibility(View.VISIBLE);
        pb.setVisibility(View.VISIBLE);
        // The play button is hidden while loading; it, the loader and the thumbnail are all handed
        // to Set_Player.
        imgPlay.setVisibility(View.GONE);
        // start exo player
        ExoplayerActivity.Set_Player(activity, exoPlayerView, imageBean.getVideo(), pb, imgPlay, true, videoThumbnail);
    }

    public void pausePlayer(SamudayFeedByCityModel.DataBean.ImageBean imageBean, ImageView imgPlay, VideoView videoView, ImageView videoThumbnail, ProgressBar pb) {
        // Reloading the thumbnail restores the still image, and the buttons return to the
        // not-playing state: VideoView and loader hidden, play button shown.
        Glide.with(activity)
                .load(imageBean.getImage())
                .placeholder(R.drawable.ic_placeholder_v3)
                .into(videoThumbnail);
        videoView.setVisibility(View.GONE);
        pb.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);
        // Only the VideoView is paused here; playback started through ExoplayerActivity is not
        // touched by this method.
        if (videoView.isPlaying()) {
            videoView.pause();
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof HeightWrappingViewPager) {
            View view = (RelativeLayout) object;
            ((HeightWrappingViewPager) container).measureCurrentView(view, position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casting to RelativeLayout requires the root of custom_image to be one, as in
        // setPrimaryItem.
        container.removeView((RelativeLayout) object);
    }

    public void update(List<SamudayFeedByCityModel.DataBean.ImageBean> list) {
        // The current list object is emptied before the field points at the new list, and
        // notifyDataSetChanged then makes the pager recount and rebuild its pages.
        this.imageBeans.clear();
        this.imageBeans = list;
        this.notifyDataSetChanged();
    }

    /**
     * Implemented by the pager's owner to hear when a video in it starts playing inline.
     */
    public interface videoViewListener {
        void videowatch();
    }

}
