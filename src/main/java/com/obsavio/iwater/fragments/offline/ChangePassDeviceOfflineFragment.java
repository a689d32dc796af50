/*
 * Screen for changing a device's password while offline. The device arrives as a Parcelable
 * argument and is handed to the presenter, and the Submit button passes the three typed values to
 * it. The presenter answers through the view callbacks, and each callback shows one notice. On
 * success the screen closes itself after a 1.5 second delay, and that delay survives the fragment
 * being stopped and restarted.
 */
package com.obsavio.iwater.fragments.offline;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ChangePassDeviceContract;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.presenter.offline.ChangePassDeviceOfflineImpl;
import com.obsavio.iwater.views.EditTextPlus;

public class ChangePassDeviceOfflineFragment extends TBaseFragment<ChangePassDeviceOfflineImpl>
    implements ChangePassDeviceContract.view {
  /**
   * Argument key shared by newInstance and fillData.
   */
  private static final String KEY_DEVICE = "DEVICE";

  @BindView(R.id.edtOldPassword) EditTextPlus edtOldPassword;
  @BindView(R.id.edtNewPassword) EditTextPlus edtNewPassword;
  @BindView(R.id.edtConfirmPassword) EditTextPlus edtConfirmPassword;

  private DeviceModel mDeviceModel;
  private final Handler mHandler = new Handler();
  /**
   * True from a successful change until the delayed back navigation has run, which lets onStart
   * repost it if onStop cancelled it.
   */
  private boolean mBackPending;
  private final Runnable mBackRunnable = () -> {
    // Cleared before navigating so that a later onStart does not post a second back press.
    mBackPending = false;
    mContext.onBackPressed();
  };

  @Override public void onStart() {
    super.onStart();
    // The full 1500 ms delay starts again. For example, if the screen is stopped 1 s after
    // success, it closes 1.5 s after it is shown again, not 0.5 s.
    if (mBackPending) mHandler.postDelayed(mBackRunnable, 1500);
  }

  @Override public void onStop() {
    // Removing the callback while stopped keeps onBackPressed from running on a host that is not
    // in the foreground, while mBackPending stays set for the next onStart.
    mHandler.removeCallbacks(mBackRunnable);
    super.onStop();
  }

  @OnClick(R.id.btnSubmit) void onClickSubmit() {
    // Validation is left to the presenter, which reports each failure through one of the empty or
    // fail callbacks below.
    mPresenter.changePass(edtOldPassword.getValue(), edtNewPassword.getValue(),
        edtConfirmPassword.getValue());
  }

  public static ChangePassDeviceOfflineFragment newInstance(DeviceModel deviceModel) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(KEY_DEVICE, deviceModel);
    ChangePassDeviceOfflineFragment fragment = new ChangePassDeviceOfflineFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override protected void fillData(Bundle bundle) {
    super.fillData(bundle);

    // Reads back the device stored by newInstance, which is null if the arguments lack the key.
    mDeviceModel = bundle.getParcelable(KEY_DEVICE);
  }

  @Override protected void init() {
    mPresenter.setDeviceModel(mDeviceModel);
  }

  @Override protected void inject() {
    getFragComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_change_pass_device;
  }

  @Override public void oldPassIsEmpty() {
    showNoti(R.string.str_changepass_old_password_invalid);
  }

  @Override public void oldPassFail() {
    showNoti(R.string.str_changepass_old_wrong);
  }

  @Override public void newPassIsEmpty() {
    showNoti(R.string.str_changepass_new_password_invalid);
  }

  @Override public void newPassFail() {
    showNoti(R.string.str_changepass_invalid);
  }

  @Override public void confirmPassIsEmpty() {
    showNoti(R.string.str_changepass_confirm_password_invalid_isEmpty);
  }

  @Override public void confirmPassFail() {
    showNoti(R.string.str_changepass_confirm_password_invalid);
  }

  @Override public void changePassDeviceSuccess() {
    showNotiSuccess(R.string.setting_device_change_pass_success);
    mBackPending = true;
    // The success notice stays visible for 1500 ms before mBackRunnable returns to the previous
    // screen.
    mHandler.postDelayed(mBackRunnable, 1500);
  }

  @Override public void changePassDeviceFail() {
    showNoti(R.string.setting_device_change_pass_fail);
  }
}
