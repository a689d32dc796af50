/*
 * Settings screen for a device in offline mode. It keeps the device passed to newInstance and
 * hides the filter settings card. Tapping the change-password card opens the offline
 * change-password screen with that same device.
 */
package com.obsavio.iwater.fragments.offline;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.models.DeviceModel;

public class SettingOfflineFragment extends TBaseFragment {
  private static final String KEY_DEVICE = "DEVICE";

  @BindView(R.id.cvSettingFilter) CardView cvSettingFilter;

  private DeviceModel mDeviceModel;

  public static SettingOfflineFragment newInstance(DeviceModel deviceModel) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(KEY_DEVICE, deviceModel);
    SettingOfflineFragment fragment = new SettingOfflineFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * Requires the host to be a TBaseHeaderContentActivity, since the cast throws otherwise, and the
   * true flag is passed to addContent unchanged.
   */
  @OnClick(R.id.setting_change_pass_cv) void onClickChangePass() {
    ((TBaseHeaderContentActivity) mContext).addContent(ChangePassDeviceOfflineFragment.newInstance(mDeviceModel), true);
  }

  @Override protected void fillData(Bundle bundle) {
    super.fillData(bundle);

    // Null when the arguments lack the key, and the value is forwarded unchecked to the
    // change-password screen.
    mDeviceModel = bundle.getParcelable(KEY_DEVICE);
  }

  @Override protected void init() {
    // GONE keeps the filter card in the layout but lets it take no space.
    cvSettingFilter.setVisibility(View.GONE);
  }

  @Override protected void inject() {

  }

  @Override protected int getLayoutId() {
    return R.layout.setting_fragment;
  }
}
