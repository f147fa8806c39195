/*
 * The adapter hands the page now shown to measureCurrentView. onMeasure then measures that page
 * with unlimited height and fixes the pager to the page's height. When the parent already gives an
 * exact height, or no page was handed in yet, the pager measures as a normal ViewPager.
 */
package com.welrora.gramin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its current page: the adapter hands the page in with measureCurrentView.
 */
public class HeightWrappingViewPager extends ViewPager {

    /**
     * Null until the adapter first calls measureCurrentView.
     */
    private View currentView;

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void measureCurrentView(View view, int position) {
        // Layout is requested only when the page changes, so repeated calls with the same view do
        // not trigger a layout each time.
        if (view != currentView) {
            currentView = view;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent always wins; only wrap-content or bounded heights are
        // replaced.
        if (currentView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // UNSPECIFIED lets the page report its natural height, whatever space the parent
            // offers.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = currentView.getMeasuredHeight();
            // A page that measures 0 tall, such as one with no content yet, leaves the original
            // spec in place.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
