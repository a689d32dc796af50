/*
 * OK hands the typed text to the injected presenter, which answers through passIsEmpty,
 * passSuccess or passFail. Only success closes the dialog and calls the listener's success; each
 * wrong try shows a notice and calls fail while the dialog stays open.
 */
package com.obsavio.iwater.dialog;

import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.contract.InputPassContract;
import com.obsavio.iwater.listeners.InputPassListener;
import com.obsavio.iwater.presenter.InputPassImpl;
import com.obsavio.iwater.views.EditTextPlus;

/**
 * Asks for the account password again before a protected setting changes; the presenter compares
 * it with the stored one. Success closes the dialog, a wrong password keeps it open for another try.
 */
public class InputPassDialog extends TBaseDialogFragment<InputPassImpl> implements InputPassContract.view {

    @BindView(R.id.edtPassword)
    EditTextPlus edtPassword;

    private InputPassListener mListener;

    public static InputPassDialog newInstance() {
        return new InputPassDialog();
    }

    public InputPassDialog setInputPassListener(InputPassListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // Passed unchecked; the empty case comes back from the presenter as passIsEmpty.
        mPresenter.confirmPass(edtPassword.getValue());
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        // Cancel closes without calling the listener, which hears neither success nor fail.
        dismiss();
    }

    @Override
    public void passIsEmpty() {
        showNoti(R.string.login_password_empty);
    }

    @Override
    public void passSuccess() {
        dismiss();
        if (mListener != null) mListener.success();
    }

    @Override
    public void passFail() {
        showNoti(R.string.input_pass_dialog_wrong);
        if (mListener != null) mListener.fail();
    }

    @Override
    protected void inject() {
        // onClickSubmit relies on mPresenter, which this injection supplies.
        getFragComponent().inject(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixed dialog_with width and content height, set in onStart once the window exists.
        getDialog().getWindow().setLayout(mContext.getResources().getDimensionPixelOffset(R.dimen.dialog_with), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pass;
    }
}
