/*
 * Hosts a WebView that shows the link of the item currently selected in a sibling feed, picking
 * the source by the type of the parent fragment. Callers can later load another URL with updateUrl
 * or blank the page with clearHistory.
 */
package com.welrora.gramin.krushismachar.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.FragmentWebViewBinding;
import com.welrora.gramin.fragment.kheti.LocalNewsMainFragment;

public class WebViewFragment extends Fragment {
    private FragmentWebViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_web_view, container, false);


        // The first URL is the link of the item shown beside it: the local news post's under the
        // local news tab, the news item's under krushi smachar.
        loadWebViewUrl(getParentFragment() instanceof LocalNewsMainFragment ? LocalNewsMainFragment.link : KrushiSmacharFragment.newsLink);


        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs; visibility does not trigger any reload.
        if (isVisibleToUser) {
            Log.e("==WebView Fragment", "visible");
        }
    }

    /**
     * Does nothing until onCreateView has set the binding, so an updateUrl call made before the
     * view exists is dropped.
     */
    private void loadWebViewUrl(String url) {
        if (binding != null) {
            binding.webView.loadUrl(url);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this view instead of handing it
            // to an external browser.
            binding.webView.setWebViewClient(new WebViewClient());
        }
    }


    public void updateUrl (String url) {
        loadWebViewUrl(url);
    }

    public void clearHistory() {
        if (binding != null) {
            // Only replaces the shown page with about:blank; the WebView's back history is not
            // touched.
            binding.webView.loadUrl("about:blank");
        }
    }
}
