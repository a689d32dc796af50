/*
 * Lets the user change the password of one device. The device comes in as a parcelable argument.
 * From its type and token, init works out the topic the presenter will use. Submit passes the
 * three password fields to the presenter, which reports the result through the callbacks, and each
 * callback shows a notice. On success, the fragment goes back after a delay that is held on its
 * own Handler, so onDestroyView can cancel it.
 */
package com.obsavio.iwater.fragments;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ChangePassDeviceContract;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.presenter.ChangePassDeviceImpl;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.views.EditTextPlus;

public class ChangePassDeviceFragment extends TBaseFragment<ChangePassDeviceImpl> implements ChangePassDeviceContract.view {
    @BindView(R.id.edtOldPassword)
    EditTextPlus edtOldPassword;
    @BindView(R.id.edtNewPassword)
    EditTextPlus edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditTextPlus edtConfirmPassword;
    /**
     * Read from the arguments in fillData; init dereferences it, so the fragment must be created
     * through newInstance.
     */
    private DeviceModel mDeviceModel;
    /**
     * A single Handler is kept as a field so that onDestroyView can clear whatever it has posted.
     */
    private final Handler mHandler = new Handler();

    public ChangePassDeviceFragment() {
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        // Values are passed unchecked; the presenter picks which of the empty or fail callbacks
        // applies.
        mPresenter.changePass(edtOldPassword.getValue(), edtNewPassword.getValue(), edtConfirmPassword.getValue());
    }

    public static ChangePassDeviceFragment newInstance(DeviceModel deviceModel) {
        Bundle bundle = new Bundle();
        // The key "device" must match the one read in fillData.
        bundle.putParcelable("device", deviceModel);
        ChangePassDeviceFragment fragment = new ChangePassDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        mDeviceModel = bundle.getParcelable("device");
    }

    @Override
    protected void init() {
        // The topic depends on the device type: WATER_PURIFIER wraps the token with
        // getTopicIWater, WATER_HEATER with getTopicIheater, and FREEZER uses the token as it is.
        // Any other type leaves the topic unset, and a null type throws NullPointerException from
        // the switch.
        switch (mDeviceModel.getTypeDevice()) {
            case WATER_PURIFIER:
                mPresenter.setTopic(KangarooUtils.getTopicIWater(mDeviceModel.getToken()));
                break;
            case WATER_HEATER:
                mPresenter.setTopic(KangarooUtils.getTopicIheater(mDeviceModel.getToken()));
                break;
            case FREEZER:
                mPresenter.setTopic(mDeviceModel.getToken());
                break;
        }
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pass_device;
    }

    @Override
    public void oldPassIsEmpty() {
        showNoti(R.string.str_changepass_old_password_invalid);
    }

    @Override
    public void oldPassFail() {
        showNoti(R.string.str_changepass_old_wrong);
    }

    @Override
    public void newPassIsEmpty() {
        showNoti(R.string.str_changepass_new_password_invalid);
    }

    @Override
    public void newPassFail() {
        showNoti(R.string.str_changepass_invalid);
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
    public void changePassDeviceSuccess() {
        showNotiSuccess(R.string.setting_device_change_pass_success);
        // The 1500 ms delay lets the success notice show before going back. The post is
        // cancelled if the view is destroyed sooner.
        mHandler.postDelayed(() -> mContext.onBackPressed(), 1500);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message on this handler, not just the
        // delayed back press.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void changePassDeviceFail() {
        showNoti(R.string.setting_device_change_pass_fail);
    }
}
