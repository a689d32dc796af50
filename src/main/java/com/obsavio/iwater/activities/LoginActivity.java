/*
 * Logs users in with a country dial code, a user name and a password, and also offers fingerprint
 * login, registration, account activation, password recovery, offline mode, language switching, a
 * hotline call and a tutorial link. Login input goes to the presenter with the password passed
 * through EncryptUtil.passKang, together with the remember flag. The presenter answers through the
 * view callbacks, which show notifications, fill in saved credentials or open the main screen. The
 * fingerprint icon appears when the hardware is detected. The automatic dialog at startup also
 * needs enrolled fingerprints, fingerprint login active for the entered account, and the start
 * flag.
 */
package com.obsavio.iwater.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.iheater.offline.ModeOfflineActivity;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.contract.LoginContract;
import com.obsavio.iwater.dialog.FingerprintLoginDialog;
import com.obsavio.iwater.presenter.LoginImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.EncryptUtil;
import com.obsavio.iwater.utils.FingerprintHelper;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class LoginActivity extends TBaseActivity<LoginImpl> implements LoginContract.view, FingerprintHelper.FingerprintListener {

    @BindView(R.id.ctCodePicker)
    CountryCodePicker ctCodePicker;

    @BindView(R.id.edtUser)
    EditTextPlus edtUser;

    @BindView(R.id.edtPassword)
    EditTextPlus edtPassword;

    @BindView(R.id.cbRemember)
    CheckBox cbRemember;

    @BindView(R.id.btnLogin)
    ButtonPlus btnLogin;

    @BindView(R.id.btnOffline)
    ButtonPlus btnOffline;

    @BindView(R.id.imgChangeLanguage)
    ImageView imgChangeLanguage;

    @BindView(R.id.svLogin)
    ScrollView svLayout;

    @BindView(R.id.containerPass)
    RelativeLayout containerPass;

    @BindView(R.id.tvActivateAccount)
    TextViewPlus tvActivateAccount;

    @BindView(R.id.tvForgetPass)
    TextViewPlus tvForgetPass;

    @BindView(R.id.imgFinger)
    AppCompatImageView imgFinger;

    /**
     * Stays null below API 23, where the fingerprint service is never requested.
     */
    private FingerprintManager mFingerprintManager;

    /**
     * Returned by the keyboard-visibility registration in init and released in onDestroy.
     */
    Unregistrar mUnregistrar;

    /**
     * Defaults to true, but fillData overwrites it with the intent extra, which reads as false
     * when absent. So only start(..., true) enables the automatic fingerprint dialog.
     */
    boolean isShowFingerprint = true;

    @OnClick(R.id.cbRemember)
    void onClickRemember() {
        cbRemember.performClick();
    }

    /**
     * The dialog opens only if the presenter reports fingerprint login as active for the selected
     * dial code and entered user, and the device has enrolled fingerprints; otherwise a notice
     * says it is not active.
     */
    @OnClick(R.id.imgFinger)
    void onClickFingerprinet() {
        if (mPresenter.isActiveFingerprint(ctCodePicker.getSelectedCountryCode(), edtUser.getValue())  && mFingerprintManager.hasEnrolledFingerprints()) {
            FingerprintLoginDialog.showDialogFragment(getFmManager(), FingerprintLoginDialog.newInstance().setFingerprintListener(this));
        } else {
            DialogUtils.getInstance().showDialogNotifi(mContext, R.string.login_fingerprint_not_active);
        }
    }

    @OnClick(R.id.imgCall)
    void OnclickCallHotline() {
        // ACTION_CALL dials directly, so CALL_PHONE is requested first with request code 102, and
        // nothing happens on denial. The user still confirms in a dialog before the call starts.
        new AskPermission.Builder(this).setPermissions(Manifest.permission.CALL_PHONE).setCallback(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                DialogUtils.getInstance().showDialogConfirm(mContext, R.string.about_confirm_support, new DialogUtils.OnConfirm() {
                    @Override
                    public void onOk() {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The number comes from the about_hotline string resource, prefixed with
                        // tel: to form the dial URI.
                        callIntent.setData(Uri.parse("tel:" + getString(R.string.about_hotline)));
                        startActivity(callIntent);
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

    @OnClick(R.id.imgChangeLanguage)
    void onClickChangeLanguage() {
        mPresenter.changeLanguage();
    }

    @OnClick(R.id.btnHelper)
    void onClickHelper() {
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.url_tutorial))));
    }

    /**
     * The flag is stored under the fingerprintlogin extra and read back in fillData. Passing
     * false, as the password-change screen does, stops the fingerprint dialog from opening by
     * itself.
     */
    public static void start(Context mContext, boolean isShowFingerprint) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("fingerprintlogin", isShowFingerprint);
        mContext.startActivity(intent);
        showAnimation(mContext);
    }

    @Override
    protected void fillData(Intent intent) {
        super.fillData(intent);
        isShowFingerprint = intent.getBooleanExtra("fingerprintlogin", false);
    }

    /**
     * Shared by both fields: the keyboard closes on any editor action, but only DONE triggers the
     * login button and returns true to consume the event.
     */
    @OnEditorAction({R.id.edtPassword, R.id.edtUser})
    boolean onClickDoneKeyBoard(int actionId) {
        closeKeyboard();
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnLogin.performClick();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnLogin)
    void onClickLogin() {
        // The presenter receives only the value transformed by EncryptUtil.passKang, not the typed
        // password.
        mPresenter.login(ctCodePicker.getSelectedCountryCode(),
                edtUser.getValue(),
                EncryptUtil.passKang(edtPassword.getValue()),
                cbRemember.isChecked());
    }

    @OnClick(R.id.btnOffline)
    void onClickOffline() {
        ModeOfflineActivity.start(mContext);
    }

    @OnClick(R.id.tvActivateAccount)
    void onClickActiveAccount() {
        // Activation and registration both open RegisterActivity; the boolean selects the mode it
        // starts in.
        RegisterActivity.start(mContext, true);
    }

    @OnClick(R.id.tvForgetPass)
    void onClickForgetpass() {
        ForgetPassActivity.start(mContext);
    }

    @OnClick(R.id.tvRegister)
    void onClickRegister() {
        RegisterActivity.start(mContext, false);
    }

    @Override
    protected void init() {

        // When the keyboard opens, the scroll view jumps to its bottom coordinate, and when it
        // closes it returns to the top.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    svLayout.scrollTo(0, svLayout.getBottom());
                } else {
                    svLayout.scrollTo(0, svLayout.getTop());
                }

            }
        });

        edtPassword.setTypeface(Typeface.DEFAULT);
        edtPassword.setTransformationMethod(new PasswordTransformationMethod());

        FirebaseMessaging.getInstance().subscribeToTopic("test");

        setupFingerprint();
    }


    private void setupFingerprint() {
        // Below API 23 the icon keeps its layout visibility and mFingerprintManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {
                imgFinger.setVisibility(View.VISIBLE);
            } else {
                imgFinger.setVisibility(View.GONE);
            }
        }

        // The null check comes before hasEnrolledFingerprints, so the chain stops before it
        // touches a missing service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mFingerprintManager != null
                && mFingerprintManager.hasEnrolledFingerprints()
                && mPresenter.isActiveFingerprint(ctCodePicker.getSelectedCountryCode() ,edtUser.getValue())
                && mFingerprintManager.isHardwareDetected()
                && isShowFingerprint) {
            FingerprintLoginDialog.showDialogFragment(getFmManager(), FingerprintLoginDialog.newInstance().setFingerprintListener(this));
        }
    }



    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * Removes the keyboard listener registered in init so it no longer refers to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnregistrar.unregister();
    }

    @Override
    public void userNameIsEmpty() {
        showNoti(R.string.login_user_name_empty);
    }

    @Override
    public void passIsEmpty() {
        showNoti(R.string.login_password_empty);
    }

    /**
     * The password field is cleared first, so the password is not left in it during the two
     * seconds before this activity finishes behind the main screen.
     */
    @Override
    public void loginSuccess() {
        edtPassword.setText("");
        MainActivity.start(mContext);
        new Handler().postDelayed(() -> mContext.finish(), 2000);

    }

    @Override
    public void failDialCodeOrUserOrPass() {
        showNoti(R.string.login_wrong_dialcode_or_phone_or_pass);
    }

    @Override
    public void accontNotActive() {
        showNoti(R.string.login_connection_not_active);
    }

    @Override
    public void accontNotExist() {
        showNoti(R.string.login_wrong_phone_not_found);
    }

    /**
     * body holds the dial code as digits, for example "84" selects the country whose phone code is
     * 84. An empty string leaves the picker unchanged, and text that is not a number makes
     * parseInt throw NumberFormatException.
     */
    @Override
    public void updateUser(String body, String userName) {
        if (!body.isEmpty()) {
            ctCodePicker.setCountryForPhoneCode(Integer.parseInt(body));
        }
        edtUser.setText(userName);
    }

    @Override
    public void showFlagVI() {
        imgChangeLanguage.setImageResource(R.drawable.flag_vietnam);
    }

    @Override
    public void showFlagEN() {
        imgChangeLanguage.setImageResource(R.drawable.flag_united_kingdom);
    }

    @Override
    public void loginFail() {
        showNoti(R.string.login_wrong);
    }

    /**
     * When the user confirms, this opens the app's store page through a market URI built from the
     * package name; cancelling does nothing.
     */
    @Override
    public void requestUpdateApp() {
        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_request_update_app, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + mContext.getPackageName()));
                startActivity(i);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * After the base recreate, a toast confirms the language change in English when the presenter
     * reports "en", and in Vietnamese otherwise.
     */
    @Override
    public void recreate() {
        super.recreate();
        if ("en".equals(mPresenter.getLanguageSelected())) {
            Toast.makeText(mContext,"Change language success",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext,"Đổi ngôn ngữ thành công",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The sensor only checks the user on the device. Login itself goes to the presenter with the
     * selected dial code, the entered user and the remember flag, but with no password.
     */
    @Override
    public void FingerprintAuthSuccess() {
        mPresenter.loginByFingerPrint(ctCodePicker.getSelectedCountryCode(), edtUser.getValue(), cbRemember.isChecked());
    }

    @Override
    public void FingerprintAuthFailed(String message) {
    }
}
