/*
 * Lets the user set a new password once the activation code has been accepted, using the user name
 * and reset key passed in through the arguments. This fragment acts as the TextWatcher for both
 * password fields and enables the OK button only when both are non-empty. Submitting sends both
 * entries, together with the name and key, to the presenter. The eye icon switches both fields
 * between hidden and visible text together. Results arrive through the contract callbacks, and on
 * success the host activity closes after a short pause.
 */
package com.obsavio.iwater.fragments.forgetpass;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ForgetPassCreatePassContract;
import com.obsavio.iwater.presenter.ForgetPassCreatePassImpl;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;

public class ForgetPassCreatePassFragment extends TBaseFragment<ForgetPassCreatePassImpl> implements ForgetPassCreatePassContract.view, TextWatcher {
    @BindView(R.id.edtNewPassword)
    EditTextPlus edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditTextPlus edtConfirmPassword;
    @BindView(R.id.btnOk)
    ButtonPlus btnOk;
    @BindView(R.id.imgShowHidePass)
    AppCompatImageView imgShowHidePass;

    private String userName;
    /**
     * Reset key issued when the code was confirmed; it is only stored here and forwarded in
     * createPass.
     */
    private String key;

    @OnClick({R.id.imgShowHidePass})
    void showHidePass() {
        // The toggle relies on exact equality. The visible branch sets VISIBLE_PASSWORD with the
        // text class, which is exactly what this compares against. Any other starting type goes to the
        // visible branch on the first tap.
        if (edtNewPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            edtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            edtConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgShowHidePass.setImageResource(R.drawable.ic_eye_light);
        } else {
            edtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            edtConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgShowHidePass.setImageResource(R.drawable.ic_eye_dark);
        }
        // Switching to a password input type can change the field to a monospace font, so the
        // default typeface is set again after every toggle.
        edtNewPassword.setTypeface(Typeface.DEFAULT);
        edtConfirmPassword.setTypeface(Typeface.DEFAULT);
        // Only the new-password field has its cursor moved to the end.
        edtNewPassword.setSelectionEnd();
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // Both entries go to the presenter as typed; this class never compares them itself.
        mPresenter.createPass(userName,key, edtNewPassword.getValue(), edtConfirmPassword.getValue());
    }

    public static ForgetPassCreatePassFragment newInstance(String userName, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_USERNAME", userName);
        bundle.putString("KEY_RESET_KEY", key);
        ForgetPassCreatePassFragment passCreatePassFragment = new ForgetPassCreatePassFragment();
        passCreatePassFragment.setArguments(bundle);
        return passCreatePassFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgetpass_create_pass;
    }

    @Override protected void inject() {
        getFragComponent().inject(this);
    }

    @Override protected void init() {
        mContext.setToolbarTitle(R.string.forget_pass_create_pass_title);
        // The same typeface reset as in showHidePass, applied once at start.
        edtNewPassword.setTypeface(Typeface.DEFAULT);
        edtConfirmPassword.setTypeface(Typeface.DEFAULT);
        // The back arrow is hidden on this step.
        mContext.hideBack();
        // Both fields share this one watcher, so a change in either field re-checks both.
        edtNewPassword.addTextChangedListener(this);
        edtConfirmPassword.addTextChangedListener(this);
    }

    @Override protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        userName = bundle.getString("KEY_USERNAME");
        key = bundle.getString("KEY_RESET_KEY");
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each keystroke in either field; for example, typing a new password while the
        // confirm field is still empty keeps the button disabled.
        if (isInputFull()) {
            btnOk.setEnabled(true);
            btnOk.setClickable(true);
            btnOk.setBackgroundResource(R.drawable.selector_button_submit);
        } else {
            btnOk.setEnabled(false);
            btnOk.setClickable(false);
            btnOk.setBackgroundResource(R.drawable.selector_button_cancel);
        }
    }

    /**
     * TextUtils.isEmpty counts null as empty, so a null value also keeps the button disabled.
     */
    private boolean isInputFull() {
        if (TextUtils.isEmpty(edtNewPassword.getValue())) {
            return false;
        }
        return !TextUtils.isEmpty(edtConfirmPassword.getValue());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void confirmPassFail() {
        showNoti(R.string.str_changepass_confirm_password_invalid);
    }

    @Override
    public void changePassSuccess() {
        showNotiSuccess(R.string.str_changepass_success);
        //Delay finish to show noti success
        new Handler().postDelayed(() -> mContext.finish(), 1500);
    }

    @Override
    public void changePassFail() {
        showNoti(R.string.str_changepass_fail);
    }
}
