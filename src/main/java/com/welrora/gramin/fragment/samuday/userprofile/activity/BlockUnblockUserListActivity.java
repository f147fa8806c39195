/*
 * Hosts two tabs, blocked users and blocked messages, in a ViewPager linked to a TabLayout, plus a
 * back button. The userid intent extra is read in onCreate before setUpTab. Each fragment the
 * pager builds receives it as its own userid argument.
 */
package com.welrora.gramin.fragment.samuday.userprofile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.ActivityBlockUnblockUserListBinding;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.BlockedMessageFragment;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.BlockedUserFragment;
import com.welrora.gramin.utils.GraminAppConstants;

public class BlockUnblockUserListActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityBlockUnblockUserListBinding binding;
    Activity activity;
    private String userId;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_block_unblock_user_list);
        activity = this;

        initIDs();
        dialog = GraminAppConstants.showProgress(this);

        // userId has to be set before setUpTab, because getItem reads this field whenever it
        // builds a fragment. It is null if the extra was not supplied.
        userId = getIntent().getStringExtra("userid");
        setUpTab();
    }

    private void setUpTab() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewpagerProfile.setAdapter(viewPagerAdapter);
        // setupWithViewPager names each tab from getPageTitle, so the tabs read User and Message.
        binding.tabProfile.setupWithViewPager(binding.viewpagerProfile);
    }

    private void initIDs() {
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        }

    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        final String[] tabBoth = new String[]{"User", "Message"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh Bundle is made per call, so the two tab fragments never share one arguments
            // object.
            Bundle args = new Bundle();
            args.putString("userid", userId);

            // Position 0 builds the blocked-user list and every other position builds the
            // blocked-message list. getCount restricts positions to 0 and 1.
            if (position == 0) {

                BlockedUserFragment allGroupFragment = new BlockedUserFragment();
                allGroupFragment.setArguments(args);
                return allGroupFragment;
            } else {

                BlockedMessageFragment blockedMessageFragment = new BlockedMessageFragment();
                blockedMessageFragment.setArguments(args);
                return blockedMessageFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabBoth must hold at least getCount entries, or a title lookup throws
            // ArrayIndexOutOfBoundsException.
            return tabBoth[position];
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public long getItemId(int position) {
            // The item id equals the position, and FragmentPagerAdapter uses it to tag fragments.
            // Each tab therefore keeps the same tag when the activity is recreated.
            return position;
        }
    }
}
