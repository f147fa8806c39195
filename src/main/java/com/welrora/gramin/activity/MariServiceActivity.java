/*
 * Shows a two-column, paged grid of the user's market service feed from
 * get_my_market_service_feed.php. onResume resets PAGE and the list and requests page 0. Scrolling
 * to the end calls loadMoreItems, which appends a null placeholder and requests the next page.
 * Each response removes the placeholder and appends its items to the list that the adapter also
 * holds. On an error, stopLoading rolls back a load-more so the same page is retried.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.MarketServiceFeedAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityMariServiceBinding;
import com.welrora.gramin.models.MarketServiceFeedDetailsV2;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MariServiceActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "MariServiceActivity";

    private ActivityMariServiceBinding binding;
    private Activity activity;
    /**
     * Holds service feed items and, while a page loads, a trailing null placeholder. The adapter
     * holds this same list.
     */
    private List<Object> myServiceFeedList;
    /**
     * Kept as a field so the scroll listener can read child counts and positions.
     */
    private GridLayoutManager gridLayoutManager;
    private MarketServiceFeedAdapter adapter;

    /**
     * True when the last page returned at least THRESHOLD (5) items; only then does scrolling
     * fetch another page.
     */
    private boolean isDataAvailable;
    private boolean isLoading,isLastPage;
    private int PAGE = 0, THRESHOLD = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(MariServiceActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mari_service);

        initViews();
    }

    private void initViews() {

        activity = MariServiceActivity.this;
        binding.back.setOnClickListener(this);
        myServiceFeedList = new ArrayList<>();

        gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.recMariService.setLayoutManager(gridLayoutManager);
        adapter = new MarketServiceFeedAdapter(activity, myServiceFeedList);
        binding.recMariService.setAdapter(adapter);


        binding.recMariService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires when the last item is visible, for example when 4 visible children start
                // at position 6 of 10. Lists shorter than 5 never page, and a first position of -1
                // (nothing laid out) is excluded.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= THRESHOLD && myServiceFeedList.size() >= THRESHOLD) {

                        loadMoreItems();
                    }
                }
            }
        });

    }


    private void loadMoreItems() {

        if (isDataAvailable) {
            // Set first, so further scroll events cannot start a second request.
            isLoading = true;
            addLoading();

            // Incremented before the request reads it; stopLoading steps it back if the request
            // fails.
            PAGE++;
            getMyMarketServiceFeed();
        }
    }

    private void addLoading() {

        // A null entry marks the loading row at the end of the list.
        myServiceFeedList.add(null);
        adapter.notifyItemInserted(myServiceFeedList.size() - 1);
    }

    private void removeLoading() {

        int position = myServiceFeedList.size() - 1;

        // Only a trailing null is removed, so real items are never dropped here.
        if (myServiceFeedList.get(position) == null) {
            myServiceFeedList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    private void stopLoading() {
        // Rolls back only a load-more. For example, if page 3 fails, the placeholder is removed
        // and PAGE returns to 2, so the next scroll retries page 3. For page 0 it only hides the
        // spinner.
        if (PAGE > 0 && isLoading) {
            removeLoading();
            PAGE--;
        }
        // Cleared in every case so scrolling can trigger paging again.
        isLoading = false;
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, so the feed always restarts from page 0.
        PAGE = 0;
        myServiceFeedList.clear();
        adapter.notifyDataSetChanged();
        getMyMarketServiceFeed();
    }

    private void getMyMarketServiceFeed() {

        // The spinner is shown for every page, load-more ones included, alongside the placeholder
        // row.
        binding.progressBar.setVisibility(View.VISIBLE);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("page", String.valueOf(PAGE));
        APICaller.postRequestWithHeader("get_my_market_service_feed.php", headerMap, bodyMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        MarketServiceFeedDetailsV2 serviceFeedDetailsV2 = new Gson().fromJson(responseBody,MarketServiceFeedDetailsV2.class);

                        // The placeholder is removed before appending, so new items follow the
                        // last real item.
                        if (PAGE > 0) {
                            if (isLoading)
                                removeLoading();
                        }

                        if (serviceFeedDetailsV2.getStatus().equals("1")) {
                            if (serviceFeedDetailsV2.getData() != null) {
                                // A page of 5 or more items allows another fetch; a shorter page,
                                // say 3, ends paging.
                                isDataAvailable = serviceFeedDetailsV2.getData().size() >= THRESHOLD;
                                myServiceFeedList.addAll(serviceFeedDetailsV2.getData());
                                setAdapter();
                            } else {
                                isDataAvailable = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }

                            isLoading = false;

                        }else {
                            // A status other than "1" clears all loaded items, stops paging and
                            // shows the server's message.
                            isDataAvailable =false;
                            myServiceFeedList.clear();
                            adapter.notifyDataSetChanged();
                            binding.progressBar.setVisibility(View.GONE);
                            ToastUtils.showToast(activity,serviceFeedDetailsV2.getMsg());
                        }
                    } else {
                        // An HTTP error or an empty body undoes any load-more in progress and
                        // shows the generic error.
                        stopLoading();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Read or parse failures get the same rollback as HTTP errors.
                    stopLoading();
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures also roll back, so the page can be requested again.
                stopLoading();
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });

    }

    /**
     * The full refresh covers both the appended items and the removed placeholder.
     */
    private void setAdapter() {
        binding.progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

}
