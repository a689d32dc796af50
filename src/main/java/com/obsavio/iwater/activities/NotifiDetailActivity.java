/*
 * Shows one notification that start passes in as a serializable extra. fillData stores the model,
 * and init relies on it being present. For FCM notifications init shows the text in a plain text
 * view. Otherwise it renders the HTML content in a WebView, with a formatted timestamp above it.
 * Both branches ask the presenter to mark the notification as read. The options menu offers
 * delete: after the user confirms, the presenter is asked to delete the notification and the
 * screen closes.
 */
package com.obsavio.iwater.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.presenter.NotifiDetailImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.Calendar;

public class NotifiDetailActivity extends TBaseActivity<NotifiDetailImpl> {
    /**
     * Extra key shared by start and fillData, so the model must be Serializable to travel through
     * the intent.
     */
    public static final String EXTRA_DETAIL = "EXTRA_DETAIL";
    private NotiDetailModel notifi;

    @BindView(R.id.tvNotifyDetailContent)
    TextViewPlus tvNotifyDetailContent;

    @BindView(R.id.tvNotifyDetailTitle)
    TextViewPlus tvNotifyDetailTitle;

    @BindView(R.id.contentFCM)
    TextViewPlus contentFCM;

    @BindView(R.id.wvContent)
    WebView wvContent;

    public static void start(final Context context, final NotiDetailModel notifi) {
        Intent i = new Intent(context, NotifiDetailActivity.class);
        i.putExtra(EXTRA_DETAIL, notifi);
        context.startActivity(i);
        showAnimation(context);
    }

    @Override
    protected void fillData(Intent i) {
        super.fillData(i);
        // Null if the intent lacks the extra. init calls notifi.getTitle without a check, so this
        // screen should be opened through start.
        notifi = (NotiDetailModel) i.getSerializableExtra(EXTRA_DETAIL);
    }

    @Override
    protected void init() {
        showBack();
        setToolbarTitle(notifi.getTitle(mContext));

        // FCM notifications carry plain text, so the WebView is hidden and the text view shows the
        // context-aware getContent(mContext).
        if (notifi.isFCM()) {
            contentFCM.setVisibility(View.VISIBLE);
            wvContent.setVisibility(View.GONE);
            contentFCM.setText(notifi.getContent(mContext));
            mPresenter.updateNotifiReaded(notifi);
        } else {
            contentFCM.setVisibility(View.GONE);
            wvContent.setVisibility(View.VISIBLE);

            // Links in the HTML open outside the WebView. An http or https URL starts an
            // ACTION_VIEW intent and returns true, so the WebView does not load it. Any other
            // scheme, or a null URL, returns false and the WebView handles it.
            wvContent.setWebViewClient(new WebViewClient() {
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    TLog.d(TAG, "URL:" + url);
                    if (url != null) {
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            });

            // These settings let the page lay out at full width, fit it to the screen and let the
            // user pinch-zoom it.
            final WebSettings webSettings = wvContent.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setMinimumFontSize(35);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            wvContent.setInitialScale(1);

            wvContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            wvContent.setVerticalScrollBarEnabled(true);

            if (notifi != null) {
                String timeDisplay;
                try {
                    Calendar calendar = Calendar.getInstance();
                    // The epoch value is multiplied by 1000 to give milliseconds. Example: 86400
                    // becomes 86400000 ms, shown as 02/01/1970 00:00:00 when the device time zone
                    // is UTC. If the conversion throws, the catch below handles it.
                    calendar.setTimeInMillis(Long.valueOf(notifi.getEpoch()) * 1000L);

                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, hence the +1.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);

                    // The format is day/month/year with two-digit padding on every part except the
                    // year.
                    timeDisplay =
                            String.format("%02d/%02d/%d %02d:%02d:%02d", day, month, year, hour, minute, second);

                    TLog.d(TAG, "Time display:" + timeDisplay);
                    tvNotifyDetailTitle.setText(timeDisplay);
                } catch (Exception ex) {
                    // On failure the title stays visible but is set to empty text, so no partial
                    // date is shown.
                    tvNotifyDetailTitle.setVisibility(View.VISIBLE);
                    tvNotifyDetailTitle.setText("");
                }

                // LinkMovementMethod makes links in this text view respond to taps.
                tvNotifyDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
                // The encoding is given as UTF-8 so non-ASCII HTML renders correctly.
                wvContent.loadDataWithBaseURL(null, notifi.getContent(), "text/html", "UTF-8", null);
                mPresenter.updateNotifiReaded(notifi);
            }
        }

    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notify_detail_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notify_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and is handled like the system
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_notification_delete_conrim, new DialogUtils.OnConfirm() {
                @Override
                public void onOk() {
                    // finish is scheduled separately from the presenter call. The screen closes
                    // after the delay whatever the outcome of the delete.
                    mPresenter.deleteNotifi(notifi);
                    // close after a 1s delay
                    new Handler().postDelayed(() -> finish(), 1000);
                }

                @Override
                public void onCancel() {

                }
            });
            return true;
        }

        // Returning false leaves items this screen does not handle to other handlers.
        return false;
    }
}
