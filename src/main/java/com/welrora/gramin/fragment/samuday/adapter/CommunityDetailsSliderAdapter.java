/*
 * Shows a post's images in an auto image slider, one page per ImageBean. Each bind downloads the
 * image from its address on the calling thread, decodes it and resizes it through
 * ImageTypeAdapterFeedRecy.getResizedBitmap to the display width by the size_250_sdp height. It
 * then sets the result on the page's ImageView. The item list can be replaced, appended to or
 * shortened, and each change is followed by a full refresh.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrora.gramin.R;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CommunityDetailsSliderAdapter extends SliderViewAdapter<CommunityDetailsSliderAdapter.SliderAdapterVH> {

    private List<SamudayFeedByCityModel.DataBean.ImageBean> mSliderItems = new ArrayList<>();
    private Activity context;

    public CommunityDetailsSliderAdapter(Activity context) {
        this.context = context;
    }

    public void renewItems(List<SamudayFeedByCityModel.DataBean.ImageBean> sliderItems) {
        // Stores the caller's list itself, so later addItem and deleteItem calls change that same
        // list.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SamudayFeedByCityModel.DataBean.ImageBean ImageBean) {
        this.mSliderItems.add(ImageBean);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the slider decides how the page is attached and sized.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        SamudayFeedByCityModel.DataBean.ImageBean ImageBean = mSliderItems.get(position);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each page is sized to the full display width in pixels.
        int wi = displayMetrics.widthPixels;

        URL newurl = null;
        try {

            int hi = (int) context.getResources().getDimension(R.dimen.size_250_sdp);
            Log.d("===height i", String.valueOf(hi));
            Log.d("===width i", String.valueOf(wi));
            newurl = new URL(mSliderItems.get(position).getImage());
            // The download and decode finish before the bind returns. On a malformed address or an
            // I/O error the exception is printed and the page keeps whatever image it already had.
            Bitmap mIcon_val = BitmapFactory.decodeStream(newurl.openConnection().getInputStream());
            viewHolder.imageViewBackground.setImageBitmap(ImageTypeAdapterFeedRecy.getResizedBitmap(mIcon_val, wi, hi));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }


    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
