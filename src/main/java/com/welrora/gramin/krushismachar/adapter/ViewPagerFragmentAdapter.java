/*
 * Supplies the two pages of a ViewPager2: KrushiSmacharFragment at position 0 and WebViewFragment
 * at position 1. A new fragment instance is returned each time the pager asks for one.
 */
package com.welrora.gramin.krushismachar.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrora.gramin.krushismachar.fragment.KrushiSmacharFragment;
import com.welrora.gramin.krushismachar.fragment.WebViewFragment;

public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    public ViewPagerFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // getItemCount limits positions to 0 and 1, so the default branch only runs for an
        // out-of-range position and falls back to KrushiSmacharFragment.
        switch (position) {
            case 0:
                return new KrushiSmacharFragment();
            case 1:
                return new WebViewFragment();
            default:
                return new KrushiSmacharFragment();
        }

    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; raising it without adding a case makes every
        // extra page show KrushiSmacharFragment.
        return 2;
    }
}
