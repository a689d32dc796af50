/*
 * Lets the user create or edit one heating schedule: a temperature, start and end times, and the
 * repeat days. The arguments carry the topic, the whole schedule list and a position. init either
 * fills the widgets from the schedule at that position or, for position -1, starts from the
 * current time. Save passes the widget values, the position and the list to the presenter, and on
 * success the parent's back handling runs after a short pause.
 */
package com.obsavio.iwater.fragments.iheater;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.UpdateScheduleIHeaterContract;
import com.obsavio.iwater.dialog.IHeaterContainerScheduleDialog;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.presenter.UpdateScheduleIHeaterImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.iheater.ItemScheduleSelectTime;
import com.obsavio.iwater.views.iheater.TextTime;

import java.util.ArrayList;
import java.util.Calendar;

public class UpdateScheduleIHeaterFragment extends TBaseFragment<UpdateScheduleIHeaterImpl> implements UpdateScheduleIHeaterContract.view {


    private static final String KEY_SCHEDULES = "SCHEDULES";
    private static final String KEY_POS_UPDATE = "POS_UPDATE";
    private static final String KEY_TOPIC = "TOPIC";
    @BindView(R.id.tvTemper)
    TextViewPlus tvTemper;
    @BindView(R.id.tvStartTime)
    TextTime tvStartTime;
    @BindView(R.id.tvEndTime)
    TextTime tvEndTime;
    @BindView(R.id.itemScheduleSelectTime)
    ItemScheduleSelectTime itemScheduleSelectTime;

    /**
     * -1 means a new schedule; any other value is an index into scheduleModels.
     */
    private int posUpdate = -1;
    private ArrayList<ScheduleModel> scheduleModels;
    private String topic;

    @OnClick(R.id.containerTemperature)
    void onClickChooseTemperature() {
        // The picker starts from the first two characters of the temperature text, and the chosen
        // value is written back through the str_temp format. That text must therefore keep
        // beginning with a two-character value.
        DialogUtils.getInstance().selectTemp(mContext, tvTemper.getValue().substring(0, 2), new DialogUtils.OnSelectedListener() {
            @Override
            public void OnSelected(String values) {
                tvTemper.setText(getString(R.string.str_temp, values));
            }

            @Override
            public void OnIgnore() {

            }
        });
    }

    @OnClick(R.id.containerStartTime)
    void onClickChooseStartTime() {
        // Opens a 24-hour picker seeded with the current start time; only a confirmed choice
        // updates the view.
        new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
            tvStartTime.setTime(hourOfDay, minute);
        }, tvStartTime.getHour(), tvStartTime.getMinute(), true).show();
    }

    @OnClick(R.id.containerEndTime)
    void onClickChooseEndTime() {
        new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
            tvEndTime.setTime(hourOfDay, minute);
        }, tvEndTime.getHour(), tvEndTime.getMinute(), true).show();
    }

    @OnClick(R.id.btnSave)
    void onClickSubmit() {
        // The position and the full list go along with the edited values. The temperature is sent
        // as the first two characters of its text, so text beginning with "45" sends "45".
        mPresenter.updateSchedule(posUpdate, tvTemper.getValue().substring(0, 2), tvStartTime.getTime(), tvEndTime.getTime(), itemScheduleSelectTime.getDaySelected(), scheduleModels);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((IHeaterContainerScheduleDialog) getParentFragment()).showBack();
        ((IHeaterContainerScheduleDialog) getParentFragment()).hideAdd();
        ((IHeaterContainerScheduleDialog) getParentFragment()).setTile(R.string.str_iheater_dashboard_control_run_schedule_edit_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_schedule;
    }

    public static UpdateScheduleIHeaterFragment newInstance(String topic, ArrayList<ScheduleModel> schedules, int posUpdate) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SCHEDULES, schedules);
        args.putInt(KEY_POS_UPDATE, posUpdate);
        args.putString(KEY_TOPIC, topic);
        UpdateScheduleIHeaterFragment fragment = new UpdateScheduleIHeaterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // If the position is missing it defaults to -1, and the screen opens as a new schedule.
        posUpdate = bundle.getInt(KEY_POS_UPDATE, -1);
        scheduleModels = bundle.getParcelableArrayList(KEY_SCHEDULES);
        topic = bundle.getString(KEY_TOPIC);
    }

    @Override
    protected void init() {
        mPresenter.setTopic(topic);
        if (posUpdate != -1) {
            // Editing needs the list to hold this position; get throws otherwise.
            ScheduleModel schedule = scheduleModels.get(posUpdate);
            tvTemper.setText(getString(R.string.str_temp, String.valueOf(schedule.getExpected_temp())));
            tvStartTime.setTime(schedule.getStart_time_m());
            tvEndTime.setTime(schedule.getEnd_time_m());
            itemScheduleSelectTime.updateSelected(schedule.getRepeat_type());
        } else {
            Calendar calendar = Calendar.getInstance();
            tvStartTime.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            // The default end is one hour after now. Late at night this wraps: at 23:40 the next
            // hour would be 24, which exceeds 23, so the end falls back to 23:40, the same as the
            // start.
            int endHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
            if (endHour > 23)
                endHour = calendar.get(Calendar.HOUR_OF_DAY);
            tvEndTime.setTime(endHour, calendar.get(Calendar.MINUTE));
        }
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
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

        // After the success notice, the parent's back handling runs 1.5 seconds later. The null
        // check skips it if the fragment has been detached by then.
        new Handler().postDelayed(() -> {
            TBaseDialogFragment parent = (TBaseDialogFragment) getParentFragment();
            if (parent != null)
                parent.onBackPressedSupport();
        }, 1500);
    }
}
