/*
 * Binds each picked image Uri, by position, to the ImageView of custom_post_image_item, loading it
 * with Glide and showing a placeholder until it arrives.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;

import java.util.ArrayList;

/**
 * Grid preview of the images picked for a new community post.
 */
public class ImageAdapterCommunityPost extends RecyclerView.Adapter<ImageAdapterCommunityPost.ImageViewHolder> {

    private final Activity activity;
    private final ArrayList<Uri> imageUris;

    public ImageAdapterCommunityPost(Activity activity, ArrayList<Uri> imageUris) {
        this.activity = activity;
        // The list is kept by reference, not copied; when the caller adds or removes Uris it must
        // notify this adapter for the grid to follow.
        this.imageUris = imageUris;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_post_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Glide.with(activity) ties the load to the activity's lifecycle, so pending loads stop
        // when it is destroyed.
        Glide.with(activity).load(imageUris.get(position))
                .placeholder(R.drawable.ic_placeholder_v2)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return imageUris.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_post_image);
        }
    }
}
