/*
 * Shows one category's feed as a mix of article rows and YouTube video rows, both with like,
 * dislike, comment, WhatsApp and share counters. getItemViewType reads each item's type field and
 * returns the type constant that onCreateViewHolder and onBindViewHolder branch on. Binding fills
 * in the counts and sets the like and dislike icons from per-item flags in GraminPref. Every tap
 * goes to the caller's FarmerFeedClickInterface as the row position plus a key string. A video
 * starts playing when its row is attached to the window. The single shared mYouTubePlayer field is
 * released whenever any row detaches.
 */
package com.welrora.gramin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomArticelFeedByFarmerCategoryBinding;
import com.welrora.gramin.databinding.CustomVideoFeedByFarmerCategoryBinding;
import com.welrora.gramin.interfaces.FarmerFeedClickInterface;
import com.welrora.gramin.models.FarmerFeedByCatModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FarmerFeedByCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private static final String TAG = "FarmerFeedByCatAdapter";
    private List<Object> farmerVideoFeedList;
    private GraminPref graminPref;
    private FarmerFeedClickInterface clickInterface;
    /**
     * At most one player is held at a time: a newly initialized player releases a different
     * previous one, and any row detaching releases whatever is held.
     */
    private YouTubePlayer mYouTubePlayer;

    /**
     * The two view types returned by getItemViewType; an item whose type field is "0" gets
     * ARTICLE_TYPE and any other value gets VIDEO_TYPE.
     */
    public static final int ARTICLE_TYPE = 1;
    public static final int VIDEO_TYPE = 2;

    public FarmerFeedByCatAdapter(Context context, List<Object> farmerVideoFeedList, FarmerFeedClickInterface clickInterface) {
        this.context = context;
        this.farmerVideoFeedList = farmerVideoFeedList;
        this.clickInterface = clickInterface;
        graminPref = new GraminPref(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any viewType other than VIDEO_TYPE falls through to the article layout.
        if (viewType == VIDEO_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_video_feed_by_farmer_category, parent, false);
            return new VideoFeedByCatViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_articel_feed_by_farmer_category, parent, false);
            return new ArticleFeedByCatViewHolder(view);
        }
    }

    /*Release YouTube player while scrolling*/
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs for article rows as well as video rows, so scrolling any row off screen stops and
        // drops the current player, not only the video's own row.
        if (mYouTubePlayer != null) {
            mYouTubePlayer.release();
            mYouTubePlayer = null;
        }

    }

    /*Start the YouTube player when a video item is attached*/
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoFeedByCatViewHolder) {

            VideoFeedByCatViewHolder videoFeedByCatViewHolder = (VideoFeedByCatViewHolder) holder;
            // Looked up by the holder's current adapter position, so the holder must still map to
            // a list entry when it is attached.
            FarmerFeedByCatModel.DataBean dataBean = (FarmerFeedByCatModel.DataBean) farmerVideoFeedList.get(holder.getAdapterPosition());

            // Initialization starts each time a video row is attached, so a row scrolled back into
            // view loads and plays its video again.
            playYoutubeVideo(videoFeedByCatViewHolder,dataBean);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the data rather than taken from the holder's class; the
        // instanceof checks below skip binding when the holder does not match.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ARTICLE_TYPE:

                if (holder instanceof ArticleFeedByCatViewHolder) {

                    ArticleFeedByCatViewHolder articleFeedByCatViewHolder = (ArticleFeedByCatViewHolder) holder;
                    FarmerFeedByCatModel.DataBean dataBean = (FarmerFeedByCatModel.DataBean) farmerVideoFeedList.get(position);

                    Picasso.get().load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(articleFeedByCatViewHolder.binding.articleImage);

                    articleFeedByCatViewHolder.binding.tvLikeCount.setText(dataBean.getLike_count());
                    articleFeedByCatViewHolder.binding.tvDislikeCount.setText(dataBean.getDislike_count());
                    articleFeedByCatViewHolder.binding.tvCommentsCount.setText(dataBean.getComment_count());
                    articleFeedByCatViewHolder.binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
                    articleFeedByCatViewHolder.binding.tvShareCount.setText(dataBean.getShare_count());

                    // Icons are read from two flags keyed by item id, e.g. id "42" reads
                    // "42_IS_LIKE" and "42_IS_DISLIKE"; this adapter only reads these flags and
                    // never writes them.
                    toggleLike_DisLikeImage(dataBean.getId(), articleFeedByCatViewHolder);
                    setFeedCount(articleFeedByCatViewHolder, dataBean);

                    articleFeedByCatViewHolder.binding.linLikeFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A like tap is forwarded only while the item's like flag is false, so
                            // an item already marked liked ignores further like taps; dislike
                            // below follows the same rule with its own flag.
                            if (!graminPref.getBoolean(dataBean.getId()+"_IS_LIKE")) {
                                // The second argument is the key the caller acts on; the last two
                                // arguments are always null from this adapter.
                                clickInterface.onFeedCountClick(position,"like_count",null,null);
                            }
                        }
                    });

                    articleFeedByCatViewHolder.binding.linDislikeFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!graminPref.getBoolean(dataBean.getId()+"_IS_DISLIKE")) {
                                clickInterface.onFeedCountClick(position,"dislike_count",null,null);
                            }
                        }
                    });

                    articleFeedByCatViewHolder.binding.linCommentsFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Comment, WhatsApp and share taps are forwarded on every tap, with no
                            // flag check, under the keys "FEED_COMMENT", "whatsapp_count" and
                            // "share_count".
                            clickInterface.onFeedCountClick(position,"FEED_COMMENT",null,null);
                        }
                    });

                    articleFeedByCatViewHolder.binding.linShareFeedWhatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickInterface.onFeedCountClick(position,"whatsapp_count",null,null);
                        }
                    });

                    articleFeedByCatViewHolder.binding.linShareFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickInterface.onFeedCountClick(position,"share_count",null,null);
                        }
                    });
                }
                break;

            case VIDEO_TYPE:
                if (holder instanceof VideoFeedByCatViewHolder) {
                    VideoFeedByCatViewHolder videoFeedByCatViewHolder = (VideoFeedByCatViewHolder) holder;
                    FarmerFeedByCatModel.DataBean dataBean = (FarmerFeedByCatModel.DataBean) farmerVideoFeedList.get(position);

                    // Only video rows show a title; article rows show an image instead.
                    videoFeedByCatViewHolder.binding.tvFeedTitle.setText(dataBean.getTitle());
                    videoFeedByCatViewHolder.binding.tvLikeCount.setText(dataBean.getLike_count());
                    videoFeedByCatViewHolder.binding.tvDislikeCount.setText(dataBean.getDislike_count());
                    videoFeedByCatViewHolder.binding.tvCommentsCount.setText(dataBean.getComment_count());
                    videoFeedByCatViewHolder.binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
                    videoFeedByCatViewHolder.binding.tvShareCount.setText(dataBean.getShare_count());

                    // Same flag lookup and counter refresh as for articles, applied through the
                    // video binding.
                    toggleLike_DisLikeImage(dataBean.getId(), videoFeedByCatViewHolder);
                    setFeedCount(videoFeedByCatViewHolder, dataBean);

                    // These handlers repeat the article handlers with the same keys, so the caller
                    // cannot tell the row types apart from the key alone.
                    videoFeedByCatViewHolder.binding.linLikeFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!graminPref.getBoolean(dataBean.getId()+"_IS_LIKE")) {
                                clickInterface.onFeedCountClick(position,"like_count",null,null);
                            }
                        }
                    });

                    videoFeedByCatViewHolder.binding.linDislikeFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!graminPref.getBoolean(dataBean.getId()+"_IS_DISLIKE")) {
                                clickInterface.onFeedCountClick(position,"dislike_count",null,null);
                            }
                        }
                    });

                    videoFeedByCatViewHolder.binding.linCommentsFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickInterface.onFeedCountClick(position,"FEED_COMMENT",null,null);
                        }
                    });

                    videoFeedByCatViewHolder.binding.linShareFeedWhatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickInterface.onFeedCountClick(position,"whatsapp_count",null,null);
                        }
                    });

                    videoFeedByCatViewHolder.binding.linShareFeed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickInterface.onFeedCountClick(position,"share_count",null,null);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return farmerVideoFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        FarmerFeedByCatModel.DataBean dataBean = (FarmerFeedByCatModel.DataBean) farmerVideoFeedList.get(position);

        // Only the exact string "0" marks an article; an empty string or any other value is
        // treated as a video.
        if (dataBean.getYoutube_video_or_article_type().equals("0")) {
            return ARTICLE_TYPE;
        } else {

            return VIDEO_TYPE;
        }
    }


    public static class ArticleFeedByCatViewHolder extends RecyclerView.ViewHolder {

        public CustomArticelFeedByFarmerCategoryBinding binding;

        public ArticleFeedByCatViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class VideoFeedByCatViewHolder extends RecyclerView.ViewHolder {

        public CustomVideoFeedByFarmerCategoryBinding binding;

        public VideoFeedByCatViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Writes the five counters from the bean into whichever of the two holder types is given; any
     * other holder type is left untouched.
     */
    private void setFeedCount(RecyclerView.ViewHolder holder, FarmerFeedByCatModel.DataBean dataBean) {
        if (holder instanceof ArticleFeedByCatViewHolder) {
            ArticleFeedByCatViewHolder articleFeedByCatViewHolder = (ArticleFeedByCatViewHolder) holder;

            articleFeedByCatViewHolder.binding.tvLikeCount.setText(dataBean.getLike_count());
            articleFeedByCatViewHolder.binding.tvDislikeCount.setText(dataBean.getDislike_count());
            articleFeedByCatViewHolder.binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
            articleFeedByCatViewHolder.binding.tvCommentsCount.setText(dataBean.getComment_count());
            articleFeedByCatViewHolder.binding.tvShareCount.setText(dataBean.getShare_count());

        } else if (holder instanceof VideoFeedByCatViewHolder) {
            VideoFeedByCatViewHolder videoFeedByCatViewHolder = (VideoFeedByCatViewHolder) holder;

            videoFeedByCatViewHolder.binding.tvLikeCount.setText(dataBean.getLike_count());
            videoFeedByCatViewHolder.binding.tvDislikeCount.setText(dataBean.getDislike_count());
            videoFeedByCatViewHolder.binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
            videoFeedByCatViewHolder.binding.tvCommentsCount.setText(dataBean.getComment_count());
            videoFeedByCatViewHolder.binding.tvShareCount.setText(dataBean.getShare_count());

        }
    }

    /**
     * Each icon shows its filled form when its flag is true and its outline form otherwise; the
     * two flags are read independently, so both icons can be filled at once if both flags are set.
     */
    private void toggleLike_DisLikeImage(String id,RecyclerView.ViewHolder holder) {
        if (holder instanceof ArticleFeedByCatViewHolder) {
            ArticleFeedByCatViewHolder articleFeedByCatViewHolder = (ArticleFeedByCatViewHolder) holder;

            if (graminPref.getBoolean(id+"_IS_LIKE")) {
                articleFeedByCatViewHolder.binding.imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
            } else {
                articleFeedByCatViewHolder.binding.imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
            }

            if (graminPref.getBoolean(id+"_IS_DISLIKE")) {
                articleFeedByCatViewHolder.binding.imgDislikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dislike_fill));
            } else {
                articleFeedByCatViewHolder.binding.imgDislikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dislike));
            }
        } else if (holder instanceof VideoFeedByCatViewHolder) {
            VideoFeedByCatViewHolder videoFeedByCatViewHolder = (VideoFeedByCatViewHolder) holder;

            if (graminPref.getBoolean(id + "_IS_LIKE")) {
                videoFeedByCatViewHolder.binding.imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
            } else {
                videoFeedByCatViewHolder.binding.imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
            }

            if (graminPref.getBoolean(id + "_IS_DISLIKE")) {
                videoFeedByCatViewHolder.binding.imgDislikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dislike_fill));
            } else {
                videoFeedByCatViewHolder.binding.imgDislikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dislike));
            }
        }
    }

    private void playYoutubeVideo(VideoFeedByCatViewHolder holder, FarmerFeedByCatModel.DataBean dataBean){

        // The API key comes from a string resource, and initialization is asynchronous, so the
        // player is only available inside the callback below.
        holder.binding.youTubeVideo.initialize(context.getResources().getString(R.string.google_youtube_video_api), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // The old player is released only when it is a different instance, so a player
                // handed back again is not released and then reused.
                if (mYouTubePlayer != null && mYouTubePlayer != player) {
                    mYouTubePlayer.release();
                }
                mYouTubePlayer = player;
                // When wasRestored is true the player has restored its own state, so nothing is
                // reloaded; only a fresh player loads the video, shows the fullscreen button, uses
                // the default style and starts playing.
                if (!wasRestored) {
                    // The video id is extracted from the item's stored URL by GraminAppConstants,
                    // not by the local getYoutubeVideoId below.
                    mYouTubePlayer.loadVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getYoutube_video_or_article()));
                    mYouTubePlayer.setShowFullscreenButton(true);
                    mYouTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    mYouTubePlayer.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                // On failure the reason is only logged, and the row stays without a playing video.
                Log.d(TAG, "onInitializationFailure: " + result.isUserRecoverableError() + result.name());
            }
        });
    }

    /**
     * Takes the characters after "watch?v=", "/videos/" or "embed/" up to the first '#', '&' or
     * '?'. For example, "watch?v=abc123&t=5" gives "abc123". It returns an empty string when none
     * of these markers appears.
     */
    private String getYoutubeVideoId(String videoUrl) {
        Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*").matcher(videoUrl);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }
}
