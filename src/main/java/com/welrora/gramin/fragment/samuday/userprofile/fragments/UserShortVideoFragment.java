/*
 * Hosts a user's short videos in a tabbed pager with up to two child pages, community and local
 * news, each created only when its count from the arguments is above zero. onCreateView reads the
 * user id and both counts, then initIDs builds the tabs through setTab. setTag lets a caller pause
 * playback, jump back to the first tab and reset whichever children exist. Moving away from a tab
 * pauses the player of the child at that position.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrora.gramin.R;
import com.welrora.gramin.adapter.SuggestedSlidePagerAdapter;
import com.welrora.gramin.databinding.FragmentUserShortVideoBinding;
import com.welrora.gramin.fragment.ShortVideoLocalNewsFragment;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserShortVideoFragment extends Fragment {
    private static final String TAG = "KhetiFragment";
    private Activity activity;
    private FragmentUserShortVideoBinding binding;
    private GraminAppConstants graminAppConstants;
    String userId;
    private Dialog dialog;
    private GraminPref graminPref;
    ShortVideoCommunityFragment shortVideoCommunityFragment;
    ShortVideoLocalNewsFragment shortVideoLocalNewsFragment;
    public SuggestedSlidePagerAdapter.MyFeedViewHolder myFeedViewHolder = null;
    /**
     * Video counts taken from the arguments; each kind gets a tab only when its count is greater
     * than zero.
     */
    public int c_short_v_count, l_short_v_count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_short_video, container, false);
        userId = getArguments().getString("userid");

        // The keys are read exactly as "l_short_video_count" and "c_sort_video_count";
        // Bundle.getInt returns 0 for a missing key, which hides that tab.
        l_short_v_count = getArguments().getInt("l_short_video_count");
        c_short_v_count = getArguments().getInt("c_sort_video_count");
        initIDs();
        return binding.getRoot();
    }


    /**
     * Pauses the shared player through SuggestedSlidePagerAdapter, returns the pager to its first
     * tab and resets each child fragment that was created. Children not created for this user stay
     * null and are skipped.
     */
    public void setTag() {
        SuggestedSlidePagerAdapter.pausePlayer();
        binding.viewpagerProfile.setCurrentItem(0);
        if (shortVideoCommunityFragment != null) {
            shortVideoCommunityFragment.reset();

        }
        if (shortVideoLocalNewsFragment != null) {
            shortVideoLocalNewsFragment.reset();

        }
    }


    private void initIDs() {
        activity = getActivity();
        dialog = GraminAppConstants.showProgress(activity);
        graminAppConstants = new GraminAppConstants(activity);
        graminPref = new GraminPref(activity);
        setTab();
    }


    /**
     * Builds the child list and a matching icon array in the same order, with community first when
     * both exist, so icon i belongs to page i. Both children receive the user id and video_detail
     * "0" and differ only in adstype: "0" for community, "1" for local news. When both counts are
     * zero, the list and the icon array are empty.
     */
    private void setTab() {
        UserLocalNewsFragment.ViewPagerAdapter2 adapter = new UserLocalNewsFragment.ViewPagerAdapter2(getChildFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();

        int[] imageResId = {};

        if (l_short_v_count > 0 && c_short_v_count > 0) {
            imageResId = new int[]{
                    R.drawable.ic_community,
                    R.drawable.ic_local_news
            };


            Bundle args_community = new Bundle();
            shortVideoCommunityFragment = new ShortVideoCommunityFragment();
            args_community.putString("userid", userId);
            args_community.putString("video_detail", "0");
            args_community.putString("adstype", "0");
            shortVideoCommunityFragment.setArguments(args_community);

            Bundle args_local = new Bundle();
            shortVideoLocalNewsFragment = new ShortVideoLocalNewsFragment();
            args_local.putString("userid", userId);
            args_local.putString("video_detail", "0");
            args_local.putString("adstype", "1");
            shortVideoLocalNewsFragment.setArguments(args_local);

            fragmentList.add(shortVideoCommunityFragment);
            fragmentList.add(shortVideoLocalNewsFragment);


        } else if (l_short_v_count > 0) {
            imageResId = new int[]{
                    R.drawable.ic_local_news
            };
            Bundle args_local = new Bundle();
            shortVideoLocalNewsFragment = new ShortVideoLocalNewsFragment();
            args_local.putString("userid", userId);
            args_local.putString("video_detail", "0");
            args_local.putString("adstype", "1");
            shortVideoLocalNewsFragment.setArguments(args_local);
            fragmentList.add(shortVideoLocalNewsFragment);

        } else if (c_short_v_count > 0) {
            imageResId = new int[]{
                    R.drawable.ic_community
            };
            Bundle args_community = new Bundle();
            shortVideoCommunityFragment = new ShortVideoCommunityFragment();
            args_community.putString("userid", userId);
            args_community.putString("video_detail", "0");
            args_community.putString("adstype", "0");
            shortVideoCommunityFragment.setArguments(args_community);
            fragmentList.add(shortVideoCommunityFragment);

        }


        adapter.addFragList(fragmentList);
        binding.viewpagerProfile.setAdapter(adapter);
        binding.viewpagerProfile.setOffscreenPageLimit(imageResId.length);

        binding.tabProfile.setupWithViewPager(binding.viewpagerProfile);
        // getTabAt(i) has a tab for each i because setupWithViewPager creates one tab per adapter
        // page, and every branch gives the icon array the same length as the fragment list passed
        // to the adapter.
        for (int i = 0; i < imageResId.length; i++) {
            View view_icon_text = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tablayout_view, null);
            TextView tabTextView = view_icon_text.findViewById(R.id.tab_txt);
            // Tabs show only an icon; the text view in the custom layout is hidden.
            tabTextView.setVisibility(View.GONE);
            ImageView imageView = view_icon_text.findViewById(R.id.tab_imageView);
            imageView.setImageResource(imageResId[i]);
            binding.tabProfile.getTabAt(i).setCustomView(view_icon_text);
        }

        binding.tabProfile.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Position 0 is handled as the community tab and any other position as the local
                // news tab; the null checks skip a child that was not created for this user.
                if (tab.getPosition() == 0) {
                    if (shortVideoCommunityFragment != null) {
                        shortVideoCommunityFragment.pauseCommunityPlayer();
                    }

                } else {
                    if (shortVideoLocalNewsFragment != null) {
                        shortVideoLocalNewsFragment.pauseLocalNewslayer();
                    }

                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

    }


}
