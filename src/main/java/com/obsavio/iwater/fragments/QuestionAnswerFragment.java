/*
 * Shows a FAQ page from the app's bundled assets in a WebView, in whichever language the view
 * contract asks for. init turns on JavaScript and installs a client that hides the progress bar
 * once a page finishes loading. showLanguageVN or showLanguageEN then loads the matching asset
 * page.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.QuestionAnswerContract;
import com.obsavio.iwater.presenter.QuestionAnswerImpl;

public class QuestionAnswerFragment extends TBaseFragment<QuestionAnswerImpl> implements QuestionAnswerContract.view {
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.wvContent)
    WebView wvContent;

    public static QuestionAnswerFragment newInstance() {
        return new QuestionAnswerFragment();
    }

    @Override
    protected void init() {
        wvContent.getSettings().setJavaScriptEnabled(true);
        // The client is installed here so that the first finished page hides the progress bar.
        // Nothing shows the bar again, so a later language switch loads without it.
        wvContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void showLanguageVN() {
        wvContent.loadUrl("file:///android_asset/iotfaqvn.html");
    }

    @Override
    public void showLanguageEN() {
        wvContent.loadUrl("file:///android_asset/iotfaqen.html");
    }
}
