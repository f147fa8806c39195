/*
 * Feeds an auto image slider from a list of post media, showing either plain images or tap-to-play
 * videos depending on the tag fixed at construction. Each page loads its picture through Glide; on
 * a video page the play icon swaps the thumbnail for a VideoView that streams, loops and toggles
 * pause on tap. The last started video and its play icon are kept in static fields so the static
 * pauseLocalVideo can halt it from outside. A detach listener on each video page clears those
 * fields when that view leaves the window.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.models.LocalNewPost;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalNewsVideoSliderAdapter extends
        SliderViewAdapter<SliderViewAdapter.ViewHolder> {


    private Activity context;
    private List<LocalNewPost.DataBean.ImageBean> mSliderItems = new ArrayList<>();
    /**
     * Chooses the layout for every page: exactly "image" gives image pages, any other value gives
     * video pages, and a null tag makes compareTo throw.
     */
    String tag;
    /**
     * Shared by all adapter instances; holds the VideoView most recently started by
     * playLocalVideo, or null after that view detaches.
     */
    public static VideoView videoViewtemp;
    /**
     * Set and cleared together with videoViewtemp, so whenever that is non-null this is the same
     * page's play icon.
     */
    public static ImageView iconLocalPlayTemp;

    public LocalNewsVideoSliderAdapter(Activity context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show up on the next
     * bind; getCount reads its size.
     */
    public void renewItems(List<LocalNewPost.DataBean.ImageBean> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        if (tag.compareTo("image") == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.custom_slider, null);
            return new SliderAdapterVH(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.custom_local_news_video_slider, null);
            return new SliderVideoVH(inflate);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // While the activity is finishing, binding does nothing and no image load is started.
        if (!context.isFinishing()) {
            LocalNewPost.DataBean.ImageBean sliderItem = mSliderItems.get(position);
            if (viewHolder instanceof SliderAdapterVH) {
                SliderAdapterVH sliderAdapterVH = (SliderAdapterVH) viewHolder;

                Glide.with(viewHolder.itemView)
                        .load(sliderItem.getImage())
                        .placeholder(R.drawable.ic_placeholder_v3)
                        .into(sliderAdapterVH.imageViewBackground);

            } else if (viewHolder instanceof SliderVideoVH) {
                SliderVideoVH sliderVideoVH = (SliderVideoVH) viewHolder;

                Glide.with(viewHolder.itemView)
                        .load(sliderItem.getImage())
                        .placeholder(R.drawable.ic_placeholder_v3)
                        .into(sliderVideoVH.videoThumbnail);

                // The icon is shown again on each bind because playLocalVideo hides it; the click
                // captures this position's item, so a rebound page plays its new video.
                sliderVideoVH.iconPlayLocalView.setVisibility(View.VISIBLE);
                sliderVideoVH.iconPlayLocalView.setOnClickListener(view -> {
                    playLocalVideo(sliderVideoVH, sliderItem);
                });
            }
        }
    }

    private void playLocalVideo(SliderVideoVH holder, LocalNewPost.DataBean.ImageBean bean) {
        // The spinner stays visible until the player reports it is prepared.
        holder.iconPlayLocalView.setVisibility(View.GONE);
        holder.videoThumbnail.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.localVideoView.setVisibility(View.VISIBLE);

        MediaController mediaController = new MediaController(context);

        Uri uri = Uri.parse(bean.getVideo());
        holder.localVideoView.setVideoURI(uri);
        holder.localVideoView.requestFocus();
        // start is called straight after setting the URI; VideoView begins playback once
        // preparation finishes.
        holder.localVideoView.start();
        holder.localVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaController.setAnchorView(holder.localVideoView);
                holder.progressBar.setVisibility(View.GONE);
                // Passing null removes any attached controller, so pause and resume come only from
                // the tap listener below.
                holder.localVideoView.setMediaController(null);
            }
        });

        holder.localVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes each video loop until it is paused or its view
                // detaches.
                holder.localVideoView.start();
            }
        });

        holder.localVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video toggles playback, and the play icon is shown only while
                // paused.
                if (holder.localVideoView.isPlaying()) {
                    holder.localVideoView.pause();
                    holder.iconPlayLocalView.setVisibility(View.VISIBLE);
                } else {
                    holder.localVideoView.start();
                    holder.iconPlayLocalView.setVisibility(View.GONE);
                }
            }
        });

        // Records this page as the current video for pauseLocalVideo; starting another page's
        // video replaces it.
        videoViewtemp = holder.localVideoView;
        iconLocalPlayTemp = holder.iconPlayLocalView;
    }

    /**
     * Pauses the current video only if it is playing and shows its icon again; a null reference,
     * before any play or after detach, does nothing.
     */
    public static void pauseLocalVideo() {
        if (videoViewtemp != null) {
            if (videoViewtemp.isPlaying()) {
                videoViewtemp.pause();
                iconLocalPlayTemp.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Image-mode page; holds the ImageView that Glide fills.
     */
    class SliderAdapterVH extends ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

    /**
     * Video-mode page; its public views are looked up once from the inflated layout.
     */
    public static class SliderVideoVH extends ViewHolder {
        View itemView;
        public ImageView videoThumbnail, iconPlayLocalView;
        public ProgressBar progressBar;
        public VideoView localVideoView;

        public SliderVideoVH(View itemView) {
            super(itemView);
            videoThumbnail = itemView.findViewById(R.id.video_thumbnail);
            iconPlayLocalView = itemView.findViewById(R.id.icon_play_local_view);
            progressBar = itemView.findViewById(R.id.progress_bar);
            localVideoView = itemView.findViewById(R.id.local_video_view);
            localVideoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Clears the shared references only when the detaching view is the recorded
                    // one, so another page detaching leaves the current video reachable.
                    if (videoViewtemp == v) {
                        videoViewtemp = null;
                        iconLocalPlayTemp = null;
                    }
                }
            });
            this.itemView = itemView;
        }
    }

}
