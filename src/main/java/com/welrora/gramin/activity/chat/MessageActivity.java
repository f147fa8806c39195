/*
 * Runs a one-to-one chat screen for a single receiver. It loads the message history from the
 * server, polls it on a timer, and sends text, image or video messages. The receiver id comes from
 * the model passed in the "BUNDLE" extra in initViews, or from the "BUNDLE_NOTIFICATION" extra in
 * onResume, and every request is keyed on it together with the shared messageType. Sending removes
 * the pending poll, posts a multipart request, puts a locally built item at the front of
 * messageList on success, and then restarts polling. Picked images pass through the crop screen
 * first, and file uploads report progress through the upload callbacks, which drive a progress
 * notification.
 */
package com.welrora.gramin.activity.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.chat.MessageListAdapterV4;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityMessageBinding;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.models.ProductFeedDetailModel;
import com.welrora.gramin.models.ServiceProductFeedModelV2;
import com.welrora.gramin.models.UserDetailsByIdModel;
import com.welrora.gramin.models.UserListForChatModel;
import com.welrora.gramin.models.chat.MessageListModel;
import com.welrora.gramin.models.chat.MessageListModelV4;
import com.welrora.gramin.models.chat.UserChatListModel;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.StoragePermissionUtil;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the back, send and attach views. It also receives the upload
 * callbacks of FileUploadProgressReqBody, which update the upload notification.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks {
    /**
     * Progress dialog created once in initViews. Send paths show and dismiss it only when
     * messageType is not "0", so text sends never block the screen.
     */
    Dialog dialog;
    private static final String TAG = "MessageActivity";
    StoragePermissionUtil storagePermissionUtil;
    private ActivityMessageBinding binding;
    private GraminPref graminPref;
    private Activity activity;
    private UserChatListModel.DataBean dataBean;
    private UserDetailsByIdModel.DataBean userBean;
    private UserListForChatModel.DataBean bean;
    ProductFeedDetailModel.DataBean.UserDetailsBean userDetailsBean;
    ServiceProductFeedModelV2.DataBean.UserDetailsBean serviceUserBean;
    private String receiverId;
    /**
     * Uri of the picked or cropped media. When it is non-null, sendUsrMessage uploads the file as
     * the "message" part instead of text, so the text path sets it back to null first.
     */
    Uri mediaUri = null;
    private MessageListAdapterV4 adapter;
    /**
     * Backing list shared by reference with the adapter. Index 0 is the newest item.
     * sendUsrMessage adds MessageListModelV4.DataBean items, while sendUserMessage adds
     * MessageListModel.DataBean items, which is why the element type is Object.
     */
    private List<Object> messageList;
    /**
     * "0" means text, "1" an image from the picker and "2" a video, as set in onClick and
     * onActivityResult. The value is also sent with every list fetch, so after a media send the
     * fetches keep carrying that media type until a text send resets it.
     */
    private String messageType = "0";
    private Handler handler;
    private Runnable runnable;
    /**
     * Wraps a string as a form-data part body, with the multipart/form-data media type. The text
     * fields of the multipart send use it.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(value, MultipartBody.FORM);
    }

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Assigned from the clock when each upload starts. Progress, completion and cancel calls all
     * address that one notification.
     */
    private int notificationId;
    /**
     * Name shown for the upload channel. The channel id itself is the app_name string.
     */
    private String NOTIFICATION_CHANNEL_NAME = "UPLOAD_FILE_NOTIFICATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(MessageActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        // Needs binding to be set first, because initViews wires listeners on its views.
        initViews();
    }

    private void initViews() {
        activity = this;
        dialog = GraminAppConstants.showProgress(MessageActivity.this);
        graminPref = new GraminPref(activity);
        messageList = new ArrayList<>();
        storagePermissionUtil = new StoragePermissionUtil(activity);
        binding.back.setOnClickListener(this);
        binding.ivSendMessage.setOnClickListener(this);
        binding.ivAttachMedia.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // With reverse layout, index 0 is drawn at the bottom next to the input box. Both
        // reverseList and the local insert at index 0 rely on this newest-first order.
        layoutManager.setReverseLayout(true);
        binding.recMessageList.setLayoutManager(layoutManager);

        // "CHAT_USER_INFO" may hold one of several model types. Each branch copies the receiver
        // id, avatar and name from it. If the extra is absent, getSerializable returns null and
        // execution falls to the last branch, where the null check skips it.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {
            if (bundle.getSerializable("CHAT_USER_INFO") instanceof UserChatListModel.DataBean) {
                dataBean = (UserChatListModel.DataBean) bundle.getSerializable("CHAT_USER_INFO");
                if (dataBean != null) {
                    // Uses only the first entry of getUserDetails(), so that list must be
                    // non-empty.
                    receiverId = dataBean.getUserDetails().get(0).getUserId();
                    Picasso.get().load(dataBean.getUserDetails().get(0).getImage())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(binding.ivUserProfile);
                    binding.tvUserName.setText(dataBean.getUserDetails().get(0).getName());
                }
            } else if (bundle.getSerializable("CHAT_USER_INFO") instanceof UserListForChatModel.DataBean) {
                bean = (UserListForChatModel.DataBean) bundle.getSerializable("CHAT_USER_INFO");
                if (bean != null) {
                    receiverId = bean.getUserId();
                    Picasso.get().load(bean.getImage())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(binding.ivUserProfile);
                    binding.tvUserName.setText(bean.getName());
                }
            } else if (bundle.getSerializable("CHAT_USER_INFO") instanceof ProductFeedDetailModel.DataBean.UserDetailsBean) {
                userDetailsBean = (ProductFeedDetailModel.DataBean.UserDetailsBean) bundle.getSerializable("CHAT_USER_INFO");
                if (userDetailsBean != null) {
                    receiverId = userDetailsBean.getUser_id();
                    Picasso.get().load(userDetailsBean.getImage())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(binding.ivUserProfile);
                    binding.tvUserName.setText(userDetailsBean.getName());
                }
            }  else if (bundle.getSerializable("CHAT_USER_INFO") instanceof ServiceProductFeedModelV2.DataBean.UserDetailsBean) {
                serviceUserBean = (ServiceProductFeedModelV2.DataBean.UserDetailsBean) bundle.getSerializable("CHAT_USER_INFO");
                if (serviceUserBean != null) {
                    receiverId = serviceUserBean.getUser_id();
                    Picasso.get().load(serviceUserBean.getImage())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(binding.ivUserProfile);
                    binding.tvUserName.setText(serviceUserBean.getName());
                }
            } else {
                userBean = (UserDetailsByIdModel.DataBean) bundle.getSerializable("CHAT_USER_INFO");
                if (userBean != null) {
                    receiverId = userBean.getUser_id();
                    Picasso.get().load(userBean.getImage())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(binding.ivUserProfile);
                    binding.tvUserName.setText(userBean.getName());
                }
            }
        }
        // The name and the avatar both open the receiver's profile. This happens only when MyPref
        // reports an existing user; otherwise GraminAppConstants.openDialog is called.
        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when no bundle was given and nothing else has set the id, so the tap
                // is ignored.
                if (receiverId != null) {
                    if (MyPref.isUserExist()) {
                        Intent profileActivity = new Intent(activity, UserProfileV4Activity.class);
                        profileActivity.putExtra("userId", receiverId);
                        activity.startActivity(profileActivity);
                    } else {
                        GraminAppConstants.openDialog(activity);
                    }
                }
            }
        });
        binding.ivUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiverId != null) {
                    if (MyPref.isUserExist()) {
                        Intent profileActivity = new Intent(activity, UserProfileV4Activity.class);
                        profileActivity.putExtra("userId", receiverId);
                        activity.startActivity(profileActivity);
                    } else {
                        GraminAppConstants.openDialog(activity);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen was opened from a notification, the receiver id comes from its "postid"
        // key. The header is then filled by a server lookup. Because this is onResume, the lookup
        // repeats on every resume.
        if (getIntent().getBundleExtra("BUNDLE_NOTIFICATION") != null) {
            receiverId = getIntent().getBundleExtra("BUNDLE_NOTIFICATION").getString("postid");
            if (MyPref.isUserExist()) {
                getUserDetails(receiverId);
            } else {
                GraminAppConstants.openDialog(MessageActivity.this);
            }
        }
        // Fetches straight away with the spinner, using whatever receiverId holds now. A
        // notification lookup that is still in flight may overwrite receiverId afterwards.
        getUserMsgList(true);
        // A new Handler is made on each resume on the main thread's looper. The polling runnable
        // is posted to it.
        handler = new Handler();
        initRunnableHandler();
    }

    /**
     * Schedules the first background poll 20 s out. Each run then re-posts itself 10 s ahead and
     * fetches without the spinner. sendUsrMessage calls this again after every send outcome, which
     * replaces runnable with a fresh instance.
     */
    private void initRunnableHandler() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posting happens before the fetch, so the 10 s schedule continues whatever the
                // fetch returns.
                handler.postDelayed(runnable, 10000);
                getUserMsgList(false);
            }
        };
        handler.postDelayed(runnable, 20000);
    }

    /**
     * Looks up the receiver by id with the token header. On status "1" it takes the first data
     * item, overwrites receiverId with the server's id and fills the avatar and name.
     */
    private void getUserDetails(String receiverId) {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> field = new HashMap<>();
        field.put("user_id", receiverId);
        APICaller.postRequestWithHeader("get_user_details_by_id.php", header, field, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String resp = response.body().string();
                            UserDetailsByIdModel model = new Gson().fromJson(resp, UserDetailsByIdModel.class);
                            // Status is compared as the string "1". A missing status throws inside
                            // the try and is swallowed by the catch, which leaves the header
                            // unchanged.
                            if (model.getStatus().equals("1")) {
                                UserDetailsByIdModel.DataBean bean = model.getData().get(0);
                                MessageActivity.this.receiverId = bean.getUser_id();
                                Picasso.get().load(bean.getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(binding.ivUserProfile);
                                binding.tvUserName.setText(bean.getName());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Also dismisses the shared progress dialog, although nothing in this lookup shows
                // it.
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_send_message:
                // Whitespace-only text is rejected, but the untrimmed text is what gets sent.
                if (binding.edtMsg.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(activity, "Please type message");
                } else {
                    // Resetting both values makes sure an earlier media pick does not turn this
                    // text send into an upload.
                    messageType = "0";
                    mediaUri = null;
                    sendUsrMessage(binding.edtMsg.getText().toString());
                }
                break;
            case R.id.iv_attach_media:
                // The picker dialog opens only when the permission helper returns true. Otherwise
                // this tap does nothing further here.
                if (storagePermissionUtil.askForStoragePermission()) {
                    selectMediaOption();
                }
                break;
        }
    }

    private void selectMediaOption() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");
        // Item 0 opens the image picker, and any other index opens the video picker.
        String[] animals = {"Image", "Video"};
        builder.setItems(animals, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Request code 21 is image, 22 is video. Both pick from the external content
                    // store.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 21);
                } else {
                    Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pictureIntent, 22);
                }
            }
        });
        builder.show();
    }

    /**
     * Returns the DATA column of the first row the resolver gives for the uri. It returns null
     * when the query yields no cursor, and it always closes the cursor it gets.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        getContentResolver();
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled pick leaves messageType and mediaUri as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                if (data != null) {
                    // The type is set before cropping. The crop result handled further down
                    // replaces mediaUri but keeps this "1".
                    messageType = "1";
                    mediaUri = data.getData();
                    openCropImageActivity();
                    Log.e("===Image", String.valueOf(mediaUri));
                }
            }
            if (requestCode == 22) {
                if (data != null) {
                    messageType = "2";
                    mediaUri = data.getData();
                    // A video skips cropping and goes out immediately with empty text. Because
                    // mediaUri is set, the file part is used.
                    sendUsrMessage("");
                    Log.e("===Video", String.valueOf(mediaUri));
                }
            }
            // result of the crop screen
            if (requestCode == 203) {
                // The crop library parses its output from data. The cropped file's uri replaces
                // the gallery uri before the send.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    mediaUri = result.getUri();
                    sendUsrMessage("");
                }
            }
        }
    }

    private void openCropImageActivity() {
        // Starts the crop screen with guidelines shown on touch and multi-touch enabled. Its
        // result comes back to onActivityResult.
        CropImage.activity(mediaUri).setGuidelines(CropImageView.Guidelines.ON_TOUCH).setMultiTouchEnabled(true).start(this);
    }

    /**
     * progress is true only for the first load in onResume. Timer polls pass false, so they never
     * show the bar.
     */
    private void getUserMsgList(boolean progress) {
        if (progress) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> field = new HashMap<>();
        field.put("receiver_id", receiverId);
        field.put("message_type", messageType);
        APICaller.postRequestWithHeader("get_user_message_list.php", header, field, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden on every response, including polls that never showed it.
                binding.progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String resp = response.body().string();
                            MessageListModelV4 model = new Gson().fromJson(resp, MessageListModelV4.class);
                            if (model.getStatus().equals("1")) {
                                // A "block" msg disables the send button, the attach button and
                                // the text box, and shows the blocked notice. Nothing in this
                                // class turns them back on.
                                if (model.getMsg().compareTo("block") == 0) {
                                    binding.ivSendMessage.setAlpha(0.5F);
                                    binding.ivSendMessage.setEnabled(false);
                                    binding.ivSendMessage.setClickable(false);
                                    binding.ivAttachMedia.setEnabled(false);
                                    binding.ivAttachMedia.setClickable(false);
                                    binding.edtMsg.setEnabled(false);
                                    binding.edtMsg.setClickable(false);
                                    binding.tvBlockedMsg.setVisibility(View.VISIBLE);
                                }
                                // The list is replaced whenever the server holds another number
                                // of items than are held locally. A locally added sent message
                                // counts toward that size. Example: 5 fetched, 1 sent locally
                                // gives 6. A poll returning 6 changes nothing, while one returning
                                // 7 replaces the list, and so does one returning 6 after a poll in
                                // flight during the send already listed the sent message (7 held).
                                if (model.getData().size() != messageList.size()) {
                                    messageList.clear();
                                    messageList.addAll(model.getData());
                                    // Reverses the server order in place, so the server's last
                                    // item sits at index 0 and is drawn at the bottom.
                                    reverseList();
                                }
                                binding.recMessageList.setHasFixedSize(true);
                                // Setting the cache size to the list size keeps a view cached for
                                // every message, for example 40 views for 40 messages.
                                binding.recMessageList.setItemViewCacheSize(messageList.size());
                                binding.recMessageList.setDrawingCacheEnabled(true);

                                // The adapter is created by whichever comes first, a fetch or a
                                // send, and holds the same messageList. After that,
                                // notifyDataSetChanged is enough.
                                if (adapter == null) {
                                    adapter = new MessageListAdapterV4(activity, messageList);
                                    binding.recMessageList.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends text, or the media at mediaUri, as a multipart request. On success it shows the
     * message locally before the next fetch.
     */
    private void sendUsrMessage(String message) {
        // Removes the pending poll so no new fetch starts while the send is outstanding. Every
        // exit of the callbacks calls initRunnableHandler, which resumes polling after 20 s.
        handler.removeCallbacks(runnable);
        if (!messageType.equals("0"))
            dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, RequestBody> field = new HashMap<>();
        field.put("receiver_id", toRequestBody(receiverId));
        field.put("message_type", toRequestBody(messageType));
        File file;
        MultipartBody.Part vFile = null;
        if (mediaUri != null) {
            // requireNonNull throws NullPointerException when no path resolves for the uri. That
            // happens synchronously, before any request is made.
            file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mediaUri)));
            // The progress body reports to this activity. That drives uploadStart,
            // onProgressUpdate, onFinish and onError.
            FileUploadProgressReqBody body = new FileUploadProgressReqBody(activity, file, this, mediaUri);
            // The file goes under the same "message" field that text uses in the else branch.
            vFile = MultipartBody.Part.createFormData("message", file.getName(), body);
        } else {
            field.put("message", toRequestBody(message));
        }
        APICaller.postReqWithMultipart("send_user_message.php", header, field, vFile, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A failed or empty response adds nothing. It only dismisses the dialog for
                    // media and restarts polling.
                    if (!response.isSuccessful() || response.body() == null) {
                        if (!messageType.equals("0"))
                            dialog.dismiss();
                        initRunnableHandler();
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String resp = response.body().string();
                            Log.d(TAG, "onResponse: " + resp);
                            JSONObject jsonObject = new JSONObject(resp);
                            if (jsonObject.getString("status").compareTo("1") == 0) {
                                MessageListModelV4.DataBean bean = new MessageListModelV4.DataBean();
                                // The local id is the list size plus one. For example, 6 held
                                // items give id "7". It exists only on the device until a fetch
                                // replaces the list.
                                bean.setId("" + (messageList.size() + 1));
                                // Text is taken from the argument. The box is cleared only after
                                // success.
                                if (messageType.equals("0"))
                                    bean.setMessage(message);
                                else if (messageType.equals("2")) {
                                    // For video, the video holds the local file path and the
                                    // message the local uri, so the new item can show before the
                                    // next server fetch.
                                    bean.setVideo(FileUtils.getFilePath(activity, mediaUri));
                                    // For video, setMessage gets the uri string, while setVideo
                                    // above gets the file path.
                                    bean.setMessage(String.valueOf(mediaUri));
                                } else
                                    bean.setMessage(String.valueOf(mediaUri));
                                bean.setReceiver_id(receiverId);
                                bean.setMessage_type(messageType);
                                bean.setSender_id(MyPref.getUserID());
                                // Inserted at index 0, the newest position, so it is drawn at the
                                // bottom of the reversed list.
                                messageList.add(0, bean);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new MessageListAdapterV4(activity, messageList);
                                    binding.recMessageList.setAdapter(adapter);
                                }
                                binding.recMessageList.setHasFixedSize(true);
                                binding.recMessageList.setItemViewCacheSize(messageList.size());
                                binding.recMessageList.setDrawingCacheEnabled(true);
                                // Media sends always clear the box. A text send clears it only if
                                // the box still holds exactly the sent text. For example, sending
                                // "hi" and typing "hi there" before the reply keeps "hi there" in
                                // the box.
                                if (!messageType.equals("0") || message.equals(binding.edtMsg.getText().toString()))
                                    binding.edtMsg.getText().clear();
                                if (!messageType.equals("0"))
                                    dialog.dismiss();
                            } else {
                                if (!messageType.equals("0"))
                                    dialog.dismiss();
                                // The server's "msg" text is shown when status is not "1".
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                            // Polling restarts after both an accepted and a rejected send.
                            initRunnableHandler();
                        }
                    }
                } catch (Exception e) {
                    // The catch covers JSON parse errors, a missing "status" or "msg", and body
                    // read failures. It restores the dialog state and polling.
                    if (!messageType.equals("0"))
                        dialog.dismiss();
                    initRunnableHandler();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!messageType.equals("0"))
                    dialog.dismiss();
                initRunnableHandler();
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends text as plain form fields, with no message_type and no file. On status "1" it adds a
     * MessageListModel.DataBean whose text is read from the box when the reply arrives, then
     * clears the box. It does not touch polling or the progress dialog.
     */
    private void sendUserMessage(String message) {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> field = new HashMap<>();
        field.put("receiver_id", receiverId);
        field.put("message", message);
        APICaller.postRequestWithHeader("send_user_message.php", header, field, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String resp = response.body().string();
                            Log.d(TAG, "onResponse: " + resp);
                            JSONObject jsonObject = new JSONObject(resp);
                            if (jsonObject.getString("status").compareTo("1") == 0) {
                                MessageListModel.DataBean bean = new MessageListModel.DataBean();
                                bean.setId("" + (messageList.size() + 1));
                                bean.setMessage(binding.edtMsg.getText().toString());
                                bean.setReceiverId(receiverId);
                                bean.setSenderId(MyPref.getUserID());
                                messageList.add(0, bean);

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new MessageListAdapterV4(activity, messageList);
                                    binding.recMessageList.setAdapter(adapter);
                                }
                                binding.edtMsg.getText().clear();
                            } else {
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the pending poll from the handler made in the latest onResume, so the timer does
        // not fetch after the screen is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void reverseList() {
        // Reverses in place, which keeps the list reference the adapter holds.
        Collections.reverse(messageList);
    }

    private void openUserProfile() {

    }

    @Override
    public void onProgressUpdate(int percentage) {
        Log.d(TAG, "onProgressUpdate: " + percentage);
        mBuilder.setOnlyAlertOnce(true);
        // Switches the bar from the indeterminate start state to determinate. For example, 40
        // shows a bar at 40 of 100 and the text "Upload : 40%".
        mBuilder.setProgress(100, percentage, false);
        mBuilder.setContentText("Upload : " + percentage + "%");
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    @Override
    public void onError() {
        Log.d(TAG, "onError: ");
        cancelNotification();
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }

    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish: ");
        // Marks the upload complete through the notification. The local list item is added
        // separately, when the send response arrives.
        downloadCompleteNotification();
    }

    @Override
    public void uploadStart() {
        Log.d(TAG, "uploadStart: ");
        createFileUploadProgressNotification();
    }

    /**
     * Builds and posts the upload notification for this upload and stores the manager, builder and
     * id it uses in fields, so the progress callbacks can update it later.
     */
    private void createFileUploadProgressNotification() {
        mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
        // The clock's milliseconds are narrowed to int. The truncated value only has to differ
        // between uploads to act as the id.
        int requestID = (int) System.currentTimeMillis();
        int notificationID = requestID;
        notificationId = notificationID;
        Intent[] myIntents = new Intent[1];
        myIntents[0] = new Intent();
        // The content intent wraps an empty Intent with request code 0. FLAG_UPDATE_CURRENT makes
        // later uploads reuse the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, myIntents[0], PendingIntent.FLAG_UPDATE_CURRENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android O and later, notifications need a channel. The app_name string serves as
            // the channel id, and creating it on each upload reuses that same id.
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            mBuilder.setChannelId(getResources().getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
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

    private void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * Shows the finished state at 100 and no longer ongoing, then cancels it right after posting.
     * The notification therefore disappears as soon as the upload completes.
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
}
