/*
 * Article tab for a farming category. It inflates its layout, reads the category id passed through
 * getInstance arguments, and sets the description text to end with an ellipsis at however many
 * lines fit its height.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.FragmentArticleBinding;
import com.welrora.gramin.utils.GraminPref;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends Fragment {
    private static final String TAG = "ArticleFragment";
    private Activity activity;
    private FragmentArticleBinding binding;
    private GraminPref graminPref;
    private List<Object> farmerFeedByCatList;
    private String farmer_cat_id = "";

    /**
     * Stores the category id under FARMER_CATEGORY_ID, the key getBundleData reads back.
     */
    public static ArticleFragment getInstance(String farmer_cat_id) {
        ArticleFragment articleFragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putString("FARMER_CATEGORY_ID", farmer_cat_id);
        articleFragment.setArguments(args);
        return articleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article, container, false);
        initIds();
        setEllipsizetoText();
        // Arguments are read after the layout and listener are set up; farmer_cat_id stays empty
        // when no arguments were given.
        getBundleData();
        return binding.getRoot();
    }

    private void initIds() {
        activity = getActivity();
        graminPref = new GraminPref(activity);
        farmerFeedByCatList = new ArrayList<>();
    }

    private void getBundleData() {
        if (getArguments() != null) {
            farmer_cat_id = getArguments().getString("FARMER_CATEGORY_ID");
            Log.d(TAG, "getBundleData: " + farmer_cat_id);
        }
    }

    private void setEllipsizetoText() {
        //For 3 dot
        binding.tvDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, because the listener is never removed. Integer
                // division counts the whole lines that fit: height 130 with line height 40 gives 3
                // lines, and the rest is cut off with an ending ellipsis.
                int lineCount = binding.tvDescription.getHeight() / binding.tvDescription.getLineHeight();
                binding.tvDescription.setMaxLines(lineCount);
                binding.tvDescription.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    private void spannableStringBuilder() {
    }
}
