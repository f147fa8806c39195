/*
 * Serves a ViewPager one image per page from a list of feed image beans. instantiateItem inflates
 * the page layout and loads the image through Glide with a placeholder. It returns the inflated
 * root as the page key, which isViewFromObject and destroyItem then rely on. A tap on an image
 * opens it in a full view through GraminAppConstants, and setPrimaryItem lets a
 * HeightWrappingViewPager size itself to the page now in front.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.HeightWrappingViewPager;

import java.util.List;

public class CommunityImageAdapter extends PagerAdapter {
    private Activity activity;
    private List<SamudayFeedByCityModel.DataBean.ImageBean> imageBeans;
    private LayoutInflater mLayoutInflater;
    GraminAppConstants graminAppConstants;

    public CommunityImageAdapter(Activity activity, List<SamudayFeedByCityModel.DataBean.ImageBean> imageBeans) {
        this.activity = activity;
        this.imageBeans = imageBeans;
        this.mLayoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.graminAppConstants = new GraminAppConstants(activity);
    }

    @Override
    public int getCount() {
        return imageBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so comparing by identity is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.custom_image_post, container, false);
        ImageView imageView = itemView.findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the list when the image is tapped, not when the page is
                // built, so it uses whatever list update has installed by then; the captured
                // position must still be inside that list.
                graminAppConstants.setImageFullView(view, String.valueOf(imageBeans.get(position).getImage()));
            }
        });
        Glide.with(activity)
                .load(imageBeans.get(position).getImage())
                .placeholder(R.drawable.ic_placeholder_v3)
                .into(imageView);
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof HeightWrappingViewPager) {
            // The cast requires the root of custom_image_post to be a RelativeLayout; any other
            // root type would throw ClassCastException here and in destroyItem.
            View view = (RelativeLayout) object;
            ((HeightWrappingViewPager) container).measureCurrentView(view, position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }

    public void update(List<SamudayFeedByCityModel.DataBean.ImageBean> list) {
        // The old list is cleared only when a different list arrives; clearing when the same
        // object is passed would empty the new data as well and leave a count of zero.
        if (this.imageBeans != list) {
            this.imageBeans.clear();
        }
        this.imageBeans = list;
        // notifyDataSetChanged makes the pager call getCount again and rebuild its pages from the
        // new list.
        this.notifyDataSetChanged();
    }
}
