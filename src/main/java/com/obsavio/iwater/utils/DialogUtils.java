/*
 * Shows the app's modal dialogs through one lazily created shared instance. mDialog is shared by
 * every notification, confirm, help and temperature-picker dialog, so only one of those is on
 * screen and a new request is silently dropped while one shows; the loading spinner and the logout
 * request have their own slots and can appear on top. Public overloads resolve string resources
 * and default titles, then funnel into builders that inflate a layout, fill tvTitle, tvContent and
 * buttons, show it, and wire buttons to dismiss before calling back. Each dismiss method nulls its
 * slot so the next show builds a fresh dialog.
 */
package com.obsavio.iwater.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.iheater.WheelView;

import java.util.Arrays;
import java.util.Objects;

public class DialogUtils {
    /**
     * Slot for every dialog built through initDialog; null or not showing means a new one may be
     * shown.
     */
    private Dialog mDialog;
    private Dialog mDialogLoading;
    private Dialog mDialogRequestLogout;
    /**
     * Created on the first getInstance call and never reset.
     */
    private static DialogUtils mInstance;

    /**
     * Overwrites the slot; callers check isDissmissed first so a dialog that is still showing is
     * not replaced.
     */
    private void initDialog(Context context) {
        mDialog = new Dialog(context, R.style.DialogFragment);
    }

    /**
     * Also true when the dialog was closed another way, such as back press, which leaves the field
     * set but not showing.
     */
    private boolean isDissmissed() {
        return (mDialog == null || !mDialog.isShowing());
    }

    private boolean isShowLoading() {
        return (mDialogLoading != null && mDialogLoading.isShowing());
    }

