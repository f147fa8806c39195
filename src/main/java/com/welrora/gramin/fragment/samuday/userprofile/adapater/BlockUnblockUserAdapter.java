/*
 * Lists blocked users, each row with an "Unblock" button. The button posts to the message-block
 * endpoint when type is "msg" and to the user-block endpoint otherwise, and removes the row once
 * the server answers status "1". A placeholder row whose user_id is "Loader" stands for a loading
 * spinner: addLoading appends it, removeLading takes it off the end, and getItemViewType maps it
 * to the loading layout. Callers append pages with addAll and reset with clearData.
 */
package com.welrora.gramin.fragment.samuday.userprofile.adapater;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.CustomFollowersUserLayoutBinding;
import com.welrora.gramin.fragment.samuday.userprofile.models.BlockUserModel;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockUnblockUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the data rows plus any "Loader" placeholder; indexes here are adapter positions.
     */
    List<BlockUserModel.DataBean> unBlockUserList = new ArrayList<>();
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DATA = 1;
    boolean isLoading = false;
    Activity activity;
    RecyclerView recyclerView_block;
    String userID;
    /**
     * "msg" routes unblock clicks to the message-block endpoint; any other value goes to the
     * user-block endpoint.
     */
    String type;
    /**
     * recyclerView_block is kept so that addAll can size its item view cache.
     */
    public BlockUnblockUserAdapter(Activity context, RecyclerView recyclerView_block, String userID, String type) {
        this.activity=context;
        this.recyclerView_block=recyclerView_block;
        this.userID=userID;
        this.type=type;

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOADING: { //Returns Progress ViewHolder
                return new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_layout, parent, false));

            }

            case VIEW_TYPE_DATA: {//Inflate your layout and pass it to view holder
                return new UnBlockUserViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_followers_user_layout, parent, false));

            }
        }
        // getItemViewType yields only the two types above, so this return is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the row, so loading rows get nothing bound.
        int viewType = getItemViewType(position);

        switch (viewType) { //Binding data to view holders
            case VIEW_TYPE_DATA: {
                if (holder instanceof UnBlockUserViewHolder) {
                    UnBlockUserViewHolder unBlockUserViewHolder = (UnBlockUserViewHolder) holder;
                    BlockUserModel.DataBean dataBean = unBlockUserList.get(position);
                    // Each data row needs at least one user_details entry; the first one supplies
                    // the name and the image.
                    unBlockUserViewHolder.binding.username.setText(dataBean.getUser_details().get(0).getName());
                    Glide.with(activity)
                            .load(dataBean.getUser_details().get(0).getImage())
                            .placeholder(R.drawable.ic_user)
                            .into(unBlockUserViewHolder.binding.userImage);
                    // The followers row layout is reused, with its button relabelled for
                    // unblocking.
                    unBlockUserViewHolder.binding.btnUnfollow.setText("Unblock");

                    unBlockUserViewHolder.binding.btnUnfollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // the bound position goes stale after earlier removals
                            int currentPosition = unBlockUserViewHolder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Both endpoints take the blocked user's id from the row captured at
                            // bind time.
                            if(type.compareTo("msg")==0){
                                onClickUnblockMessage(dataBean.getBlock_user_id(),currentPosition);
                            }else {
                                onClickUnblock(dataBean.getBlock_user_id(),currentPosition);
                            }

                        }
                    });

                }
            }
        }
    }

    /**
     * Appends the placeholder to the list at once, but the insert notification is posted to a
     * Handler so it runs after the current call returns. RecyclerView rejects change notifications
     * made inside callbacks such as scroll handling, which is why the post is needed. The Handler
     * binds to the calling thread's Looper, so this must be called on a thread that has one, such
     * as the main thread.
     */
    public void addLoading() {
        isLoading = true;
        BlockUserModel.DataBean item = new BlockUserModel.DataBean();
        item.setUser_id("Loader");

        unBlockUserList.add(item);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(unBlockUserList.size() - 1);
            }
        });
    }

    /**
     * Removes the last row only when it is the placeholder. For example, [A, B, Loader] loses
     * index 2, while [A, B] and an empty list are left unchanged.
     */
    public void removeLading() {
        isLoading = false;
        int position = unBlockUserList.size() - 1;
        if (unBlockUserList.size() == 0) {
        } else {

            BlockUserModel.DataBean item = getItem(position);
            if (item.getUser_id().equalsIgnoreCase("Loader")) {
                unBlockUserList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row, real or placeholder, needs a non-null user_id, because equalsIgnoreCase is
        // called on it.
        BlockUserModel.DataBean item = unBlockUserList.get(position);
        if (item.getUser_id().equalsIgnoreCase("Loader")) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_DATA;
        }
    }

    public void addAll(List<BlockUserModel.DataBean> unBlockUserList1) {

        unBlockUserList.addAll(unBlockUserList1);

        // The view cache is sized to the whole row count, so scrolled-off rows stay cached instead
        // of being bound again; after 30 rows the cache holds up to 30 views.
        recyclerView_block.setItemViewCacheSize(unBlockUserList.size());
        notifyDataSetChanged();
    }

    public void clearData() {
        unBlockUserList.clear();
        notifyDataSetChanged();
    }
    public BlockUserModel.DataBean getItem(int position) {
        return unBlockUserList.get(position);
    }

    /**
     * Finds the first row whose block_user_id equals the id and removes it with a targeted removal
     * notification. TextUtils.equals accepts nulls on both sides. An id not in the list changes
     * nothing. Looking up by id, not by index, keeps the target right even when rows shifted while
     * the request was in flight.
     */
    private void removeBlockedUser(String userId) {
        for (int i = 0; i < unBlockUserList.size(); i++) {
            if (TextUtils.equals(userId, unBlockUserList.get(i).getBlock_user_id())) {
                unBlockUserList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
    @Override
    public int getItemCount() {
        return unBlockUserList.size();
    }

    /**
     * The loading row has nothing to bind, so its holder only wraps the view.
     */
    public static class CustomLoadingViewHolder extends RecyclerView.ViewHolder {
        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class UnBlockUserViewHolder extends RecyclerView.ViewHolder {
        CustomFollowersUserLayoutBinding binding;

        public UnBlockUserViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated layout must be a data-binding layout, or bind has nothing to return.
            binding = DataBindingUtil.bind(itemView);

        }
    }


    /**
     * Posts block_user_id with the token header. On status "1" it shows the server's msg and drops
     * the row. Any other status shows msg and keeps the row. A parse error or transport failure
     * shows the generic error toast and also keeps the row.
     */
    public void onClickUnblockMessage(String userId, int position) {
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();

        params.put("block_user_id", String.valueOf(userId));
        APICaller.postRequestWithHeader("post_user_message_block_or_unblock.php", headermap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {

                        String result = response.body().string();
                        Log.d("===followers list", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws when "status" or "msg" is missing; the catch below
                        // turns that into the generic error toast.
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            // The row is dropped only after the server confirms, looked up by its
                            // blocked user id at that time.
                            removeBlockedUser(userId);
                        } else {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }
    /**
     * Same flow as onClickUnblockMessage, posted to the user-block endpoint.
     */
    public void onClickUnblock(String userId, int position) {
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();

        params.put("block_user_id", String.valueOf(userId));
        APICaller.postRequestWithHeader("post_user_block_or_unblock.php", headermap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {

                        String result = response.body().string();
                        Log.d("===followers list", result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            removeBlockedUser(userId);
                        } else {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }

}
