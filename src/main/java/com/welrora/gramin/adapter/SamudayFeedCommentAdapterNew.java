/*
 * Shows a comment list using only the plain-text comment row, filling in the avatar, name, time
 * and text of each item. The list is typed as Object, and each item is cast to a comment bean when
 * it is bound. Tapping the name or avatar opens the author's profile only when the logged-in user
 * is someone else, and shows a dialog when nobody is logged in.
 */
package com.welrora.gramin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomFeedCommentsBinding;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.models.FeedCommentsModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SamudayFeedCommentAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity context;
    /**
     * Items are untyped, and onBindViewHolder casts each one to FeedCommentsModel.DataBean, so any
     * other object in this list throws ClassCastException on bind.
     */
    private List<Object> commentList;

    public SamudayFeedCommentAdapterNew(Activity context, List<Object> commentList) {
        this.context = context;
        this.commentList = commentList;

    }

    /**
     * There is no getItemViewType override, so every row has type 0 and gets the plain comment
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.custom_feed_comments, parent, false);
        return new SamudayFeedCommentAdapterNew.FeedCommentViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holders from onCreateViewHolder are always of this type, so the check only guards the
        // cast below.
        if(holder instanceof FeedCommentViewHolder) {
            FeedCommentViewHolder feedCommentViewHolder = (FeedCommentViewHolder) holder;
            FeedCommentsModel.DataBean dataBean = (FeedCommentsModel.DataBean) commentList.get(position);
            // Reads the first user details entry, so an empty getUserDetails list throws. Picasso
            // shows ic_user while loading and on error.
            Picasso.get().load(dataBean.getUserDetails().get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(feedCommentViewHolder.binding.userImage);
            feedCommentViewHolder.binding.txtUserName.setText(dataBean.getUserDetails().get(0).getName());
            feedCommentViewHolder.binding.txtTime.setText(dataBean.getCreatedDate());
            feedCommentViewHolder.binding.txtComment.setText(dataBean.getComment());
            feedCommentViewHolder.binding.txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyPref.isUserExist()) {
                        // The check compares the logged-in id with the comment's own user id,
                        // while the profile opened uses the id from its first user details entry.
                        // A tap on one's own comment does nothing.
                        if (MyPref.getUserID().compareTo(dataBean.getUserId()) != 0) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        }
                    } else {
                        GraminAppConstants.openDialog(context);
                    }
                }
            });
            // Same rule as the name tap: own comments are ignored and logged-out users get the
            // dialog.
            feedCommentViewHolder.binding.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyPref.isUserExist()) {
                        if (MyPref.getUserID().compareTo(dataBean.getUserId()) != 0) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUserDetails().get(0).getUserId());
                            context.startActivity(intent);
                        }
                    } else {
                        GraminAppConstants.openDialog(context);
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Holds the data binding of the custom_feed_comments layout, created once for each inflated
     * row.
     */
    public static class FeedCommentViewHolder extends RecyclerView.ViewHolder {
        CustomFeedCommentsBinding binding;

        public FeedCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
