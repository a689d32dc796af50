/*
 * Starts the forgot-password flow: it takes a country code and phone number, passes them to the
 * presenter for checking, and asks the user to confirm before a code is sent. The presenter
 * answers through the contract callbacks. A blank or rejected number shows a notice,
 * confirmSendActivationCode opens a dialog whose OK requests the SMS, and a sent code opens the
 * activation-code screen with the user name and a formatted phone. When the send limit is reached,
 * it requests the call permission and then offers to dial the hotline.
 */
package com.obsavio.iwater.fragments.forgetpass;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.contract.ForgetPassInputPhoneNumberContract;
import com.obsavio.iwater.presenter.ForgetPassInputPhoneNumberImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

public class ForgetPassInputPhoneNumberFragment extends TBaseFragment<ForgetPassInputPhoneNumberImpl> implements ForgetPassInputPhoneNumberContract.view {
  @BindView(R.id.ctCodePicker)
  CountryCodePicker ctCodePicker;
  @BindView(R.id.edtPhoneNumber)
  EditTextPlus edtPhoneNumber;
  @BindView(R.id.btnOk)
  ButtonPlus btnOk;

  @OnClick(R.id.btnOk)
  void OnClickSendSMS() {
    // The country code is sent as picked; the "(+" prefix is added only for display further down.
    mPresenter.validateInput(ctCodePicker.getSelectedCountryCode(), edtPhoneNumber.getValue());
  }

  @OnTextChanged(R.id.edtPhoneNumber)
  void onTextChang() {
    // Re-checked on every change, so clearing the field disables the button again.
    if (TextUtils.isEmpty(edtPhoneNumber.getValue())) {
      btnOk.setClickable(false);
      btnOk.setEnabled(false);
      btnOk.setBackgroundResource(R.drawable.selector_button_cancel);
    } else {
      btnOk.setClickable(true);
      btnOk.setEnabled(true);
      btnOk.setBackgroundResource(R.drawable.selector_button_submit);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_forgetpass_input_phone_number;
  }

  public static ForgetPassInputPhoneNumberFragment newInstance() {
    return new ForgetPassInputPhoneNumberFragment();
  }

  @Override protected void inject() {
    getFragComponent().inject(this);
  }

  @Override protected void init() {
    mContext.setToolbarTitle(R.string.forget_pass_input_phone_number_title);
  }

  @Override
  public void phoneNumberIsBlank() {
    showNoti(R.string.login_user_name_empty);
  }

  @Override
  public void phoneNumberIsValid() {
    showNoti(R.string.create_phone_invalid);
  }

  @Override
  public void confirmSendActivationCode(String codePhone, String phoneNumber) {
    // Shows the number as "(+" code ") " number; for example, code 1 and number 5550100 give "(+1)
    // 5550100". Cancel does nothing.
    DialogUtils.getInstance().showDialogConfirm(mContext, "(+" + codePhone + ") " + phoneNumber, R.string.forget_pass_send_sms_success,
        new DialogUtils.OnConfirm() {
          @Override
          public void onOk() {
            mPresenter.requestSendActivationCode(codePhone, phoneNumber);
          }

          @Override
          public void onCancel() {

          }
        });
  }

  @Override
  public void sendActivationCodeSuccess(String countryCode, String phone, String userName) {
    // Same display format as the confirm dialog; the next screen shows this text, and the user
    // name comes from the presenter.
    String phoneShow = "(+" + countryCode + ") " + phone;
    ((TBaseHeaderContentActivity) mContext).addContent(ForgetPassConfirmActivationCodeFragment.newInstance(userName, phoneShow), true);
  }

  @Override
  public void limitActivationCode() {
    // The dialog appears only after CALL_PHONE is granted, because its OK starts ACTION_CALL; on
    // denial nothing happens. 102 is the request code for this permission request.
    new AskPermission.Builder(this).setPermissions(android.Manifest.permission.CALL_PHONE).setCallback(new PermissionCallback() {
      @Override public void onPermissionsGranted(int requestCode) {
        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.forget_pass_input_phone_number_fail_limit_activation_code, new DialogUtils.OnConfirm() {
          @Override public void onOk() {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // The number dialled is the about_hotline string resource.
            callIntent.setData(Uri.parse("tel:" + getString(R.string.about_hotline)));
            startActivity(callIntent);
          }

          @Override public void onCancel() {

          }
        });
      }

      @Override public void onPermissionsDenied(int requestCode) {

      }
    }).request(102);

  }

  @Override
  public void sendActivationCodeFail() {
    showNoti(R.string.forget_pass_input_phone_number_fail);
  }
}
