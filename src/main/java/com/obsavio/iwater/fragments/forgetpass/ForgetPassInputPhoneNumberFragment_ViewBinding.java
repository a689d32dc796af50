/*
 * Connects the forgot-password phone-number screen to its layout. The constructor looks up the
 * country picker, phone field and OK button in the source view and stores them in the fragment's
 * fields. It then forwards each text edit to onTextChang and each button tap to OnClickSendSMS.
 * The phone field, its watcher and the button are kept so that unbind can detach the listeners and
 * clear the fragment's view fields, and unbind is valid only once.
 */
package com.obsavio.iwater.fragments.forgetpass;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;

public class ForgetPassInputPhoneNumberFragment_ViewBinding implements Unbinder {
  private ForgetPassInputPhoneNumberFragment target;

  private View edtPhoneNumberView;

  /**
   * Kept so that unbind can remove this exact watcher instance from the phone field.
   */
  private TextWatcher edtPhoneNumberTextWatcher;

  private View btnOkView;

  public ForgetPassInputPhoneNumberFragment_ViewBinding(ForgetPassInputPhoneNumberFragment target,
      View source) {
    this.target = target;

    target.ctCodePicker = Utils.findRequiredViewAsType(source, R.id.ctCodePicker, "field 'ctCodePicker'", CountryCodePicker.class);
    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a missing view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber' and method 'onTextChang'");
    target.edtPhoneNumber = Utils.castView(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditTextPlus.class);
    edtPhoneNumberView = view;
    // Only onTextChanged forwards to the fragment, and the before and after callbacks are empty,
    // so onTextChang runs once per edit and receives no text.
    edtPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChang();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPhoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'OnClickSendSMS'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", ButtonPlus.class);
    btnOkView = view;
    // The debouncing listener absorbs a rapid double tap, so OnClickSendSMS is not fired twice for
    // one quick burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSendSMS();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassInputPhoneNumberFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctCodePicker = null;
    target.edtPhoneNumber = null;
    target.btnOk = null;

    ((TextView) edtPhoneNumberView).removeTextChangedListener(edtPhoneNumberTextWatcher);
    edtPhoneNumberTextWatcher = null;
    edtPhoneNumberView = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
