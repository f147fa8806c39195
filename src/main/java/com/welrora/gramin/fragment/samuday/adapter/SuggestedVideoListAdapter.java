/*
 * Shows suggested feed videos as a list of thumbnails with titles, plus a spinner row while the
 * next page loads. The adapter keeps its own copy of the list it is given. addItems, addLoading,
 * removeLading and clearData change that copy and tell the RecyclerView about the change. Tapping
 * a thumbnail starts OpenSuggestedVideoFeedActivity with the row position and stores the whole
 * list in the SaveSuggestedList singleton.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.models.SaveSuggestedList;
import com.welrora.gramin.models.SuggestedVIdeoFeed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuggestedVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list set here is always replaced in the constructor.
     */
    private List<SuggestedVIdeoFeed.DataBean> suggestedVideoList = new ArrayList<>();
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DATA = 1;


    private Activity activity;
    /**
     * Set true by addLoading and false by removeLading.
     */
    private boolean isLoaderVisible = false;


    public SuggestedVideoListAdapter(Activity activity, List<SuggestedVIdeoFeed.DataBean> videoFeedList) {

        this.activity = activity;
        // Makes a copy, so later changes to the caller's list do not appear here; a null argument
        // gives an empty list.
        this.suggestedVideoList = videoFeedList != null ? new ArrayList<>(videoFeedList) : new ArrayList<>();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_horizontal__layout, parent, false));
            case VIEW_TYPE_DATA:
                return new songs(LayoutInflater.from(parent.getContext()).inflate(R.layout.layot_suggestion_item_list, parent, false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Loader rows skip binding, so they only show the spinner layout.
        if (getItemViewType(position) == VIEW_TYPE_DATA) {

            final SuggestedVIdeoFeed.DataBean dataBean = suggestedVideoList.get(position);
            Log.d("====13w", dataBean.getTitle());

            // Glide is given the video URL itself as the thumbnail source and shows the
            // placeholder until it loads.
            Glide.with(activity).load(Uri.parse(dataBean.getVideo())).placeholder(R.drawable.ic_placeholder_v3).into(((songs) holder).videoThumb);

            ((songs) holder).tvUserName.setText(dataBean.getTitle());

            ((songs) holder).videoThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads the position when the tap happens, not at bind time, so rows inserted
                    // or removed after binding are taken into account.
                    activity.startActivity(new Intent(activity, OpenSuggestedVideoFeedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("video_detail", holder.getAdapterPosition()));
                    // Stores the adapter's whole list, including a loader row if one is present,
                    // right after the start call.
                    SaveSuggestedList.getInstance().saveSuggestedList(suggestedVideoList);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A row is a spinner only when its id equals "Loader" regardless of case; every other row
        // is a video row.
        if (suggestedVideoList.get(position).getId().equalsIgnoreCase("Loader")) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_DATA;
        }
    }

    @Override
    public int getItemCount() {
        return suggestedVideoList.size();
    }

    protected class songs extends RecyclerView.ViewHolder {

        ImageView videoThumb;
        TextView tvUserName, tvLikeCount;

        public songs(View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.suggested_video_thumb);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

    /**
     * Gets a frame on a new background thread, then sets it on the holder's thumbnail from the UI
     * thread; the holder must be a songs row, or the cast fails.
     */
    public void retriveVideoFrameFromVideo(@NonNull final RecyclerView.ViewHolder holder, String videoPath) throws Throwable {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    // This overload takes a header map, here an empty one, along with the path or
                    // URL.
                    retriever.setDataSource(videoPath, new HashMap<String, String>());
                    bitmap = retriever.getFrameAtTime();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Releases the retriever on success and on failure; release is wrapped because
                    // it can throw IOException.
                    if (retriever != null)
                        try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                }
                // The bitmap stays null if getting the frame failed, and setImageBitmap(null) then
                // clears the thumbnail; post moves the view update onto the UI thread.
                final Bitmap finalBitmap = bitmap;
                ((songs) holder).videoThumb.post(new Runnable() {
                    @Override
                    public void run() {
                        ((songs) holder).videoThumb.setImageBitmap(finalBitmap);
                    }
                });
            }
        });
        // Returns right after starting the thread, so the method ends before the frame is set.
        thread.start();
    }

    /**
     * Appends to the adapter's own copy and redraws every row.
     */
    public void addItems(List<SuggestedVIdeoFeed.DataBean> videoFeedList) {
        suggestedVideoList.addAll(videoFeedList);
        notifyDataSetChanged();
    }

    /**
     * Appends a placeholder whose id is "Loader" and notifies right away, without deferring the
     * notice the way SuggestedUserAdapter does.
     */
    public void addLoading() {
        isLoaderVisible = true;
        final SuggestedVIdeoFeed.DataBean dataBeans = new SuggestedVIdeoFeed.DataBean();
        dataBeans.setId("Loader");

        suggestedVideoList.add(dataBeans);

        //notify adapter
        notifyItemInserted(suggestedVideoList.size() - 1);

    }

    /**
     * Removes only a loader that is the last row; an empty list does nothing, which keeps the code
     * from reading index -1.
     */
    public void removeLading() {
        isLoaderVisible = false;
        final int position = suggestedVideoList.size() - 1;
        if (suggestedVideoList.size() == 0) {

        } else if (getItem(position).getId().equalsIgnoreCase("Loader")) {

            //remove item
            suggestedVideoList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clearData() {
        suggestedVideoList.clear();
        notifyDataSetChanged();
    }

    public SuggestedVIdeoFeed.DataBean getItem(int position) {

        // Has no bounds check, so an index outside the list throws.
        return suggestedVideoList.get(position);
    }

    public static class CustomLoadingViewHolder extends RecyclerView.ViewHolder {
        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
