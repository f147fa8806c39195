/*
 * Shows the user's conversations, one row per chat with the other user's avatar, name, verified
 * badge, last message, time and unread count, and opens MessageActivity for the tapped chat. The
 * adapter works directly on the list passed in, which addAll and clearAll change. Each entry is
 * cast to UserChatListModel.DataBean.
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
import com.welrora.gramin.databinding.CustomUserChatListBinding;
import com.welrora.gramin.models.chat.UserChatListModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> userChatList;

    public UserChatListAdapter(Context context, List<Object> list){
        this.context = context;
        this.userChatList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_user_chat_list,parent,false);
        return new UserChatListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserChatListViewHolder) {
            UserChatListViewHolder userChatListViewHolder = (UserChatListViewHolder)holder;
            UserChatListModel.DataBean userChatDetail = (UserChatListModel.DataBean) userChatList.get(position);
            // An unread count of exactly "0" hides the badge; any other string is shown as-is in
            // tvCount. A null count would throw.
            if (userChatDetail.getUnread_msg_count().compareTo("0") == 0){
                userChatListViewHolder.binding.layoutCount.setVisibility(View.GONE);
            } else {
                userChatListViewHolder.binding.layoutCount.setVisibility(View.VISIBLE);
                userChatListViewHolder.binding.tvCount.setText(userChatDetail.getUnread_msg_count());
            }
            // When user details are empty, avatar, name and verified badge are cleared so a recycled
            // row does not keep whatever was bound to it before.
            if (userChatDetail.getUserDetails().size() > 0) {

                // Only the first entry of the user-details list is used. isVerified "1" shows the
                // badge and any other value hides it.
                if(userChatDetail.getUserDetails().get(0).getIsVerified().equals("1"))
                {
                    userChatListViewHolder.binding.ivIsVerifiedUser.setVisibility(View.VISIBLE);
                }
                else
                {
                    userChatListViewHolder.binding.ivIsVerifiedUser.setVisibility(View.GONE);
                }

                // Picasso loads the avatar asynchronously into the row's image view.
                Picasso.get().load(userChatDetail.getUserDetails().get(0).getImage())
                        .into(userChatListViewHolder.binding.ivUserProfile);

                userChatListViewHolder.binding.tvUserName.setText(userChatDetail.getUserDetails().get(0).getName());
            } else {
                Picasso.get().cancelRequest(userChatListViewHolder.binding.ivUserProfile);
                userChatListViewHolder.binding.ivUserProfile.setImageDrawable(null);
                userChatListViewHolder.binding.tvUserName.setText("");
                userChatListViewHolder.binding.ivIsVerifiedUser.setVisibility(View.GONE);
            }
            userChatListViewHolder.binding.tvLastMsg.setText(userChatDetail.getMessage());
            // The created date is reformatted by GraminAppConstants.changeMsgDateFormat before
            // display.
            userChatListViewHolder.binding.tvMsgTime.setText(GraminAppConstants.changeMsgDateFormat(userChatDetail.getCreatedDate()));


            userChatListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped chat's bean travels as a Serializable under "CHAT_USER_INFO",
                    // inside a Bundle stored under "BUNDLE"; the receiving activity reads these
                    // keys.
                    Intent intent = new Intent(context, MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CHAT_USER_INFO", userChatDetail);
                    intent.putExtra("BUNDLE",bundle);
                    context.startActivity(intent);
                    // Only the view is hidden. The bean's unread count is unchanged, so if the row
                    // is bound again while the count is non-zero, the badge returns.
                    userChatListViewHolder.binding.layoutCount.setVisibility(View.GONE);
                }
            });
        }

    }


    /**
     * Appends to the shared list without notifying the adapter. Callers must call a notify method
     * afterwards for the RecyclerView to update.
     */
    public void addAll(List<Object> data) {
        userChatList.addAll(data);
    }


    /**
     * Empties the shared list, also without notification. getItemCount reports zero right away,
     * before the RecyclerView is told.
     */
    public void clearAll() {
        userChatList.clear();
    }

    @Override
    public int getItemCount() {
        return userChatList.size();
    }

    public static class UserChatListViewHolder extends RecyclerView.ViewHolder {

        CustomUserChatListBinding binding;

        public UserChatListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
