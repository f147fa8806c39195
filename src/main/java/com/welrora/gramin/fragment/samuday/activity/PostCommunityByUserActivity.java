/*
 * Lets a user write a community feed post, or edit one passed in as the "databean" extra, with
 * text and one kind of attachment: up to six images, a video, a file, an audio clip or a YouTube
 * link. Each picker result or link entry sets image_video_type and one of mArrayUri, uri or
 * youtubeLink, then shows the matching preview. On submit these shared fields are read to build a
 * multipart request, sent to post_samuday_feed_by_user.php for new posts or to
 * edit_samuday_feed_by_user.php for edits, which also carry the feed id and the measured video
 * height and width. File parts report progress back through the UploadCallbacks methods, which
 * drive an upload notification that uploadStart must create before progress or finish can update
 * it. A response with status "1" closes the screen with RESULT_OK.
 */
package com.welrora.gramin.fragment.samuday.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityPostCommunityByUserBinding;
import com.welrora.gramin.fragment.samuday.adapter.ImageAdapterCommunityPost;
import com.welrora.gramin.fragment.samuday.adapter.ImageTypeAdapterFeedRecy;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PermissionUtil;
import com.welrora.gramin.utils.StoragePermissionUtil;
import com.welrora.gramin.utils.ToastUtils;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends YouTubeBaseActivity because the YouTube player view in the layout must be hosted by one.
 * Implements the upload callbacks so the FileUploadProgressReqBody instances built with this can
 * report upload progress.
 */
public class PostCommunityByUserActivity extends YouTubeBaseActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks {
    private static final String TAG = "PostCommunityActivity";
    ActivityPostCommunityByUserBinding binding;
    Activity activity;
    StoragePermissionUtil storagePermissionUtil;
    PermissionUtil permissionUtil;

    /**
     * Images picked in this session for an image post. Each image pick rebuilds it, and both
     * submit methods read it when the type is "0". Editing an image post without a new pick leaves
     * it empty.
     */
    ArrayList<Uri> mArrayUri = new ArrayList<>();

    /**
     * Audio preview player, created on the first play tap in setAudio. setAudio and onStop release
     * it and set it to null, so null means the next tap builds a fresh player.
     */
    MediaPlayer mediaPlayer;

    /**
     * Posts runnable once a second while audio plays, to move the seek bar. The callback is
     * removed on pause, on a new audio pick and in onStop.
     */
    Handler mHandler;

    Runnable runnable;

    /**
     * Null for a new post. When the screen is opened with a "databean" extra it holds the feed
     * being edited, and submit then calls editFeedByUser with its id.
     */
    SamudayFeedByCityModel.DataBean samudayFeedByCityModel = null;

    private GraminPref graminPref;
    private Dialog dialog;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * picker returned.
     */
    private int IMAGE_PICKER_REQ_CODE = 1003;
    private int VIDEO_PICKER_REQ_CODE = 1004;
    private int FILE_PICKET_REQ_CODE = 1005;
    private int AUDIO_PICKET_REQ_CODE = 1006;

