/*
 * Shows the list of heating schedules for one device topic inside a container schedule dialog, and
 * lets the user add, edit, delete and run them. The topic comes in through the fragment arguments,
 * is read in fillData and is handed to the presenter in init. Each time the fragment becomes
 * visible the presenter reloads the schedules, and each time it is hidden the presenter
 * disconnects. Adding or editing pushes an UpdateScheduleIHeaterFragment into the parent dialog
 * with the adapter's list and a position, where -1 marks a new entry. Cancel, back and the
 * empty-list confirmation all go through updateMode.
 */
package com.obsavio.iwater.fragments.iheater;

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
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ScheduleIHeaterContract;
import com.obsavio.iwater.dialog.IHeaterContainerScheduleDialog;
import com.obsavio.iwater.listeners.OnClickAddListener;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.presenter.ScheduleIHeaterImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ScheduleIHeaterFragment extends TBaseFragment<ScheduleIHeaterImpl> implements ScheduleIHeaterContract.view, ScheduleIHeaterAdapter.OnClickOptionListener, OnClickAddListener {

    private static final String KEY_TOPIC = "TOPIC";
    @BindView(R.id.tvNotiSchedule)
    TextViewPlus tvNotiSchedule;
    @BindView(R.id.tvNote)
    TextViewPlus tvNote;
    @BindView(R.id.rcSchedule)
    RecyclerView rcSchedule;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;


    private ScheduleIHeaterAdapter mAdapter;
    private String topic;

    /**
     * Stays false until the first showSchedule call, so until then the add actions only show a
     * toast; nothing here sets it back to false.
     */
    private boolean isEnableAddSchedule = false;

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        updateMode();
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // With no schedules there is nothing to run, so the user is asked to confirm leaving
        // instead. Only OK restores the mode; cancelling leaves the screen open.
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
        } else {
            mPresenter.runSchedule();
        }
    }

    @OnClick(R.id.tvNotiSchedule)
    void onClickAddSchedule() {
        onClickAdd();
    }

    /**
     * Stores the topic in the arguments bundle, from which fillData reads it back under the same
     * key.
     */
    public static ScheduleIHeaterFragment newInstance(String topic) {
        Bundle args = new Bundle();
        args.putString(KEY_TOPIC, topic);
        ScheduleIHeaterFragment fragment = new ScheduleIHeaterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the list is fetched again after the edit screen
        // is popped. The parent's header is switched to the list state, with back hidden and add
        // shown.
        mPresenter.updateSchedule();
        ((IHeaterContainerScheduleDialog) getParentFragment()).hideBack();
        ((IHeaterContainerScheduleDialog) getParentFragment()).showaAdd();
        ((IHeaterContainerScheduleDialog) getParentFragment()).setTile(R.string.str_iheater_dashboard_control_run_schedule_list_title);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pairs with the reload above: the presenter disconnects whenever this screen leaves view.
        mPresenter.disConnectDevice();
    }

    @Override
    protected void init() {
        ((IHeaterContainerScheduleDialog) getParentFragment()).setOnClickAddListener(this);
        rcSchedule.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.setTopic(mContext, topic);
        // The adapter starts with no data; showSchedule fills it once the presenter answers.
        mAdapter = new ScheduleIHeaterAdapter(mContext, null);
        rcSchedule.setAdapter(mAdapter);
        mAdapter.setOnClickOptionListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_iheater;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        topic = bundle.getString(KEY_TOPIC);
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Restores the mode before leaving, then returns false so the press is not marked as
        // handled by this fragment.
        updateMode();
        return false;
    }


    @Override
    public void showSchedule(ArrayList<ScheduleModel> schedules) {
        // Any answer unlocks adding, even an empty or null list.
        isEnableAddSchedule = true;
        pbLoading.setVisibility(View.GONE);
        if (mAdapter != null)
            mAdapter.updateData(schedules);
        // An empty list hides the note and shows the tappable prompt, which also opens the add
        // screen; a non-empty list does the reverse.
        if (schedules == null || schedules.size() == 0) {
            tvNote.setVisibility(View.GONE);
            tvNotiSchedule.setVisibility(View.VISIBLE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNotiSchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the edit screen with the adapter's resource list and the index this schedule has in
     * the adapter's data list.
     */
    @Override
    public void onEdit(ScheduleModel schedule) {
        ((IHeaterContainerScheduleDialog) getParentFragment()).addFragmentContent(UpdateScheduleIHeaterFragment.newInstance(topic, mAdapter.getResource(), mAdapter.getDataResource().indexOf(schedule)), true);
    }

    @Override
    public void onDelete(ScheduleModel schedule) {
        // The schedule is deleted only after the user confirms; cancel does nothing.
        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_run_schedule_list_delete, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                mPresenter.deleteSchedule(schedule);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Puts the heater back into the mode held in the application's history model, chosen by its
     * state string. The loading dialog shown here is dismissed in updateModeSuccess or
     * restoreModeFail, or at once when the state is null or unrecognised.
     */
    public void updateMode() {
        DialogUtils.getInstance().showLoading(mContext);
        HeaterHistoryModel heaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
        String state = heaterHistoryModel.getState();
        if (state == null) {
            DialogUtils.getInstance().dismissDialogLoading();
            return;
        }
        Logger.d(TAG, "mode selected: " + state);
        // An empty state is handled like "2". State "4" makes no presenter call and finishes at
        // once through updateModeSuccess, which also dismisses the loading dialog shown above.
        switch (state) {
            case "":
            case "2":
                mPresenter.alwayOn();
                break;
            case "1":
                mPresenter.offDevice();
                break;
            case "4":
                updateModeSuccess();
                break;
            case "3":
                mPresenter.permanentTemp(heaterHistoryModel.getEtmp());
                break;
            // An unknown state only closes the loading dialog and leaves the schedule screen open.
            default:
                DialogUtils.getInstance().dismissDialogLoading();
                break;
        }
    }

    @Override
    public void updateModeSuccess() {
        DialogUtils.getInstance().dismissDialogLoading();
        mPresenter.disConnectDevice();
        // The parent dialog closes one second later, and only if this fragment still has a parent
        // by then.
        new Handler().postDelayed(() -> {
            TBaseDialogFragment parent = (TBaseDialogFragment) getParentFragment();
            if (parent != null)
                parent.dismiss();
        }, 1000);
    }

    /**
     * Unlike success, a failed restore keeps the dialog open and shows a notice through the
     * parent.
     */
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
    public void connectDeviceFail() {
        ((TBaseDialogFragment) getParentFragment()).showNoti(R.string.str_a_connect_device_fail);
    }

    /**
     * Shared by the parent's add button and the empty-list prompt. Position -1 opens the edit
     * screen for a new schedule.
     */
    @Override
    public void onClickAdd() {
        if (isEnableAddSchedule)
            ((IHeaterContainerScheduleDialog) getParentFragment()).addFragmentContent(UpdateScheduleIHeaterFragment.newInstance(topic, mAdapter.getResource(), -1), true);
        else
            Toast.makeText(mContext, R.string.str_iheater_dashboard_control_run_schedule_wait_load_schedule_complete, Toast.LENGTH_SHORT).show();
    }
}
