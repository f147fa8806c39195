/*
 * Lists suggested users page by page. When started with any intent extras, it also gates a Next
 * button on how many users have been followed. setAdpater must run before the first request
 * because the response callback writes into both the adapter and tempFollowersList. Paging is
 * driven by PaginationScrollListener, which reads isLoading and isLastPage and calls
 * loadMoreItems. PAGE and the two flags are shared by that listener, the response callback and
 * swipe refresh, which resets them all and starts again from page 0.
 */
package com.welrora.gramin.fragment.samuday.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.R;
import com.welrora.gramin.SuggestedFeed.SuggestedFeedUserAPI;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.databinding.ActivityAllSuggestedUserBinding;
import com.welrora.gramin.fragment.samuday.SuggestedUsers;
import com.welrora.gramin.fragment.samuday.adapter.SuggestedUserAdapter;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class AllSuggestedUserActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    ActivityAllSuggestedUserBinding binding;
    Activity activity;
    Dialog dialog;
    GraminPref graminPref;

    SuggestedUserAdapter adapater;
    /**
     * Collects every row received since the last refresh; its size decides whether more pages are
     * requested.
     */
    List<SuggestedUsers.DataBean> tempFollowersList;

    String isFrom = "";
    private final int PAGE_SIZE = 10;
    private int PAGE;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_suggested_user);
        dialog = GraminAppConstants.showProgress(this);
        activity = this;
        graminPref = new GraminPref(this);

        parsedata();
        initIds();

        // The progress dialog is shown before the first request and dismissed in the success
        // callback.
        dialog.show();
        setAdpater();
        getAllSuggestedUsers(0);

    }

    private void parsedata() {
        if (getIntent().getExtras() != null) {
            // Any extras at all make Next visible, whatever the "from" value is.
            isFrom = getIntent().getStringExtra("from");
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At least three users must be followed before continuing
                    if (SuggestedUserAdapter.followCount >= 3) {
                        SuggestedUserAdapter.followCount = 0;
                        // When GraminAppConstants.isHomeOpen is set, this screen only finishes;
                        // otherwise HomeActivity is started first.
                        if (GraminAppConstants.isHomeOpen) {
                            finish();
                        } else {
                            Intent intent = new Intent(AllSuggestedUserActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {

                        Toast.makeText(activity, "Please follow minimum 3 user ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    private void getAllSuggestedUsers(int startLimit) {

        SuggestedFeedUserAPI.getInstance().getSuggestedUserList(activity, startLimit, graminPref, new SuggestedFeedUserAPI.responseCallback() {
            @Override
            public void onResponseSuccess(SuggestedUsers data) {
                dialog.dismiss();
                // Pages after the first drop the loading row that loadMoreItems added, before the
                // new rows arrive.
                if (PAGE != 0 && PAGE != 0) adapater.removeLading();
                if (data.getStatus().equals("1") && data.getData() != null) {
                    // Page 0, whether the first load or a refresh, empties the adapter first so
                    // rows are not doubled.
                    if (PAGE == 0) {
                        adapater.clearData();
                    }
                    tempFollowersList.addAll(data.getData());
                    adapater.addAll(data.getData());
                    adapater.notifyDataSetChanged();

                    // A non-empty page frees loading for the next scroll. An empty page leaves
                    // isLoading true, which keeps the listener from requesting more until a
                    // refresh resets it.
                    isLoading = data.getData().size() == 0;
                } else {
                    if (adapater == null) {
                        adapater.clearData();
                        adapater.notifyDataSetChanged();
                    }
                }

            }

        });
    }


    private void setAdpater() {
        tempFollowersList = new ArrayList<>();
        binding.recyclerViewSuggestedUser.setLayoutManager(new LinearLayoutManager(this));
        adapater = new SuggestedUserAdapter(this, new ArrayList<>(), binding.recyclerViewSuggestedUser, 1);
        binding.recyclerViewSuggestedUser.setAdapter(adapater);
        binding.swipeRefresh.setOnRefreshListener(this);

        binding.recyclerViewSuggestedUser.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.recyclerViewSuggestedUser.getLayoutManager(), PAGE_SIZE) {
            @Override
            public void scrollPosition(RecyclerView recyclerView, int newState) {

            }

            @Override
            protected void loadMoreItems() {
                // Because the list accumulates, this check passes once any 10 rows have arrived.
                // For example, a first page of 7 rows never requests page 1, while a first page of
                // 10 sets PAGE to 1 and requests with startLimit 1.
                if (tempFollowersList.size() >= PAGE_SIZE) {
                    isLoading = true;
                    adapater.addLoading();
                    PAGE++;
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
        });

    }


    private void initIds() {
        binding.back2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.back2) {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // No progress dialog is shown on refresh; the swipe spinner is stopped at once and the
        // list refills when page 0 returns.
        binding.swipeRefresh.setRefreshing(false);
        adapater.clearData();
        tempFollowersList.clear();
        PAGE = 0;
        isLoading = false;
        isLastPage = false;

        getAllSuggestedUsers(0);
    }
}
