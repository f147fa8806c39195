/*
 * Binds each ImageBean of an existing post to the same item layout as the new-post grid, loading
 * getImage with Glide and showing the play icon only for file_type "1". A null list counts as zero
 * items. getResizedBitmap is a static helper that works on any bitmap, independent of the list.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.models.SamudayFeedByCityModel;

import java.util.List;

/**
 * Grid preview of the images (and video thumbnails, marked with a play icon) already on a post
 * being edited.
 */
public class ImageTypeAdapterFeedRecy extends RecyclerView.Adapter<ImageTypeAdapterFeedRecy.ImageViewHolder> {

    private final Activity activity;
    private final List<SamudayFeedByCityModel.DataBean.ImageBean> imageList;

    public ImageTypeAdapterFeedRecy(Activity activity, List<SamudayFeedByCityModel.DataBean.ImageBean> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    /**
     * bm scaled to exactly newWidth x newHeight pixels.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // x and y get separate factors, so the aspect ratio is not kept: 200x100 to 50x50 scales x
        // by 0.25 and y by 0.5.
        matrix.postScale(((float) newWidth) / bm.getWidth(), ((float) newHeight) / bm.getHeight());
        // filter false samples nearest pixels without smoothing, which is faster but can look
        // jagged when shrinking.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_post_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        SamudayFeedByCityModel.DataBean.ImageBean imageBean = imageList.get(position);
        Glide.with(activity).load(imageBean.getImage())
                .placeholder(R.drawable.ic_placeholder_v2)
                .into(holder.image);
        // "1".equals treats a null file_type as not a video; both branches set visibility because
        // a recycled holder keeps the previous row's icon state.
        holder.playIcon.setVisibility("1".equals(imageBean.getFile_type()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView playIcon;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_post_image);
            playIcon = itemView.findViewById(R.id.item_post_play_icon);
        }
    }
}
