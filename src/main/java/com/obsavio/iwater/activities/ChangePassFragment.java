/*
 * Collects the old, new and confirmation passwords and hands them to the presenter, either from
 * the change button or from the keyboard's done action on the confirmation field. The presenter
 * reports back through the view callbacks, and each of them shows a notification. On success the
 * fragment waits 1.5 seconds, then closes the host activity and opens the login screen. While the
 * fragment is visible it sets the host toolbar's title and back arrow.
 */
package com.obsavio.iwater.activities;

import android.os.Handler;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ChangePassContract;
import com.obsavio.iwater.presenter.ChangePassImpl;
import com.obsavio.iwater.views.EditTextPlus;

public class ChangePassFragment extends TBaseFragment<ChangePassImpl> implements ChangePassContract.view {

    @BindView(R.id.edtOldPassword)
    EditTextPlus edtOldPassword;

    @BindView(R.id.edtNewPassword)
    EditTextPlus edtNewPassword;

    @BindView(R.id.edtConfirmPassword)
    EditTextPlus edtConfirmPassword;

    public static ChangePassFragment newInstance() {
        return new ChangePassFragment();
    }

    /**
     * Only IME_ACTION_DONE submits and returns true to consume the event; other actions return
     * false, so the editor's default handling still runs.
     */
    @OnEditorAction(R.id.edtConfirmPassword)
    boolean onClickDoneKeyBoard(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            closeKeyboard();
            mPresenter.changePass(edtOldPassword.getValue(), edtNewPassword.getValue(), edtConfirmPassword.getValue());
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnChange)
    void onClickSubmit() {
        closeKeyboard();
        mPresenter.changePass(edtOldPassword.getValue(), edtNewPassword.getValue(), edtConfirmPassword.getValue());
    }

    /**
     * Toolbar state is applied here rather than once in init, so the title and back icon are set
     * again each time this page comes into view.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.toolbar_title_change_passs);
        mContext.showBack();
        mContext.setBackIcon(R.drawable.ic_arrow_back_white
        );
    }

    @Override
    protected void init() {
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void oldPassIsEmpty() {
        showNoti(R.string.str_changepass_old_password_invalid);
    }

    @Override
    public void newPassIsEmpty() {
        showNoti(R.string.str_changepass_new_password_invalid);
    }

    @Override
    public void confirmPassIsEmpty() {
        showNoti(R.string.str_changepass_confirm_password_invalid_isEmpty);
    }

    @Override
    public void confirmPassFail() {
        showNoti(R.string.str_changepass_confirm_password_invalid);
    }

    @Override
    public void changePassSuccess() {
        showNotiSuccess(R.string.str_changepass_success);
        // The 1500 ms delay keeps the success message on screen before finish. Passing false to
        // LoginActivity.start turns its fingerprint flag off, so the login screen does not open
        // the fingerprint dialog by itself on arrival.
        new Handler().postDelayed(() -> {
            mContext.finish();
            LoginActivity.start(mContext, false);
        }, 1500);
    }

    @Override
    public void oldPassFail() {
        showNoti(R.string.str_changepass_old_wrong);
    }

    @Override
    public void passInvalid() {
        showNoti(R.string.str_changepass_invalid);
    }

    @Override
    public void changePassFail() {
        showNoti(R.string.str_changepass_fail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepass;
    }
}
