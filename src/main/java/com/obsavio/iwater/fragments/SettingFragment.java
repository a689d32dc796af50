/*
 * Account settings screen with a fingerprint-login toggle and links to the account details and
 * password-change screens. init decides whether the fingerprint row is shown, based on API level
 * and hardware, and paints its tick from the presenter's stored flag. Tapping the tick asks for
 * the fingerprint permission and sends users with no enrolled fingerprints to the security
 * settings. Otherwise the password dialog must succeed before the flag is flipped and saved.
 */
package com.obsavio.iwater.fragments;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.ChangePassFragment;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.SettingContract;
import com.obsavio.iwater.dialog.InputPassDialog;
import com.obsavio.iwater.listeners.InputPassListener;
import com.obsavio.iwater.presenter.SettingImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.log.TLog;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

public class SettingFragment extends TBaseFragment<SettingImpl> implements SettingContract.view {
    @BindView(R.id.imgStattusActiveFingerprint)
    ImageView imgStattusActiveFingerprint;

    /**
     * Assigned only in init on API 23 and above, where the system fingerprint service exists.
     */
    private FingerprintManager mFingerprintManager;
    @BindView(R.id.rlContainerStatusFingerprint)
    RelativeLayout rlContainerStatusFingerprint;


    @OnClick(R.id.imgStattusActiveFingerprint)
    void onClickChangStatusActiveFingerprint() {

        // The permission request is asynchronous, so the code below runs right away. A grant that
        // comes later re-runs init, which refreshes the row and the tick.
        new AskPermission.Builder(this).setPermissions(android.Manifest.permission.USE_FINGERPRINT)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        init();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode) {
                    }
                }).request(103);
        // With no enrolled fingerprints the toggle can't be used, so the user is offered the
        // security settings screen and the method stops.
        if (!mFingerprintManager.hasEnrolledFingerprints()) {
            TLog.d("Chưa có vân tay nào");
            DialogUtils.getInstance().showDialogConfirm(mContext, R.string.login_fingerprint_no_fingerprints, new DialogUtils.OnConfirm() {
                @Override
                public void onOk() {
                    startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        // The flag is read once, before the dialog opens, and success writes its inverse. For
        // example, true becomes false and the tick is cleared.
        boolean isActive = mPresenter.isActiveFingerprint();
        InputPassDialog.showDialogFragment(getChildFragmentManager(), InputPassDialog.newInstance().setInputPassListener(new InputPassListener() {
            @Override
            public void success() {
                mPresenter.setActiveFingerprint(!isActive);
                updateStatusActiveFingerprint(!isActive);
                showNotiSuccess(R.string.setting_fingerprint_update_status_active_success);
            }

            @Override
            public void fail() {

            }
        }));

    }

    /**
     * Both links cast the host to MainActivity, so they only work when this screen is hosted
     * there.
     */
    @OnClick(R.id.tvUpdateInfor)
    void onClickUpdateInfor() {
        ((MainActivity) mContext).addContent(AccountFragment.newInstance());
    }

    @OnClick(R.id.tvChangePass)
    void onClickChangePass() {
        ((MainActivity) mContext).addContent(ChangePassFragment.newInstance());
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected void init() {
        // Below API 23, or without fingerprint hardware, the whole row is hidden; the tick is
        // still painted from the stored flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            if (!mFingerprintManager.isHardwareDetected()) {
                rlContainerStatusFingerprint.setVisibility(View.GONE);
            }
        } else {
            rlContainerStatusFingerprint.setVisibility(View.GONE);
        }
        updateStatusActiveFingerprint(mPresenter.isActiveFingerprint());
    }

    @Override
    public void onSupportVisible() {
        // Each time the screen becomes visible, it resets the toolbar title and asks MainActivity
        // to refresh its navigation.
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.setting_title);
        ((MainActivity) mContext).updateNavication();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void updateStatusActiveFingerprint(boolean isActive) {
        // Resource id 0 clears the image, so an inactive flag shows no tick.
        if (isActive) imgStattusActiveFingerprint.setImageResource(R.drawable.ic_checked);
        else imgStattusActiveFingerprint.setImageResource(0);
    }
}
