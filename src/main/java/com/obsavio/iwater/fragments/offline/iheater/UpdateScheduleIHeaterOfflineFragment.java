/*
 * Creates a new heater schedule entry or edits an existing one. It receives the full schedule
 * list, a position (-1 for new) and the device through its arguments. init fills the temperature,
 * times and repeat days from the chosen entry, or from the current time for a new one. The pickers
 * change only the displayed values. Save passes them with the position and list to the presenter,
 * which reports back through intervalFail, scheduleIsDuplicate, updateScheduleFail or
 * updateScheduleSuccess. On success the parent goes back after 1.5 seconds.
 */
package com.obsavio.iwater.fragments.offline.iheater;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.UpdateScheduleIHeaterContract;
import com.obsavio.iwater.dialog.IHeaterContainerScheduleOfflineDialog;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.presenter.offline.UpdateScheduleIHeaterOfflineImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.iheater.ItemScheduleSelectTime;
import com.obsavio.iwater.views.iheater.TextTime;

import java.util.ArrayList;
import java.util.Calendar;

public class UpdateScheduleIHeaterOfflineFragment extends TBaseFragment<UpdateScheduleIHeaterOfflineImpl> implements UpdateScheduleIHeaterContract.view {
    private static final String KEY_POS_UPDATE = "POS_UPDATE";
    private static final String KEY_SCHEDULES = "SCHEDULES";
    private static final String KEY_DEVICE = "DEVICE";
    @BindView(R.id.tvStartTime)
    TextTime tvStartTime;
    @BindView(R.id.tvEndTime)
    TextTime tvEndTime;
    @BindView(R.id.tvTemper)
    TextViewPlus tvTemper;
    @BindView(R.id.itemScheduleSelectTime)
    ItemScheduleSelectTime itemScheduleSelectTime;

    /**
     * -1 means a new entry. Any other value must be a valid index into scheduleModels.
     */
    private int posUpdate = -1;
    private ArrayList<ScheduleModel> scheduleModels;
    private DeviceModel mDeviceModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_schedule;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);
        // Falls back to -1, the new-entry case, when no position was stored.
        posUpdate = savedInstanceState.getInt(KEY_POS_UPDATE, -1);
        scheduleModels = savedInstanceState.getParcelableArrayList(KEY_SCHEDULES);
        mDeviceModel = savedInstanceState.getParcelable(KEY_DEVICE);
    }

    @OnClick(R.id.containerTemperature)
    void onClickChooseTemperature() {
        // Only the first two characters of the displayed temperature are used as the value, so the
        // text must have at least two characters and the number is assumed to have two digits. For
        // example, text beginning "45" passes "45".
        DialogUtils.getInstance().selectTemp(mContext, tvTemper.getValue().substring(0, 2), new DialogUtils.OnSelectedListener() {
            @Override
            public void OnSelected(String value) {
                // The chosen value is shown through the str_temp format, and save reads it back
                // with the same two-character rule.
                tvTemper.setText(getString(R.string.str_temp, value));
            }

            @Override
            public void OnIgnore() {

            }
        });
    }

    @OnClick(R.id.containerStartTime)
    void onClickChooseStartTime() {
        // Opens a 24-hour picker preset to the time currently shown.
        new TimePickerDialog(mContext, (view1, hourOfDay, minute) -> {
            tvStartTime.setTime(hourOfDay, minute);
        }, tvStartTime.getHour(), tvStartTime.getMinute(), true).show();
    }

    @OnClick(R.id.containerEndTime)
    void onClickChooseEndTime() {
        new TimePickerDialog(mContext, (view1, hourOfDay, minute) -> {
            tvEndTime.setTime(hourOfDay, minute);
        }, tvEndTime.getHour(), tvEndTime.getMinute(), true).show();
    }

    @OnClick(R.id.btnSave)
    void onClickSubmit() {
        // Sends the position and the whole list along with the edited values. Validation and
        // saving happen in the presenter.
        mPresenter.updateSchedule(posUpdate,
                tvTemper.getValue().substring(0, 2),
                tvStartTime.getTime(),
                tvEndTime.getTime(),
                itemScheduleSelectTime.getDaySelected(), scheduleModels);
    }

    public static UpdateScheduleIHeaterOfflineFragment newInstance(DeviceModel deviceModel, ArrayList<ScheduleModel> scheduleModels, int posUpdate) {

        Bundle args = new Bundle();
        // These keys are read back in fillData.
        args.putParcelableArrayList(KEY_SCHEDULES, scheduleModels);
        args.putInt(KEY_POS_UPDATE, posUpdate);
        args.putParcelable(KEY_DEVICE, deviceModel);

        UpdateScheduleIHeaterOfflineFragment fragment = new UpdateScheduleIHeaterOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mPresenter.setDeviceModel(mDeviceModel);

        if (posUpdate != -1) {
            // Editing loads the stored expected temperature, start and end times and repeat type
            // into the views.
            ScheduleModel scheduleModel = scheduleModels.get(posUpdate);
            tvTemper.setText(getString(R.string.str_temp, String.valueOf(scheduleModel.getExpected_temp())));
            tvStartTime.setTime(scheduleModel.getStart_time_m());
            tvEndTime.setTime(scheduleModel.getEnd_time_m());
            itemScheduleSelectTime.updateSelected(scheduleModel.getRepeat_type());
        } else {
            // A new entry starts at the current time and ends one hour later. For example, 14:05
            // gives 14:05 to 15:05.
            Calendar calendar = Calendar.getInstance();
            tvStartTime.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            int endH = calendar.get(Calendar.HOUR_OF_DAY) + 1;
            // An end hour of 24 would be invalid. At 23:40 the end stays at 23:40, the same as the
            // start.
            if (endH > 23) endH = calendar.get(Calendar.HOUR_OF_DAY);
            tvEndTime.setTime(endH, calendar.get(Calendar.MINUTE));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).showBack();
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).hideAdd();
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).setTile(R.string.str_iheater_dashboard_control_run_schedule_edit_title);
    }

    @Override
    public void intervalFail() {
        ((TBaseDialogFragment) getParentFragment()).showNoti(R.string.validate_time_err);
    }

    @Override
    public void scheduleIsDuplicate() {
        ((TBaseDialogFragment) getParentFragment()).showNoti(R.string.validate_schedule_err);
    }

    @Override
    public void updateScheduleFail() {
        ((TBaseDialogFragment) getParentFragment()).showNoti(R.string.str_iheater_dashboard_control_run_schedule_update_schedule_fail);
    }

    @Override
    public void updateScheduleSuccess() {
        ((TBaseDialogFragment) getParentFragment()).showNotiSuccess(R.string.str_iheater_dashboard_control_run_schedule_update_schedule_success);
        // Leaves 1.5 seconds for the success notice before going back. The null check skips this
        // if the fragment is detached by then.
        new Handler().postDelayed(() -> {
            TBaseDialogFragment parent = (TBaseDialogFragment) getParentFragment();
            if (parent != null)
                parent.onBackPressedSupport();
        }, 1500);
    }
}
