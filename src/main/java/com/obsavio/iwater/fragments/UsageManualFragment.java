/*
 * Shows the usage tutorial page from the app's assets in a WebView. init enables JavaScript and
 * installs a client that swaps the progress bar for the WebView once the page finishes. It then
 * starts the load.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;

public class UsageManualFragment extends TBaseFragment {
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;

    public static UsageManualFragment newInstance() {
        return new UsageManualFragment();
    }

    @Override
    protected void init() {
        wvContent.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the first page's finish event reaches it.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                wvContent.setVisibility(View.VISIBLE);
            }
        });
        wvContent.loadUrl("file:///android_asset/tutorial.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void inject() {

    }
}
