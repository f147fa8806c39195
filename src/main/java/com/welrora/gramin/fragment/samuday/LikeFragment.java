/*
 * Shows who liked one feed post, passed under "databean" in the fragment arguments. The likes are
 * listed with CommentAdapter in its true mode, or a message is shown when the like list is empty.
 */
package com.welrora.gramin.fragment.samuday;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.FragmentLikeBinding;
import com.welrora.gramin.fragment.samuday.adapter.CommentAdapter;
import com.welrora.gramin.models.SamudayFeedByCityModel;

public class LikeFragment extends Fragment {

    Activity activity;
    FragmentLikeBinding binding;
    SamudayFeedByCityModel.DataBean dataBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false);
        activity = getActivity();

        // getArguments() must be non-null here; a missing "databean" key skips the list setup
        // entirely.
        dataBean = (SamudayFeedByCityModel.DataBean) getArguments().getSerializable("databean");
        if (dataBean != null) {
            setLikesAdapter();
        }


        return binding.getRoot();
    }

    private void setLikesAdapter() {
        if (dataBean.getLike_list().size() == 0) {
            // tvCommentMsg, named for comments, serves as the no-likes message in this layout.
            binding.tvCommentMsg.setVisibility(View.VISIBLE);
            binding.rvLikes.setVisibility(View.GONE);
        } else {
            binding.tvCommentMsg.setVisibility(View.GONE);
            binding.rvLikes.setVisibility(View.VISIBLE);
            // Both lists are passed, as in CommentsFragment; the true flag is the only difference.
            CommentAdapter likeAdapter = new CommentAdapter(true, dataBean.getLike_list(), dataBean.getComment_list(), activity);
            binding.rvLikes.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvLikes.setAdapter(likeAdapter);

        }


    }


}
