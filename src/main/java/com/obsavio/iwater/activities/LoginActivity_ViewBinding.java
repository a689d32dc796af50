/*
 * Binds LoginActivity's views and handlers, and must run on the UI thread. The constructor first
 * lets the base binding attach its own views. It then looks up each required view by id under the
 * source view and stores the cast view in the activity's field. Views that get a listener are also
 * kept in a private field of this class. Each listener passes events to a method on the activity:
 * editor actions for the two text fields, debounced clicks for the rest. unbind undoes all of this
 * exactly once, and a second call throws IllegalStateException.
 */
package com.obsavio.iwater.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity_ViewBinding;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class LoginActivity_ViewBinding extends TBaseActivity_ViewBinding {
  /**
   * The activity being bound. A null here means unbind has already run, and unbind checks it as a
   * guard.
   */
  private LoginActivity target;

  /**
   * Listener-bearing views are kept only so unbind can detach their listeners later. Views bound
   * with no handler (svLayout, ctCodePicker, containerPass, cbRemember) get no matching field
   * here.
   */
  private View edtUserView;

  private View edtPasswordView;

  private View btnLoginView;

  private View btnOfflineView;

  private View tvForgetPassView;

  private View tvActivateAccountView;

  private View imgChangeLanguageView;

  private View imgFingerView;

  private View containerRememberView;

  private View imgCallHotlineView;

  private View imgHelperView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window. The content view must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its views before this class binds the login-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.edtUser, "field 'edtUser' and method 'onClickDoneKeyBoard'");
    target.edtUser = Utils.castView(view, R.id.edtUser, "field 'edtUser'", EditTextPlus.class);
    edtUserView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onClickDoneKeyBoard(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPassword, "field 'edtPassword' and method 'onClickDoneKeyBoard'");
    target.edtPassword = Utils.castView(view, R.id.edtPassword, "field 'edtPassword'", EditTextPlus.class);
    edtPasswordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onClickDoneKeyBoard(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", ButtonPlus.class);
    btnLoginView = view;
    // A DebouncingOnClickListener ignores further debounced clicks until its posted re-enable
    // runs, so a quick double tap calls onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOffline, "field 'btnOffline' and method 'onClickOffline'");
    target.btnOffline = Utils.castView(view, R.id.btnOffline, "field 'btnOffline'", ButtonPlus.class);
    btnOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffline();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPass, "field 'tvForgetPass' and method 'onClickForgetpass'");
    target.tvForgetPass = Utils.castView(view, R.id.tvForgetPass, "field 'tvForgetPass'", TextViewPlus.class);
    tvForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetpass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivateAccount, "field 'tvActivateAccount' and method 'onClickActiveAccount'");
    target.tvActivateAccount = Utils.castView(view, R.id.tvActivateAccount, "field 'tvActivateAccount'", TextViewPlus.class);
    tvActivateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActiveAccount();
      }
    });
    // Views with no handler are found and cast in one step, and no listener reference is kept for
    // them.
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.svLogin, "field 'svLayout'", ScrollView.class);
    target.ctCodePicker = Utils.findRequiredViewAsType(source, R.id.ctCodePicker, "field 'ctCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.imgChangeLanguage, "field 'imgChangeLanguage' and method 'onClickChangeLanguage'");
    target.imgChangeLanguage = Utils.castView(view, R.id.imgChangeLanguage, "field 'imgChangeLanguage'", ImageView.class);
    imgChangeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeLanguage();
      }
    });
    target.containerPass = Utils.findRequiredViewAsType(source, R.id.containerPass, "field 'containerPass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgFinger, "field 'imgFinger' and method 'onClickFingerprinet'");
    target.imgFinger = Utils.castView(view, R.id.imgFinger, "field 'imgFinger'", AppCompatImageView.class);
    imgFingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFingerprinet();
      }
    });
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cbRemember, "field 'cbRemember'", CheckBox.class);
    // The click handler sits on the container, not on the cbRemember checkbox, and the activity
    // has no field for the container.
    view = Utils.findRequiredView(source, R.id.containerRemember, "method 'onClickRemember'");
    containerRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemember();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCallHotline, "method 'OnclickCallHotline'");
    imgCallHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCallHotline();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHelper, "method 'onClickHelper'");
    imgHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelper();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClickRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other cleanup, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.edtUser = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.btnOffline = null;
    target.tvForgetPass = null;
    target.tvActivateAccount = null;
    target.svLayout = null;
    target.ctCodePicker = null;
    target.imgChangeLanguage = null;
    target.containerPass = null;
    target.imgFinger = null;
    target.cbRemember = null;

    ((TextView) edtUserView).setOnEditorActionListener(null);
    edtUserView = null;
    ((TextView) edtPasswordView).setOnEditorActionListener(null);
    edtPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnOfflineView.setOnClickListener(null);
    btnOfflineView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
    tvActivateAccountView.setOnClickListener(null);
    tvActivateAccountView = null;
    imgChangeLanguageView.setOnClickListener(null);
    imgChangeLanguageView = null;
    imgFingerView.setOnClickListener(null);
    imgFingerView = null;
    containerRememberView.setOnClickListener(null);
    containerRememberView = null;
    imgCallHotlineView.setOnClickListener(null);
    imgCallHotlineView = null;
    imgHelperView.setOnClickListener(null);
    imgHelperView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    // The base bindings are cleared last, in reverse order of the constructor.
    super.unbind();
  }
}
