/*
 * Renders a water heater's dashboard and switches its mode through four tabs. The presenter pushes
 * readings into showInfor, which caches each reading in the KIOTApplication singleton, updates the
 * labels, estimates the heating time from the change against the previous reading, and calls
 * updateMode to select the tab matching the device state. User tab picks go through
 * requestUpdateModeDevice, which confirms or asks for a temperature before calling the presenter.
 * The isUpdateMode flag keeps programmatic tab selection from sending commands. The fields err and
 * hst carry error and heater status from one reading to the next.
 */
package com.obsavio.iwater.fragments.iheater;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.iheater.IHeaterActivity;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.utils.DateUtils;
import com.obsavio.iwater.contract.DashboardIHeaterContract;
import com.obsavio.iwater.dialog.IHeaterContainerScheduleDialog;
import com.obsavio.iwater.fragments.SettingDeviceFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.HeaterPAModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.presenter.DashboardIHeaterImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.utils.log.TimeUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;
import com.obsavio.iwater.views.widgets.ItemTab;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DashboardIHeaterFragment extends TBaseFragment<DashboardIHeaterImpl> implements DashboardIHeaterContract.view, TabLayout.OnTabSelectedListener {

    /**
     * Both are compared case-insensitively with the reading's type in showInfor to decide which
     * fields are rendered.
     */
    private static final String TEMP = "TEMP";
    private static final String SHW = "SHW";
    @BindView(R.id.tbControl)
    TabLayout tbControl;
    @BindView(R.id.exControl)
    ExpandableLayout exControl;
    @BindView(R.id.itemTimeUpdate)
    ItemMenuInfor itemTimeUpdate;
    @BindView(R.id.tvValueTemperature)
    TextViewPlus tvValueTemperature;
    @BindView(R.id.itemWifiName)
    ItemMenuInfor itemWifiName;
    @BindView(R.id.itemStatus)
    ItemMenuInfor itemStatus;
    @BindView(R.id.itemTotalHeat)
    ItemMenuInfor itemTotalHeat;
    @BindView(R.id.containerDisconnect)
    LinearLayout containerDisconnect;
    @BindView(R.id.tvDisconnect)
    TextViewPlus tvDisconnect;
    @BindView(R.id.tvEstimateTimeHeat)
    TextViewPlus tvEstimateTimeHeat;
    @BindView(R.id.containerTemperature)
    RelativeLayout containerTemperature;
    private DeviceModel mDeviceModel;
    /**
     * True only while updateMode selects tabs itself; onTabSelected and onTabReselected check it
     * so that syncing the tabs never sends a command.
     */
    private boolean isUpdateMode = false;
    /**
     * Seconds of heating per degree, kept between readings so the last rate is reused when the
     * temperature did not rise; estimateTimeHeat caps it at 40.
     */
    private int totalSecondHeatTagerOneTemp;
    /**
     * Target of the nearest schedule, set by showNearestSchedule; while it is still 0,
     * estimateTimeHeat skips the estimate in schedule mode.
     */
    private int tempExpectScheduleNear;
    IHeaterContainerScheduleDialog containerScheduleDialog;
    /**
     * err holds the error code of the latest SHW reading and hst the latest heater status string;
     * estimateTimeHeat and updateMode read them on later calls.
     */
    private String err = "", hst;

    /**
     * The device travels in the arguments bundle under "device" and is read back in fillData, so
     * it is restored when the fragment is recreated.
     */
    public static DashboardIHeaterFragment newInstance(DeviceModel deviceModel) {
        Bundle args = new Bundle();
        DashboardIHeaterFragment fragment = new DashboardIHeaterFragment();
        args.putParcelable("device", deviceModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // init reads the token from mDeviceModel, so this must have run first.
        mDeviceModel = bundle.getParcelable("device");
    }

    /**
     * Tab index and tag differ: index 2 carries tag "4" (schedule) and index 3 carries tag "3"
     * (temperature). updateMode relies on this order when it selects by index.
     */
    private void initTab() {
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_power, R.drawable.selector_power, "1")));
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_default, R.drawable.selector_alway_on, "2")));
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_calendar, R.drawable.selector_calendar, "4")));
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_celsius, R.drawable.selector_celsius, "3")));
        // The listener is added after the tabs, so the first tab's automatic selection on addTab
        // triggers no mode request.
        tbControl.addOnTabSelectedListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        TLog.d("onCreateOptionsMenu");
        inflater.inflate(R.menu.dashboard_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cast assumes the host is IHeaterActivity. The method returns false even after it
            // handles the item.
            case R.id.itemSetting:
                ((IHeaterActivity) mContext).addContent(SettingDeviceFragment.newInstance(mDeviceModel), true);
                break;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard_iheater;
    }

    @Override
    protected void init() {
        initTab();
        // Placeholder shown until the first reading arrives.
        tvValueTemperature.setText("??");
        tvValueTemperature.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        tvDisconnect.setTypeface(FontCache.getFont("oswald_light.ttf"));
        // The topic comes from the device token before the first info request. The schedule dialog
        // is built once here and reused by showSchedule.
        mPresenter.setTopic(mDeviceModel.getToken());
        mPresenter.updateInfor();
        containerScheduleDialog = IHeaterContainerScheduleDialog.newInstance(mDeviceModel.getToken());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Polling restarts whenever the fragment becomes visible, unless the schedule dialog is
        // showing; in that case the dialog's listener set in showSchedule restarts it.
        if (containerScheduleDialog == null || containerScheduleDialog.getDialog() == null || !containerScheduleDialog.getDialog().isShowing())
            mPresenter.startCheckStatus();
    }

    @Override
    public void showInfor(HeaterHistoryModel dataHistoryModel) {
        // The previous reading serves as the baseline for the estimate before the cache is
        // replaced below.
        HeaterHistoryModel oldHeaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
        // Runs before the null fallback, so a null new reading hides the estimate instead of
        // reusing the old one.
        estimateTimeHeat(dataHistoryModel, oldHeaterHistoryModel);
        // A null update falls back to the cached reading, so the labels keep showing the last
        // known values.
        if (dataHistoryModel == null) {
            dataHistoryModel = oldHeaterHistoryModel;
        }

        // Written before updateMode, which reads the state from this cache.
        KIOTApplication.getInstance().setInstanceHistoryModel(dataHistoryModel);
        updateMode();

        if (dataHistoryModel.getType() == null)
            return;

        if (dataHistoryModel.getType().equalsIgnoreCase(SHW)) {
            try {
                if (!CommonUtils.isStringEmpty(dataHistoryModel.getSsid())) {
                    // For example, SSID "Home" with RSSI 70 shows as "Home: 70%".
                    itemWifiName.setValue(dataHistoryModel.getSsid() + ": " + String.valueOf(dataHistoryModel.getRssi()) + "%");
                }
            } catch (Exception e) {
                itemWifiName.setValue("");
            }

            try {
                itemTimeUpdate.setValue(TimeUtils.getTimeShow(dataHistoryModel.getTime()));
            } catch (Exception e) {
                itemTimeUpdate.setValue("");
            }

            // Kept in a field: from the next call on, estimateTimeHeat returns early while this
            // code reports an error.
            err = dataHistoryModel.getError();
            try {
                // On error, the error text takes over the estimate label in red. If err cannot be
                // parsed, the catch clears the total heat value instead.
                if (KangarooUtils.iheaterIsError(err)) {
                    tvEstimateTimeHeat.setText(KangarooUtils.getErrIHeater(mContext, Integer.parseInt(err)));
                    tvEstimateTimeHeat.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
                    tvEstimateTimeHeat.setVisibility(View.VISIBLE);
                } else {
                    tvValueTemperature.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                itemTotalHeat.setValue("");
            }

            // Shows "??" when PA is missing, T0 is empty, or iheaterGetTemFail accepts err.
            if (dataHistoryModel.getPA() == null || CommonUtils.isStringEmpty(dataHistoryModel.getPA().getT0()) || KangarooUtils.iheaterGetTemFail(err)) {
                tvValueTemperature.setText("??");
            } else {
                tvValueTemperature.setVisibility(View.VISIBLE);
                // For example, T0 "45.678" formats to "45.7". String.format uses the default
                // locale, so a comma decimal separator is turned back into a dot.
                tvValueTemperature.setText(String.format("%.1f", Float.parseFloat(dataHistoryModel.getPA().getT0())).replace(",", "."));
            }

            try {
                if (dataHistoryModel.getPA() != null && !CommonUtils.isStringEmpty(dataHistoryModel.getPA().getHRT())) {
                    itemTotalHeat.setValue(TimeUtils.convertStrToTime(mContext, dataHistoryModel.getPA().getHRT()));
                }
            } catch (Exception e) {
                itemTotalHeat.setValue("");
            }

            try {
                if (!CommonUtils.isStringEmpty(dataHistoryModel.getDsts())) {
                    itemStatus.setValue(KangarooUtils.getIHeaterStatus(mContext, dataHistoryModel.getDsts()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The circle is red only when HST is ON and there is no error, and gray otherwise. It
            // is left as is when HST is absent.
            if (dataHistoryModel.getPA() != null && !CommonUtils.isStringEmpty(dataHistoryModel.getPA().getHST())) {
                hst = dataHistoryModel.getPA().getHST();
                if ("ON".equalsIgnoreCase(hst) && !KangarooUtils.iheaterIsError(err))
                    containerTemperature.setBackgroundResource(R.drawable.bg_circle_temperature_red);
                else containerTemperature.setBackgroundResource(R.drawable.bg_circle_temperature_gray);
            }

        } else if (dataHistoryModel.getType().equalsIgnoreCase(TEMP)) {
            try {
                if (dataHistoryModel.getValue() != null && !CommonUtils.isStringEmpty(dataHistoryModel.getValue())) {
                    // The TEMP value is divided by 100, so "4550" shows as "45.5".
                    tvValueTemperature.setText(String.valueOf((Float.parseFloat(dataHistoryModel.getValue())) / 100));
                }
            } catch (Exception e) {
                tvValueTemperature.setText("");
            }

        }
    }

    /**
     * Called before showInfor updates err, so it checks the previous reading's error. It returns
     * early on error, a null reading or no internet. It hides the label in mode "2" or when the
     * heater is not ON, except right after a switch to OFF. It shows a calculating message when
     * there is no usable baseline, and otherwise computes the minutes left.
     */
    private void estimateTimeHeat(HeaterHistoryModel newHistoryModel, HeaterHistoryModel oldHistoryModel) {
        if (KangarooUtils.iheaterIsError(err))
            return;
        if (newHistoryModel == null) {
            tvEstimateTimeHeat.setVisibility(View.GONE);
            return;
        }
        if (!newHistoryModel.isConnectInternet()) {
            return;
        }

        String mode = newHistoryModel.getState();

        // Captures the status from before this reading so a switch from ON to OFF can be seen; hst
        // is then overwritten here and again in showInfor.
        String prevHst = hst;
        if (newHistoryModel.getPA() != null && newHistoryModel.getPA().getHST() != null) {
            hst = newHistoryModel.getPA().getHST();
        }
        // A change from ON to OFF goes on below so that reaching the target can be detected.
        boolean justTurnedOff = "ON".equalsIgnoreCase(prevHst) && "OFF".equalsIgnoreCase(hst);

        if ((!"ON".equalsIgnoreCase(hst) && !justTurnedOff) || "2".equals(mode)) {
            tvEstimateTimeHeat.setVisibility(View.GONE);
            return;
        }


        // No baseline, or a previous state of "1" or "2", gives no heating history to measure, so
        // only the calculating message is shown.
        if (oldHistoryModel == null || oldHistoryModel.getState().equals("2") || oldHistoryModel.getState().equals("1")) {
            tvEstimateTimeHeat.setTextColor(ContextCompat.getColor(mContext, R.color.kang));
            tvEstimateTimeHeat.setText(R.string.str_iheater_dashboard_control_estimate_time_calcutatoring);
            tvEstimateTimeHeat.setVisibility(View.VISIBLE);
            return;
        }


        HeaterPAModel newPa = newHistoryModel.getPA();
        HeaterPAModel oldPa = oldHistoryModel.getPA();
        if (newPa == null) {
            tvEstimateTimeHeat.setVisibility(View.GONE);
            return;
        }
        // The target comes from Etmp as an integer. In state "4" the nearest schedule's target
        // replaces it instead.
        int tempExpect = Integer.parseInt(newHistoryModel.getEtmp());
        if ("4".equals(newHistoryModel.getState())) {
            tempExpect = tempExpectScheduleNear;
            if (tempExpect == 0)
                return;
        }
        // For example, target 60 and T0 "45.5" give remainTemp 14.5; a value at or below 0 means
        // the target is reached.
        float remainTemp = tempExpect - Float.parseFloat(newPa.getT0());

        TLog.d(TAG, "remain tempExpect: " + remainTemp);

        // When the heater has just switched to OFF the estimate is hidden, and a sound is played
        // if the target is reached.
        if (justTurnedOff) {
            if (remainTemp <= 0)
                CommonUtils.playSoundDefault(mContext);
            tvEstimateTimeHeat.setVisibility(View.GONE);
            return;
        }

        if (oldPa == null) {
            tvEstimateTimeHeat.setVisibility(View.GONE);
            return;
        }

        // For example, old T0 45.0 at time 1000 and new T0 45.5 at time 1020 give deltaTime 20 and
        // detalTemp 0.5, which is 40 seconds per degree. Without a rise, the previous rate is
        // kept.
        float detalTemp = Float.parseFloat(newPa.getT0()) - Float.parseFloat(oldPa.getT0());
        TLog.d(TAG, "nhiệt độ cũ: " + oldPa.getT0());
        TLog.d(TAG, "nhiệt độ mới: " + newPa.getT0());
        TLog.d(TAG, "detalTemp: " + detalTemp);
        if (detalTemp > 0) {
            int deltaTime = (int) (newHistoryModel.getTime() - oldHistoryModel.getTime());
            TLog.d(TAG, "thời gian cập nhật cũ: " + oldHistoryModel.getTime() + " s");
            TLog.d(TAG, "thời gian cập nhật mới: " + newHistoryModel.getTime() + " s");
            TLog.d(TAG, "deltaTime: " + deltaTime + " s");
            totalSecondHeatTagerOneTemp = (int) (deltaTime / detalTemp);
        }
        // Caps the rate and replaces an unset 0: a computed 120 becomes 40, and so does 0.
        if (totalSecondHeatTagerOneTemp > 40 || totalSecondHeatTagerOneTemp == 0)
            totalSecondHeatTagerOneTemp = 40;
        TLog.d(TAG, "Tổng số giây đun nóng để đạt được 1 độ: " + totalSecondHeatTagerOneTemp);
        // For example, 40 × 14.5 = 580 s; 580 / 60 = 9, and adding 1 rounds the partial minute up
        // to 10.
        int totalSecond = (int) (totalSecondHeatTagerOneTemp * remainTemp);
        TLog.d(TAG, "Tổng số giây đun nóng để đạt nhiệt độ mong muốn: " + totalSecond);
        int totalMin = (totalSecond / 60) + 1;
        TLog.d(TAG, "tổng số phút đun để tăng thêm: " + remainTemp + " là: " + totalMin);
        tvEstimateTimeHeat.setText(getString(R.string.str_iheater_dashboard_control_estimate_time_heat, String.valueOf(tempExpect), String.valueOf(totalMin)));
        tvEstimateTimeHeat.setTextColor(ContextCompat.getColor(mContext, R.color.kang));
        tvEstimateTimeHeat.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter success callbacks: each sets the toolbar subtitle for the new mode, and all but
     * permanentTempSuccess also show a success notice.
     */
    @Override
    public void offDeviceSuccess() {
        mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_off);
        showNotiSuccess(R.string.str_iheater_dashboard_control_off_success);
    }

    @Override
    public void alwayOnSuccess() {
        showNotiSuccess(R.string.str_iheater_dashboard_control_alway_on_success);
        mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_alway_on);
    }

    @Override
    public void runScheduleSuccess() {
        showNotiSuccess(R.string.str_iheater_dashboard_control_run_schedule_success);
        mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_schedule);
    }

    @Override
    public void permanentTempSuccess(String temp) {
        mContext.setToolbarSubTitle(mContext.getString(R.string.str_iheater_dashboard_sub_title_permanent, temp));
    }

    @Override
    protected void inject() {
        // Hands this fragment to the fragment component for field injection.
        getFragComponent().inject(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only selections made by the user lead to a mode request.
        if (!isUpdateMode) {
            requestUpdateModeDevice(((ItemTab) tab.getCustomView()).getTag());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting tab "3" reopens the temperature picker prefilled with the current target and
        // sends a request only if the value changed. Reselecting tab "4" reopens the schedule. The
        // other tabs do nothing.
        HeaterHistoryModel dataHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
        if (dataHistoryModel == null) {
            DialogUtils.getInstance().showDialogNotifi(mContext, R.string.str_disconnect_device);
            return;
        }

        if (!isUpdateMode && ((ItemTab) tab.getCustomView()).getTag().equals("3")) {
            String oldTemp = dataHistoryModel.getEtmp();
            DialogUtils.getInstance().selectTemp(mContext, oldTemp, new DialogUtils.OnSelectedListener() {
                @Override
                public void OnSelected(String temp) {
                    if (!oldTemp.equals(temp))
                        mPresenter.permanentTemp(temp);
                }

                @Override
                public void OnIgnore() {
                    updateMode();
                }
            });
        }
        if (!isUpdateMode && ((ItemTab) tab.getCustomView()).getTag().equals("4")) {
            showSchedule();
        }
    }


    /**
     * Tags "1" (off) and "2" (always on) change the subtitle at once and then ask for
     * confirmation. Cancel calls updateMode to restore the tab and subtitle from the cached state.
     * Tag "3" opens the picker at "50", and tag "4" opens the schedule.
     */
    private void requestUpdateModeDevice(String tag) {
        TLog.d(TAG, "tab selected: " + tag);
        HeaterHistoryModel dataHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
        if (dataHistoryModel == null) {
            DialogUtils.getInstance().showDialogNotifi(mContext, R.string.str_disconnect_device);
            return;
        }
        switch (tag) {
            case "1":
                mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_off);
                DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_off_confirm, new DialogUtils.OnConfirm() {
                    @Override
                    public void onOk() {
                        // The state is written to the cached reading on confirm, so a later
                        // updateMode keeps this tab selected before the device reports back.
                        dataHistoryModel.setState(tag);
                        mPresenter.offDevice();
                    }

                    @Override
                    public void onCancel() {
                        updateMode();
                    }
                });
                break;
            case "2":
                mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_alway_on);
                DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_alway_on_confirm, new DialogUtils.OnConfirm() {
                    @Override
                    public void onOk() {
                        dataHistoryModel.setState(tag);
                        mPresenter.alwayOn();
                    }

                    @Override
                    public void onCancel() {
                        updateMode();
                    }
                });
                break;
            case "3":
                DialogUtils.getInstance().selectTemp(mContext, "50", new DialogUtils.OnSelectedListener() {
                    @Override
                    public void OnSelected(String temp) {
                        mPresenter.permanentTemp(temp);
                    }

                    @Override
                    public void OnIgnore() {
                        updateMode();
                    }
                });

                break;
            case "4":
                showSchedule();
                break;
        }
    }

    @Override
    public void updateMode() {
        // Suppresses tab listener actions while tabs are selected programmatically
        isUpdateMode = true;
        HeaterHistoryModel dataHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
        // Maps the state to a tab index: "2" or "" to 1, "4" to 2, "3" to 3, "1" to 0. Any other
        // value leaves the tabs and subtitle unchanged.
        String mode = dataHistoryModel.getState();
        if (mode == null) {
            isUpdateMode = false;
            return;
        }
        TLog.d(TAG, "mode selected: " + mode);
        switch (mode) {
            case "2":
            case "":
                mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_turned_on);
                tbControl.getTabAt(1).select();
                break;
            case "4":
                mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_schedule);
                tbControl.getTabAt(2).select();
                break;
            case "3":
                mContext.setToolbarSubTitle(getString(R.string.str_iheater_dashboard_sub_title_permanent, dataHistoryModel.getEtmp()));
                tbControl.getTabAt(3).select();
                break;
            case "1":
                mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_turned_off);
                tbControl.getTabAt(0).select();
                // In off mode the estimate is hidden, unless error text is using the label.
                if (!KangarooUtils.iheaterIsError(err))
                    tvEstimateTimeHeat.setVisibility(View.GONE);
                break;
        }
        // Cleared on every path that reaches the end; the null-state branch above clears it
        // itself.
        isUpdateMode = false;
    }

    @Override
    public void showSchedule() {
        // The presenter is disconnected before the dialog opens. The listener restarts status
        // polling when the dialog reports back, and the same dialog instance is reused each time.
        mPresenter.disconnectDevice();
        mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_schedule);
        IHeaterContainerScheduleDialog.showDialogFragment(getChildFragmentManager(), containerScheduleDialog.setListener(() -> {
            if (mPresenter != null)
                mPresenter.startCheckStatus();
        }));
    }

    @Override
    public void showNearestSchedule(ScheduleModel model) {
        // Stored for estimateTimeHeat's schedule mode. The subtitle shows this target, the start
        // and end times converted from minutes in the day, and the repeat days.
        tempExpectScheduleNear = model.getExpected_temp();
        mContext.setToolbarSubTitle(getString(R.string.str_iheater_dashboard_sub_title_scheduled,
                tempExpectScheduleNear,
                DateUtils.formatTimeFromTotalMinInDay(mContext, model.getStart_time_m()),
                DateUtils.formatTimeFromTotalMinInDay(mContext, model.getEnd_time_m()),
                KangarooUtils.genDayInWeekFromType(mContext, model.getRepeat_type())));
    }

    @Override
    public void onDeviceLostConnect() {
        super.onDeviceLostConnect();
        // Shows the disconnect overlay and hides the estimate. Reconnecting only hides the
        // overlay; later readings decide the estimate again.
        containerDisconnect.setVisibility(View.VISIBLE);
        tvEstimateTimeHeat.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();
        containerDisconnect.setVisibility(View.GONE);
    }
}
