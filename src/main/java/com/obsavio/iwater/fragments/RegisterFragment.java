/*
 * Collects a country code, a phone number and the password twice for account registration, and
 * hands them to the presenter on submit. The presenter answers through the view callbacks. Each
 * validation failure shows a notice. Success shows a toast and moves the host RegisterActivity on
 * to an ActiveAccountFragment for the phone and the selected country.
 */
package com.obsavio.iwater.fragments;

import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.RegisterActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.RegisterContract;
import com.obsavio.iwater.presenter.RegisterImpl;
import com.obsavio.iwater.views.EditTextPlus;

public class RegisterFragment extends TBaseFragment<RegisterImpl> implements RegisterContract.view {

    @BindView(R.id.edtPhone)
    EditTextPlus edtPhone;
    @BindView(R.id.edtPass)
    EditTextPlus edtPass;
    @BindView(R.id.edtRePass)
    EditTextPlus edtRePass;
    @BindView(R.id.ctCodePicker)
    CountryCodePicker ctCodePicker;

    /**
     * Sends the picker's numeric country code with the raw field values, and leaves all checking
     * to the presenter.
     */
    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        mPresenter.register(ctCodePicker.getSelectedCountryCode(), edtPhone.getValue(), edtPass.getValue(), edtRePass.getValue());
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected void init() {
        // Links the phone field to the picker, so the picker treats it as its carrier-number
        // input.
        ctCodePicker.registerCarrierNumberEditText(edtPhone);
        // Both password fields get the default typeface and a masking transformation, so typed
        // characters show as dots.
        edtPass.setTypeface(Typeface.DEFAULT);
        edtPass.setTransformationMethod(new PasswordTransformationMethod());
        edtRePass.setTypeface(Typeface.DEFAULT);
        edtRePass.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.create_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void phoneInvalid() {
        showNoti(R.string.create_phone_invalid);
    }

    @Override
    public void passIsEmpty() {
        showNoti(R.string.create_password_invalid);
    }

    @Override
    public void rePassIsEmpty() {
        showNoti(R.string.create_confirm_password_invalid);
    }

    /**
     * A mismatched confirmation shows the same message as an empty one.
     */
    @Override
    public void rePassFail() {
        showNoti(R.string.create_confirm_password_invalid);
    }

    @Override
    public void phoneOrEmailAlready() {
        showNoti(R.string.create_acount_phone_or_email_already);
    }

    /**
     * Casts the host to RegisterActivity, so this fragment must only be hosted there. The next
     * screen receives the selected country's name code, not the numeric code that register sent.
     */
    @Override
    public void registerSuccess(String phone) {
        Toast.makeText(mContext, R.string.create_send_active_code_success, Toast.LENGTH_SHORT).show();
        ((RegisterActivity) mContext).addContent(ActiveAccountFragment.newInstance(phone, ctCodePicker.getSelectedCountryNameCode()), true);
    }
}
