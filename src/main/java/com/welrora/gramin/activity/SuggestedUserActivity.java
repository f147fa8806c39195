/*
 * Shows suggested users in a three-column grid, loaded page by page through SuggestedFeedUserAPI.
 * A progress dialog covers the first load. Scrolling triggers loadMoreItems, which adds the
 * adapter's loading row and asks for PAGE + 1. The response removes that row and appends users to
 * both the adapter and tempFollowersList. Pull-to-refresh reloads from page 0. The skip button
 * either just closes the screen or opens HomeActivity first.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.R;
import com.welrora.gramin.SuggestedFeed.SuggestedFeedUserAPI;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.databinding.ActivitySuggestedUserBinding;
import com.welrora.gramin.fragment.samuday.SuggestedUsers;
import com.welrora.gramin.fragment.samuday.adapter.SuggestedUserAdapter;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SuggestedUserActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    Activity activity;
    ActivitySuggestedUserBinding binding;
    Dialog dialog;
    /**
     * Collects every user received since the last page-0 load. Its size decides whether paging may
     * continue.
     */
    List<SuggestedUsers.DataBean> tempFollowersList;

    GraminPref graminPref;
    SuggestedUserAdapter adapater;
    private int PAGE;
    /**
     * Passed to PaginationScrollListener, and also used as the number of loaded users needed
     * before paging starts.
     */
    private final int PAGE_SIZE = 10;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private String isFrom = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggested_user);
        dialog = GraminAppConstants.showProgress(this);
        activity = this;
        graminPref = new GraminPref(this);

        parsedata();
        initIds();
        dialog.show();

        // Must run before the fetch, because the response callback uses adapater and
        // tempFollowersList, which are created here.
        setAdpater();
        getAllSuggestedUsers(0);
    }

    private void parsedata() {
        if (getIntent().getExtras() != null) {
            isFrom = getIntent().getStringExtra("from");
        }
        binding.tvSkip.setVisibility(View.VISIBLE);
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When started with from = "isFromHome", skip just closes this screen. Otherwise
                // it opens HomeActivity and then closes.
                if (isFrom != null && isFrom.compareTo("isFromHome") == 0) {
                    finish();
                } else {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void getAllSuggestedUsers(int page) {
        SuggestedFeedUserAPI.getInstance().getSuggestedUserList(activity, page, graminPref, new SuggestedFeedUserAPI.responseCallback() {
            @Override
            public void onResponseSuccess(SuggestedUsers body) {
                dialog.dismiss();
                // On pages after the first, the loading row added by loadMoreItems is removed
                // before the new users are added.
                if (PAGE != 0) {
                    if (PAGE != 0) {
                        adapater.removeLading();
                    }
                }
                if (body.getStatus().equals("1") && body.getData() != null) {
                    // A page-0 response replaces the adapter's content rather than appending to
                    // it.
                    if (PAGE == 0) {
                        adapater.clearData();
                    }
                    tempFollowersList.addAll(body.getData());
                    adapater.addAll(body.getData());
                    adapater.notifyDataSetChanged();
                    // isLoading stays true when a page comes back empty, so the scroll listener
                    // stops asking. Example: page 3 returns 0 users, and paging stops until a
                    // refresh.
                    isLoading = body.getData().size() == 0 ? true : false;
                } else if (adapater == null) {
                    adapater.clearData();
                    adapater.notifyDataSetChanged();
                }
            }
        });
    }

    private void setAdpater() {
        tempFollowersList = new ArrayList<>();
        // A vertical grid of 3 columns. The cast to LinearLayoutManager below works because
        // GridLayoutManager extends it.
        binding.recyclerViewSuggestedUser.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false));
        adapater = new SuggestedUserAdapter(this, new ArrayList<>(), binding.recyclerViewSuggestedUser, 3);
        binding.recyclerViewSuggestedUser.setAdapter(adapater);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.recyclerViewSuggestedUser.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.recyclerViewSuggestedUser.getLayoutManager(), PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                // Example: after page 0 returns 10 users the size is 10, so page 1 is requested.
                // With only 6 users, nothing more is asked for.
                if (tempFollowersList.size() >= PAGE_SIZE) {
                    isLoading = true;
                    adapater.addLoading();
                    PAGE = PAGE + 1;
                    getAllSuggestedUsers(PAGE);
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void scrollPosition(RecyclerView recyclerView, int pos) {

            }
        });
    }

    private void initIds() {
        binding.back2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == binding.back2) {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the list and all paging state before fetching page 0, so the refreshed list
        // starts empty.
        binding.swipeRefresh.setRefreshing(false);
        adapater.clearData();
        tempFollowersList.clear();
        PAGE = 0;
        isLoading = false;
        isLastPage = false;
        getAllSuggestedUsers(0);
    }
}