    private boolean isDissmissedRequestLogout() {
        return (mDialogRequestLogout == null || !mDialogRequestLogout.isShowing());
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Closes the logout request and then the shared dialog too, so any notification beneath it
     * goes as well.
     */
    public void dismissRequestLogout() {
        if (mDialogRequestLogout != null) {
            mDialogRequestLogout.dismiss();
            mDialogRequestLogout = null;
        }
        dismissDialog();
    }

    public void dismissDialogLoading() {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
    }

    public static DialogUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DialogUtils();
        }
        return mInstance;
    }

    private DialogUtils() {
    }

    /**
     * Does nothing while a loading dialog already shows, so repeated calls never stack spinners;
     * it ignores back press and outside touches, so only dismissDialogLoading closes it.
     * requireNonNull throws if the dialog has no window.
     */
    public void showLoading(Context context) {
        if (context == null || isShowLoading()) {
            return;
        }
        mDialogLoading = new Dialog(context, R.style.DialogFragment);
        Objects.requireNonNull(mDialogLoading.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogLoading.setContentView(R.layout.loading_dialog);
        mDialogLoading.setCancelable(false);
        mDialogLoading.setCanceledOnTouchOutside(false);
        mDialogLoading.show();
    }

    public void showDialogListenerDismiss(Context context, int title, int content, OnDismiss dismiss) {
        showDialogListenerDismiss(context, context.getString(title), context.getString(content), dismiss);
    }

    public void showDialogListenerDismiss(Context context, int content, OnDismiss dismiss) {
        showDialogListenerDismiss(context, context.getString(R.string.str_dialog_notifi_title), context.getString(content), dismiss);
    }

    public void showDialogListenerDismiss(Context context, String content, OnDismiss dismiss) {
        showDialogListenerDismiss(context, context.getString(R.string.str_dialog_notifi_title), content, dismiss);
    }

    /**
     * Unlike the String-based showDialogNotifi overloads, this one routes through
     * showDialogListenerDismiss, so the dialog cannot be cancelled by back press or outside touch.
     */
    public void showDialogNotifi(Context context, int title, int content) {
        showDialogListenerDismiss(context, context.getString(title), context.getString(content), null);
    }

    public void showDialogNotifi(Context context, String content) {
        showDialogNotifi(context, context.getString(R.string.str_dialog_notifi_title), content);
    }

    public void showDialogNotifi(Context context, int content) {
        showDialogNotifi(context, context.getString(R.string.str_dialog_notifi_title), context.getString(content));
    }

    public void showDialogNotifi(Context context, int title, String content) {
        showDialogNotifi(context, context.getString(title), content);
    }

    public void showDialogNotifi(Context context, String title, int content) {
        showDialogNotifi(context, title, context.getString(content));
    }

    /**
     * Content is parsed as HTML; cancel behaviour is left at the default, so back press can close
     * it without clearing mDialog, which isDissmissed still accepts.
     */
    public void showDialogNotifi(Context context, String title, String content) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);
        mDialog.setContentView(R.layout.dialog_notification);
        TextView mTvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView mTvContent = mDialog.findViewById(R.id.tvContent);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);

        mTvTitle.setText(title);
        mTvContent.setText(CommonUtils.getSpannedfromHtml(content));

        mDialog.show();
        mBtnOk.setOnClickListener(v -> dismissDialog());
    }

    /**
     * Sets the content as plain text, so markup characters appear literally.
     */
    public void showDialogNotifiNonHtml(Context context, String title, String content) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);
        mDialog.setContentView(R.layout.dialog_notification);
        TextView mTvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView mTvContent = mDialog.findViewById(R.id.tvContent);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mDialog.show();
        mBtnOk.setOnClickListener(v -> dismissDialog());
    }

    public void showDialogNotifiNotCenterContentNonHtml(Context context, int title, String content) {
        showDialogNotifiNotCenterContentNonHtml(context, context.getString(title), content);
    }

    /**
     * Plain-text variant using the layout whose content is not centred.
     */
    public void showDialogNotifiNotCenterContentNonHtml(Context context, String title, String content) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);
        mDialog.setContentView(R.layout.dialog_notification_not_center_content);
        TextView mTvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView mTvContent = mDialog.findViewById(R.id.tvContent);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);

        mTvTitle.setText(title);
        mTvContent.setText(content);

        mDialog.show();
        mBtnOk.setOnClickListener(v -> dismissDialog());
    }

    public void showDialogNotifiNonHtml(Context context, int title, int content) {
        showDialogNotifiNonHtml(context, context.getString(title), context.getString(content));
    }

    public void showDialogNotifiNonHtml(Context context, int title, String content) {
        showDialogNotifiNonHtml(context, context.getString(title), content);
    }

    public void showDialogNotifiNonHtml(Context context, String title, int content) {
        showDialogNotifiNonHtml(context, title, context.getString(content));
    }

    /**
     * The listener runs after dismissDialog has cleared the slot, so it may open another dialog at
     * once; OK is the only way to close this one.
     */
    public void showDialogListenerDismiss(Context context, String title, String content, OnDismiss dismiss) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);

        mDialog.setContentView(R.layout.dialog_notification);
        TextView mTvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView mTvContent = mDialog.findViewById(R.id.tvContent);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);

        mTvTitle.setText(title);
        mTvContent.setText(CommonUtils.getSpannedfromHtml(content));

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();


        mBtnOk.setOnClickListener(v -> {
            dismissDialog();
            if (dismiss != null) {
                dismiss.OnListenerDismiss();
            }
        });


    }

    /**
     * Both ids are resources: the title goes through setText(int) as plain text, while the content
     * is read and parsed as HTML.
     */
    public void showDialogHelp(Context context, int title, int content) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);


        mDialog.setContentView(R.layout.dialog_help_connect_new_device);
        TextView mTvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView mTvContent = mDialog.findViewById(R.id.tvContent);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);


        mTvTitle.setText(title);
        mTvContent.setText(CommonUtils.getSpannedfromHtml(context, content));

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();

        mBtnOk.setOnClickListener(v -> {
            dismissDialog();
        });


    }


    /**
     * An empty title passes through, leaving the title view at whatever visibility the layout
     * sets.
     */
    public void showDialogConfirm(Context context, int content, OnConfirm confirm) {
        showDialogConfirm(context, "", context.getString(content), confirm);
    }

    public void showDialogConfirm(Context context, String content, OnConfirm confirm) {
        showDialogConfirm(context, "", content, confirm);
    }

    public void showDialogConfirm(Context context, String title, int content, OnConfirm confirm) {
        showDialogConfirm(context, title, context.getString(content), confirm);
    }

    public void showDialogConfirm(Context context, String title, String content, OnConfirm confirm) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);


        mDialog.setContentView(R.layout.dialog_confirm);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);
        Button mBtnCancel = mDialog.findViewById(R.id.btnCancel);
        TextView mTvContent = mDialog.findViewById(R.id.tvContent);
        TextView mTvTitle = mDialog.findViewById(R.id.tvTitle);
        // Visibility is only changed when a title is given.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        mTvContent.setText(content);


        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();

        // Both buttons dismiss first and then call back, so the callback already finds the slot
        // free.
        mBtnOk.setOnClickListener(v -> {
            dismissDialog();
            if (confirm != null) {
                confirm.onOk();
            }
        });
        mBtnCancel.setOnClickListener(v -> {
            dismissDialog();
            if (confirm != null) {
                confirm.onCancel();
            }
        });
    }

    /**
     * seletion must parse as an integer. Wheel index and temperature differ by 25: "40" selects
     * index 15, and index 15 on OK reports "40", which holds only while Tempers lists values from
     * 25 upward in steps of one.
     */
    public void selectTemp(Context context, String seletion, OnSelectedListener listener) {
        if (!isDissmissed())
            return;
        if (context == null)
            return;
        initDialog(context);

        mDialog.setContentView(R.layout.dialog_select_temp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();

        WheelView wheelView = mDialog.findViewById(R.id.wvTemp);
        Button mBtnCancel = mDialog.findViewById(R.id.btnCancel);
        Button mBtnOk = mDialog.findViewById(R.id.btnOk);

        wheelView.setOffset(1);
        wheelView.setItems(Arrays.asList(KangarooUtils.Tempers));
        wheelView.setSeletion(Integer.parseInt(seletion) - 25);
        mBtnOk.setOnClickListener(v -> {
            dismissDialog();
            if (listener != null) {
                listener.OnSelected(String.valueOf(wheelView.getSeletedIndex() + 25));
            }
        });

        // Cancel calls OnIgnore before dismissing, the reverse of OK, so OnIgnore runs while the
        // picker is still showing.
        mBtnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnIgnore();
            }
            dismissDialog();
        });
    }

    /**
     * Uses its own slot, so it can appear over a dialog in mDialog; calls while it shows are
     * ignored. Only the content is set, so the title keeps the layout's text.
     */
    public void showDialogRequestLogout(Context context, OnDismiss dismiss) {
        if (!isDissmissedRequestLogout())
            return;
        if (context == null)
            return;
        mDialogRequestLogout = new Dialog(context, R.style.DialogFragment);
        mDialogRequestLogout.setContentView(R.layout.dialog_notification);
        TextView mTvContent = mDialogRequestLogout.findViewById(R.id.tvContent);
        Button mBtnOk = mDialogRequestLogout.findViewById(R.id.btnOk);

        mTvContent.setText(context.getText(R.string.str_requestLogout_content));

        mDialogRequestLogout.setCanceledOnTouchOutside(false);
        mDialogRequestLogout.setCancelable(false);
        mDialogRequestLogout.show();


        // OK clears both the logout dialog and the shared one before calling back.
        mBtnOk.setOnClickListener(v -> {
            dismissRequestLogout();
            if (dismiss != null) {
                dismiss.OnListenerDismiss();
            }
        });


    }

    /**
     * Called after the dialog has been dismissed and its slot cleared.
     */
    public interface OnDismiss {
        void OnListenerDismiss();
    }

    /**
     * Each method runs after the dialog has closed, one per button.
     */
    public interface OnConfirm {
        void onOk();

        void onCancel();
    }

    /**
     * OnSelected receives the chosen temperature as a string; OnIgnore fires on cancel.
     */
    public interface OnSelectedListener {
        void OnSelected(String value);

        void OnIgnore();
    }
}
