/*
 * Opens the web address passed in the Intent extra "url" inside a WebView, with JavaScript, DOM
 * storage, cookies and zoom turned on, and a back button that calls onBackPressed. parseData reads
 * the extra and calls loadWebView only when it is present, so with no url the view stays empty. A
 * WebChromeClient shows a Loader while page progress is between 2 and 84 and hides it otherwise.
 */
package com.welrora.gramin.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.databinding.ActivityOpenLinkBinding;
import com.welrora.gramin.utils.Loader;

public class OpenLinkActivity extends AppCompatActivity {

    /**
     * Stays null until parseData reads the Intent extra.
     */
    private String url = null;
    ActivityOpenLinkBinding binding;

    /**
     * Set as the WebView's user agent in loadWebView in place of the default one.
     */
    String DESKTOP_USER_AGENT = "Mozilla/5.0 (Linux; Android 4.4; sdk Build/KRT16L) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_link);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        parseData();
    }


    private void parseData(){
        url = getIntent().getStringExtra("url");
        Log.e("==URL", String.valueOf(url));

        if(url != null){
            loadWebView();
        }

    }

    private void loadWebView() {
        binding.webviewLink.getSettings().setJavaScriptEnabled(true);
        binding.webviewLink.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webviewLink.getSettings().setDisplayZoomControls(false);
        binding.webviewLink.getSettings().setSupportMultipleWindows(false);
        binding.webviewLink.getSettings().setBuiltInZoomControls(true);

        // This later call overrides the false set above, so on-screen zoom buttons are shown along
        // with pinch zoom.
        binding.webviewLink.getSettings().setDisplayZoomControls(true);
        // The page is laid out to its own viewport width and then zoomed out to fit the screen.
        binding.webviewLink.getSettings().setUseWideViewPort(true);
        binding.webviewLink.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        binding.webviewLink.setWebViewClient(new WebViewClient());
        binding.webviewLink.getSettings().setUserAgentString(DESKTOP_USER_AGENT);
        WebSettings webSettings = binding.webviewLink.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        binding.webviewLink.clearCache(false);
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        binding.webviewLink.getSettings().setLoadsImagesAutomatically(true);
        binding.webviewLink.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webviewLink.loadUrl(url); // load webpage

        binding.webviewLink.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: at 50 the loader shows. At 85 or more, including 100 when loading ends,
                // it hides, and it also hides at 0 and 1.
                if (newProgress < 85 && newProgress > 1) {
                    Loader.show(OpenLinkActivity.this);
                }else {
                    Loader.hide(OpenLinkActivity.this);
                }
            }
        });
    }
}
