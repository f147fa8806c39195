/*
 * Hosts a two-page ViewPager2: page 0 is the KhetiFragment feed and page 1 is a WebViewFragment.
 * Each page selection updates the shared flag GraminAppConstants.isWebViewFragmentVisible. When
 * the static link is set, each selection also clears the web view's history and loads that link.
 * updatePosition scrolls back to the feed and clears the flag.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.FragmentLocalNewsMainBinding;
import com.welrora.gramin.krushismachar.fragment.WebViewFragment;
import com.welrora.gramin.utils.GraminAppConstants;

import java.util.ArrayList;

public class LocalNewsMainFragment extends Fragment {
    Activity activity;
    private FragmentLocalNewsMainBinding binding;
    private KhetiFragment khetiFragment;
    private WebViewFragment webViewFragment;
    /**
     * Static, so it is shared by every instance; whatever is stored here is loaded into the web
     * page on the next page selection.
     */
    public static String link;
    /**
     * Stays "0" unless the second constructor supplies an id.
     */
    private String localNewsPostId = "0";

    public LocalNewsMainFragment() {
    }

    public LocalNewsMainFragment(String _khetiPostId) {
        localNewsPostId = _khetiPostId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only after onCreateView has run, because khetiFragment is created there; it passes
        // the visible state on to the feed page.
        if (isVisibleToUser) {
            GraminAppConstants.isWebViewFragmentVisible = false;
            Log.d("==isVisibleTouser", isVisibleToUser + "== Local Post main");
            if (activity != null && getView() != null) {
                if (khetiFragment != null) {
                    khetiFragment.setUserVisibleHint(true);
                }
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_local_news_main, container, false);
        activity = getActivity();
        setAdapter();

        return binding.getRoot();

    }

    public void updatePosition() {
        // Guards against a binding with no pager; binding itself must already be inflated when
        // this is called.
        if (binding.viewPagerFeedk != null) {
            GraminAppConstants.isWebViewFragmentVisible = false;
            binding.viewPagerFeedk.setCurrentItem(0,true);
        }
    }

    private void setAdapter() {
        // Uses the child fragment manager and this fragment's lifecycle, so the pages belong to
        // this fragment rather than to the activity.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), getLifecycle());
        khetiFragment = new KhetiFragment();
        webViewFragment = new WebViewFragment();

        // Order matters: position 0 is the feed and position 1 is the web page, which
        // onPageSelected relies on.
        adapter.addFragment(khetiFragment);
        adapter.addFragment(webViewFragment);

        binding.viewPagerFeedk.setAdapter(adapter);
        binding.viewPagerFeedk.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any page other than 1 counts as not showing the web view.
                if (position == 1) {
                    GraminAppConstants.isWebViewFragmentVisible = true;
                } else {
                    GraminAppConstants.isWebViewFragmentVisible = false;
                }
                if (link != null) {
                    if (webViewFragment != null) {
                        webViewFragment.clearHistory();
                        webViewFragment.updateUrl(link);
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Returns prebuilt instances by position, so fragments must be added before the adapter is
     * attached. createFragment returns the same object for a position each time it is asked.
     */
    public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

        private ArrayList<Fragment> arrayList = new ArrayList<>();

        public ViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return arrayList.get(position);
        }

        public void addFragment(Fragment fragment) {
            arrayList.add(fragment);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }
}
