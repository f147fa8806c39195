/*
 * Binds chat messages into a one-layout RecyclerView list, styling each bubble by whether the
 * current user sent it. The adapter keeps the caller's list by reference and casts every entry to
 * MessageListModel.DataBean, so the list must hold only those beans. MyPref.getUserID() supplies
 * the id that each sender is compared against.
 */
package com.welrora.gramin.adapter.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomMsgLayoutBinding;
import com.welrora.gramin.models.chat.MessageListModel;
import com.welrora.gramin.utils.MyPref;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> messageList;

    public MessageListAdapter(Context context, List<Object> list){
        this.context = context;
        this.messageList = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_msg_layout,parent,false);
        return new MessageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only MessageListViewHolder is ever created by onCreateViewHolder, so this check always
        // passes; it guards the cast below.
        if (holder instanceof MessageListViewHolder) {
            MessageListViewHolder msgHolder = (MessageListViewHolder)holder;

            MessageListModel.DataBean obj = (MessageListModel.DataBean)messageList.get(position);

            // Rows are recycled, so both branches set gravity, background and text colour; leaving
            // one out would carry over a previous row's style. A message whose sender id equals
            // the stored user id is drawn on the right in the sent style, and any other on the
            // left in the received style. getSenderId() must not be null, since equals is called
            // on it.
            if (obj.getSenderId().equals(MyPref.getUserID())){
                msgHolder.binding.messageRootView.setGravity(Gravity.END);
                msgHolder.binding.receivedMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_send_view_bg));
                msgHolder.binding.receivedMsg.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                msgHolder.binding.messageRootView.setGravity(Gravity.START);
                msgHolder.binding.receivedMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_view_bg));
                msgHolder.binding.receivedMsg.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            msgHolder.binding.receivedMsg.setText(obj.getMessage());

        }

    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public static class MessageListViewHolder extends RecyclerView.ViewHolder {

        CustomMsgLayoutBinding binding;

        public MessageListViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated
            // custom_msg_layout root, and onBindViewHolder reaches the row's views through it.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
