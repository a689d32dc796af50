/*
 * Shows the heater's schedule list inside its container dialog and is the entry point for adding,
 * editing, deleting and running schedules. Each time the screen becomes visible it asks the
 * presenter for schedules, and showSchedule fills the adapter and unlocks adding. Add and edit
 * push UpdateScheduleIHeaterOfflineFragment into the parent with the current list and a position.
 * Cancel, or confirming an empty list, calls updateMode to put the heater back in its stored
 * previous state. The outcome then comes back through updateModeSuccess, which closes the parent
 * dialog, or through restoreModeFail. Hiding the screen disconnects the device.
 */
package com.obsavio.iwater.fragments.offline.iheater;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.adapters.ScheduleIHeaterAdapter;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ScheduleIHeaterContract;
import com.obsavio.iwater.dialog.IHeaterContainerScheduleOfflineDialog;
import com.obsavio.iwater.listeners.OnClickAddListener;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.presenter.offline.ScheduleIHeaterOfflineImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ScheduleIHeaterOfflineFragment extends TBaseFragment<ScheduleIHeaterOfflineImpl> implements ScheduleIHeaterContract.view, ScheduleIHeaterAdapter.OnClickOptionListener, OnClickAddListener {
    /**
     * Argument keys. newInstance writes them and fillData reads them back, so both sides must use
     * the same strings.
     */
    private static final String KEY_DEVICE = "DEVICE";
    private static final String KEY_INFOR = "INFOR";

    @BindView(R.id.tvNotiSchedule)
    TextViewPlus tvNotiSchedule;
    @BindView(R.id.tvNote)
    TextViewPlus tvNote;
    @BindView(R.id.rcSchedule)
    RecyclerView rcSchedule;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private ScheduleIHeaterAdapter mAdapter;

    /**
     * Stays false until the first showSchedule call. Until then, add taps only show a toast, so
     * the edit screen never opens before the list it needs has loaded.
     */
    private boolean isEnableAddSchedule = false;

    private DeviceModel mDeviceModel;

    /**
     * Stores the heater state from before this screen opened. updateMode reads its state code and
     * expected temperature to restore it.
     */
    private HeaterHistoryModel mHeaterHistoryModel;

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        updateMode();
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // Running an empty schedule is not sent to the device. The user is asked instead, and OK
        // restores the previous mode. Cancel leaves the screen open and unchanged.
        if (mAdapter.getDataResource() == null || mAdapter.getDataResource().size() == 0) {
            DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_run_schedule_confirm_dissmiss, new DialogUtils.OnConfirm() {
                @Override
                public void onOk() {
                    updateMode();
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        mPresenter.runSchedule();
    }

    @OnClick(R.id.tvNotiSchedule)
    void onClickAddSchedule() {
        onClickAdd();
    }

    @Override
    public void onClickAdd() {
        // Position -1 tells the update screen to create a new entry rather than load an existing
        // one.
        if (isEnableAddSchedule) {
            ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).addFragmentContent(UpdateScheduleIHeaterOfflineFragment.newInstance(mDeviceModel, mAdapter.getResource(), -1), true);
        } else {
            Toast.makeText(mContext, R.string.str_iheater_dashboard_control_run_schedule_wait_load_schedule_complete, Toast.LENGTH_SHORT).show();
        }
    }

    public static ScheduleIHeaterOfflineFragment newInstance(DeviceModel deviceModel, HeaterHistoryModel infor) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_DEVICE, deviceModel);
        args.putParcelable(KEY_INFOR, infor);
        ScheduleIHeaterOfflineFragment fragment = new ScheduleIHeaterOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_iheater;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the list is fetched again each time this screen
        // is shown.
        mPresenter.getSchedule();
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).hideBack();
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).showaAdd();
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).setTile(R.string.str_iheater_dashboard_control_run_schedule_list_title);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pairs with the fetch in onSupportVisible: the device is connected while visible and
        // disconnected when hidden.
        mPresenter.disConnectDevice();
    }

    @Override
    public void showSchedule(ArrayList<ScheduleModel> scheduleModels) {
        // Adding is unlocked once any result arrives, even a null or empty one.
        isEnableAddSchedule = true;
        pbLoading.setVisibility(View.GONE);
        // The adapter only exists after init, so a result that arrives earlier only updates the
        // labels.
        if (mAdapter != null) {
            mAdapter.updateData(scheduleModels);
        }
        // With no schedules, the clickable add prompt tvNotiSchedule replaces the note.
        if (scheduleModels == null || scheduleModels.size() == 0) {
            tvNote.setVisibility(View.GONE);
            tvNotiSchedule.setVisibility(View.VISIBLE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNotiSchedule.setVisibility(View.GONE);
        }
    }

    // Restores the heater to the state it had before the schedule screen was opened
    public void updateMode() {
        String mode = mHeaterHistoryModel.getState();
        // A null state returns without any device call or dismissal, so the dialog stays open.
        if (mode == null) return;

        Logger.d(TAG, "mode selected: " + mode);
        // A state code not listed here also does nothing. An empty string and "2" share the same
        // branch.
        switch (mode) {
            case "1":
                mPresenter.offDevice();
                break;
            case "4":
                // "4" sends no command and closes directly, as if a restore had already succeeded.
                updateModeSuccess();
                break;
            case "3":
                // Passes the expected temperature recorded in the history model.
                mPresenter.permanentTemp(mHeaterHistoryModel.getEtmp());
                break;
            case "":
            case "2":
                mPresenter.alwayOn();
                break;
        }
    }

    @Override
    public void updateModeSuccess() {
        DialogUtils.getInstance().dismissDialogLoading();
        mPresenter.disConnectDevice();
        // Waits 100 ms before dismissing the parent. The null check skips dismissal if the
        // fragment is detached by the time the task runs.
        new Handler().postDelayed(() -> {
            TBaseDialogFragment parent = (TBaseDialogFragment) getParentFragment();
            if (parent != null)
                parent.dismiss();
        }, 100);
    }

    @Override
    public void restoreModeFail() {
        DialogUtils.getInstance().dismissDialogLoading();
        ((TBaseDialogFragment) getParentFragment()).showNoti(R.string.str_iheater_dashboard_control_update_mode_fail);
    }

    @Override
    public void runScheduleFail() {
        ((TBaseDialogFragment) getParentFragment()).showNoti(R.string.str_iheater_dashboard_control_run_schedule_fail);
    }

    @Override
    public void onEdit(ScheduleModel scheduleModel) {
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).addFragmentContent(UpdateScheduleIHeaterOfflineFragment.newInstance(mDeviceModel, mAdapter.getResource(), mAdapter.getResource().indexOf(scheduleModel)), true);
    }

    @Override
    public void onDelete(ScheduleModel scheduleModel) {
        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_run_schedule_list_delete, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                // Deletion reaches the presenter only after the user confirms.
                mPresenter.deleteSchedule(scheduleModel);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);
        // Reads the device and history models stored under the keys written by newInstance. init
        // depends on these fields.
        mDeviceModel = savedInstanceState.getParcelable(KEY_DEVICE);
        mHeaterHistoryModel = savedInstanceState.getParcelable(KEY_INFOR);
    }

    @Override
    protected void init() {
        ((IHeaterContainerScheduleOfflineDialog) getParentFragment()).setOnClickAddListener(this);
        rcSchedule.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with null data until showSchedule supplies the list.
        mAdapter = new ScheduleIHeaterAdapter(mContext, null);
        rcSchedule.setAdapter(mAdapter);
        mAdapter.setOnClickOptionListener(this);
        // The device is set before updateSchedule so the presenter has it for that call.
        mPresenter.setDeviceModel(mDeviceModel);
        mPresenter.updateSchedule();
    }
}
