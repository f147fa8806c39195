/*
 * Callbacks for feed item events that carry LocalNewPost.DataBean items. onEditClick is overloaded
 * with and without a position and type string, and onFeedCountClick also passes an ImageView.
 */
package com.welrora.gramin.interfaces;

import android.widget.ImageView;

import com.welrora.gramin.models.LocalNewPost;

public interface FarmerFeedClickInterface {

    void onEditClick(LocalNewPost.DataBean feedByCityModel);

    void onEditClick(int position, String type, LocalNewPost.DataBean feedByCityModel);

    void onFeedCountClick(int position, String type, ImageView imageView, LocalNewPost.DataBean feedByCityModel);

    void onItemClick(int position);

}
