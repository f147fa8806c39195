/*
 * Shows a list of farmer feed videos in a vertical RecyclerView. getInstance stores the list under
 * a bundle key; onCreateView inflates the data-bound layout, sets the layout manager, then reads
 * that key back and attaches a FarmerFeedByCatAdapter that reports clicks to this fragment.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrora.gramin.R;
import com.welrora.gramin.adapter.FarmerFeedByCatAdapter;
import com.welrora.gramin.databinding.FragmentVideoBinding;
import com.welrora.gramin.interfaces.FarmerFeedClickInterface;
import com.welrora.gramin.models.LocalNewPost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends Fragment implements FarmerFeedClickInterface {

    private static final String TAG = "VideoFragment";

    private FragmentVideoBinding binding;
    private Activity activity;
    private List<Object> videoList;

    public VideoFragment() {
    }

    public static VideoFragment getInstance(List<Object> videoList) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list's runtime class to be Serializable, otherwise getInstance throws
        // ClassCastException.
        bundle.putSerializable("FARMER_FEED_VIDEO_LIST", (Serializable) videoList);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);

        // initIds must run first, since it sets the activity and the layout manager that
        // setVideoAdapter relies on.
        initIds();
        getBundleData();

        return binding.getRoot();
    }

    private void initIds() {
        activity = getActivity();
        // Replaced in getBundleData when arguments exist; without arguments it stays empty and no
        // adapter is set.
        videoList = new ArrayList<>();
        binding.revFarmerVideoFeeds.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void getBundleData() {
        if (getArguments() != null) {
            // Unchecked cast: the list stored by getInstance comes back, or null if the key is
            // absent.
            videoList = (List<Object>) getArguments().getSerializable("FARMER_FEED_VIDEO_LIST");
            Log.d(TAG, "getBundleData: " + videoList);

            setVideoAdapter();
        }
    }

    /**
     * The category's videos, one row each; a row plays its video when it comes into view. A null
     * list (no arguments under the key) shows nothing.
     */
    private void setVideoAdapter() {
        if (videoList != null) {
            binding.revFarmerVideoFeeds.setAdapter(new FarmerFeedByCatAdapter(activity, videoList, this));
        }
    }

    /**
     * Both edit callbacks are ignored here; the count and item callbacks below only log.
     */
    @Override
    public void onEditClick(LocalNewPost.DataBean feedByCityModel) {
    }

    @Override
    public void onEditClick(int position, String type, LocalNewPost.DataBean feedByCityModel) {
    }

    @Override
    public void onFeedCountClick(int position, String type, ImageView imageView, LocalNewPost.DataBean feedByCityModel) {
        Log.d(TAG, "onFeedCountClick: " + position + " " + type);
    }

    @Override
    public void onItemClick(int position) {
        Log.d(TAG, "onItemClick: " + position);
    }
}
