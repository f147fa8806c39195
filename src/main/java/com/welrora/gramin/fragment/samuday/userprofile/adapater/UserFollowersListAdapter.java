/*
 * Shows a paged list of followers in a RecyclerView, where any entry whose user_id is "Loader" is
 * drawn as a loading spinner instead of a person. Callers append pages with addAll, wrap each
 * fetch in addLoading and removeLading, and reset with clearData. getItemViewType reads each
 * entry's user_id to pick its layout. Data rows show a name and picture and open
 * UserProfileV4Activity on tap. In "follow" mode they also wire an unfollow button, and a
 * successful unfollow removes that follower's row from the shared list.
 */
package com.welrora.gramin.fragment.samuday.userprofile.adapater;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomFollowersUserLayoutBinding;
import com.welrora.gramin.fragment.samuday.userprofile.APIOnClickFollowUser;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.samuday.userprofile.models.FollowersUserModel;
import com.welrora.gramin.interfaces.ApiResponseListener;
import com.welrora.gramin.utils.MyPref;

import java.util.ArrayList;
import java.util.List;

public class UserFollowersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DATA = 1;
    /**
     * Backing list for every row, including any "Loader" placeholder, so indexes here are adapter
     * positions.
     */
    List<FollowersUserModel.DataBean> followersList = new ArrayList<>();
    Activity activity;
    boolean isLoading = false;
    RecyclerView recyclerview_followers;
    /**
     * userID is the profile the list belongs to; from selects the mode, and only "follow" ever
     * shows the unfollow button.
     */
    String userID, from;

    public UserFollowersListAdapter(Activity activity, RecyclerView recyclerview_followers, String userID, String from) {
        this.activity = activity;
        this.recyclerview_followers = recyclerview_followers;
        this.userID = userID;
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type returns null, though getItemViewType only yields 0 or 1.
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.custom_loading_layout, parent, false));
            case VIEW_TYPE_DATA:
                return new FollowerViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_followers_user_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows share the data case, but only a FollowerViewHolder passes the instanceof
        // check, so the spinner row is left as inflated.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_LOADING:
            case VIEW_TYPE_DATA:
                if (holder instanceof FollowerViewHolder) {
                    FollowerViewHolder followerViewHolder = (FollowerViewHolder) holder;
                    FollowersUserModel.DataBean dataBean = followersList.get(position);
                    followerViewHolder.binding.username.setText(dataBean.getName());
                    Glide.with(activity)
                            .load(dataBean.getImage())
                            .placeholder(R.drawable.ic_user)
                            .into(followerViewHolder.binding.userImage);

                    // Outside "follow" mode the button is hidden and gets no click listener.
                    if (from.compareTo("follow") != 0) {
                        followerViewHolder.binding.btnUnfollow.setVisibility(View.GONE);
                    } else {
                        // Example: on your own followers list (MyPref.getUserID() equals userID)
                        // the button shows; on someone else's it is hidden, though the listener
                        // below is still attached.
                        if (MyPref.getUserID().compareTo(userID) != 0) {
                            followerViewHolder.binding.btnUnfollow.setVisibility(View.GONE);
                        } else {
                            followerViewHolder.binding.btnUnfollow.setVisibility(View.VISIBLE);
                        }
                        followerViewHolder.binding.btnUnfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Positions shift after removals, so use the holder's current one
                                int currentPosition = followerViewHolder.getAdapterPosition();
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    onClickFollow(view, dataBean.getUser_id(), currentPosition);
                                }
                            }
                        });
                    }

                    // Every data row opens the tapped user's profile, passing their id under the
                    // "userId" extra.
                    followerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUser_id());
                            activity.startActivity(intent);
                        }
                    });


                }
                break;
        }
    }

    /**
     * Appends one "Loader" entry as the last row and sets isLoading; only removeLading takes it
     * away.
     */
    public void addLoading() {
        isLoading = true;
        // Placeholder row shown as the loading view
        FollowersUserModel.DataBean dataBean = new FollowersUserModel.DataBean();
        dataBean.setUser_id("Loader");
        followersList.add(dataBean);
        // new Handler() uses the calling thread's Looper, so the insert notification runs on a
        // later pass of that message loop rather than inside the current call, while the list
        // already holds the row.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(followersList.size() - 1);
            }
        });
    }

    /**
     * Removes the last row only when it is the "Loader" entry, so a second call, or a call on an
     * empty list, only clears isLoading.
     */
    public void removeLading() {

        isLoading = false;
        int position = followersList.size() - 1;
        if (followersList.size() == 0) {
        } else {
            FollowersUserModel.DataBean item = getItem(position);
            if (item.getUser_id().equalsIgnoreCase("Loader")) {
                followersList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        FollowersUserModel.DataBean dataBean = followersList.get(position);
        // The match ignores case, so a user_id of "loader" in any casing is also drawn as a
        // spinner.
        if (dataBean.getUser_id().equalsIgnoreCase("Loader")) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_DATA;
        }
    }

    public void addAll(List<FollowersUserModel.DataBean> followersList) {

        for (int i = 0; i < followersList.size(); i++) {
            this.followersList.add(followersList.get(i));
        }
        // Keeps as many offscreen views as there are rows, e.g. 30 after three pages of 10, so
        // scrolled-away rows are kept rather than rebound.
        recyclerview_followers.setItemViewCacheSize(this.followersList.size());
        notifyDataSetChanged();
    }

    public void clearData() {
        followersList.clear();
        notifyDataSetChanged();
    }


    public FollowersUserModel.DataBean getItem(int position) {
        return followersList.get(position);
    }

    @Override
    public int getItemCount() {
        return followersList.size();
    }

    public class FollowerViewHolder extends RecyclerView.ViewHolder {
        CustomFollowersUserLayoutBinding binding;

        public FollowerViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class CustomLoadingViewHolder extends RecyclerView.ViewHolder {

        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * On success, removes the row that currently holds the follower. Only onSuccess changes
     * the list.
     */
    public void onClickFollow(View view, String followerId, int position) {
        APIOnClickFollowUser.onClickFollow(view, activity, followerId, null, null, new ApiResponseListener() {
            @Override
            public void onSuccess() {
                // Searches by id instead of trusting position, because the list may change while
                // the request runs; the row at position wins when it matches, otherwise the last
                // match is removed.
                int index = -1;
                for (int i = 0; i < followersList.size(); i++) {
                    if (followersList.get(i).getUser_id().equals(followerId)) {
                        index = i;
                        // Example: ids [a, b, a] with followerId a. Position 0 stops the loop at
                        // 0; a stale position 1 passes 0 and ends at 2, removing the last a.
                        if (i == position) {
                            break;
                        }
                    }
                }
                if (index != -1) {
                    followersList.remove(index);
                    notifyItemRemoved(index);
                }
            }
        });
    }
}
