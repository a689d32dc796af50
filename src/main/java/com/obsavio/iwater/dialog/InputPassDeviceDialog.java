/*
 * The factory methods put the title and error into the arguments, fillData reads them back and
 * init shows them once the views are bound. OK dismisses and passes the typed passcode to the
 * listener; Cancel dismisses and calls onCancel. With no listener set, the dialog just closes.
 */
package com.obsavio.iwater.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

/**
 * Asks for a device's passcode and hands it to the listener, which connects with it. The title
 * names the device; the error line shows why the previous try failed, if it did.
 */
public class InputPassDeviceDialog extends TBaseDialogFragment {
    /**
     * Argument keys shared by newInstance and fillData.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_ERROR = "error";

    @BindView(R.id.tvTitle)
    TextViewPlus tvTitle;
    @BindView(R.id.tvError)
    TextViewPlus tvError;
    @BindView(R.id.edtPassword)
    EditTextPlus edtPassword;

    private String title;
    private String error;
    private OnListernerSelected mOnListernerSelected;

    /**
     * With the default title and no error.
     */
    public static InputPassDeviceDialog newInstance() {
        // Sets no arguments; with title and error null, init leaves the layout's title and error
        // line as they are.
        return new InputPassDeviceDialog();
    }

    public static InputPassDeviceDialog newInstance(String title, String error) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_ERROR, error);
        InputPassDeviceDialog myFragment = new InputPassDeviceDialog();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Returns this so the call can be chained onto newInstance before showing.
     */
    public InputPassDeviceDialog setOnListernerSelected(OnListernerSelected listener) {
        this.mOnListernerSelected = listener;
        return this;
    }

    @Override
    protected void fillData(Bundle bundle) {
        title = bundle.getString(KEY_TITLE);
        error = bundle.getString(KEY_ERROR);
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // An empty passcode only shows a notice; the dialog stays open and the listener hears
        // nothing.
        if (TextUtils.isEmpty(edtPassword.getValue())) {
            showNoti(R.string.login_password_empty);
            return;
        }
        // The dialog is dismissed before the listener gets the passcode.
        dismiss();
        if (mOnListernerSelected != null) mOnListernerSelected.onValuesSelected(edtPassword.getValue());
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        dismiss();
        if (mOnListernerSelected != null) mOnListernerSelected.onCancel();
    }

    /**
     * Only the buttons close it, so the caller always hears either a passcode or a cancel.
     */
    @Override
    protected boolean isEnableCancel() {
        return false;
    }

    @Override
    protected boolean isEnableCancelTouchOutside() {
        return false;
    }

    /**
     * This dialog has no presenter, so nothing is injected.
     */
    @Override
    protected void inject() {
    }

    @Override
    protected void init() {
        // A null title keeps the layout's text; an empty error leaves the error line as the layout
        // set it.
        if (title != null) tvTitle.setText(title);
        if (!TextUtils.isEmpty(error)) {
            tvError.setText(error);
            tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width from the dialog_with dimension, height wrapping the content, set in onStart when
        // the dialog's window exists.
        getDialog().getWindow().setLayout(mContext.getResources().getDimensionPixelOffset(R.dimen.dialog_with), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pass_device;
    }
}
