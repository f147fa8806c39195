/*
 * Shows a two-column grid of market products for one category in the user's city. The products
 * come page by page from get_market_product_feed.php, and a search box switches to
 * search_market_product_feed.php. The adapter displays marketProductList, while
 * tempMarketProductList collects every feed page so the full feed can be restored when the search
 * is cleared or left with back. Paging works like this: the scroll listener calls loadMoreItems,
 * which appends a null placeholder row, raises PAGE and refetches, and the response then removes
 * that placeholder before appending. Each onResume and each pull-to-refresh reloads the feed from
 * page 0.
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
import com.welrora.gramin.adapter.MarketProductFeedAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityProductCategoryDetailBinding;
import com.welrora.gramin.interfaces.onClickInterface;
import com.welrora.gramin.models.MarketProductFeedModel;
import com.welrora.gramin.models.ProductCategoryModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the back and my-product buttons, and as the adapter's item-click
 * callback through onClickInterface.
 */
public class ProductCategoryDetailActivity extends BaseActivity implements View.OnClickListener, onClickInterface {

    private static final String TAG = "ProductCategoryDetailAc";
    private ActivityProductCategoryDetailBinding binding;
    private Activity activity;
    private MarketProductFeedAdapter adapter;
    /**
     * Typed as Object because a null entry at the end stands for the loading row. Every other
     * entry is a MarketProductFeedModel.DataBean, which onAdapterItemClick casts back.
     */
    private List<Object> marketProductList;
    /**
     * Holds every feed page received since the last page-0 load. Search results never go in here,
     * so it is the source for putting the feed back.
     */
    private List<Object> tempMarketProductList;
    private GridLayoutManager gridLayoutManager;
    private boolean isLastPage;
    private boolean isLoading;
    /**
     * Is true only when the last feed page came back full, with at least THRESHOLD items. While it
     * is false, loadMoreItems does nothing.
     */
    private boolean isDataAvailable;
    private int PAGE = 0;
    /**
     * Treated as the feed's page size. A page with fewer than 20 items counts as the last one, and
     * the scroll listener won't page until 20 items are loaded.
     */
    private int THRESHOLD = 20;
    Bundle bundle;
    private String category_id;
    private GraminPref graminPref;
    /**
     * The product type list from the launching bundle. It is only passed on to
     * ProductDetailActivity.
     */
    List<ProductCategoryModel.DataBean> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_category_detail);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from a
        // detail screen fetches the feed again from page 0.
        PAGE = 0;
        getMarketProductFeed();
    }

    private void initViews() {
        activity = this;
        binding.back.setOnClickListener(this);
        binding.btnMyProduct.setOnClickListener(this);

        marketProductList = new ArrayList<>();
        tempMarketProductList = new ArrayList<>();
        // Extras are expected nested under a "BUNDLE" key. Without that bundle, category_id and
        // productList stay null.
        bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {
            category_id = bundle.getString("CATEGORY_ID");
            String category_name = bundle.getString("CATEGORY_NAME");
            binding.txtCategoryName.setText(category_name);
            productList = (List<ProductCategoryModel.DataBean> ) bundle.getSerializable("PRODUCT_TYPE_LIST");
        }

        gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.recMarketProductFeed.setLayoutManager(gridLayoutManager);
        // Making the field non-focusable means it can't take focus when the screen opens. The
        // click listener below turns focusing back on.
        binding.edtSearchProduct.clearFocus();
        binding.edtSearchProduct.setFocusableInTouchMode(true);
        binding.edtSearchProduct.setFocusable(false);
        adapter = new MarketProductFeedAdapter(activity, marketProductList, this);
        binding.recMarketProductFeed.setAdapter(adapter);

        binding.recMarketProductFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                    // Loads more once the last row is visible, at least one full page is loaded,
                    // and the search box is empty, since search results aren't paged. Example: 6
                    // visible + first visible 14 = 20 >= total 20, so page 1 is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= THRESHOLD
                            && marketProductList.size() >= THRESHOLD
                            && binding.edtSearchProduct.getText().length() == 0) {
                        loadMoreItems();
                    }
                }
            }
        });

        binding.edtSearchProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.edtSearchProduct.requestFocus();
                binding.edtSearchProduct.setFocusable(true);
                binding.edtSearchProduct.setFocusableInTouchMode(true);
            }
        });

        binding.edtSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s.toString());
                // Each keystroke empties the grid first. Non-empty text starts a new search, and
                // empty text restores the cached feed.
                marketProductList.clear();
                adapter.notifyDataSetChanged();
                if (s.length() > 0) {
                    searchMarketProductFeed(s.toString());
                } else {
                    binding.edtSearchProduct.clearFocus();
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
                // The swipe spinner is hidden at once, and the progress bar shows the load
                // instead. All paging flags are reset so page 0 starts from a clean state.
                binding.swipeRefresh.setRefreshing(false);
                marketProductList.clear();
                tempMarketProductList.clear();
                PAGE = 0;
                isLastPage = false;
                isLoading = false;
                isDataAvailable = false;
                getMarketProductFeed();
            }
        });
    }

    private void loadMoreItems() {
        if (isDataAvailable) {
            // isLoading is set before the request so that scroll events during it can't request
            // the same page twice.
            isLoading = true;
            addLoading();
            PAGE = PAGE + 1;
            getMarketProductFeed();
        }
    }

    private void addLoading() {
        // This null entry is the loading row. removeLoading looks for it at the end of the list.
        marketProductList.add(null);
        adapter.notifyItemInserted(marketProductList.size() - 1);
    }

    private void removeLoading() {
        int position = marketProductList.size() - 1;
        // The list may already have been cleared before the response arrived.
        if (position < 0) {
            return;
        }
        Object item = marketProductList.get(position);
        // Removes the entry only if the last one is the null placeholder, so a real product is
        // never dropped.
        if (item == null) {
            marketProductList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    private void getMarketProductFeed() {
        // Only the first page starts the list afresh; later pages are added after it.
        if (PAGE == 0) {
            marketProductList.clear();
            tempMarketProductList.clear();
            adapter.notifyDataSetChanged();
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Sends the saved token as a header. The body carries the page number, city and category.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());
        HashMap<String, String> map = new HashMap<>();

        map.put("page", String.valueOf(PAGE));
        map.put("city_id", MyPref.getCityID());
        map.put("category_id", category_id);

        APICaller.postRequestWithHeader("get_market_product_feed.php",
                headerMap, map, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String string = response.body().string();
                                MarketProductFeedModel marketProductFeedModel =
                                        new Gson().fromJson(string, MarketProductFeedModel.class);
                                // The placeholder is removed before new items are appended, so it
                                // never ends up in the middle of the list.
                                if (PAGE > 0 && isLoading) {
                                    removeLoading();
                                }
                                // A status of "1" means success. Any other status shows the
                                // server's msg.
                                if (marketProductFeedModel.getStatus().equals("1")) {
                                    if (marketProductFeedModel.getData() != null) {
                                        marketProductList.addAll(marketProductFeedModel.getData());
                                        tempMarketProductList.addAll(marketProductFeedModel.getData());
                                        // Example: a page of 20 items leaves paging on, while a
                                        // page of 7 turns it off until a refresh.
                                        isDataAvailable = marketProductFeedModel.getData().size() >= THRESHOLD;
                                    } else {
                                        isDataAvailable = false;
                                    }
                                    isLoading = false;
                                    setAdapter();
                                } else {
                                    isDataAvailable = false;
                                    // On a later page, the items already shown are kept.
                                    if (PAGE == 0) {
                                        tempMarketProductList.clear();
                                        marketProductList.clear();
                                    }
                                    adapter.notifyDataSetChanged();
                                    binding.progressBar.setVisibility(View.GONE);
                                    ToastUtils.showToast(activity, marketProductFeedModel.getMsg());
                                }
                            } else {
                                // This branch handles a non-success HTTP code or an empty body.
                                stopLoading();
                                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopLoading();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        stopLoading();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                });
    }

    /**
     * Ends a load that failed or was refused: the loading row goes, and no further page is asked
     * for until a refresh.
     */
    private void stopLoading() {
        if (PAGE > 0 && isLoading) {
            removeLoading();
        }
        isLoading = false;
        isDataAvailable = false;
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The adapter already holds marketProductList from initViews and the list is changed in place,
     * so a notify is all that's needed.
     */
    private void setAdapter() {
        binding.progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_my_product:
                // When MyPref reports no user, a dialog from GraminAppConstants opens instead of
                // the user's product screen.
                if (MyPref.isUserExist()) {
                    startActivity(new Intent(activity, MariProductActivity.class));
                } else {
                    GraminAppConstants.openDialog(activity);
                }
                break;
        }
    }
    /**
     * Always asks for page 0, filtered by product_name. Results go only to the displayed list,
     * never to tempMarketProductList.
     */
    private void searchMarketProductFeed(String searchText) {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "0");
        map.put("city_id", MyPref.getCityID());
        map.put("product_name", searchText);
        map.put("category_id", category_id);
        APICaller.postRequestWithHeader("search_market_product_feed.php",
                headerMap,
                map,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Drops responses that no longer match the box. Example: the user types
                        // "ri" then "ric", and when the "ri" results arrive they are ignored.
                        if (!searchText.equals(binding.edtSearchProduct.getText().toString())) {
                            return;
                        }
                        try {
                            // Replaces whatever is shown with this search's results.
                            marketProductList.clear();
                            String string = response.body().string();
                            Log.d(TAG, "onResponse: " + string);
                            MarketProductFeedModel marketProductModel = new Gson().fromJson(string,
                                    MarketProductFeedModel.class);
                            if (marketProductModel.getStatus().equals("1")) {
                                marketProductList.addAll(marketProductModel.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(activity, marketProductModel.getMsg());
                            }

                        } catch (Exception e) {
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
        // When the search field has focus, back leaves search mode and shows the cached feed
        // instead of closing the screen.
        if (binding.edtSearchProduct.hasFocus()) {
            binding.edtSearchProduct.clearFocus();
            binding.edtSearchProduct.setFocusable(false);
            binding.edtSearchProduct.setFocusableInTouchMode(true);
            refillProductAdapter();
        } else {
            super.onBackPressed();
        }

    }

    private void refillProductAdapter() {
        binding.edtSearchProduct.getText().clear();
        marketProductList.clear();
        // Restores from the feed cache, which holds every loaded feed page but no search results.
        marketProductList.addAll(tempMarketProductList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdapterItemClick(int position) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes the displayed list, which may be holding search results at the
        // time. The cast needs a real item, not the null loading row.
        MarketProductFeedModel.DataBean dataBean = (MarketProductFeedModel.DataBean) marketProductList.get(position);
        bundle.putSerializable("productList", (Serializable) productList);
        bundle.putString("MARKET_PRODUCT_ID", dataBean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