    private String image_video_type = "-1";
    /**
     * Display name of the upload notification channel; the channel id is the app_name string.
     */
    private String NOTIFICATION_CHANNEL_NAME = "UPLOAD_FILE_NOTIFICATION";
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Taken from the clock at each uploadStart, so each upload gets a new notification and
     * cancelNotification targets the latest one.
     */
    private int notificationId;

    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern)) {
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    /**
     * Hides the soft keyboard for the window that the given view belongs to.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Holds the single attachment for video, file or audio picks. setYouTubeLinkVideo sets it to
     * null so submit sends the link instead of a file. Loading an existing feed for editing does
     * not set it.
     */
    private Uri uri;
    private String youtubeLink = "";
    /**
     * Video size in pixels, measured by setVideo. Both stay 0 until a video is measured, and they
     * are sent only with edits.
     */
    int height=0;
    int width=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_community_by_user);
        activity = this;
        storagePermissionUtil = new StoragePermissionUtil(this);
        permissionUtil = new PermissionUtil(activity);
        // parseData needs the binding because it fills the text box and the previews. initIds then
        // wires the clicks and creates the progress dialog that the submit methods show.
        parseData();
        initIds();
    }

    /**
     * Prefills the screen for editing from the "databean" extra: sets the description and the
     * type, and shows a preview matching the feed type. Video feeds read getVideo, while link,
     * file, audio and image feeds read getImage. Types without a branch, such as "6", get only the
     * text. Only previews are built here; uri and mArrayUri stay empty, so an edit without a new
     * pick sends no file part.
     */
    private void parseData() {
        if (getIntent().getExtras() != null) {
            samudayFeedByCityModel = (SamudayFeedByCityModel.DataBean) getIntent().getSerializableExtra("databean");
            binding.edtThoughts.setText(samudayFeedByCityModel.getDescription());
            image_video_type = samudayFeedByCityModel.getFeed_type();
            if (image_video_type.compareTo("3") == 0) {
                setVideo(Uri.parse(samudayFeedByCityModel.getVideo()));
            } else
                if (image_video_type.compareTo("5") == 0) {
                setYouTubeLinkVideo(samudayFeedByCityModel.getImage().toString());

            } else if (image_video_type.compareTo("1") == 0) {
                setFile(Uri.parse(samudayFeedByCityModel.getImage().toString()));

            } else if (image_video_type.compareTo("0") == 0) {
                setImageAdapter();

            } else if (image_video_type.compareTo("4") == 0) {
                setAudio(Uri.parse(samudayFeedByCityModel.getImage().toString()));

            }
        }
    }

    /**
     * Shows the images of the feed being edited in a two-column grid. The model's image value is
     * serialized with Gson and parsed back with a TypeToken, giving the adapter a typed List of
     * ImageBean.
     */
    private void setImageAdapter() {
        binding.rvImage.setVisibility(View.VISIBLE);

        Gson gson = new Gson();
        String json = gson.toJson(samudayFeedByCityModel.getImage());
        Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
        }.getType();
        List<SamudayFeedByCityModel.DataBean.ImageBean> yourList = gson.fromJson(json, listType);
        ImageTypeAdapterFeedRecy imageTypeAdapterFeedRecy = new ImageTypeAdapterFeedRecy(activity, yourList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // the last image of an odd count takes the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans, a count of 1, 3 or 5 leaves the last image alone on its row. For
                // example, 3 images give two half-width tiles and then one full-width tile, while
                // 2, 4 or 6 images each take one span.
                if (yourList.size() == 1 && position == 0) {
                    return 2;

                }
                if (yourList.size() == 3 && position == 2) {
                    return 2;

                }
                if (yourList.size() == 5 && position == 4) {
                    return 2;

                }
                return 1;
            }
        });
        binding.rvImage.setLayoutManager(gridLayoutManager);
        binding.rvImage.setAdapter(imageTypeAdapterFeedRecy);

    }

    /**
     * Shows the file in the PDF view and hides the other previews. Pages swipe horizontally from
     * page 0 with spacing 10, and double tap is off. The load and page-error listeners are empty,
     * so errors produce no message here.
     */
    private void setFile(Uri uri) {
        binding.rvImage.setVisibility(View.GONE);
        binding.postVideo.setVisibility(View.GONE);
        binding.postImage.setVisibility(View.GONE);
        binding.playerLayout.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.VISIBLE);
        binding.pdfView.fromUri(uri)
                .enableDoubletap(false)
                .swipeHorizontal(true)
                .defaultPage(0)

                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {

                    }
                })
                .load();

    }

    /**
     * The height and width sent with the post are measured from the picked video at uri. The
     * play icon plays the uri argument.
     */
    private void setVideo(final Uri uri) {
        // MediaPlayer.create returns null when the uri cannot be opened, and height and width then
        // keep their previous values. The player is released right away because it serves only to
        // measure.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), uri);
        if (mp != null) {
            height = mp.getVideoHeight();
            width = mp.getVideoWidth();
            mp.release();
        }
        binding.postVideo.setVisibility(View.VISIBLE);
        binding.postImage.setVisibility(View.GONE);
        binding.playerLayout.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.GONE);
        binding.rvImage.setVisibility(View.GONE);
        binding.iconPlayLocalViewVideo.setVisibility(View.VISIBLE);
        binding.iconPlayLocalViewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playLocalVideo(uri);
            }
        });

    }

    /**
     * Loads uri into the VideoView and starts it; the spinner stays until the player is prepared.
     * If the view reports playing in onPrepared, it is paused and the play icon comes back.
     */
    private void playLocalVideo(Uri uri) {
        binding.iconPlayLocalViewVideo.setVisibility(View.GONE);
        binding.progressBarVideo.setVisibility(View.VISIBLE);
        binding.postVideo.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(activity);

        binding.postVideo.setVideoURI(uri);
        binding.postVideo.requestFocus();
        binding.postVideo.start();

        binding.postVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (binding.postVideo.isPlaying()) {
                    binding.postVideo.pause();
                    binding.iconPlayLocalViewVideo.setVisibility(View.VISIBLE);
                }

                mediaController.setAnchorView(binding.postVideo);
                binding.progressBarVideo.setVisibility(View.GONE);
                binding.postVideo.setMediaController(null);
            }
        });

        // Restarting on completion makes the preview loop until the user pauses it.
        binding.postVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.postVideo.start();
            }
        });

        // Tapping the video toggles playback, and the play icon is shown only while paused.
        binding.postVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.postVideo.isPlaying()) {
                    binding.postVideo.pause();
                    binding.iconPlayLocalViewVideo.setVisibility(View.VISIBLE);
                } else {
                    binding.postVideo.start();
                    binding.iconPlayLocalViewVideo.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Must run before any submit, because postFeedByUser and editFeedByUser use the dialog and
     * graminPref created here. The chooser buttons, back and post all go to onClick.
     */
    private void initIds() {
        graminPref = new GraminPref(activity);
        dialog = GraminAppConstants.showProgress(activity);
        binding.linChooseImage.setOnClickListener(this);
        binding.linChooseVideo.setOnClickListener(this);
        binding.linChooseDocument.setOnClickListener(this);
        binding.linLink.setOnClickListener(this);
        binding.linAudio.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.llUpload.setOnClickListener(this);
        binding.btnPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_choose_image:
                // Each picker opens only when askForStoragePermission returns true; otherwise the
                // tap goes no further here.
                if (storagePermissionUtil.askForStoragePermission())
                    pickImage();
                break;

            case R.id.lin_choose_video:
                if (storagePermissionUtil.askForStoragePermission())
                    pickVideo();
                break;

            case R.id.lin_choose_document:
                if (storagePermissionUtil.askForStoragePermission())
                    pickFile();
                break;

            case R.id.lin_link:
                openAddLinkDialog();
                break;

            case R.id.lin_audio:
                if (storagePermissionUtil.askForStoragePermission())
                    pickAudioFile();
                break;

            case R.id.ll_upload:
                // Goes back from the preview to the chooser row. The chosen attachment, its type
                // and uri are left as they are, so posting still sends them.
                binding.layoutUpload.setVisibility(View.GONE);
                binding.linBottom.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_post:
                onClickButtonPostSubmit();
                break;

            case R.id.back:
                onBackPressed();
                break;

        }
    }

    /**
     * EXTRA_ALLOW_MULTIPLE lets the picker return several images in ClipData or one in getData.
     * onActivityResult handles both forms and caps the count at six.
     */
    private void pickImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");

        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }

    private void pickVideo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, VIDEO_PICKER_REQ_CODE);
    }

    /**
     * Accepts any MIME type; setFile previews the result with the PDF viewer.
     */
    private void pickFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_PICKET_REQ_CODE);
    }

    /**
     * The text check is on the raw string, so text made only of spaces passes. With no attachment
     * chosen, "-1" becomes "6" before sending. The null check on samudayFeedByCityModel chooses
     * create or edit, and only the edit gets the model id and the measured height and width.
     */
    private void onClickButtonPostSubmit() {
        if (TextUtils.isEmpty(binding.edtThoughts.getText().toString())) {
            Toast.makeText(activity, "Please enter title", Toast.LENGTH_SHORT).show();
            return;

        } else if (image_video_type.compareTo("-1") == 0) {
            image_video_type = "6";

        }
        if (samudayFeedByCityModel == null) {
            postFeedByUser(binding.edtThoughts.getText().toString(), image_video_type, uri, youtubeLink);

        } else {
            editFeedByUser(binding.edtThoughts.getText().toString(), image_video_type, uri, youtubeLink, samudayFeedByCityModel.getId(),height,width);
        }
    }


    private void pickAudioFile() {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, AUDIO_PICKET_REQ_CODE);
    }

    /**
     * Builds a cancelable dialog for entering a YouTube link. Paste fills the field from the first
     * clipboard item, and only when that item has text. The add button closes the dialog and
     * applies the link only when isYoutubeUrl accepts it. An empty entry fails that test first and
     * then gets the empty-link message; any other rejected text gets the wrong-link message.
     */
    private void openAddLinkDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(true);
        final View root = LayoutInflater.from(activity).inflate(R.layout.custom_add_link_layout, null);
        dialog.setView(root);
        EditText etAddLink = root.findViewById(R.id.et_youtube_link);
        TextView pasteView = root.findViewById(R.id.tv_paste);

        Button btnAddLink = root.findViewById(R.id.btn_add_link);
        pasteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTextFromClipBoard() != null) {
                    etAddLink.setText(getTextFromClipBoard());
                }
            }
        });
        AlertDialog dialog1 = dialog.create();
        dialog1.show();

        btnAddLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isYoutubeUrl(etAddLink.getText().toString())) {
                    dialog1.dismiss();
                    setYouTubeLinkVideo(etAddLink.getText().toString());
                } else if (TextUtils.isEmpty(etAddLink.getText().toString())) {
                    ToastUtils.showToast(activity, "please enter youtube link");
                } else {
                    ToastUtils.showToast(activity, "Youtube link is wrong");
                }
            }
        });
    }

    /**
     * Switches the attachment to a YouTube link: stores the link, sets type "5" and clears uri so
     * that submit sends the link field instead of a file. It then starts the player with the API
     * key from resources. On success, the id passed to loadVideo comes from
     * GraminAppConstants.getYoutubeVideoId applied to the link; a failure is only logged.
     */
    private void setYouTubeLinkVideo(final String yyTubeURl) {
        youtubeLink = yyTubeURl;
        image_video_type = "5";
        uri = null;
        binding.layoutUpload.setVisibility(View.VISIBLE);
        binding.linBottom.setVisibility(View.GONE);
        binding.postVideo.setVisibility(View.GONE);
        binding.postImage.setVisibility(View.GONE);
        binding.rvImage.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoView.initialize(this.getResources().getString(R.string.google_youtube_video_api),
                new YouTubePlayer.OnInitializedListener() {


                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                        youTubePlayer.loadVideo(GraminAppConstants.getYoutubeVideoId(yyTubeURl));
                        youTubePlayer.setShowFullscreenButton(true);
                        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        youTubePlayer.play();
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                        Log.d(TAG, "onInitializationFailure: " + youTubeInitializationResult.isUserRecoverableError() + youTubeInitializationResult.name());
                    }
                });

    }

    /**
     * Returns the text of the first clipboard item. Returns null when there is no clip, the clip
     * has no items, or that item holds no text, as with a uri-only item.
     */
    private String getTextFromClipBoard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null) {
            return clipData.getItemAt(0).getText().toString();
        } else {
            return null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current attachment and screen untouched. Each successful
        // pick shows the upload layout and hides the chooser row before the type-specific preview
        // is built.
        if (resultCode == RESULT_OK) {
            binding.layoutUpload.setVisibility(View.VISIBLE);
            binding.linBottom.setVisibility(View.GONE);
            if (requestCode == IMAGE_PICKER_REQ_CODE) {
                image_video_type = "0";
                // Clearing first makes a new pick replace the earlier images instead of adding to
                // them. A single pick arrives in getData and a multiple pick in getClipData.
                mArrayUri.clear();
                if (data.getData() != null) {
                    Uri mImageUri = data.getData();
                    mArrayUri.add(mImageUri);

                } else if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    // More than six items stops here with a message. By then the list is already
                    // cleared and the type is already "0", and no preview is rebuilt.
                    if (data.getClipData().getItemCount() > 6) {
                        ToastUtils.showToast(activity, "Upload image limit is 6");
                        return;

                    } else {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            mArrayUri.add(uri);
                        }

                    }
                }
                binding.postVideo.setVisibility(View.GONE);
                binding.playerLayout.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.GONE);
                binding.pdfView.setVisibility(View.GONE);
                binding.rvImage.setVisibility(View.VISIBLE);
                ImageAdapterCommunityPost imageAdapterCommunityPost = new ImageAdapterCommunityPost(activity, mArrayUri);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                // Reads mArrayUri live, so the layout follows its current size: 5 images give two
                // rows of pairs and then one full-width row.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (mArrayUri.size() == 1 && position == 0) {
                            return 2;

                        }
                        if (mArrayUri.size() == 3 && position == 2) {
                            return 2;

                        }
                        if (mArrayUri.size() == 5 && position == 4) {
                            return 2;

                        }
                        return 1;
                    }
                });
                binding.rvImage.setLayoutManager(gridLayoutManager);
                binding.rvImage.setAdapter(imageAdapterCommunityPost);

            } else if (requestCode == VIDEO_PICKER_REQ_CODE) {
                if (data != null) {
                    // The video, file and audio branches each store the single uri, set the type
                    // and build the preview. They leave mArrayUri as it is; it is read only when
                    // the type is "0".
                    uri = data.getData();
                    image_video_type = "3";
                    Log.d(TAG, "onActivityResult: " + uri);
                    setVideo(uri);
                }

            } else if (requestCode == FILE_PICKET_REQ_CODE) {
                if (data != null) {
                    uri = data.getData();
                    image_video_type = "1";
                    Log.d(TAG, "onActivityResult: " + uri);
                    setFile(uri);
                }

            } else if (requestCode == AUDIO_PICKET_REQ_CODE) {
                if (data != null) {
                    uri = data.getData();
                    image_video_type = "4";
                    Log.d(TAG, "onActivityResult: " + uri);
                    setAudio(uri);
                }

            }
        }

    }

    /**
     * Shows the audio preview for uri. It first removes any pending seek bar update and releases
     * any previous player, so a new clip does not leave the old one playing or moving the bar.
     */
    private void setAudio(final Uri uri) {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        binding.postVideo.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.rvImage.setVisibility(View.GONE);
        binding.audioLayout.setVisibility(View.VISIBLE);
        mHandler = new Handler();
        // While the player exists, moves the seek bar to the current position in whole seconds and
        // reposts itself after 1000 ms; at 12,750 ms the bar shows 12. Once mediaPlayer is null
        // the chain stops.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                    binding.seekBar.setProgress(mCurrentPosition);
                    mHandler.postDelayed(runnable, 1000);
                }
            }
        };
        binding.layoutPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A player is created on the first tap after each setAudio or onStop, since both
                // set it to null. The seek bar works in seconds: a 95,500 ms clip gives a max of
                // 95, and dragging to 30 seeks to 30,000 ms. Only user drags seek, not the
                // runnable's updates.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(activity, uri);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Restarting on completion loops the clip.
                            mp.start();
                        }
                    });
                    binding.seekBar.setMax(mediaPlayer.getDuration() / 1000);
                    binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (mediaPlayer != null && fromUser) {
                                mediaPlayer.seekTo(progress * 1000);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }

                // Toggles playback. The progress runnable runs only while playing, so pausing also
                // removes it.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    mHandler.removeCallbacks(runnable);
                } else {
                    binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                    mediaPlayer.start();
                    mHandler.postDelayed(runnable, 1000);
                }
            }
        });
    }

    /**
     * The video, document and YouTube previews are hidden whenever the screen pauses. The chosen
     * attachment is kept, and onActivityResult replaces it when the user returns with a fresh pick.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.postVideo.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.playerLayout.removeAllViews();
    }

    /**
     * Sends an edit of feed id as a multipart request to edit_samuday_feed_by_user.php. The token
     * goes in a separate string map and the form fields go in map, which adds id, height and width
     * to the fields postFeedByUser sends. Image feeds send each uri in mArrayUri as an "image[]"
     * part. Other types send one "image" part when uri is set, and otherwise the link field
     * carries youtubeLink.
     */
    private void editFeedByUser(String description, String feedType, Uri uri, String youtubeLink, String id,int height,int width) {
        dialog.show();
        String selectedLanguage = graminPref.getString("SELECTED_LANGUAGE");

        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        // City, latitude and longitude come from MyPref at submit time, not from the feed being
        // edited.
        map.put("city_id", toRequestBody(MyPref.getCityID()));
        map.put("description", toRequestBody(description));
        map.put("latitude", toRequestBody(MyPref.getLatitude()));
        map.put("longitude", toRequestBody(MyPref.getLongitude()));
        map.put("feed_type", toRequestBody(feedType));
        map.put("id", toRequestBody(id));
        map.put("height", toRequestBody(String.valueOf(height)));
        map.put("width", toRequestBody(String.valueOf(width)));

        // The state id depends only on the saved language: "GUJARATI" sends "1" and any other
        // value sends "2".
        if (selectedLanguage.equals("GUJARATI")) {
            map.put("state_id", toRequestBody("1"));
        } else {
            map.put("state_id", toRequestBody("2"));
        }
        if (feedType.compareTo("0") == 0) {
            // multiple images; only the first one reports upload progress
            final MultipartBody.Part[] imagePart = new MultipartBody.Part[mArrayUri.size()];

            for (int index = 0; index < mArrayUri.size(); index++) {
                // When no file path can be resolved for a picked image, the progress dialog is
                // dismissed and an error is shown before any request is made.
                if (FileUtils.getFilePath(activity, mArrayUri.get(index)) == null) {
                    dialog.dismiss();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    return;
                }
                File uriFile = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mArrayUri.get(index))));

                // Index 0 gets the progress body, which calls back into this activity to drive the
                // upload notification; the other images use plain file bodies with the
                // multipart/form-data type.
                if (index != 0) {
                    RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), uriFile);
                    imagePart[index] = MultipartBody.Part.createFormData("image[]", uriFile.getName(), mFile);

                } else {
                    FileUploadProgressReqBody fileUploadProgressReqBody = new FileUploadProgressReqBody(activity, uriFile, this, mArrayUri.get(index));
                    imagePart[index] = MultipartBody.Part.createFormData("image[]", uriFile.getName(), fileUploadProgressReqBody);

                }
            }
            Log.d("type===", "" + feedType);
            APICaller.postReqWithMultipartMultiple("edit_samuday_feed_by_user.php", hashMap,map, imagePart
                    , new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Each request's response handler works the same way. It dismisses the
                            // dialog if still showing, then reads status and msg from the JSON
                            // body. Status "1" shows msg, sets RESULT_OK and closes the screen;
                            // any other status shows msg and keeps the screen. A non-successful
                            // code, a null body, or a body that cannot be read or lacks status or
                            // msg shows the generic error string.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    String responseString = response.body().string();
                                    Log.d(TAG, "onResponse: " + responseString);
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");

                                    if (status.equals("1")) {
                                        ToastUtils.showToast(activity, msg);
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(activity, msg);

                                    }
                                } else {
                                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));

                                }

                            } catch (Exception e) {

                                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A transport failure removes any upload notification, then closes the
                            // dialog and shows the generic error.
                            cancelNotification();
                            dialog.dismiss();

                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    });
        } else {
            // video and other file
            MultipartBody.Part part = null;
            // A file part is sent only for a non-link type that has a uri; it goes under the name
            // "image" with a progress body, and link is sent empty. A link post, or an edit where
            // uri is still null, sends youtubeLink in the link field and passes a null part.
            if (uri != null && feedType.compareTo("5") != 0) {
                File uriFile = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, uri)));
                FileUploadProgressReqBody mFile = new FileUploadProgressReqBody(activity, uriFile, this, uri);
                part = MultipartBody.Part.createFormData("image", uriFile.getName(), mFile);
                map.put("link",toRequestBody(""));

            } else {
                map.put("link", toRequestBody(youtubeLink));

            }

            APICaller.postReqWithMultipart("edit_samuday_feed_by_user.php", hashMap,map, part
                    , new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    String responseString = response.body().string();
                                    Log.d(TAG, "onResponse: " + responseString);
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");

                                    if (status.equals("1")) {
                                        ToastUtils.showToast(activity, msg);
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(activity, msg);

                                    }
                                } else {
                                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));

                                }

                            } catch (Exception e) {
                                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            cancelNotification();
                            dialog.dismiss();

                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    });
        }
    }

    /**
     * Releases the audio player and stops the seek bar updates once the screen is no longer
     * visible. Because mediaPlayer is then null, the next play tap in setAudio creates a new
     * player from the same uri.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Creates a new feed at post_samuday_feed_by_user.php with the same fields as editFeedByUser,
     * minus id, height and width. It branches on type the same way: image parts from mArrayUri for
     * "0", otherwise one file part or the link field.
     */
    private void postFeedByUser(String description, String feedType, Uri uri, String youtubeLink) {
        dialog.show();

        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("city_id", toRequestBody(MyPref.getCityID()));
        map.put("description", toRequestBody(description));
        map.put("latitude", toRequestBody(MyPref.getLatitude()));
        map.put("longitude", toRequestBody(MyPref.getLongitude()));
        map.put("feed_type", toRequestBody(feedType));
        String selectedLanguage = graminPref.getString("SELECTED_LANGUAGE");
        if (selectedLanguage.equals("GUJARATI")) {
            map.put("state_id", toRequestBody("1"));
        } else {
            map.put("state_id", toRequestBody("2"));
        }
        if (feedType.compareTo("0") == 0) {

            // multiple images; only the first one reports upload progress
            final MultipartBody.Part[] imagePart = new MultipartBody.Part[mArrayUri.size()];

            for (int index = 0; index < mArrayUri.size(); index++) {
                File uriFile = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mArrayUri.get(index))));

                // As in the edit path, only index 0 reports progress, through this activity's
                // callbacks.
                if (index != 0) {
                    RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), uriFile);
                    imagePart[index] = MultipartBody.Part.createFormData("image[]", uriFile.getName(), mFile);

                } else {
                    FileUploadProgressReqBody fileUploadProgressReqBody = new FileUploadProgressReqBody(activity, uriFile, this, mArrayUri.get(index));
                    imagePart[index] = MultipartBody.Part.createFormData("image[]", uriFile.getName(), fileUploadProgressReqBody);

                }
            }
            Log.d("type===", "" + feedType);
            APICaller.postReqWithMultipartMultiple("post_samuday_feed_by_user.php", hashMap,map, imagePart
                    , new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Handled as in editFeedByUser: status "1" closes the screen with
                            // RESULT_OK, and other outcomes keep it open with a message.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    String responseString = response.body().string();
                                    Log.d(TAG, "onResponse: " + responseString);
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");

                                    if (status.equals("1")) {
                                        ToastUtils.showToast(activity, msg);
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(activity, msg);

                                    }
                                } else {
                                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));

                                }

                            } catch (Exception e) {

                                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            cancelNotification();
                            dialog.dismiss();

                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    });
        } else {
            // video and other file
            MultipartBody.Part part = null;
            // Same choice as in editFeedByUser: a file part for a non-link type with a uri,
            // otherwise youtubeLink in the link field.
            if (uri != null && feedType.compareTo("5") != 0) {
                File uriFile = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, uri)));
                FileUploadProgressReqBody mFile = new FileUploadProgressReqBody(activity, uriFile, this, uri);
                part = MultipartBody.Part.createFormData("image", uriFile.getName(), mFile);
                map.put("link",toRequestBody(""));

            } else {
                map.put("link", toRequestBody(youtubeLink));

            }

            APICaller.postReqWithMultipart("post_samuday_feed_by_user.php",hashMap ,map, part
                    , new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    String responseString = response.body().string();
                                    Log.d(TAG, "onResponse: " + responseString);
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");

                                    if (status.equals("1")) {
                                        ToastUtils.showToast(activity, msg);
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(activity, msg);

                                    }
                                } else {
                                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));

                                }

                            } catch (Exception e) {
                                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // cancelNotification checks the manager for null, so nothing happens
                            // when no upload notification was created.
                            cancelNotification();
                            dialog.dismiss();

                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    });
        }
    }

    /**
     * Receives a percent out of 100, matching the max passed to setProgress, and updates the
     * notification that uploadStart posted under the same id. It uses mBuilder and
     * mNotificationManager, which exist only after uploadStart.
     */
    @Override
    public void onProgressUpdate(int percent) {
        Log.d(TAG, "onProgressUpdate: " + percent);
        // setOnlyAlertOnce keeps each progress update from alerting again while the notification
        // is still shown.
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setProgress(100, percent, false);
        mBuilder.setContentText("Upload : " + percent + "%");
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Only shows the generic message; this callback does not touch the notification or the dialog.
     */
    @Override
    public void onError() {
        Log.d(TAG, "onError: ");
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }

    /**
     * Marks the notification complete through downloadCompleteNotification, which then removes it.
     */
    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish: ");
        downloadCompleteNotification();
    }

    /**
     * Must come before any progress or finish callback, because it creates the builder and manager
     * those callbacks use.
     */
    @Override
    public void uploadStart() {
        Log.d(TAG, "uploadStart: ");
        createFileUploadProgressNotification();
    }

    /**
     * Creates the upload notification. The id is the current time cast to int, and the builder
     * uses the channel whose id is the app_name string. The notification starts ongoing with an
     * indeterminate bar and is posted at once.
     */
    private void createFileUploadProgressNotification() {

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
        notificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26. On older versions the builder's PRIORITY_HIGH set below
        // applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), NOTIFICATION_CHANNEL_NAME, importance);
            // Configure the notification channel.
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mBuilder.setChannelId(getResources().getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2);
        mBuilder
                .setContentTitle(getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setContentText("Uploading...")
                .setContentIntent(pendingIntent)
                .setTicker("Start Uploading.")
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        mNotificationManager.notify(notificationId, mBuilder.build());

    }

    /**
     * Removes the current upload notification. The manager is created only in
     * createFileUploadProgressNotification, so this does nothing before the first upload starts.
     */
    private void cancelNotification() {

        if (mNotificationManager != null)
            mNotificationManager.cancel(notificationId);

    }

    /**
     * Sets the bar to 100 of 100, makes the notification dismissible and lets it alert, then posts
     * it. The same id is cancelled right after, so the completed state is posted and then removed.
     */
    private void downloadCompleteNotification() {
        mBuilder.setProgress(100, 100, false);
        mBuilder.setOngoing(false);
        mBuilder.setOnlyAlertOnce(false);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText("Upload completed..");
        mBuilder.setTicker("Upload completed..");
        mNotificationManager.notify(notificationId, mBuilder.build());
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Wraps a string as a form-field body with the multipart/form-data media type; both requests
     * use it for each text field.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(value, MultipartBody.FORM);

    }
}
