/*
 * Binds a RecyclerView list that shows either the likes or the comments on a community feed post,
 * chosen once by the isLike flag. In comment mode, each row's comment_type picks one of four
 * layouts: text, image, video thumbnail or audio. Tapping a name or avatar opens that user's
 * profile, or a dialog when no user is stored. Audio rows create a MediaPlayer on the first tap,
 * drive a seek bar from a once-per-second Timer, and restart when the clip ends. The static
 * currentAudioViewHolder marks the row that was last started, so starting another row, opening a
 * profile or opening a full view from a comment row pauses it. Players and timers are released
 * when an audio holder is rebound or recycled.
 */
package com.welrora.gramin.fragment.samuday.adapter;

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
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.databinding.CustomCommentAudioLayoutBinding;
import com.welrora.gramin.databinding.CustomCommentImageLayoutBinding;
import com.welrora.gramin.databinding.CustomCommentLayoutBinding;
import com.welrora.gramin.databinding.CustomCommentVideoLayoutBinding;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the two must keep using the same values.
     */
    private final int VIEW_TYPE_TEXT = 0, VIEW_TYPE_IMAGE = 1, VIEW_TYPE_VIDEO = 2, VIEW_TYPE_AUDIO = 3;
    /**
     * Rows for like mode; read only when isLike is true.
     */
    List<SamudayFeedByCityModel.DataBean.LikeModel> likesList;
    /**
     * Rows for comment mode; the adapter position indexes straight into this list, so any change
     * to it needs a matching notify call on the adapter.
     */
    List<SamudayFeedByCityModel.DataBean.Comments> commentsList;
    Activity activity;
    /**
     * Set once in the constructor; it decides which list feeds getItemCount, getItemViewType and
     * onBindViewHolder, and in like mode every row uses the text layout.
     */
    boolean isLike = false;
    /**
     * Static, so it is shared by every CommentAdapter instance. It points at the audio row that
     * was last started, or is null when there is none, which lets a new clip pause the old one.
     */
    public static MessageListAudioHolder currentAudioViewHolder;
    /**
     * Instance helper used for dp-to-pixel sizes and the full-screen image and video views; the
     * date format and login dialog are called statically instead.
     */
    GraminAppConstants graminAppConstants;

    public CommentAdapter(boolean isLike, List<SamudayFeedByCityModel.DataBean.LikeModel> likesList, List<SamudayFeedByCityModel.DataBean.Comments> commentsList, Activity activity) {
        this.isLike = isLike;
        this.likesList = likesList;
        this.commentsList = commentsList;
        this.activity = activity;
        graminAppConstants = new GraminAppConstants(activity);
    }

    /**
     * Holder for text comments and for every like row, bound to the custom_comment_layout views.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        CustomCommentLayoutBinding binding;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageListImageHolder extends RecyclerView.ViewHolder {

        CustomCommentImageLayoutBinding binding;

        public MessageListImageHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageListVideoHolder extends RecyclerView.ViewHolder {

        CustomCommentVideoLayoutBinding binding;

        public MessageListVideoHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holder for audio comments. mediaPlayer and timer stay null until the play button is first
     * tapped, and releaseAudio sets them back to null.
     */
    public static class MessageListAudioHolder extends RecyclerView.ViewHolder {
        public MediaPlayer mediaPlayer;
        /**
         * Drives this row's seek bar; it is replaced each time the clip restarts and cancelled in
         * releaseAudio.
         */
        Timer timer;
        public CustomCommentAudioLayoutBinding binding;

        public MessageListAudioHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Text rows inflate from the parent's context and the other types from the activity. Any
     * unknown type falls back to the text layout, and getItemViewType only returns the four codes
     * above.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_comment_layout, parent, false);
                return new CommentViewHolder(view);
            case VIEW_TYPE_IMAGE:
                view = LayoutInflater.from(activity).inflate(R.layout.custom_comment_image_layout, parent, false);
                return new MessageListImageHolder(view);
            case VIEW_TYPE_VIDEO:
                view = LayoutInflater.from(activity).inflate(R.layout.custom_comment_video_layout, parent, false);
                return new MessageListVideoHolder(view);
            case VIEW_TYPE_AUDIO:
                view = LayoutInflater.from(activity).inflate(R.layout.custom_comment_audio_layout, parent, false);
                return new MessageListAudioHolder(view);

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_comment_layout, parent, false);
                return new CommentViewHolder(view);
        }
    }

    /**
     * Fills the holder for one row. In comment mode the view type decides which holder class to
     * cast to, and in like mode the holder is always a CommentViewHolder. The click listeners look
     * up the list at the position captured here each time they fire.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (!isLike) {
            switch (getItemViewType(position)) {
                case VIEW_TYPE_TEXT:
                    CommentViewHolder commentHolder = (CommentViewHolder) holder;
                    // Set visible again because like mode hides this view and holders of this type
                    // can be reused between modes.
                    commentHolder.binding.tvComment.setVisibility(View.VISIBLE);
                    commentHolder.binding.tvComment.setText(commentsList.get(position).getComment());
                    commentHolder.binding.username.setText(commentsList.get(position).getName());
                    commentHolder.binding.tvTime.setText(GraminAppConstants.changeMsgDateFormat(commentsList.get(position).getCreated_date()));
                    Glide.with(activity).load(commentsList.get(position).getImage())
                            .placeholder(R.drawable.ic_user).into(commentHolder.binding.userImage);

                    // Pauses any playing clip, then opens the author's profile with the user_id of
                    // the first userDetails entry; when no user is stored it shows the dialog
                    // instead. The avatar listener below does the same, as do the name and avatar
                    // listeners of the other comment types.
                    commentHolder.binding.username.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    commentHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    break;
                case VIEW_TYPE_IMAGE:
                    final MessageListImageHolder imageHolder = (MessageListImageHolder) holder;
                    imageHolder.binding.username.setText(commentsList.get(position).getName());
                    imageHolder.binding.tvTime.setText(GraminAppConstants.changeMsgDateFormat(commentsList.get(position).getCreated_date()));
                    Glide.with(activity).load(commentsList.get(position).getImage())
                            .placeholder(R.drawable.ic_user).into(imageHolder.binding.userImage);

                    imageHolder.binding.username.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    imageHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    // For image comments the comment field holds the image address, which is
                    // loaded at a fixed 150 dp by 150 dp size.
                    Glide.with(activity).load(commentsList.get(position).getComment())
                            .override(graminAppConstants.DpToPx(activity, 150), graminAppConstants.DpToPx(activity, 150))
                            .into(imageHolder.binding.commentImage);

                    // Stops any ExoPlayer video and pauses the current clip before opening the
                    // full view, so only the shown media plays.
                    imageHolder.binding.commentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ExoplayerActivity.isVideoPlaying()) {
                                ExoplayerActivity.stopPlayer();
                            }
                            pauseAudio();
                            graminAppConstants.setImageFullView(view, commentsList.get(position).getComment());
                        }
                    });
                    break;
                case VIEW_TYPE_VIDEO:
                    final com.welrora.gramin.fragment.samuday.adapter.CommentAdapter.MessageListVideoHolder videoHolder = (MessageListVideoHolder) holder;
                    videoHolder.binding.username.setText(commentsList.get(position).getName());
                    videoHolder.binding.tvTime.setText(GraminAppConstants.changeMsgDateFormat(commentsList.get(position).getCreated_date()));
                    Glide.with(activity).load(commentsList.get(position).getImage())
                            .placeholder(R.drawable.ic_user).into(videoHolder.binding.userImage);

                    videoHolder.binding.username.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    videoHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    // The thumbnail comes from the comment field, while a tap below plays the
                    // address from getVideo.
                    Glide.with(activity).load(commentsList.get(position).getComment())
                            .override(graminAppConstants.DpToPx(activity, 150), graminAppConstants.DpToPx(activity, 150))
                            .into(videoHolder.binding.commentImage);

                    videoHolder.binding.commentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ExoplayerActivity.isVideoPlaying()) {
                                ExoplayerActivity.stopPlayer();
                            }
                            pauseAudio();
                            graminAppConstants.setVideoFullView(view, commentsList.get(position).getVideo());
                        }
                    });
                    break;
                case VIEW_TYPE_AUDIO:
                    // For audio comments the comment field holds the audio address that playAudio
                    // hands to MediaPlayer.
                    final MessageListAudioHolder audioHolder = (MessageListAudioHolder) holder;
                    audioHolder.binding.username.setText(commentsList.get(position).getName());
                    audioHolder.binding.tvTime.setText(GraminAppConstants.changeMsgDateFormat(commentsList.get(position).getCreated_date()));
                    Glide.with(activity).load(commentsList.get(position).getImage())
                            .placeholder(R.drawable.ic_user).into(audioHolder.binding.userImage);

                    audioHolder.binding.username.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    audioHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pauseAudio();
                            if (MyPref.isUserExist()) {
                                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                                intent.putExtra("userId", commentsList.get(position).getUserDetails().get(0).getUser_id());
                                activity.startActivity(intent);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                    // Releases any player left from a previous binding and wires the play button.
                    // Nothing is loaded or played until the user taps it.
                    playAudio(audioHolder, commentsList.get(position).getComment());
                    break;
            }

        } else {
            // Like rows reuse the text holder with the comment text hidden. The model is captured
            // here, so the listeners read this like directly instead of looking the list up again.
            SamudayFeedByCityModel.DataBean.LikeModel model = likesList.get(position);
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            commentHolder.binding.username.setText(likesList.get(position).getName());
            commentHolder.binding.tvTime.setText(GraminAppConstants.changeMsgDateFormat(likesList.get(position).getCreated_date()));
            Glide.with(activity).load(likesList.get(position).getImage())
                    .placeholder(R.drawable.ic_user).into(commentHolder.binding.userImage);
            commentHolder.binding.tvComment.setVisibility(View.GONE);

            // Unlike the comment rows, these taps do not pause the current clip before opening the
            // profile.
            commentHolder.binding.username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyPref.isUserExist()) {
                        Intent intent = new Intent(activity, UserProfileV4Activity.class);
                        intent.putExtra("userId", model.getUserDetails().get(0).getUser_id());
                        activity.startActivity(intent);
                    } else {
                        GraminAppConstants.openDialog(activity);
                    }
                }
            });
            commentHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyPref.isUserExist()) {
                        Intent intent = new Intent(activity, UserProfileV4Activity.class);
                        intent.putExtra("userId", model.getUserDetails().get(0).getUser_id());
                        activity.startActivity(intent);
                    } else {
                        GraminAppConstants.openDialog(activity);
                    }
                }
            });
        }
    }

    /**
     * An audio row leaving the screen gets its player and timer released, so it stops playing and
     * the holder starts idle when bound again.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MessageListAudioHolder) {
            releaseAudio((MessageListAudioHolder) holder);
        }
    }

    /**
     * Counts only the list the mode selects; the other list is never read for the count.
     */
    @Override
    public int getItemCount() {
        if (!isLike)
            return commentsList.size();
        else
            return likesList.size();
    }

    /**
     * In comment mode, comment_type "0" maps to text, "1" to image and "3" to audio, and any other
     * value, including "2", becomes video. Like mode always uses text.
     */
    @Override
    public int getItemViewType(int position) {

        if (isLike)
            return VIEW_TYPE_TEXT;
        else {

            SamudayFeedByCityModel.DataBean.Comments comments = commentsList.get(position);
            if (comments.getComment_type().compareTo("0") == 0)
                return VIEW_TYPE_TEXT;
            else if (comments.getComment_type().compareTo("1") == 0)
                return VIEW_TYPE_IMAGE;
            else if (comments.getComment_type().compareTo("3") == 0)
                return VIEW_TYPE_AUDIO;
            else
                return VIEW_TYPE_VIDEO;
        }
    }

    /**
     * First releases whatever the holder kept from an earlier binding, then sets the play button.
     * For example, a first tap creates and starts the player with the pause icon, a second tap
     * pauses it, and a third resumes it after pausing whichever other row was current.
     */
    private void playAudio(final MessageListAudioHolder audioHolder, String mp3) {
        releaseAudio(audioHolder);
        audioHolder.binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any ExoPlayer video is stopped first so it does not play over the clip.
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                }
                if (audioHolder.mediaPlayer != null) {
                    if (audioHolder.mediaPlayer.isPlaying()) {
                        audioHolder.mediaPlayer.pause();
                        audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    } else {
                        // Before resuming this row, pauses the row that played last and resets its
                        // icon.
                        if (currentAudioViewHolder != null && currentAudioViewHolder.mediaPlayer.isPlaying()) {
                            currentAudioViewHolder.mediaPlayer.pause();
                            currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                        }
                        audioHolder.mediaPlayer.start();
                        audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                        currentAudioViewHolder = audioHolder;
                    }
                } else {
                    if (currentAudioViewHolder != null && currentAudioViewHolder.mediaPlayer.isPlaying()) {
                        currentAudioViewHolder.mediaPlayer.pause();
                        currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                    // Becomes current before the player is created, so pauseAudio and other rows
                    // see this row from now on, unless creating the player fails.
                    currentAudioViewHolder = audioHolder;

                    // MediaPlayer.create prepares the player synchronously and returns null when
                    // the source cannot be loaded. In that case the row stays idle and the next
                    // tap tries again.
                    audioHolder.mediaPlayer = MediaPlayer.create(activity, Uri.parse(mp3));
                    if (audioHolder.mediaPlayer == null) {
                        currentAudioViewHolder = null;
                        return;
                    }
                    // This first sets the maximum in seconds, for example 90 for a 90,000 ms clip.
                    // The timer's first run, with no delay, replaces it with 90000, so the bar and
                    // seekTo both use milliseconds afterwards.
                    audioHolder.binding.seekBar.setMax(audioHolder.mediaPlayer.getDuration() / 1000);
                    audioHolder.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                            // Only user drags seek the player; the timer's setProgress calls
                            // arrive with fromUser false, so they are not sent back into seekTo.
                            if (audioHolder.mediaPlayer != null && fromUser)
                                audioHolder.mediaPlayer.seekTo(progress);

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

                    // A one-element array lets the completion listener, an anonymous class,
                    // replace the timer it captured.
                    final Timer[] timer = {startTimer(audioHolder)};
                    audioHolder.timer = timer[0];

                    // Restart playback and the progress timer when the clip ends
                    audioHolder.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Cancels the old timer before starting a new one, so each holder has
                            // only one task writing to its seek bar. The holder keeps the current
                            // timer so releaseAudio can cancel it too.
                            if (timer[0] != null) {
                                timer[0].cancel();
                                timer[0].purge();
                                timer[0] = null;
                            }
                            timer[0] = startTimer(audioHolder);
                            audioHolder.timer = timer[0];
                            mediaPlayer.start();
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a Timer whose task runs every 1000 ms on the Timer's own thread and copies the
     * duration and current position, both in milliseconds, into the seek bar. Each run reads the
     * player from the holder, so once releaseAudio clears it the task returns without doing
     * anything.
     */
    private Timer startTimer(MessageListAudioHolder audioHolder) {
        Timer timer = new Timer();
        TimerTask hourlyTask = new TimerTask() {
            @Override
            public void run() {
                MediaPlayer player = audioHolder.mediaPlayer;
                if (player == null)
                    return;
                audioHolder.binding.seekBar.setMax(player.getDuration());
                audioHolder.binding.seekBar.setProgress(player.getCurrentPosition());
            }
        };
        // The zero delay updates the bar at once; the period is given in milliseconds.
        timer.scheduleAtFixedRate(hourlyTask, 0l, 1000);
        return timer;
    }

    /**
     * Cancels the row's progress timer and releases its player, so the holder can be bound again.
     */
    private void releaseAudio(MessageListAudioHolder audioHolder) {
        if (audioHolder.timer != null) {
            audioHolder.timer.cancel();
            audioHolder.timer = null;
        }
        if (audioHolder.mediaPlayer != null) {
            audioHolder.mediaPlayer.release();
            audioHolder.mediaPlayer = null;
        }
        // The shared pointer is cleared only when it refers to this holder, so releasing one row
        // leaves another row's clip tracked.
        if (currentAudioViewHolder == audioHolder) {
            currentAudioViewHolder = null;
        }
        // The icon and bar go back to their idle state so a rebound holder does not show the old
        // clip's progress.
        audioHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        audioHolder.binding.seekBar.setProgress(0);
    }

    /**
     * Pauses the current clip if it is playing and resets its icon. The player is kept, so a later
     * tap on that row resumes from the same point.
     */
    private void pauseAudio() {
        if (currentAudioViewHolder != null && currentAudioViewHolder.mediaPlayer.isPlaying()) {
            currentAudioViewHolder.mediaPlayer.pause();
            currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }
    }
}
