/*
 * Shows the comments of one feed post, passed in the fragment arguments under "databean", or a
 * message when the post has none. The rows come from CommentAdapter, whose static
 * currentAudioViewHolder is shared with this fragment. Scrolling pauses the audio that holder is
 * playing. Removing the adapter when the view is destroyed lets the rows let go of their players.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.FragmentCommentsBinding;
import com.welrora.gramin.fragment.samuday.adapter.CommentAdapter;
import com.welrora.gramin.models.SamudayFeedByCityModel;

public class CommentsFragment extends Fragment {
    FragmentCommentsBinding binding;
    SamudayFeedByCityModel.DataBean dataBean;
    Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        activity = getActivity();

        // Arguments must be set with a "databean" Serializable; without arguments, getArguments()
        // returns null and this line throws.
        dataBean = (SamudayFeedByCityModel.DataBean) getArguments().getSerializable("databean");
        if (dataBean != null) {
            setCommentsAdapter();
        }


        return binding.getRoot();
    }

    private void setCommentsAdapter() {
        // The empty message and the list are toggled together so that only one of them is visible.
        if (dataBean.getComment_list().size() == 0) {
            binding.tvCommentMsg.setVisibility(View.VISIBLE);
            binding.rvComments.setVisibility(View.GONE);
        } else {
            binding.tvCommentMsg.setVisibility(View.GONE);
            binding.rvComments.setVisibility(View.VISIBLE);
            // false is the mode flag; LikeFragment builds the same adapter from the same two lists
            // but passes true.
            CommentAdapter commentAdapter = new CommentAdapter(false, dataBean.getLike_list(), dataBean.getComment_list(), activity);
            binding.rvComments.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvComments.setAdapter(commentAdapter);

            binding.rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Pause any playing audio comment while the list scrolls
                    if (CommentAdapter.currentAudioViewHolder != null && CommentAdapter.currentAudioViewHolder.mediaPlayer != null && CommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                        CommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                        CommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Taking the adapter away recycles every row, which releases its audio player and timer.
        binding.rvComments.setAdapter(null);
    }
}
