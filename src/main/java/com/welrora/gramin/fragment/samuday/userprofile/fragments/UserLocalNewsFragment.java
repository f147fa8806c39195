/*
 * Builds a tab pager of a user's local news posts, split into approved and rejected. onCreateView
 * reads the user id and the two post counts from its arguments. setTab then creates one
 * UserLocalNewsPostFragment per count above zero, approved first, and shows each tab as an icon
 * only. Leaving any tab pauses the YouTube players of both child fragments through
 * pauseAllLocalNewsPlayer. The two child fields are shared state: setTab assigns them, and the
 * visibility and pause methods check them for null.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.FragmentUserLocalNewsBinding;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserLocalNewsFragment extends Fragment {
    private FragmentUserLocalNewsBinding binding;
    private Activity activity;
    GraminPref graminPref;
    GraminAppConstants graminAppConstants;
    String userId;

    /**
     * These come from the "approved_post_count" and "rejecetd_post_count" arguments. Bundle.getInt
     * yields 0 for a missing key, which leaves that tab out.
     */
    private int approvedLocalNews = 0, rejectedLocalNews = 0;

    Dialog dialog;
    /**
     * Each of the two children is assigned in setTab only when its count is above zero, so either
     * may stay null.
     */
    UserLocalNewsPostFragment userLocalApprovedPostFragment = null;
    UserLocalNewsPostFragment userLocalRejecetdPostFragment = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility to the approved child only; the rejected child is not told.
        if (isVisibleToUser) {
            if (userLocalApprovedPostFragment != null) {
                userLocalApprovedPostFragment.setUserVisibleHint(true);
            }
        }
    }

    /**
     * Every link in each chain is null-checked, because a child may not exist, may not have built
     * its adapter yet, or may have no player.
     */
    public void pauseAllLocalNewsPlayer() {
        if (userLocalApprovedPostFragment != null) {
            if (userLocalApprovedPostFragment.feedSlidePagerAdapter != null) {
                if (userLocalApprovedPostFragment.feedSlidePagerAdapter.mYouTubePlayer != null) {
                    userLocalApprovedPostFragment.feedSlidePagerAdapter.mYouTubePlayer.pause();
                }
            }
        }
        if (userLocalRejecetdPostFragment != null) {
            if (userLocalRejecetdPostFragment.feedSlidePagerAdapter != null) {
                if (userLocalRejecetdPostFragment.feedSlidePagerAdapter.mYouTubePlayer != null) {
                    userLocalRejecetdPostFragment.feedSlidePagerAdapter.mYouTubePlayer.pause();
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_local_news, container, false);
        Log.d("===12","UserLocal News Profile ");

        userId = getArguments().getString("userid");
        approvedLocalNews = getArguments().getInt("approved_post_count");
        rejectedLocalNews = getArguments().getInt("rejecetd_post_count");
        initIDs();
        setTab();
        return binding.getRoot();
    }

    private void initIDs() {
        activity = getActivity();
        dialog = GraminAppConstants.showProgress(activity);
        graminAppConstants = new GraminAppConstants(activity);
        graminPref = new GraminPref(activity);
    }

    private void setTab() {
        binding.viewpagerProfile.setPagingEnabled(false);
        ViewPagerAdapter2 adapter = new ViewPagerAdapter2(getChildFragmentManager());
        List<Fragment> fragmentsList = new ArrayList<>();
        int[] imageResId = new int[]{};

        // Counts of 4 and 2 give two tabs, approved then rejected. Counts of 0 and 3 give a single
        // rejected tab. Counts of 0 and 0 give no fragments, no tabs and an empty icon array.
        if (approvedLocalNews > 0 && rejectedLocalNews > 0) {
            imageResId = new int[]{R.drawable.prove, R.drawable.reject};

            Bundle approvedBundle = new Bundle();
            userLocalApprovedPostFragment =new UserLocalNewsPostFragment();
            // "type" tells the child which list to show: "1" for approved and "0" for rejected.
            approvedBundle.putString("type", "1");
            approvedBundle.putString("userid", userId);
            userLocalApprovedPostFragment.setArguments(approvedBundle);

            Bundle rejectedBundle = new Bundle();
            userLocalRejecetdPostFragment =new UserLocalNewsPostFragment();
            rejectedBundle.putString("type", "0");
            rejectedBundle.putString("userid", userId);
            userLocalRejecetdPostFragment.setArguments(rejectedBundle);

            fragmentsList.add(userLocalApprovedPostFragment);
            fragmentsList.add(userLocalRejecetdPostFragment);
        } else if (approvedLocalNews > 0) {
            imageResId = new int[]{R.drawable.prove};
            Bundle approvedBundle = new Bundle();
            userLocalApprovedPostFragment = new UserLocalNewsPostFragment();
            approvedBundle.putString("userid", userId);
            approvedBundle.putString("type", "1");
            userLocalApprovedPostFragment.setArguments(approvedBundle);
            fragmentsList.add(userLocalApprovedPostFragment);
        } else if (rejectedLocalNews > 0) {
            imageResId = new int[]{R.drawable.reject};
            Bundle rejectedBundle = new Bundle();
            userLocalRejecetdPostFragment = new UserLocalNewsPostFragment();
            rejectedBundle.putString("userid", userId);
            rejectedBundle.putString("type", "0");
            userLocalRejecetdPostFragment.setArguments(rejectedBundle);

            fragmentsList.add(userLocalRejecetdPostFragment);
        }
        adapter.addFragList(fragmentsList);
        binding.viewpagerProfile.setAdapter(adapter);
        // The limit equals the number of tabs, so every tab's fragment stays alive while
        // offscreen.
        binding.viewpagerProfile.setOffscreenPageLimit(imageResId.length);
        // setupWithViewPager creates one tab per adapter page, so the fragment list must be in the
        // adapter before this call. The icon array is built in the same branch as the fragment
        // list, so getTabAt(i) below always finds a tab.
        binding.tabProfile.setupWithViewPager(binding.viewpagerProfile);
        for (int i = 0; i < imageResId.length; i++) {

            // Each tab gets a custom view with its text hidden and only the icon at the same index
            // shown.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tablayout_view, null);
            TextView textView = view.findViewById(R.id.tab_txt);
            ImageView imageView = view.findViewById(R.id.tab_imageView);
            textView.setVisibility(View.GONE);
            imageView.setImageResource(imageResId[i]);
            binding.tabProfile.getTabAt(i).setCustomView(view);
        }
        binding.tabProfile.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Pausing on unselect stops playback in the tab being left.
                pauseAllLocalNewsPlayer();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A FragmentPagerAdapter over a plain list. The pager reads getCount when the adapter is set,
     * so fragments must be added before setAdapter, or any later change must be followed by
     * notifyDataSetChanged.
     */
    public static class ViewPagerAdapter2 extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragList(List<Fragment> mFragmentList) {
            // Keeps the caller's list itself, so later changes to that list show up in the
            // adapter.
            this.mFragmentList = mFragmentList;
        }

        public void addFrag(Fragment fragment) {
            // Appends to the current list, which after addFragList is the caller's list.
            mFragmentList.add(fragment);
        }
    }


}
