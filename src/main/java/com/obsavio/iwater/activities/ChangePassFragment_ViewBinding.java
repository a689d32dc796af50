/*
 * Binds the three password fields and attaches two listeners: an editor-action listener on the
 * confirmation field that forwards the action id to onClickDoneKeyBoard, and a debounced click
 * listener on the change button that calls onClickSubmit. unbind releases the fields and detaches
 * both listeners, and it may be called only once.
 */
package com.obsavio.iwater.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;

public class ChangePassFragment_ViewBinding implements Unbinder {
  private ChangePassFragment target;

  /**
   * The two views that carry listeners are kept here so unbind can remove those listeners; the
   * fragment's fields are nulled first and cannot be used for that.
   */
  private View edtConfirmPasswordView;

  private View btnChangeView;

  public ChangePassFragment_ViewBinding(final ChangePassFragment target, View source) {
    this.target = target;

    View view;
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditTextPlus.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditTextPlus.class);
    // The view is looked up once and then cast, because the same view is both stored in the field
    // and given the editor listener.
    view = Utils.findRequiredView(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword' and method 'onClickDoneKeyBoard'");
    target.edtConfirmPassword = Utils.castView(view, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditTextPlus.class);
    edtConfirmPasswordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onClickDoneKeyBoard(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChange, "method 'onClickSubmit'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    ((TextView) edtConfirmPasswordView).setOnEditorActionListener(null);
    edtConfirmPasswordView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
