/*
 * Final step before password creation in the forgot-password flow: it collects a five-character
 * activation code, one character per box, and sends it with the user name to the presenter.
 * newInstance stores the user name and display phone in the arguments, fillData reads them back,
 * and init registers this fragment as text listener on every box and as back-focus listener on
 * boxes two to five. Typing moves focus forward box by box and re-checks whether the OK button may
 * be used, while a back request moves the cursor to the previous box. When the code is reported
 * correct, the returned key and the user name open the create-password screen.
 */
package com.obsavio.iwater.fragments.forgetpass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.contract.ForgetPassConfirmActivationCodeContract;
import com.obsavio.iwater.presenter.ForgetPassConfirmActivationCodeImpl;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class ForgetPassConfirmActivationCodeFragment extends TBaseFragment<ForgetPassConfirmActivationCodeImpl> implements ForgetPassConfirmActivationCodeContract.view, EditTextPlus.ChangeTextListener, EditTextPlus.RequestBackFocusListener {
  @BindView(R.id.tvNotiSend)
  TextViewPlus tvNotiSend;
  @BindView(R.id.edtActiveCodeFirt)
  EditTextPlus edtActiveCodeFirt;
  @BindView(R.id.edtActiveCodeSecond)
  EditTextPlus edtActiveCodeSecond;
  @BindView(R.id.edtActiveCodeThreeTh)
  EditTextPlus edtActiveCodeThreeTh;
  @BindView(R.id.edtActiveCodeFourTH)
  EditTextPlus edtActiveCodeFourTH;
  @BindView(R.id.edtActiveCodeFiveTH)
  EditTextPlus edtActiveCodeFiveTH;
  @BindView(R.id.btnOk)
  ButtonPlus btnOk;
  /**
   * Read from the arguments in fillData, sent with the code, and passed on to the next screen.
   */
  private String userName;
  /**
   * Already formatted display text for the phone, inserted into the notice line in init.
   */
  private String phoneShow;


  @OnClick(R.id.btnOk)
  void onClickNext() {
    // Joins the boxes in order, so values 1, 2, 3, 4, 5 send "12345"; after any text change
    // enableNext keeps the button disabled while a box is empty.
    mPresenter.confirmActivationCode(userName, edtActiveCodeFirt.getValue() + edtActiveCodeSecond.getValue() + edtActiveCodeThreeTh.getValue() + edtActiveCodeFourTH.getValue() + edtActiveCodeFiveTH.getValue());
  }

  public static ForgetPassConfirmActivationCodeFragment newInstance(String userName, String phone) {
    ForgetPassConfirmActivationCodeFragment fragment = new ForgetPassConfirmActivationCodeFragment();
    Bundle bundle = new Bundle();
    // These keys must match the ones read in fillData.
    bundle.putString("KEY_USERNAME", userName);
    bundle.putString("KEY_PHONE_SHOW", phone);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void fillData(Bundle bundle) {
    super.fillData(bundle);
    // Bundle.getString returns null for a missing key, so a fragment not built through newInstance
    // gets null here.
    userName = bundle.getString("KEY_USERNAME");
    phoneShow = bundle.getString("KEY_PHONE_SHOW");
  }

  @Override
  protected void init() {
    mContext.setToolbarTitle(R.string.forget_pass_confirm_activation_code_title);
    tvNotiSend.setText(getString(R.string.forget_pass_confirm_activation_code_phone, phoneShow));
    edtActiveCodeFirt.setChangeTextListener(this);
    edtActiveCodeSecond.setChangeTextListener(this);
    edtActiveCodeThreeTh.setChangeTextListener(this);
    edtActiveCodeFourTH.setChangeTextListener(this);
    edtActiveCodeFiveTH.setChangeTextListener(this);
    // The first box gets no back-focus listener because it has no box before it.
    edtActiveCodeSecond.setBackFocusListener(this);
    edtActiveCodeThreeTh.setBackFocusListener(this);
    edtActiveCodeFourTH.setBackFocusListener(this);
    edtActiveCodeFiveTH.setBackFocusListener(this);
    edtActiveCodeFirt.requestFocus();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_forgetpass_confirm_code;
  }

  @Override protected void inject() {
    getFragComponent().inject(this);
  }

  @Override
  public void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after) {
    TLog.d("beforeTextChanged s: " + s);
    TLog.d("beforeTextChanged start: " + start);
    TLog.d("beforeTextChanged count: " + count);
    TLog.d("beforeTextChanged after: " + after);
  }

  @Override
  public void onTextChanged(EditText editText, CharSequence s, int start, int before, int after) {
    TLog.d("onTextChanged s: " + s);
    TLog.d("onTextChanged start: " + start);
    TLog.d("onTextChanged before: " + before);
    TLog.d("onTextChanged after: " + after);
    // Focus only advances when after exceeds before, that is, when text was added; deletions keep
    // focus in place. The fifth box falls to default, so focus stays there once its character is
    // typed.
    if (before < after) {
      switch (editText.getId()) {
        case R.id.edtActiveCodeFirt: {
          edtActiveCodeSecond.requestFocus();
          break;
        }
        case R.id.edtActiveCodeSecond: {
          edtActiveCodeThreeTh.requestFocus();
          break;
        }
        case R.id.edtActiveCodeThreeTh: {
          edtActiveCodeFourTH.requestFocus();
          break;
        }
        case R.id.edtActiveCodeFourTH: {
          edtActiveCodeFiveTH.requestFocus();
          break;
        }
        default:
      }
    }
    // Runs on both additions and deletions, so the button always follows the current fill state.
    enableNext();
  }

  /**
   * Enabled, clickable and background are switched together so the button's look matches whether
   * it can be pressed.
   */
  public void enableNext() {
    if (IsInputFull()) {
      btnOk.setClickable(true);
      btnOk.setEnabled(true);
      btnOk.setBackgroundResource(R.drawable.selector_button_submit);
    } else {
      btnOk.setClickable(false);
      btnOk.setEnabled(false);
      btnOk.setBackgroundResource(R.drawable.selector_button_cancel);
    }
  }

  /**
   * True only when all five boxes hold a non-empty value; TextUtils.isEmpty also treats null as
   * empty.
   */
  private boolean IsInputFull() {
    if (TextUtils.isEmpty(edtActiveCodeFirt.getValue())) {
      return false;
    }
    if (TextUtils.isEmpty(edtActiveCodeSecond.getValue())) {
      return false;
    }
    if (TextUtils.isEmpty(edtActiveCodeThreeTh.getValue())) {
      return false;
    }
    if (TextUtils.isEmpty(edtActiveCodeFourTH.getValue())) {
      return false;
    }
    return !TextUtils.isEmpty(edtActiveCodeFiveTH.getValue());
  }

  @Override
  public void requestBackFocus(EditText editText) {
    // Each box hands the cursor to the box before it; for example, a back request from the third
    // box calls setSelectionEnd on the second.
    switch (editText.getId()) {
      case R.id.edtActiveCodeSecond: {
        edtActiveCodeFirt.setSelectionEnd();
        break;
      }
      case R.id.edtActiveCodeThreeTh: {
        edtActiveCodeSecond.setSelectionEnd();
        break;
      }
      case R.id.edtActiveCodeFourTH: {
        edtActiveCodeThreeTh.setSelectionEnd();
        break;
      }
      case R.id.edtActiveCodeFiveTH: {
        edtActiveCodeFourTH.setSelectionEnd();
        break;
      }
      default:
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  /**
   * The cast requires the host to be a TBaseHeaderContentActivity, or it throws
   * ClassCastException; the key from the presenter goes to ForgetPassCreatePassFragment together
   * with the same user name.
   */
  @Override
  public void ActivationCodeCorrect(String key) {
    ((TBaseHeaderContentActivity) mContext).addContent(ForgetPassCreatePassFragment.newInstance(userName, key), true);
  }

  @Override
  public void ActivationCodeInvalid() {
    showNoti(R.string.forget_pass_confirm_activation_code_invalid);
  }
}
