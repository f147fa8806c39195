/*
 * Feeds market services into a RecyclerView where a null list entry stands for a loading row and
 * any other entry must be a MarketServiceFeedDetailsV2.DataBean. getItemViewType picks the row
 * kind from that null check, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * switches on the same kind to fill service rows with image, video marker, name, view count and
 * place. Tapping a service row posts a view-count increment to the server, bumps the shown count
 * and opens the service detail screen with the service id. The list is shared with the caller, so
 * changes it makes show up once the adapter is notified.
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
import com.welrora.gramin.activity.ServiceFeedDetailActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.CustomMarketServiceFeedBinding;
import com.welrora.gramin.models.MarketServiceFeedDetailsV2;
import com.welrora.gramin.models.ServiceProductFeedModelV2;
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

public class MarketServiceFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> marketServiceFeedList;

    /**
     * Row kinds returned by getItemViewType and switched on when creating and binding holders.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_LOADING = 2;

    public MarketServiceFeedAdapter(Context context, List<Object> marketServiceFeedList) {
        this.context = context;
        this.marketServiceFeedList = marketServiceFeedList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to the service layout, so only VIEW_TYPE_LOADING yields the
        // loading row.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(context).inflate(R.layout.custom_market_service_feed, parent, false);
                return new ServiceFeedViewHolder(view);
            case VIEW_TYPE_LOADING:
                return new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_loading_layout, parent, false));
            default:
                View view1 = LayoutInflater.from(context).inflate(R.layout.custom_market_service_feed, parent, false);
                return new ServiceFeedViewHolder(view1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The kind is derived again here rather than trusted from the holder, and the instanceof
        // check below guards against a mismatched holder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                if (holder instanceof ServiceFeedViewHolder) {
                    ServiceFeedViewHolder viewHolder = (ServiceFeedViewHolder) holder;

                    // The cast assumes every non-null entry is a DataBean; any other object throws
                    // ClassCastException.
                    MarketServiceFeedDetailsV2.DataBean dataBean = (MarketServiceFeedDetailsV2.DataBean) marketServiceFeedList.get(position);

                    // The image field is either a plain URL or a list of image objects
                    if (dataBean.getImage() instanceof String) {
                        // An empty path is sent as null because Picasso rejects an empty string
                        // path with IllegalArgumentException, while null starts no request and
                        // clears the view to its placeholder, if one is set.
                        String imagePath = String.valueOf(dataBean.getImage());
                        Picasso.get().load(imagePath.isEmpty() ? null : imagePath).into(viewHolder.binding.serviceImage);
                    } else {
                        // The value is turned back into JSON and read as ServiceProductFeedModelV2
                        // image objects rather than the item's own model type; the round trip only
                        // needs the JSON keys to match that class's fields.
                        String json = new Gson().toJson(dataBean.getImage());
                        Type listType = new TypeToken<List<ServiceProductFeedModelV2.DataBean.ImageBean>>() {
                        }.getType();
                        List<ServiceProductFeedModelV2.DataBean.ImageBean> imageList = new Gson().fromJson(json, listType);
                        // Only the first image is shown; an empty list clears the view.
                        if (imageList.size() > 0) {
                            ServiceProductFeedModelV2.DataBean.ImageBean image = imageList.get(0);
                            Picasso.get().load(String.valueOf(image.getImage())).into(viewHolder.binding.serviceImage);
                        } else {
                            // The cast to String selects Picasso's load(String) overload, since a
                            // bare null would be ambiguous between the overloads.
                            Picasso.get().load((String) null).into(viewHolder.binding.serviceImage);
                        }
                    }

                    // Type "0" hides the video marker; any other value shows it, and a null type
                    // throws here.
                    if (dataBean.getImage_or_video_type().equals("0")) {
                        viewHolder.binding.isVideo.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.isVideo.setVisibility(View.VISIBLE);
                    }
                    viewHolder.binding.txtServiceName.setText(dataBean.getService_name());
                    viewHolder.binding.txtViewCount.setText(dataBean.getView() + "");

                    viewHolder.binding.txtGam.setText(dataBean.getVillage_name());
                    viewHolder.binding.txtJillo.setText(dataBean.getCity_name());

                    // The listener captures this bind's dataBean, so a reused holder gets a fresh
                    // listener on each bind.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The count update is sent before the detail screen opens, and its
                            // outcome never changes this row.
                            editMarketServiceFeedViewCount(dataBean.getId());

                            // The visible count is set to getView() + 1 at once without changing
                            // dataBean, so a later rebind shows the model's stored count again.
                            viewHolder.binding.txtViewCount.setText(String.valueOf(dataBean.getView() + 1));

                            Intent intent = new Intent(context, ServiceFeedDetailActivity.class);
                            intent.putExtra("SERVICE_PRODUCT_ID", dataBean.getId());
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Loading rows carry no data, so binding them only writes a debug log line.
            case VIEW_TYPE_LOADING:
                Log.d(TAG, "onBindViewHolder: ");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return marketServiceFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the loading row, e.g. [a, null] gives a service row at position 0
        // and a loading row at 1.
        return (marketServiceFeedList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM);
    }

    public static class ServiceFeedViewHolder extends RecyclerView.ViewHolder {
        CustomMarketServiceFeedBinding binding;

        public ServiceFeedViewHolder(@NonNull View itemView) {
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
     * Posts the service id to the view-count endpoint with the stored token as a header; the reply
     * is only logged, and a failed call is logged too, with nothing shown to the user or retried.
     */
    private void editMarketServiceFeedViewCount(String id) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> editParamMap = new HashMap<>();
        editParamMap.put("id", id);

        APICaller.postRequestWithHeader("edit_market_service_feed_view_count.php", headerMap, editParamMap, new Callback<ResponseBody>() {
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
    private static final String TAG = "MarketServiceFeedAdapte";
}
