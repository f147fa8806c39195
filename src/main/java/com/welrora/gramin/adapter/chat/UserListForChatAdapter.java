/*
 * Shows a list of users, each row with avatar, verified badge and name, and opens MessageActivity
 * for the tapped user. A null entry in the list marks a loading row: getItemViewType maps it to
 * VIEW_TYPE_LOADING, which inflates custom_loading_layout and binds nothing. Every other entry is
 * cast to UserListForChatModel.DataBean.
 */
package com.welrora.gramin.adapter.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.databinding.CustomAllUserListBinding;
import com.welrora.gramin.models.UserListForChatModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserListForChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> userList;
    /**
     * These are the codes returned by getItemViewType; loading is chosen only for null entries.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_LOADING = 2;

    public UserListForChatAdapter(Context context, List<Object> userList){
        this.context = context;
        this.userList = userList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Any type other than VIEW_TYPE_LOADING gets the user-row layout.
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new CustomLoadingViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_layout, parent,false));
            default:
                v = LayoutInflater.from(context).inflate(R.layout.custom_all_user_list, parent, false);
                return new UserListViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemType = getItemViewType(position);
        switch (itemType) {
            case VIEW_TYPE_ITEM:
                if (holder instanceof UserListViewHolder) {
                    UserListViewHolder userListViewHolder = (UserListViewHolder)holder;
                    // This local shadows the userList field, which is reached through
                    // this.userList.
                    UserListForChatModel.DataBean userList = (UserListForChatModel.DataBean)this.userList.get(position);

                    // The last position hides its divider. With five entries, position 4 has none
                    // and positions 0 to 3 show one. If a null loading entry is last, the final
                    // user row sits at size minus 2 and keeps its divider.
                    if (position == this.userList.size() - 1) {
                        userListViewHolder.binding.dividerLine.setVisibility(View.GONE);
                    } else {
                        userListViewHolder.binding.dividerLine.setVisibility(View.VISIBLE);
                    }

                    // The ic_user drawable shows while the image loads and when loading fails.
                    Picasso.get().load(userList.getImage())
                            .placeholder(R.drawable.ic_user).error(R.drawable.ic_user)
                            .into(userListViewHolder.binding.ivUserProfile);

                    // isVerified "1" shows the badge. Other values hide it, which also resets a
                    // recycled row.
                    if(userList.getIsVerified().equals("1"))
                    {
                        userListViewHolder.binding.ivIsVerifiedUser.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        userListViewHolder.binding.ivIsVerifiedUser.setVisibility(View.GONE);
                    }

                    userListViewHolder.binding.tvUserName.setText(userList.getName());

                    userListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MessageActivity.class);
                            Bundle bundle = new Bundle();
                            // Uses the same "BUNDLE" and "CHAT_USER_INFO" keys as
                            // UserChatListAdapter, but here the payload is a
                            // UserListForChatModel.DataBean.
                            bundle.putSerializable("CHAT_USER_INFO", userList);
                            intent.putExtra("BUNDLE",bundle);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Loading rows have no data to bind.
            case VIEW_TYPE_LOADING:
                break;

        }

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public static class UserListViewHolder extends RecyclerView.ViewHolder {

        CustomAllUserListBinding binding;

        public UserListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holds the loading layout only and keeps no binding, since nothing in it changes per
     * position.
     */
    public static class CustomLoadingViewHolder extends RecyclerView.ViewHolder {

        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null element means loading. Any non-null element is reported as a user item and is
        // later cast to UserListForChatModel.DataBean.
        return userList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }
}
