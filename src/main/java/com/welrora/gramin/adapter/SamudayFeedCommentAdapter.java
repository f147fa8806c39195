/*
 * Renders a post's comments in a RecyclerView, each as one of four row layouts (plain text, image,
 * video thumbnail, audio clip) chosen by the item's comment type string. Every row shows the
 * author's avatar, name and time. Tapping the name or avatar opens that author's profile for a
 * logged-in user, or a dialog otherwise. Audio rows create a MediaPlayer on the first play tap and
 * keep it, with a one-second Timer, on the holder. A static field tracks the one row that may be
 * playing, so any profile or full-view tap pauses it first. Recycling a row releases its player
 * and timer.
 */
package com.welrora.gramin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomFeedCommentsAudioLayoutBinding;
import com.welrora.gramin.databinding.CustomFeedCommentsBinding;
import com.welrora.gramin.databinding.CustomFeedCommentsImageLayoutBinding;
import com.welrora.gramin.databinding.CustomFeedCommentsVideoLayoutBinding;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.models.FeedCommentsModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SamudayFeedCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<FeedCommentsModel.DataBean> commentList;
    GraminAppConstants graminAppConstants;

    /**
     * Values returned by getItemViewType. onCreateViewHolder maps each one to a layout, and any
     * type other than image, video or audio gets the text layout.
     */
    private final int VIEW_TYPE_TEXT = 0;
    private final int VIEW_TYPE_IMAGE = 1;
    private final int VIEW_TYPE_VIDEO = 2;
    private final int VIEW_TYPE_AUDIO = 3;
    /**
     * Static, so it is shared by every instance of this adapter. It holds the audio row started
     * last, which play taps and pauseAudio pause before another clip starts. releaseAudio clears
     * it when that row is recycled.
     */
    public static MessageListAudioHolder currentAudioViewHolder;

    public SamudayFeedCommentAdapter(Activity context, List<FeedCommentsModel.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
        graminAppConstants = new GraminAppConstants(context);
    }


    /**
     * Inflates the layout for the view type and wraps it in the matching holder. These pairings
     * must agree with the casts in onBindViewHolder, or binding throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_IMAGE:
                view = LayoutInflater.from(context).inflate(R.layout.custom_feed_comments_image_layout, parent, false);
                return new MessageListImageHolder(view);
            case VIEW_TYPE_VIDEO:
                view = LayoutInflater.from(context).inflate(R.layout.custom_feed_comments_video_layout, parent, false);
                return new MessageListVideoHolder(view);
            case VIEW_TYPE_AUDIO:
                view = LayoutInflater.from(context).inflate(R.layout.custom_feed_comments_audio_layout, parent, false);
                return new MessageListAudioHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.custom_feed_comments, parent, false);
                return new FeedCommentViewHolder(view);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every branch reads getUserDetails().get(0), so each comment needs at least one user
        // details entry; an empty list throws IndexOutOfBoundsException.
        FeedCommentsModel.DataBean dataBean = commentList.get(position);
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TEXT:
                FeedCommentViewHolder feedCommentViewHolder = (FeedCommentViewHolder) holder;
                // Picasso shows ic_user while the avatar loads and also if the load fails.
                Picasso.get().load(dataBean.getUserDetails().get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(feedCommentViewHolder.binding.userImage);
                feedCommentViewHolder.binding.txtUserName.setText(dataBean.getUserDetails().get(0).getName());
                feedCommentViewHolder.binding.txtTime.setText(dataBean.getCreatedDate());
                feedCommentViewHolder.binding.txtComment.setText(dataBean.getComment());
                // Listeners are reattached on every bind, so a recycled holder opens the profile
                // of the comment it shows now, not the one it first held. pauseAudio runs first so
                // that a clip does not keep playing behind the new screen.
                feedCommentViewHolder.binding.txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                feedCommentViewHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                break;
            case VIEW_TYPE_IMAGE:
                MessageListImageHolder messageListImageHolder = (MessageListImageHolder) holder;
                Picasso.get().load(dataBean.getUserDetails().get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(messageListImageHolder.binding.userImage);
                messageListImageHolder.binding.txtUserName.setText(dataBean.getUserDetails().get(0).getName());
                messageListImageHolder.binding.txtTime.setText(dataBean.getCreatedDate());
                messageListImageHolder.binding.txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                messageListImageHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                // For image comments the comment field holds the image location. Glide decodes it
                // at 150 dp square, converted to pixels for the screen density.
                Glide.with(context).load(dataBean.getComment()).override(graminAppConstants.DpToPx(context, 150), graminAppConstants.DpToPx(context, 150)).into(messageListImageHolder.binding.commentImage);
                messageListImageHolder.binding.commentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        // The same location is handed to setImageFullView, so the full view shows
                        // the image the row loaded.
                        graminAppConstants.setImageFullView(view, dataBean.getComment());
                    }
                });
                break;
            case VIEW_TYPE_AUDIO:
                final MessageListAudioHolder audioHolder = (MessageListAudioHolder) holder;
                Picasso.get().load(dataBean.getUserDetails().get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(audioHolder.binding.userImage);
                audioHolder.binding.txtUserName.setText(dataBean.getUserDetails().get(0).getName());
                audioHolder.binding.txtTime.setText(dataBean.getCreatedDate());

                audioHolder.binding.txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                audioHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });


                // Only wires the play button; no player is created until the user taps it.
                playAudio(audioHolder, dataBean.getComment());
                break;
            case VIEW_TYPE_VIDEO:
                MessageListVideoHolder messageListVideoHolder = (MessageListVideoHolder) holder;
                Picasso.get().load(dataBean.getUserDetails().get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(messageListVideoHolder.binding.userImage);
                messageListVideoHolder.binding.txtUserName.setText(dataBean.getUserDetails().get(0).getName());
                messageListVideoHolder.binding.txtTime.setText(dataBean.getCreatedDate());
                messageListVideoHolder.binding.txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                messageListVideoHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
                // The thumbnail is loaded from the comment field, while the tap below passes
                // getVideo() to the full view, so a video row reads both fields.
                Glide.with(context).load(dataBean.getComment()).override(graminAppConstants.DpToPx(context, 150), graminAppConstants.DpToPx(context, 150)).into(messageListVideoHolder.binding.commentVideo);
                messageListVideoHolder.binding.commentVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseAudio();
                        graminAppConstants.setVideoFullView(view, dataBean.getVideo());
                    }
                });
                break;
        }

    }

    /**
     * Sets the play button's tap handler, which toggles this row between playing and paused. A row
     * that already has a player is paused or resumed in place. A row without one gets a new player
     * from mp3, a seek bar listener and a completion listener. Before any start, the row in
     * currentAudioViewHolder is paused if it is playing, so only one clip sounds at a time.
     */
    private void playAudio(final MessageListAudioHolder audioHolder, String mp3) {
        audioHolder.binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioHolder.mediaPlayer != null) {
                    // Pausing also cancels the progress timer, so the seek bar stays still until
                    // the next start.
                    if (audioHolder.mediaPlayer.isPlaying()) {
                        audioHolder.mediaPlayer.pause();
                        stopTimer(audioHolder);
                        audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    } else {
                        // Resuming stops whichever other row is playing, then starts this one and
                        // makes it the current row. If the current row is this one, it is not
                        // playing here, so the pause branch is skipped.
                        if (currentAudioViewHolder != null && currentAudioViewHolder.mediaPlayer.isPlaying()) {
                            currentAudioViewHolder.mediaPlayer.pause();
                            stopTimer(currentAudioViewHolder);
                            currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                        }
                        audioHolder.mediaPlayer.start();
                        audioHolder.timer = startTimer(audioHolder);
                        audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                        currentAudioViewHolder = audioHolder;
                    }
                } else {
                    if (currentAudioViewHolder != null && currentAudioViewHolder.mediaPlayer.isPlaying()) {
                        currentAudioViewHolder.mediaPlayer.pause();
                        stopTimer(currentAudioViewHolder);
                        currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                    // Set before the player exists; if creation fails just below, it is reset to
                    // null so later pauses do not reach a row without a player.
                    currentAudioViewHolder = audioHolder;

                    // MediaPlayer.create prepares the source synchronously and returns null when
                    // creation fails, for example on an unreachable URL or an unsupported format.
                    audioHolder.mediaPlayer = MediaPlayer.create(context, Uri.parse(mp3));
                    if (audioHolder.mediaPlayer == null) {
                        currentAudioViewHolder = null;
                        return;
                    }
                    // The seek bar counts whole seconds: a 95,400 ms clip gives a max of 95,
                    // because integer division drops the last partial second.
                    audioHolder.binding.seekBar.setMax(audioHolder.mediaPlayer.getDuration() / 1000);
                    audioHolder.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                            // Only user drags (fromUser true) seek, so the timer's own setProgress
                            // calls do not feed back into seekTo. Dragging to 30 seeks to 30,000
                            // ms.
                            if (audioHolder.mediaPlayer != null && b) {
                                audioHolder.mediaPlayer.seekTo(i * 1000);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                    audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                    audioHolder.mediaPlayer.start();
                    // The timer is kept on the holder so that pausing, recycling and the
                    // completion listener can cancel it.
                    audioHolder.timer = startTimer(audioHolder);
                    // When the clip ends, the timer is replaced with a fresh one and start() is
                    // called on the same player, so the clip plays again from the beginning and
                    // the icon stays on pause.
                    audioHolder.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            stopTimer(audioHolder);
                            audioHolder.timer = startTimer(audioHolder);
                            mediaPlayer.start();
                        }
                    });
                }

            }
        });
    }

    /**
     * Pauses the current row if it is playing and shows the play icon. The player and its position
     * are kept, so the next play tap resumes from the same point.
     */
    private void pauseAudio() {
        if (currentAudioViewHolder != null && currentAudioViewHolder.mediaPlayer.isPlaying()) {
            currentAudioViewHolder.mediaPlayer.pause();
            stopTimer(currentAudioViewHolder);
            currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }
    }

    /**
     * Cancelling and then nulling the timer lets this run any number of times. A cancelled Timer
     * cannot be rescheduled, so each start gets a new one from startTimer.
     */
    private void stopTimer(MessageListAudioHolder audioHolder) {
        if (audioHolder.timer != null) {
            audioHolder.timer.cancel();
            audioHolder.timer = null;
        }
    }

    /**
     * Cancels the timer before releasing the player, so no further ticks are scheduled against it.
     * It then clears the static current row if it is this one, and resets the icon and seek bar
     * for the next comment bound to this holder.
     */
    private void releaseAudio(MessageListAudioHolder audioHolder) {
        stopTimer(audioHolder);
        if (audioHolder.mediaPlayer != null) {
            audioHolder.mediaPlayer.release();
            audioHolder.mediaPlayer = null;
        }
        if (currentAudioViewHolder == audioHolder) {
            currentAudioViewHolder = null;
        }
        audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        audioHolder.binding.seekBar.setProgress(0);
    }

    /**
     * Recycling an audio row releases its player, so the holder returns with mediaPlayer null and
     * the next clip bound here is created fresh on its first tap.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MessageListAudioHolder) {
            releaseAudio((MessageListAudioHolder) holder);
        }
    }

    /**
     * Schedules a tick at once and then every 1,000 ms at a fixed rate. Each tick copies the
     * player's duration and position into the seek bar. The caller stores the returned Timer on
     * the holder so that stopTimer can cancel it.
     */
    private Timer startTimer(final MessageListAudioHolder audioHolder) {
        Timer timer = new Timer();
        int delay = 0;
        int period = 1000;
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // The seek bar works in seconds
                audioHolder.binding.seekBar.setMax(audioHolder.mediaPlayer.getDuration() / 1000);
                audioHolder.binding.seekBar.setProgress(audioHolder.mediaPlayer.getCurrentPosition() / 1000);
            }
        }, delay, period);
        return timer;
    }

    /**
     * Maps the comment_type string to a view type by exact equality (compareTo == 0): "0" is text,
     * "1" image and "3" audio. Every other value, "2" but also "5" or "", falls through to video.
     * A null comment_type throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        FeedCommentsModel.DataBean chat = commentList.get(position);
        if (chat.getComment_type().compareTo("0") == 0) {
            return VIEW_TYPE_TEXT;
        } else if (chat.getComment_type().compareTo("1") == 0) {
            return VIEW_TYPE_IMAGE;
        } else if (chat.getComment_type().compareTo("3") == 0) {
            return VIEW_TYPE_AUDIO;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public static class FeedCommentViewHolder extends RecyclerView.ViewHolder {
        CustomFeedCommentsBinding binding;

        public FeedCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageListImageHolder extends RecyclerView.ViewHolder {
        CustomFeedCommentsImageLayoutBinding binding;

        public MessageListImageHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageListVideoHolder extends RecyclerView.ViewHolder {
        CustomFeedCommentsVideoLayoutBinding binding;

        public MessageListVideoHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * mediaPlayer stays null until the first play tap and then lives with the holder. When the
     * holder is recycled, its player is released.
     */
    public static class MessageListAudioHolder extends RecyclerView.ViewHolder {
        public CustomFeedCommentsAudioLayoutBinding binding;
        /**
         * Null until the first play tap; releaseAudio releases it and sets it back to null.
         */
        public MediaPlayer mediaPlayer;
        /**
         * Assigned from startTimer on each start and set to null by stopTimer, so it is null while
         * the clip is paused.
         */
        public Timer timer;

        public MessageListAudioHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
