/*
 * Applies the saved language setting, then shows a fixed Android developer guide page in the
 * layout's WebView with JavaScript turned on.
 */
package com.welrora.gramin.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.databinding.ActivityWebViewBinding;

public class WebViewActivity extends AppCompatActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        loadWebViewUrl();
    }

    private void loadWebViewUrl() {
        // The address is fixed, and nothing from the intent is read.
        binding.webView.loadUrl("https://developer.android.com/guide/webapps/webview");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Prevents the website from opening in the default browser.
        binding.webView.setWebViewClient(new WebViewClient());
    }



}
