/*
 * Feeds market products into a RecyclerView where a null list entry stands for a loading row and
 * any other entry must be a MarketProductFeedModel.DataBean. getItemViewType picks the row kind
 * from that null check, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills product rows with image, video marker, place, price and view count. Tapping a product row
 * posts a view-count increment to the server, bumps the visible count and opens the product detail
 * screen with the product id. The list is shared with the caller, so changes it makes show up once
 * the adapter is notified.
 */
package com.welrora.gramin.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.ProductDetailActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.CustomMarketProductFeedBinding;
import com.welrora.gramin.interfaces.onClickInterface;
import com.welrora.gramin.models.MarketProductFeedModel;
import com.welrora.gramin.utils.MyPref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketProductFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> marketProductFeedList;
    private onClickInterface onClickInterface;

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_LOADING = 2;

    public MarketProductFeedAdapter(Context context, List<Object> marketProductFeedList, com.welrora.gramin.interfaces.onClickInterface onClickInterface) {
        this.context = context;
        this.marketProductFeedList = marketProductFeedList;
        this.onClickInterface = onClickInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to the product layout, so only VIEW_TYPE_LOADING yields the
        // loading row.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(context).inflate(R.layout.custom_market_product_feed, parent, false);
                return new MarketFeedViewHolder(view);
            case VIEW_TYPE_LOADING:
                return new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_loading_layout, parent, false));
            default:
                View view1 = LayoutInflater.from(context).inflate(R.layout.custom_market_product_feed, parent, false);
                return new MarketFeedViewHolder(view1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows are left exactly as inflated; only product rows get data.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            if (holder instanceof MarketFeedViewHolder) {
                MarketFeedViewHolder viewHolder = (MarketFeedViewHolder) holder;

                MarketProductFeedModel.DataBean dataBean = (MarketProductFeedModel.DataBean) marketProductFeedList.get(position);

                // The image field is either a plain URL or a list of image objects
                if (dataBean.getImage() instanceof String) {
                    Picasso.get().load(String.valueOf(dataBean.getImage())).into(viewHolder.binding.productImage);
                } else {
                    // For the list case the loosely typed value is written back to JSON and read
                    // again as a typed ImageBean list, turning, for example, a parsed list of maps
                    // into ImageBean objects; only the first image is loaded.
                    String json = new Gson().toJson(dataBean.getImage());
                    Type listType = new TypeToken<List<MarketProductFeedModel.DataBean.ImageBean>>() {
                    }.getType();
                    List<MarketProductFeedModel.DataBean.ImageBean> imageList = new Gson().fromJson(json, listType);
                    if (imageList.size() > 0) {
                        MarketProductFeedModel.DataBean.ImageBean image = imageList.get(0);
                        Picasso.get().load(String.valueOf(image.getImage())).into(viewHolder.binding.productImage);
                    }
                }

                // Type "0" hides the video marker; any other value, including an empty string,
                // shows it, and a null type throws here.
                if (dataBean.getImage_or_video_type().equals("0")) {
                    viewHolder.binding.isVideo.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.isVideo.setVisibility(View.VISIBLE);
                }
                viewHolder.binding.txtProductName.setText(dataBean.getProduct_name());
                viewHolder.binding.txtGam.setText(dataBean.getVillage_name());
                viewHolder.binding.txtJillo.setText(dataBean.getCity_name());
                // Price text is the raw price, a space, then the rupees-per-kilogram label, e.g.
                // price 40 gives "40 " followed by that label.
                viewHolder.binding.txtPricePerKg.setText(dataBean.getPrice() + " " + context.getResources().getString(R.string.rupees_per_kg));
                viewHolder.binding.txtViewCount.setText(dataBean.getView() + "");

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count update is sent before the detail screen opens, and its outcome
                        // never changes this row.
                        editMarketProductFeedViewCount(dataBean.getId());

                        // The visible count is set to getView() + 1 straight away without changing
                        // dataBean, so a later rebind shows the model's stored count again.
                        viewHolder.binding.txtViewCount.setText(String.valueOf(dataBean.getView() + 1));

                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("MARKET_PRODUCT_ID", dataBean.getId());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return marketProductFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the loading row, e.g. [a, b, null] gives product rows at positions
        // 0 and 1 and a loading row at 2.
        return marketProductFeedList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public static class MarketFeedViewHolder extends RecyclerView.ViewHolder {
        CustomMarketProductFeedBinding binding;

        public MarketFeedViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holder for the loading row; it keeps no view references because nothing is bound to it.
     */
    public static class CustomLoadingViewHolder extends RecyclerView.ViewHolder {
        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Posts the product id to the view-count endpoint with the stored token as a header; the reply
     * is only logged, and a failed call is logged too, with nothing shown to the user or retried.
     */
    private void editMarketProductFeedViewCount(String id) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> editParamMap = new HashMap<>();
        editParamMap.put("id", id);

        APICaller.postRequestWithHeader("edit_market_product_feed_view_count.php", headerMap, editParamMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body and closes it, so the body can be read
                        // only this once.
                        Log.d(TAG, "onResponse: " + response.body().string());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Log tag used by the bind and network callbacks, 23 characters long, the maximum older
     * Android releases accept.
     */
    private static final String TAG = "MarketProductFeedAdapte";
}
