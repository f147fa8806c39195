/*
 * Shows a two-column, paged grid of market product feed items fetched from
 * get_my_market_product_feed.php, and opens ProductDetailActivity when an item is tapped. onResume
 * resets the page counter and the list, then requests page 0. When the last row scrolls into view,
 * the scroll listener calls loadMoreItems, which appends a null placeholder row and requests the
 * next page. Each response appends its items to the list that the adapter also holds. PAGE,
 * isLoading and isDataAvailable decide whether another page may be requested, and
 * requestGeneration makes callbacks from before the latest reset return early.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.MarketProductFeedAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityMariProductBinding;
import com.welrora.gramin.interfaces.onClickInterface;
import com.welrora.gramin.models.MarketProductFeedModel;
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

public class MariProductActivity extends BaseActivity implements View.OnClickListener, onClickInterface {

    private final static String TAG = "MariProductActivity";

    private ActivityMariProductBinding binding;
    private Activity activity;
    /**
     * Holds feed items and, while a page loads, a trailing null placeholder. The adapter holds
     * this same list, so in-place changes followed by notify calls update the grid.
     */
    private List<Object> mariProductList;
    private MarketProductFeedAdapter adapter;

    /**
     * True when the last page returned at least THRESHOLD items; loadMoreItems only fetches
     * another page while it holds.
     */
    private boolean isDataAvailable;
    private boolean isLoading,isLastPage;
    /**
     * PAGE is the page number sent in the request body. THRESHOLD (5) is both the minimum list
     * size before scrolling can page and the page size that counts as more to come.
     */
    private int PAGE = 0, THRESHOLD = 5;
    /**
     * Changes on every reset in onResume, so that responses to requests made before it are ignored.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(MariProductActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mari_product);

        initViews();
    }

    private void initViews() {

        activity = MariProductActivity.this;
        binding.back.setOnClickListener(this);
        mariProductList = new ArrayList<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.recMariProduct.setLayoutManager(gridLayoutManager);
        // The adapter gets this activity as its click listener, so the positions passed to
        // onAdapterItemClick index into mariProductList.
        adapter = new MarketProductFeedAdapter(activity, mariProductList,this);
        binding.recMariProduct.setAdapter(adapter);

        // Without this lookup, every row would take one of the two columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 2 (loading row) takes the full width
                return adapter.getItemViewType(position) == 2 ? 2 : 1;
            }
        });


        binding.recMariProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The condition below fires when the last item is on screen. For example, with 10
                // items, the first visible at 6 and 4 children laid out, 4 + 6 >= 10 triggers. A
                // value of -1 for the first position, meaning nothing is laid out, is excluded. A
                // first page under 5 items never pages.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= THRESHOLD && mariProductList.size() >= THRESHOLD) {

                        loadMoreItems();
                    }
                }
            }
        });
    }


    private void loadMoreItems() {

        if (isDataAvailable) {
            // Set before the placeholder and the request, so scroll events during the call cannot
            // start a second page.
            isLoading = true;
            addLoading();

            // Incremented before the request because getMariProduct reads PAGE into the body.
            // stopLoadingAfterError steps it back on failure.
            PAGE++;
            getMariProduct();
        }
    }

    private void addLoading() {

        // A null entry marks the loading row. Only its position is notified, so existing rows are
        // not rebound.
        mariProductList.add(null);
        adapter.notifyItemInserted(mariProductList.size() - 1);
    }

    private void removeLoading() {

        int position = mariProductList.size() - 1;

        // Only a trailing null is removed, so a list ending in a real item is left unchanged.
        if (mariProductList.get(position) == null) {
            mariProductList.remove(position);
            adapter.notifyItemRemoved(position);
        }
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
        PAGE = 0;
        // Bumping the generation makes callbacks from requests sent before this reset return
        // early, so a late page cannot land in the cleared list.
        requestGeneration++;
        // Cleared because list.clear() also drops any placeholder.
        isLoading = false;
        mariProductList.clear();
        adapter.notifyDataSetChanged();
        getMariProduct();
    }

    private void getMariProduct() {

        // The full-screen spinner appears only for the first page; later pages show the
        // placeholder row instead.
        if (PAGE == 0)
            binding.progressBar.setVisibility(View.VISIBLE);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("page", String.valueOf(PAGE));
        // Captured at send time and compared with the field when the callback runs.
        final int generation = requestGeneration;
        APICaller.postRequestWithHeader("get_my_market_product_feed.php", headerMap, bodyMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (generation != requestGeneration)
                    return;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        Log.d(TAG, "onResponse: d"+responseBody);
                        MarketProductFeedModel marketProductFeedModel = new Gson().fromJson(responseBody, MarketProductFeedModel.class);

                        // The placeholder is removed before appending, so new items follow the
                        // last real item rather than the null.
                        if (PAGE > 0) {
                            if (isLoading)
                                removeLoading();
                        }

                        if (marketProductFeedModel.getStatus().equals("1")) {

                            if (marketProductFeedModel.getData() != null) {
                                mariProductList.addAll(marketProductFeedModel.getData());
                                // For example, a page of 5 items keeps paging possible, while a
                                // page of 4 stops it.
                                isDataAvailable = marketProductFeedModel.getData().size() >= THRESHOLD;
                                setAdapter();
                            } else
                                isDataAvailable = false;

                            isLoading = false;

                        } else {
                            // A status other than "1" clears every loaded page, stops paging and
                            // shows the server's message.
                            mariProductList.clear();
                            adapter.notifyDataSetChanged();
                            isDataAvailable = false;
                            binding.progressBar.setVisibility(View.GONE);
                            ToastUtils.showToast(activity, marketProductFeedModel.getMsg());
                        }
                    } else {
                        // For an HTTP error or an empty body, any load-more in progress is undone.
                        stopLoadingAfterError();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Read or parse failures only hide the spinner and show the generic error.
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (generation != requestGeneration)
                    return;
                stopLoadingAfterError();
                Log.d(TAG, "onFailure: ");
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Undoes a load-more: hides the spinner and, if a page was in flight, removes the placeholder
     * and steps PAGE back. For example, if a page-2 request fails, PAGE returns to 1 and the next
     * scroll asks for page 2 again.
     */
    private void stopLoadingAfterError() {
        binding.progressBar.setVisibility(View.GONE);
        if (isLoading) {
            removeLoading();
            isLoading = false;
            PAGE--;
        }
    }

    /**
     * A full refresh covers both the appended items and the removed placeholder.
     */
    private void setAdapter() {
        binding.progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdapterItemClick(int position) {
        // The cast expects the tapped position to hold a feed item, not the null placeholder.
        MarketProductFeedModel.DataBean dataBean = (MarketProductFeedModel.DataBean) mariProductList.get(position);

        Intent intent = new Intent(activity,ProductDetailActivity.class);
        intent.putExtra("MARKET_PRODUCT_ID",dataBean.getId());
        startActivity(intent);
    }
}
