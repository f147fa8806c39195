/*
 * Adapter for user-search results that owns its list of users and can show one loader row after
 * the last user. addAll appends a page and clearData empties the list for a new search. addLoading
 * and removeLading toggle the loader, and getItemCount and getItemViewType both work it out from
 * userList.size() and showLoader. Binding fills a user row, makes a tap open that user's profile,
 * and sets up the follow button. After a successful follow call, the button's label is written
 * back into the bean, so a later rebind shows the same state.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomFollowersUserLayoutBinding;
import com.welrora.gramin.fragment.samuday.userprofile.APIOnClickFollowUser;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.interfaces.ApiResponseListener;
import com.welrora.gramin.models.SearchUserModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Users found by the user search: picture, name and a follow/following toggle. A tap opens the
 * user's profile. A loader row can be shown at the end while the next page loads.
 */
public class SearchUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions below userList.size() use the user layout; the one position after them uses the
     * loader layout.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADER = 1;

    private final Activity activity;
    private final RecyclerView recyclerView;
    /**
     * Adapter positions 0 to size-1 map directly onto this list, so every insert or clear must be
     * followed by a notify call.
     */
    private final List<SearchUserModel.DataBean> userList = new ArrayList<>();
    /**
     * When true, the list gets one extra row at index userList.size().
     */
    private boolean showLoader = false;

    /**
     * The activity inflates rows, loads images and starts screens; the RecyclerView is kept only
     * to resize its view cache.
     */
    public SearchUserListAdapter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public void addAll(List<SearchUserModel.DataBean> users) {
        userList.addAll(users);
        // The cache is sized to the whole list so loaded rows stay built, e.g. after three pages
        // of 20 users it holds 60 rows.
        recyclerView.setItemViewCacheSize(userList.size());
        notifyDataSetChanged();
    }

    public void clearData() {
        userList.clear();
        // The loader is dropped too, so a new search starts with no rows at all.
        showLoader = false;
        notifyDataSetChanged();
    }

    public void addLoading() {
        // The guard stops a second loader row; with 20 users the loader is inserted at position 20
        // and the count becomes 21.
        if (!showLoader) {
            showLoader = true;
            notifyItemInserted(userList.size());
        }
    }

    public void removeLading() {
        if (showLoader) {
            showLoader = false;
            // The loader always sits at userList.size(), so that index is its position even after
            // addAll has grown the list.
            notifyItemRemoved(userList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 20 users, position 19 is a user and position 20 is the loader.
        return position < userList.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADER;
    }

    @Override
    public int getItemCount() {
        return userList.size() + (showLoader ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == VIEW_TYPE_LOADER) {
            return new LoaderViewHolder(inflater.inflate(R.layout.custom_loading_layout, parent, false));
        }
        return new UserViewHolder(inflater.inflate(R.layout.custom_followers_user_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loader rows have nothing to bind.
        if (!(holder instanceof UserViewHolder)) {
            return;
        }
        final CustomFollowersUserLayoutBinding binding = ((UserViewHolder) holder).binding;
        final SearchUserModel.DataBean dataBean = userList.get(position);

        binding.username.setText(dataBean.getName());
        // The same icon serves as placeholder and error image, so a missing or failing URL still
        // shows the default picture.
        Glide.with(activity).load(dataBean.getImage())
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(binding.userImage);

        // Listeners are set again on every bind, so a recycled row opens the profile of the bean
        // it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, UserProfileV4Activity.class);
                intent.putExtra("userId", dataBean.getUser_id());
                activity.startActivity(intent);
            }
        });

        // No follow button on your own row.
        if (MyPref.isUserExist() && MyPref.getUserID() != null && MyPref.getUserID().equals(dataBean.getUser_id())) {
            // The early return also skips setting the label and click listener for the signed-in
            // user's own row.
            binding.btnUnfollow.setVisibility(View.GONE);
            return;
        }
        // This must be reset because a recycled holder may have last shown the user's own row,
        // where the button was hidden.
        binding.btnUnfollow.setVisibility(View.VISIBLE);
        // Only "1" counts as followed; any other value, null included, shows "Follow".
        binding.btnUnfollow.setText("1".equals(dataBean.getIs_followed()) ? "Following" : "Follow");
        binding.btnUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyPref.isUserExist()) {
                    // The button is passed to the follow call, and onSuccess then derives the
                    // bean's state from the button's label, not from the reply.
                    APIOnClickFollowUser.onClickFollow(view, activity, dataBean.getUser_id(), null, binding.btnUnfollow, new ApiResponseListener() {
                        @Override
                        public void onSuccess() {
                            // The row keeps the state the button now shows when it is bound again.
                            dataBean.setIs_followed("Following".contentEquals(binding.btnUnfollow.getText()) ? "1" : "0");
                        }
                    });
                } else {
                    // A signed-out user gets the login dialog and no request is made.
                    GraminAppConstants.openDialog(activity);
                }
            }
        });
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final CustomFollowersUserLayoutBinding binding;

        UserViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CustomFollowersUserLayoutBinding.bind(itemView);
        }
    }

    static class LoaderViewHolder extends RecyclerView.ViewHolder {
        LoaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
