/*
 * Builds one row per follower from the list passed in, showing the profile image through Glide and
 * the name. Tapping a row's card opens UserProfileV4Activity for that follower.
 */
package com.welrora.gramin.fragment.samuday.userprofile.adapater;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.samuday.userprofile.models.FollowersUserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FolloersUserAdapter extends BaseAdapter {
    private Activity activity;

    /**
     * The caller's list is stored as passed; getCount and getView read it on each call.
     */
    List<FollowersUserModel.DataBean> dataBeanList;


    public FolloersUserAdapter(Activity activity, List<FollowersUserModel.DataBean> dataBeanList) {
        this.activity = activity;
        this.dataBeanList = dataBeanList;
    }


    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the follower model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Every call inflates a fresh view and ignores convertView, so no reused view keeps an
        // earlier row's image or listener.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_profile_followers_layout, parent, false);


        TextView tv_username = view.findViewById(R.id.tv_username);
        CardView card_user = view.findViewById(R.id.card_user);
        CircleImageView iv_user_image = view.findViewById(R.id.iv_user_image);


        Glide.with(activity)
                .load(dataBeanList.get(position).getImage())
                .placeholder(R.drawable.ic_user)
                .into(iv_user_image);
        tv_username.setText(dataBeanList.get(position).getName());
        card_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent1=new Intent(activity, UserProfileV4Activity.class);
                // The clicked row's user_id is sent under the "userId" key, and the activity
                // starts from the clicked view's context.
                intent1.putExtra("userId",dataBeanList.get(position).getUser_id());
                v.getContext().startActivity(intent1);

            }
        });


        return view;
    }
}
