/*
 * Shows a touch-sensor login prompt and passes each authentication result on to an outer listener.
 * From API level M onward, every resume asks the helper to start authentication with this dialog
 * as callback, after releasing any helper left from an earlier resume. Success is forwarded and
 * then release closes the dialog, while failure shows a try-again label with a shake, is forwarded
 * and is counted. Cancel calls release without telling the listener, and release clears the
 * listener, helper and manager before dismissing.
 */
package com.obsavio.iwater.dialog;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.utils.FingerprintHelper;
import com.obsavio.iwater.views.TextViewPlus;

public class FingerprintLoginDialog extends TBaseDialogFragment implements FingerprintHelper.FingerprintListener {

    @BindView(R.id.tvTouchID)
    TextViewPlus tvTouchID;
    private FingerprintHelper.FingerprintListener mListener;
    private FingerprintHelper mFingerprintHelper;
    private FingerprintManager mFingerprintManager;

    /**
     * Counts failed attempts since the last reset, and FingerprintAuthFailed resets it when the
     * dialog closes after repeated failures.
     */
    int totalFail = 0;

    public FingerprintLoginDialog setFingerprintListener(FingerprintHelper.FingerprintListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        release();
    }

    public static FingerprintLoginDialog newInstance() {
        return new FingerprintLoginDialog();
    }

    @Override
    protected void inject() {
    }

    @Override
    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            // A resume after a pause would otherwise leave the earlier helper's listener attached
            // alongside the new one.
            if (mFingerprintHelper != null) mFingerprintHelper.releaseListener();
            mFingerprintHelper = new FingerprintHelper(mContext);
            mFingerprintHelper.startAuth(mFingerprintManager, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(mContext.getResources().getDimensionPixelOffset(R.dimen.dialog_with_login_fingerprint), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fingerprint_login;
    }

    @Override
    public void FingerprintAuthFailed(String error) {
        // Close the dialog once three attempts have already failed
        if (totalFail >=3) {
            totalFail =0;
            release();
        }
        tvTouchID.setText(R.string.str_try_again);
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
        tvTouchID.startAnimation(shake);
        // The outer listener hears about every failed attempt, not only the last one.
        if (mListener != null) mListener.FingerprintAuthFailed(error);
        // Counted after the checks, so calls one to three leave the count at 1, 2 and 3, and only
        // the fourth call finds 3 and releases.
        totalFail++;
    }

    @Override
    public void FingerprintAuthSuccess() {
        // The listener is told first because release sets it to null.
        if (mListener != null) mListener.FingerprintAuthSuccess();
        release();
    }

    private void release() {
        mListener = null;
        mFingerprintHelper.releaseListener();
        mFingerprintHelper = null;
        mFingerprintManager = null;
        dismiss();
    }
}
