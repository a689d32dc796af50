/*
 * Shows the account activation screen: a phone number field, a country picker and an activation
 * code field. newInstance stores the starting number and country code as arguments, fillData reads
 * them back, and init copies them into the views. The two buttons pass the raw field values to the
 * presenter, which answers through the view callbacks below. Each callback shows a notice, except
 * limitActivationCode, which can lead to a phone call, and activeAccountSuccess, which closes the
 * activity.
 */
package com.obsavio.iwater.fragments;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ActiveAccountContract;
import com.obsavio.iwater.presenter.ActiveAccountImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.EditTextPlus;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

import java.util.Locale;

public class ActiveAccountFragment extends TBaseFragment<ActiveAccountImpl> implements ActiveAccountContract.view {
    /**
     * Argument keys written by newInstance and read by fillData; both sides must use these same
     * constants or the values come back null.
     */
    private static final String KEY_USERNAME = "usename";
    private static final String KEY_DIAL_CODE = "dialCode";
    @BindView(R.id.edtUser)
    EditTextPlus edtUser;
    @BindView(R.id.edtActiveCode)
    EditTextPlus edtActiveCode;
    @BindView(R.id.ctCodePicker)
    CountryCodePicker ctCodePicker;
    private String userName;
    private String nameDialCode;

    public ActiveAccountFragment() {
    }

    @OnClick(R.id.btnResend)
    void onClickResend() {
        // The presenter gets the picker's numeric country code and the untrimmed field value; any
        // checking happens there and is reported back through callbacks such as userNameIsEmpty or
        // phoneInvalid.
        mPresenter.sendSMS(ctCodePicker.getSelectedCountryCode(), edtUser.getValue());
    }

    @OnClick(R.id.btnActive)
    void onClickActive() {
        mPresenter.activeAccount(ctCodePicker.getSelectedCountryCode(), edtUser.getValue(), edtActiveCode.getValue());
    }

    /**
     * dialCode may be null or empty; init then falls back to the device locale.
     */
    public static ActiveAccountFragment newInstance(String input, String dialCode) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USERNAME, input);
        bundle.putString(KEY_DIAL_CODE, dialCode);
        ActiveAccountFragment fragment = new ActiveAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // These fields only hold the values until init copies them into the views.
        userName = bundle.getString(KEY_USERNAME);
        nameDialCode = bundle.getString(KEY_DIAL_CODE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.active_title);
    }

    @Override
    protected void init() {
        edtUser.setText(userName);
        // The value goes to setCountryForNameCode, so it is a region name code, not a numeric dial
        // code. For example, a null argument with a default locale of en_US gives getCountry()
        // "US", and the picker selects that country.
        if (nameDialCode == null || nameDialCode.isEmpty()) {
            nameDialCode = Locale.getDefault().getCountry();
        }
        ctCodePicker.setCountryForNameCode(nameDialCode);
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_account;
    }

    @Override
    public void userNameIsEmpty() {
        showNoti(R.string.active_user_is_empty);
    }

    @Override
    public void activeCodeIsEmpty() {
        showNoti(R.string.active_active_code_is_empty);
    }

    @Override
    public void sendActiveCodeSuccess() {
        showNotiSuccess(R.string.active_resend_success);
    }

    @Override
    public void sendActiveCodeFail() {
        showNoti(R.string.active_resend_fail);
    }

    @Override
    public void limitActivationCode() {
        // Asks for CALL_PHONE with request code 102. Only when it is granted is a confirm dialog
        // shown, and only its OK button dials the hotline string with ACTION_CALL; a denial or a
        // cancel does nothing.
        new AskPermission.Builder(this).setPermissions(Manifest.permission.CALL_PHONE)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.forget_pass_input_phone_number_fail_limit_activation_code, new DialogUtils.OnConfirm() {
                            @Override
                            public void onOk() {
                                Intent intent = new Intent(Intent.ACTION_CALL);

                                intent.setData(Uri.parse("tel:" + getString(R.string.about_hotline)));
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode) {

                    }
                }).request(102);
    }

    @Override
    public void activeAccountSuccess() {
        showNotiSuccess(R.string.create_active_account_success);
        // The 1500 ms wait lets the success notice show before the activity closes.
        new Handler().postDelayed(() -> mContext.finish(), 1500);
    }

    @Override
    public void activeAccountFail(int ResId) {
        // The presenter chooses which message resource explains the failure.
        showNoti(ResId);
    }

    @Override
    public void phoneInvalid() {
        showNoti(R.string.create_phone_invalid);
    }
}
