/*
 * Adapts a caller-owned list of Notification.DataBean rows, plus an optional loader row at the
 * end, to a RecyclerView. Positions below the list size are notifications; the position equal to
 * the list size is the loader, present only while showLoader is true. addAllItems appends a page,
 * while addLoader and removeLoader toggle the loader with matching insert and remove
 * notifications. Binding sets the text, time and picture, then wires a tap to openNotification,
 * which routes by posttype, and the delete button to deleteNotification.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.apiUtils.ApiConstant;
import com.welrora.gramin.databinding.CustomNotificationLayoutBinding;
import com.welrora.gramin.fragment.kheti.LocalNewsDetailsScreenActivity;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.models.Notification;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The notification list: each row shows who did what and when, with that user's picture. A tap
 * opens the screen the notification is about; the delete button removes it on the server and
 * from the list. A loader row can be shown at the end while the next page loads.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADER = 1;

    private final Activity activity;
    private final List<Notification.DataBean> notificationList;
    /**
     * Must stay in step with getItemCount and getItemViewType; it is changed only through
     * addLoader and removeLoader, which notify the matching change.
     */
    private boolean showLoader = false;

    public NotificationAdapter(Activity activity, List<Notification.DataBean> notificationList) {
        this.activity = activity;
        this.notificationList = notificationList;
    }

    /**
     * start is the old list size, so the new range goes in ahead of a visible loader: with 10
     * items and a loader, adding 5 inserts positions 10 to 14 and the loader moves to 15.
     */
    public void addAllItems(List<Notification.DataBean> items) {
        int start = notificationList.size();
        notificationList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addLoader() {
        // The guard avoids a second insert notification for a row getItemCount counts only once.
        if (!showLoader) {
            showLoader = true;
            // The loader sits at the list size, e.g. position 10 when there are 10 notifications.
            notifyItemInserted(notificationList.size());
        }
    }

    public void removeLoader() {
        if (showLoader) {
            showLoader = false;
            // The list size is unchanged here, so it still names the position the loader held.
            notifyItemRemoved(notificationList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < notificationList.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADER;
    }

    @Override
    public int getItemCount() {
        return notificationList.size() + (showLoader ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == VIEW_TYPE_LOADER) {
            return new LoaderViewHolder(inflater.inflate(R.layout.custom_loading_layout, parent, false));
        }
        return new NotificationViewHolder(inflater.inflate(R.layout.custom_notification_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loader rows have nothing to bind.
        if (!(holder instanceof NotificationViewHolder)) {
            return;
        }
        CustomNotificationLayoutBinding binding = ((NotificationViewHolder) holder).binding;
        final Notification.DataBean dataBean = notificationList.get(position);

        // Null name or message becomes empty so htmlEncode always gets a string.
        String name = dataBean.getName() == null ? "" : dataBean.getName();
        String message = dataBean.getMessage() == null ? "" : dataBean.getMessage();
        // htmlEncode escapes the user text, so only the added <b> tag is read as markup; a name
        // "A&B" shows literally.
        binding.tvNotification.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(name) + "</b> "
                + TextUtils.htmlEncode(message)));
        binding.tvTime.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));
        Glide.with(activity).load(dataBean.getImage())
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(binding.userImage);

        // Listeners are set on every bind and capture this row's dataBean, so a recycled view acts
        // on the item it currently shows.
        binding.cardParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotification(dataBean);
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNotification(dataBean);
            }
        });
    }

    /**
     * Opens what the notification is about, by posttype, the way a tapped push notification does:
     * a post, a short video, a chat, a local news post, the follower's profile or a post's
     * comments. postid is the id of that post, sender or follower.
     */
    private void openNotification(Notification.DataBean dataBean) {
        String postId = dataBean.getPostid();
        String postType = dataBean.getPosttype();
        // Without both values nothing is opened.
        if (postType == null || postId == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("postid", postId);
        bundle.putString("posttype", postType);
        Intent intent;
        // Any posttype not listed returns without starting a screen.
        switch (postType) {
            case "feed":
                intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                break;
            case "video":
                bundle.putInt("video_detail", 0);
                intent = new Intent(activity, OpenSuggestedVideoFeedActivity.class);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                break;
            case "send_user_message":
                intent = new Intent(activity, MessageActivity.class);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                break;
            case "local_news":
                HomeActivity home = HomeActivity.getInstance();
                // Only a running home screen that is not finishing or destroyed takes the post;
                // otherwise the standalone detail screen opens.
                if (home != null && !home.isFinishing() && !home.isDestroyed()) {
                    // The local news tab of the running home screen shows the post first.
                    home.openLocalNewsFromNotification(postId, bundle);
                    // This screen closes and no new activity is started from here; the home screen
                    // shows the post.
                    activity.finish();
                    return;
                }
                intent = new Intent(activity, LocalNewsDetailsScreenActivity.class);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                break;
            case "follow":
                intent = new Intent(activity, UserProfileV4Activity.class);
                // follow and post_comment pass the id as a plain extra rather than inside the
                // bundle.
                intent.putExtra("userId", postId);
                break;
            case "post_comment":
                intent = new Intent(activity, SamudayFeedCommentActivity.class);
                intent.putExtra("FEED_ID", postId);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }

    /**
     * delete_my_notification.php {id}; on status "1" the row goes, otherwise msg is shown.
     */
    private void deleteNotification(final Notification.DataBean dataBean) {
        HashMap<String, String> header = new HashMap<>();
        header.put(ApiConstant.TOKEN, MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        // The notification's own id is sent, not postid.
        params.put(ApiConstant.ID, dataBean.getId());

        APICaller.postRequestWithHeader(ApiConstant.DELETE_MY_NOTIFICATION, header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply or an empty body shows the generic error and leaves the row
                    // in place.
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if ("1".equals(jsonObject.optString("status"))) {
                            // The row is looked up again rather than using the bound position,
                            // because rows may have been removed or added while the request ran;
                            // -1 means it is already gone, so nothing changes.
                            int index = notificationList.indexOf(dataBean);
                            if (index >= 0) {
                                notificationList.remove(index);
                                notifyItemRemoved(index);
                            }
                        } else {
                            ToastUtils.showToast(activity, jsonObject.optString("msg"));
                        }
                    } else {
                        ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("NotificationAdapter", "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
            }
        });
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final CustomNotificationLayoutBinding binding;

        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class LoaderViewHolder extends RecyclerView.ViewHolder {
        LoaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
