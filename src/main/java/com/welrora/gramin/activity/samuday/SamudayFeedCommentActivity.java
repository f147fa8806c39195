/*
 * Shows the comments on one community feed post and lets the user add text, image, video or voice
 * comments. onCreate builds the views and reads the post id from the launching intent, then loads
 * the list. postComment sends a multipart request, and a successful response reloads the list
 * through getSamudayFeedComment. The fields mediaUri and comment_type carry the chosen media from
 * the picker, crop screen or recorder into postComment, and mediaUri is cleared after every
 * response or failure. Upload progress drives a notification that uploadStart must create before
 * onProgressUpdate or onFinish touch mBuilder.
 */
package com.welrora.gramin.activity.samuday;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.SamudayFeedCommentAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivitySamudayFeedCommentBinding;
import com.welrora.gramin.models.FeedCommentsModel;
import com.welrora.gramin.utils.AudioRecorder;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.StoragePermissionUtil;
import com.welrora.gramin.utils.ToastUtils;
import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordPermissionHandler;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the upload callbacks so the FileUploadProgressReqBody built in postComment can report
 * progress, errors and completion back to this activity.
 */
public class SamudayFeedCommentActivity extends AppCompatActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks{
    private static final String TAG = "SamudayFeedComment";
    private Activity activity;
    private ActivitySamudayFeedCommentBinding binding;
    private List<FeedCommentsModel.DataBean> feedCommentList;
    /**
     * Sent as the comment_type form field: "0" is set for text in onClick, "1" for a picked image
     * and "2" for a video in onActivityResult, and "3" for a recording in the record listener's
     * onFinish.
     */
    private String comment_type="0";
    private Dialog dialog;
    private String feed_id;
    /**
     * Media waiting to be uploaded with the next post; while it is null, postComment sends the
     * typed text instead of a file part.
     */
    Uri mediaUri = null;
    StoragePermissionUtil storagePermissionUtil;
    private GraminPref graminPref;

