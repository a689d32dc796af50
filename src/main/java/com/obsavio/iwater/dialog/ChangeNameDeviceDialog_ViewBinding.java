/*
 * Connects the rename dialog to its layout: it assigns the label, the edit field and the OK
 * button, and routes the edit field's editor actions and the two button clicks to the dialog's
 * handlers. Lookups are required, so a missing id fails during binding. The edit field and OK
 * button are found once and then used twice, cast to their field types for the dialog and kept as
 * plain views for detaching listeners. unbind clears the fields and detaches all three listeners,
 * and it may be called only once.
 */
package com.obsavio.iwater.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class ChangeNameDeviceDialog_ViewBinding implements Unbinder {
  private ChangeNameDeviceDialog target;

  private View edtNewNameView;
  private View btnOkView;
  private View btnCancelView;

  @UiThread
  public ChangeNameDeviceDialog_ViewBinding(final ChangeNameDeviceDialog target, View source) {
    this.target = target;

    View view;
    target.tvNameOrignal = Utils.findRequiredViewAsType(source, R.id.tvNameOrignal, "field 'tvNameOrignal'", TextViewPlus.class);
    // One lookup serves both the field and the editor-action handler, and the description names
    // both for the failure message.
    view = Utils.findRequiredView(source, R.id.edtNewName, "field 'edtNewName' and method 'onClickDoneKeyBoard'");
    target.edtNewName = Utils.castView(view, R.id.edtNewName, "field 'edtNewName'", EditTextPlus.class);
    edtNewNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded, and the handler's boolean tells the TextView whether
        // the action was consumed.
        return target.onClickDoneKeyBoard(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickSubmit'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debounced, so a keyboard Done followed quickly by a tap gives one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameDeviceDialog target = this.target;
    // Throws on a second call rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameOrignal = null;
    target.edtNewName = null;
    target.btnOk = null;

    ((TextView) edtNewNameView).setOnEditorActionListener(null);
    edtNewNameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
