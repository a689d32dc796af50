/*
 * Shows a web page in a WebView and, after each page finishes loading, runs a script that fills
 * the page's login form fields and clicks its submit button. The script runs only on KitKat and
 * later, because evaluateJavascript needs API 19.
 */
package com.obsavio.iwater.activities.ecommerce;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;

public class EcommerceActivity extends TBaseHeaderContentActivity {
    @BindView(R.id.wvContent)
    WebView wvContent;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        // onPageFinished fires for every completed load, including pages reached after the
        // automatic submit, so the script runs again on each of them. It relies on elements with
        // the ids login, password and btn-primary.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript("javascript:document.getElementById('login').value = 'demo_user';" +
                            "javascript:document.getElementById('password').value = 'PASSWORD_PLACEHOLDER';" +
                            "javascript:document.getElementById('btn-primary').click()", value -> {});
                }
            }
        });

        // JavaScript is enabled before the first load so the page's own scripts can run.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.loadUrl("https://shop.example/web/login");
    }
}