    private AudioRecorder audioRecorder;
    /**
     * Set in the record listener's onStart and cleared to null there if the recorder fails to
     * start, which makes the record listener's onFinish skip posting.
     */
    private File recordFile;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Identifies the one upload notification that progress, finish and error updates rewrite or
     * cancel; a new value is taken for each upload.
     */
    private int notificationId;
    /**
     * Shown as the channel's visible name; the channel id itself is the app_name string.
     */
    private String NOTIFICATION_CHANNEL_NAME = "UPLOAD_FILE_NOTIFICATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, ahead of any view creation.
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(SamudayFeedCommentActivity.this, R.layout.activity_samuday_feed_comment);
        // init must run first because it sets feed_id and feedCommentList, which the request and
        // its response handler use.
        init();
        getSamudayFeedComment();
    }

    private void init() {
        activity = SamudayFeedCommentActivity.this;
        dialog = GraminAppConstants.showProgress(this);
        storagePermissionUtil = new StoragePermissionUtil(activity);
        graminPref = new GraminPref(activity);
        audioRecorder = new AudioRecorder();
        feedCommentList = new ArrayList<>();

        initRecordView();

        binding.recComments.setLayoutManager(new LinearLayoutManager(SamudayFeedCommentActivity.this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recyclerview_gray_divider_line));
        binding.recComments.addItemDecoration(dividerItemDecoration);

        // May be null if the launcher left out the extra; it is sent as samuday_feed_id without
        // any check.
        feed_id = getIntent().getStringExtra("FEED_ID");

        binding.back.setOnClickListener(this);
        binding.btnPostComment.setOnClickListener(this);
        binding.ivAttachMedia.setOnClickListener(this);

        binding.edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Swaps the send button and the record button so exactly one shows: typing one
            // character shows send and hides the mic, and clearing the box brings the mic back.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 1) {
                    binding.btnPostComment.setVisibility(View.VISIBLE);
                    binding.ivAudio.setVisibility(View.GONE);
                } else {
                    binding.btnPostComment.setVisibility(View.GONE);
                    binding.ivAudio.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecordView() {

        // Links the record button to the record view so that pressing and sliding the button
        // drives the view's record listener below.
        binding.ivAudio.setRecordView(binding.recordView);
        binding.recordView.setCancelBounds(8);

        binding.recordView.setSmallMicColor(Color.parseColor("#021F30"));

        // With this false, a recording shorter than one second ends in onLessThanSecond instead of
        // onFinish, so it is never uploaded.
        binding.recordView.setLessThanSecondAllowed(false);

        binding.recordView.setSlideToCancelText("Slide To Cancel");


        binding.recordView.setCustomSounds(R.raw.record_start, R.raw.record_finished, 0);

        // Only shows a toast and a log line; recording itself is driven by the record listener.
        binding.ivAudio.setOnRecordClickListener(new OnRecordClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "RECORD BUTTON CLICKED", Toast.LENGTH_SHORT).show();
                Log.d("RecordButton", "RECORD BUTTON CLICKED");

            }
        });

        binding.recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                //Start Recording..
                binding.ivAttachMedia.setVisibility(View.GONE);
                binding.btnPostComment.setVisibility(View.GONE);
                binding.edtComment.setVisibility(View.GONE);
                binding.recordView.setVisibility(View.VISIBLE);
                // Each recording gets a new random name under the app's private files directory,
                // so earlier recordings are never overwritten.
                recordFile = new File(getFilesDir(), UUID.randomUUID().toString() + ".3gp");
                try {
                    audioRecorder.start(recordFile.getPath());
                } catch (IOException e) {
                    // A failed start is logged and recordFile is cleared, so onFinish posts
                    // nothing.
                    e.printStackTrace();
                    recordFile = null;
                }
                Log.d("RecordView", "onStart");
                Toast.makeText(activity, "Start Recording", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel() {
                //On Swipe To Cancel

                binding.ivAttachMedia.setVisibility(View.VISIBLE);
                binding.edtComment.setVisibility(View.VISIBLE);
                binding.recordView.setVisibility(View.GONE);
                binding.ivAudio.setVisibility(View.VISIBLE);
                // Passing true deletes the partial file, so a cancelled recording leaves nothing
                // behind.
                stopRecording(true);
                Toast.makeText(activity, "Cancle", Toast.LENGTH_SHORT).show();
                Log.d("RecordView", "onCancel");

            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                //Stop Recording..
                stopRecording(false);

                binding.ivAttachMedia.setVisibility(View.VISIBLE);
                binding.edtComment.setVisibility(View.VISIBLE);
                binding.recordView.setVisibility(View.GONE);
                binding.ivAudio.setVisibility(View.VISIBLE);

                // The formatted duration is only logged.
                String time = getHumanTimeText(recordTime);
                Log.d("RecordView", "onFinish Limit Reached? " + limitReached);
                Log.d("RecordTime", time);
                if (recordFile == null) {
                    return;
                }
                comment_type = "3";
                // postComment sees a non-null mediaUri and sends the file, so any text still in
                // the box is passed in but not sent.
                mediaUri = Uri.fromFile(new File(recordFile.getAbsolutePath()));
                postComment(binding.edtComment.getText().toString(),comment_type);

            }

            @Override
            public void onLessThanSecond() {

                binding.ivAttachMedia.setVisibility(View.VISIBLE);
                binding.edtComment.setVisibility(View.VISIBLE);
                binding.recordView.setVisibility(View.GONE);
                binding.ivAudio.setVisibility(View.VISIBLE);

                //When the record time is less than One Second
                stopRecording(true);
                Toast.makeText(activity, "LessThanSecond", Toast.LENGTH_SHORT).show();
                Log.d("RecordView", "onLessThanSecond");
            }
        });

        binding.recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                Log.d("RecordView", "Basket Animation Finished");
            }
        });

        binding.recordView.setRecordPermissionHandler(new RecordPermissionHandler() {
            @Override
            public boolean isPermissionGranted() {

                // Before Android 6.0 the permission is granted at install time, so no runtime
                // check is needed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return true;
                }
                boolean recordPermissionAvailable = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (recordPermissionAvailable) {
                    return true;
                }
                // Asks for the permission and returns false, so this press does not record; the
                // user has to press again once access is granted.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                return false;
            }
        });

    }

    /**
     * Always stops the recorder; the file is deleted only when deleteFile is true and a file was
     * created.
     */
    private void stopRecording(boolean deleteFile) {
        audioRecorder.stop();
        if (recordFile != null && deleteFile) {
            recordFile.delete();
        }
    }
    /**
     * Splits milliseconds into whole minutes and the leftover seconds, for example 125000 ms gives
     * 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not capped, so one hour gives
     * "60:00".
     */
    private String getHumanTimeText(long milliseconds) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }


    /**
     * Loads all comments for feed_id and replaces the shown list; it is called on start and again
     * after each successful post.
     */
    private void getSamudayFeedComment() {
        if (binding.includeProgressBar.progressBar.getVisibility() != View.VISIBLE) {
            binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("samuday_feed_id", feed_id);

        APICaller.postRequestWithHeader("get_samuday_feed_comment.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress bar is hidden on every response, including an unsuccessful HTTP
                // status, which otherwise shows nothing to the user.
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResponse = response.body().string();
                        Log.d(TAG, "onResponse: " + jsonResponse);
                        FeedCommentsModel model = new Gson().fromJson(jsonResponse, FeedCommentsModel.class);
                        // Only a status of "1" replaces the list; any other status shows the
                        // server's msg text. A parse error or a missing status lands in the catch
                        // below and is only logged.
                        if (model.getStatus().equals("1")) {
                            feedCommentList.clear();
                            feedCommentList.addAll(model.getData());
                            setAdapter();
                        } else {
                            ToastUtils.showToast(activity, model.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });

    }

    /**
     * Builds a fresh adapter and layout manager on each reload and scrolls to the newest comment,
     * which is last in the list.
     */
    private void setAdapter() {
        // Read before the new adapter is set below: the listeners are added only on the first
        // load, because later loads already have an adapter and would otherwise add the same
        // listeners again.
        boolean listenersAdded = binding.recComments.getAdapter() != null;
        SamudayFeedCommentAdapter adapter = new SamudayFeedCommentAdapter(activity, feedCommentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SamudayFeedCommentActivity.this);
        binding.recComments.setLayoutManager(layoutManager);
        binding.recComments.setAdapter(adapter);
        binding.recComments.scrollToPosition(feedCommentList.size() - 1);
        if (listenersAdded) {
            return;
        }
        binding.recComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll pauses the row that is currently playing and resets its play icon, so
                // audio never keeps playing from a row moving off screen.
                if (SamudayFeedCommentAdapter.currentAudioViewHolder != null) {
                    if (SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer != null && SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                        SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                        SamudayFeedCommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                }
            }
        });
        binding.recComments.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fires when the list's bottom edge moves up, for example when the keyboard opens,
                // and keeps the newest comment in view. Posting delays the scroll until the layout
                // pass is over.
                if (bottom < oldBottom) {
                    binding.recComments.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.recComments.scrollToPosition(feedCommentList.size() - 1);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Playback is paused after the back navigation starts, so audio started in a row does not
        // keep playing.
        super.onBackPressed();
        if (SamudayFeedCommentAdapter.currentAudioViewHolder != null) {
            if (SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer != null && SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                SamudayFeedCommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Taking the adapter away recycles every row, which releases its audio player and timer.
        binding.recComments.setAdapter(null);
    }

    @Override
    protected void onPause() {
        // Pauses any playing row when the screen leaves the foreground, the same way scrolling and
        // back do.
        super.onPause();
        if (SamudayFeedCommentAdapter.currentAudioViewHolder != null) {
            if (SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer != null && SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                SamudayFeedCommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                SamudayFeedCommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
            }
        }
    }

    //post_samuday_feed_comment
    private void postComment(String comment,String commentType) {
        // Builds a multipart request with the post id and type, then either one file part or the
        // text; the progress bar is shown until the response arrives.
        binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, RequestBody> stringHashMap = new HashMap<>();
        stringHashMap.put("samuday_feed_id", toRequestBody(feed_id));
        stringHashMap.put("comment_type", toRequestBody(commentType));

        MultipartBody.Part multipartImg = null;
        if (mediaUri != null) {
            // The Uri has to resolve to a real file path, or requireNonNull throws here before any
            // request is sent.
            File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mediaUri)));
            FileUploadProgressReqBody fileUploadProgressReqBody = new FileUploadProgressReqBody(activity, file, this, mediaUri);
            // Images, videos and recordings all go in the form part named "image", wrapped so the
            // upload reports progress to this activity.
            multipartImg = MultipartBody.Part.createFormData("image", file.getName(), fileUploadProgressReqBody);
        } else {
            // Text comments are sent in the same "image" field as a plain form value.
            stringHashMap.put("image", toRequestBody(comment));
        }

        // On success the list is reloaded, and that reload hides the progress bar; every other
        // outcome hides it here and shows the generic error. Each path clears mediaUri so a stale
        // file is not attached to the next post.
        APICaller.postReqWithMultipart("post_samuday_feed_comment.php", headers, stringHashMap, multipartImg, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d(TAG, "onResponse: " + response.body().string());
                        mediaUri=null;
                        getSamudayFeedComment();
                    } else {
                        mediaUri=null;
                        binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    mediaUri=null;
                    binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mediaUri=null;
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Wraps a string as a form-data body; it is used for every text field in postComment.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(value, MultipartBody.FORM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:{
                // Goes through onBackPressed so any playing audio is paused as well.
                onBackPressed();
                break;
            }
            case R.id.btn_post_comment: {
                // Input made only of spaces is refused, but accepted text is sent untrimmed.
                if (binding.edtComment.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(activity, "Please enter comment..");
                } else {
                    comment_type="0";
                    postComment(binding.edtComment.getText().toString(),comment_type);
                    // Cleared after postComment has already read the text; clearing it also makes
                    // the text watcher show the mic again.
                    binding.edtComment.getText().clear();
                }
                break;
            }
            case R.id.iv_attach_media:{
                // The picker opens only if the storage permission check returns true at this
                // moment.
                if (storagePermissionUtil.askForStoragePermission()) {
                    selectMediaOption();
                }
                break;
            }
        }
    }
    /**
     * Offers image or video; request codes 21 and 22 are matched in onActivityResult to tell the
     * two picks apart.
     */
    private void selectMediaOption() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");
        String[] optionItem = {"Image", "Video"};
        builder.setItems(optionItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 21);
                } else if (item == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 22);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An image goes to the crop screen first, with comment_type set now so the crop result
            // is uploaded as type "1"; a video is uploaded at once as type "2".
            if (requestCode == 21 && data != null) {
                comment_type="1";
                mediaUri = data.getData();
                openCropImageActivity();
                Log.e("===Image", String.valueOf(mediaUri));
            }
            if (requestCode == 22 && data != null) {
                comment_type="2";
                mediaUri = data.getData();
                postComment(binding.edtComment.getText().toString(),comment_type);
                Log.e("===Video", String.valueOf(mediaUri));
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // The cropped file replaces the picked original, so only the cropped image is
                    // uploaded.
                    mediaUri = result.getUri();
                    postComment(binding.edtComment.getText().toString(),comment_type);
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop drops the picked image so a later text post does not upload it.
            mediaUri = null;
        }
    }

    //CROP-----------------------------------------------------
    private void openCropImageActivity() {
        // Opens the crop screen, whose result comes back to onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(mediaUri)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    @Override
    public void onProgressUpdate(int percentage) {
        Log.d(TAG, "onProgressUpdate: " + percentage);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setProgress(100, percentage, false);
        mBuilder.setContentText("Upload : " + percentage + "%");

        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    @Override
    public void onError() {
        // Cancels the upload notification if one was created, then shows the generic error.
        Log.d(TAG, "onError: ");
        cancelNotification();
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }

    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish: ");
        downloadCompleteNotification();
    }

    @Override
    public void uploadStart() {
        Log.d(TAG, "uploadStart: ");
        createFileUploadProgressNotification();
    }

    private void createFileUploadProgressNotification() {
        // Builds the ongoing upload notification with an indeterminate bar, which onProgressUpdate
        // later turns into a percentage.
        mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));

        // Current time in milliseconds, cut down to an int, so each upload gets its own
        // notification id.
        notificationId = (int) System.currentTimeMillis();

        // The content intent wraps an empty Intent.
        Intent notificationIntent = new Intent();

        PendingIntent intent = PendingIntent.getActivity(activity, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Android 8.0 and later need the channel to exist before its notifications are shown; the
        // channel id used is the app_name string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), NOTIFICATION_CHANNEL_NAME, importance);

            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);

            mBuilder.setChannelId(getResources().getString(R.string.app_name));

            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setContentText("Uploading...")
                .setContentIntent(intent)
                .setTicker("Start Uploading.")
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    private void cancelNotification() {
        // The manager exists only after uploadStart, so an error reported before that would
        // otherwise throw here.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * Sets the bar to full and the completed text, posts that update, and makes the notification
     * dismissible.
     */
    private void downloadCompleteNotification() {

        mBuilder.setProgress(100, 100, false);
        mBuilder.setOngoing(false);
        mBuilder.setOnlyAlertOnce(false);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText("Upload completed..");
        mBuilder.setTicker("Upload completed..");

        mNotificationManager.notify(notificationId, mBuilder.build());
        // Dismiss the notification once the upload is done.
        mNotificationManager.cancel(notificationId);

    }
}
