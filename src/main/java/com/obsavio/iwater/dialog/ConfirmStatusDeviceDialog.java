/*
 * Lets the user state the device's present state with one checkbox and reports the matching
 * constant to a listener on OK. The value starts as DEVICE_UN_CONNECT_WIFI, and the checkbox
 * listener, attached in init, changes it only for changes the user makes.
 */
package com.obsavio.iwater.dialog;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.utils.KangarooUtils;

public class ConfirmStatusDeviceDialog extends TBaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cbAlwayLight)
    CheckBox cbAlwayLight;

    /**
     * If the checkbox is never touched, OK reports this default.
     */
    private String selected = KangarooUtils.DEVICE_UN_CONNECT_WIFI;

    private OnListernerSelected listernerSelected;

    public ConfirmStatusDeviceDialog setOnListernerSelected(OnListernerSelected listernerSelected) {
        this.listernerSelected = listernerSelected;
        return this;
    }

    public static ConfirmStatusDeviceDialog newInstance() {
        return new ConfirmStatusDeviceDialog();
    }

    @OnClick(R.id.btnOk)
    void onSubmit() {
        if (TextUtils.isEmpty(selected)) {
            showNoti("Bạn chưa chọn trạng thái hiện tại của thiết bị");
            return;
        }
        // The listener gets the value before the dialog closes, and a missing listener just closes
        // it.
        if (listernerSelected != null) listernerSelected.onValuesSelected(selected);
        dismiss();
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void init() {
        // Tapping outside cannot close the dialog, so OK is the one way shown here to leave it.
        getDialog().setCanceledOnTouchOutside(false);
        cbAlwayLight.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user, not programmatic ones
        if (buttonView.isPressed()) {
            // Checked maps to DEVICE_CONNECT_WIFI and unchecked to DEVICE_UN_CONNECT_WIFI; for
            // example, a tap that checks and a second tap that unchecks bring back the default.
            if (buttonView == cbAlwayLight && isChecked) {
                selected = KangarooUtils.DEVICE_CONNECT_WIFI;
            } else {
                selected = KangarooUtils.DEVICE_UN_CONNECT_WIFI;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_status_device;
    }
}
