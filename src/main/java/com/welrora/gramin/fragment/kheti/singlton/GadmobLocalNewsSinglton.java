package com.welrora.gramin.fragment.kheti.singlton;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welrora.gramin.adapter.LocalNewsSlidePagerAdapter;

/**
 * Fills the native-ad page of the local news pager. No ad service is used, so no ad ever arrives:
 * the page is left with its ad views hidden and nothing registered on it.
 */
public class GadmobLocalNewsSinglton {

    private final Activity activity;

    public GadmobLocalNewsSinglton(Activity activity) {
        this.activity = activity;
    }

    public void loadAdmobAdView(LocalNewsSlidePagerAdapter.UnifiedNativeAdViewHolder holder) {
        UnifiedNativeAdView adView = holder.getAdView();
        if (adView == null || activity.isFinishing()) {
            return;
        }
        View[] assetViews = {adView.getHeadlineView(), adView.getBodyView(), adView.getCallToActionView(),
                adView.getIconView(), adView.getPriceView(), adView.getStarRatingView(), adView.getStoreView(),
                adView.getAdvertiserView(), adView.getMediaView()};
        for (View view : assetViews) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
