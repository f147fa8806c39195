/*
 * Shows a two-column grid of market service listings for the category named in the starting
 * Intent, fetched page by page from the server and filterable by a server-side keyword search. The
 * adapter draws marketServiceFeedList, while tempMarketServiceFeedList keeps every fetched feed
 * item so that clearing the search can restore the feed without a new request. Scrolling to the
 * end calls loadMoreItems, which appends a null marker, raises PAGE and calls
 * getServiceProductFeed. The reply removes that marker, and on failure cancelLoadMore removes it
 * and steps PAGE back. onResume and pull-to-refresh both restart from page 0.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.MarketServiceFeedAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityMarketServiceCatDetailBinding;
import com.welrora.gramin.models.MarketServiceFeedDetailsV2;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketServiceCatDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MarketServiceCatDetailA";
    private ActivityMarketServiceCatDetailBinding binding;
    private Activity activity;
    private MarketServiceFeedAdapter adapter;
    private List<Object> marketServiceFeedList;
    private List<Object> tempMarketServiceFeedList;
    /**
     * PAGE is the zero-based page sent to the server. THRESHOLD (20) is both the list size needed
     * before scrolling can page and the reply size that counts as "more data may follow".
     */
    private int PAGE = 0, THRESHOLD = 20;
    /**
     * True from loadMoreItems until the reply or cancelLoadMore clears it, so the scroll listener
     * does not request the same next page twice.
     */
    private boolean isLoading;
    private boolean isLastPage;
    /**
     * Set from the last feed reply, and true only when that reply held at least THRESHOLD items.
     * loadMoreItems does nothing while it is false.
     */
    private boolean isDataAvailable;
    private GridLayoutManager gridLayoutManager;
    /**
     * Sent with both the feed and the search requests, so results stay inside this category.
     */
    private String category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_service_cat_detail);
        // initViews loads no data itself. The first fetch comes from onResume, which always
        // follows onCreate, so the lists and adapter built here exist before any request is made.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example coming back from
        // MariServiceActivity, so the feed is fetched again each time, from page 0.
        PAGE = 0;
        getServiceProductFeed();
    }

    private void initViews() {
        activity = this;

        binding.back.setOnClickListener(this);
        binding.btnMyService.setOnClickListener(this);

        marketServiceFeedList = new ArrayList<>();
        tempMarketServiceFeedList = new ArrayList<>();

        category_id = getIntent().getStringExtra("CATEGORY_ID");
        String category_name = getIntent().getStringExtra("CATEGORY_NAME");
        binding.txtServiceName.setText(category_name);
        // The same manager's child count and positions drive the load-more check in onScrolled.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.recMarketServiceFeed.setLayoutManager(gridLayoutManager);
        // Each later edit of marketServiceFeedList is followed by a notify call on this adapter
        // rather than by a new adapter.
        adapter = new MarketServiceFeedAdapter(activity, marketServiceFeedList);
        binding.recMarketServiceFeed.setAdapter(adapter);
        binding.recMarketServiceFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: with 20 items, the first visible at 14 and 6 children on screen, 14
                    // + 6 = 20 >= 20, so the last row is showing and the next page is asked for.
                    // Lists shorter than THRESHOLD never page, and the -1 position of an empty
                    // grid is excluded.
                    if (((visibleItemCount + firstVisibleItemPosition) >= totalItemCount)
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= THRESHOLD
                            && marketServiceFeedList.size() >= THRESHOLD) {
                        loadMoreItems();
                    }
                }
            }
        });

        // The box starts unfocusable, so it does not take focus when the screen opens. A tap makes
        // it focusable and gives it focus.
        binding.edtSearchService.clearFocus();
        binding.edtSearchService.setFocusableInTouchMode(true);
        binding.edtSearchService.setFocusable(false);
        binding.edtSearchService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.edtSearchService.requestFocus();
                binding.edtSearchService.setFocusable(true);
                binding.edtSearchService.setFocusableInTouchMode(true);
            }
        });
        binding.edtSearchService.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit empties the shown list at once. Non-empty text then asks the server,
                // while empty text restores the cached feed from tempMarketServiceFeedList.
                marketServiceFeedList.clear();
                adapter.notifyDataSetChanged();
                Log.d(TAG, "onTextChanged: " + s.toString());
                if (s.length() > 0)
                    searchMarketServiceFeed(s.toString());
                else {
                    binding.edtSearchService.clearFocus();
                    refillProductAdapter();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: " + s.toString());
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is hidden at once, and progressBar shows the load instead.
                // All paging flags are reset so the fresh page 0 can page again.
                binding.swipeRefresh.setRefreshing(false);
                marketServiceFeedList.clear();
                tempMarketServiceFeedList.clear();
                PAGE = 0;
                isLoading = false;
                isLastPage = false;
                isDataAvailable = false;
                getServiceProductFeed();
            }
        });
    }

    private void loadMoreItems() {
        // Paging is skipped while a keyword is typed, because the list then holds search results,
        // not the feed.
        if (isDataAvailable && binding.edtSearchService.getText().length() == 0) {
            isLoading = true;
            addLoading();
            // PAGE is raised before the request. If the request fails, cancelLoadMore lowers it,
            // so the same page is asked for again on the next scroll.
            PAGE++;
            getServiceProductFeed();
        }
    }

    private void addLoading() {
        // A null entry marks the page still in flight at the end of the list. removeLoading takes
        // it off again.
        marketServiceFeedList.add(null);
        adapter.notifyItemInserted(marketServiceFeedList.size() - 1);
    }

    private void removeLoading() {
        // Only a null last entry is removed. With no marker, or with an empty list, nothing
        // changes.
        int position = marketServiceFeedList.size() - 1;
        if (position < 0) return;
        Object item = marketServiceFeedList.get(position);
        if (item == null) {
            marketServiceFeedList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:

                onBackPressed();

                break;
            case R.id.btn_my_service:
                // The user's own services open only when a stored user exists. Otherwise
                // GraminAppConstants.openDialog is shown instead.
                if (MyPref.isUserExist())
                    startActivity(new Intent(activity, MariServiceActivity.class));
                else
                    GraminAppConstants.openDialog(activity);
                break;
        }
    }

    private void getServiceProductFeed() {
        // Only the first page starts the list afresh; later pages are added after it.
        if (PAGE == 0) {
            marketServiceFeedList.clear();
            tempMarketServiceFeedList.clear();
            adapter.notifyDataSetChanged();
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        // The token goes in a header. Page, city and category go in the body as strings.
        headers.put("token", MyPref.getToken());
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(PAGE));
        body.put("city_id", MyPref.getCityID());
        body.put("category_id", category_id);
        APICaller.postRequestWithHeader("get_market_service_feed.php", headers, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseDetails = response.body().string();
                        Log.d(TAG, "onResponse: " + responseDetails);
                        MarketServiceFeedDetailsV2 serviceFeedDetails = new Gson().fromJson(responseDetails, MarketServiceFeedDetailsV2.class);
                        // The marker is removed before the new items are appended, so it never
                        // ends up between the old page and the new one.
                        if (PAGE > 0 && isLoading) removeLoading();
                        if (serviceFeedDetails.getStatus().equals("1")) {
                            if (serviceFeedDetails.getData() != null) {
                                // Items go into both lists, so the cache used by
                                // refillProductAdapter always matches the full feed fetched so
                                // far.
                                marketServiceFeedList.addAll(serviceFeedDetails.getData());
                                tempMarketServiceFeedList.addAll(serviceFeedDetails.getData());
                                // Example: a reply of 20 items keeps paging open, while a reply of
                                // 7 sets this to false and loadMoreItems stops asking.
                                isDataAvailable = serviceFeedDetails.getData().size() >= THRESHOLD;
                                isLoading = false;
                                setAdapter();
                            } else
                                isDataAvailable = false;
                            isLoading = false;
                        } else {
                            isDataAvailable = false;
                            binding.progressBar.setVisibility(View.GONE);
                            ToastUtils.showToast(activity, serviceFeedDetails.getMsg());
                        }
                    } else {
                        // On an HTTP error or an empty body, the marker is dropped and PAGE is
                        // rolled back before the error toast appears.
                        cancelLoadMore();
                        binding.progressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelLoadMore();
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cancelLoadMore();
                binding.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Undoes loadMoreItems. The marker is removed and PAGE stepped back only when a later page was
     * in flight, but isLoading is cleared in every case so scrolling can try again.
     */
    private void cancelLoadMore() {
        if (PAGE > 0 && isLoading) {
            removeLoading();
            PAGE--;
        }
        isLoading = false;
    }

    private void setAdapter() {
        binding.progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Search sends the first page and the category. Results replace the visible list only, so
     * tempMarketServiceFeedList still holds the feed for when search is cleared.
     */
    private void searchMarketServiceFeed(String keyword) {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "0");
        body.put("city_id", MyPref.getCityID());
        body.put("service_name", keyword);
        body.put("category_id", category_id);
        APICaller.postRequestWithHeader("search_market_service_feed.php", headers, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The list is cleared again here so that each reply replaces whatever
                        // earlier keystrokes' replies put there, instead of adding to it.
                        marketServiceFeedList.clear();
                        String responseDetails = response.body().string();
                        MarketServiceFeedDetailsV2 serviceFeedDetails = new Gson().fromJson(responseDetails, MarketServiceFeedDetailsV2.class);
                        if (serviceFeedDetails.getStatus().equals("1")) {
                            // A success reply with null data makes addAll throw. The catch then
                            // hides the spinner and shows the generic error.
                            marketServiceFeedList.addAll(serviceFeedDetails.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    binding.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back leaves search first. While the box has focus, one press restores the feed and keeps
        // the screen open, and the next press closes it.
        if (binding.edtSearchService.hasFocus()) {
            binding.edtSearchService.clearFocus();
            binding.edtSearchService.setFocusable(false);
            binding.edtSearchService.setFocusableInTouchMode(true);
            refillProductAdapter();
        } else
            super.onBackPressed();
    }

    /**
     * Restores the cached feed without a network call. addAll copies the entries into the shown
     * list, so a later clear of that list leaves the cache intact.
     */
    private void refillProductAdapter() {
        binding.edtSearchService.getText().clear();
        marketServiceFeedList.clear();
        marketServiceFeedList.addAll(tempMarketServiceFeedList);
        adapter.notifyDataSetChanged();
    }
}
