/*
 * Shows the dashboard for one water heater in offline mode. Readings from the presenter arrive in
 * showInfor, which fills the temperature, Wi-Fi, update time, total heating, status and
 * heat-circle views. A four-tab bar switches the device mode, and the link runs both ways.
 * Presenter callbacks and updateMode move the tabs and subtitle to the device's state, with
 * isUpdateMode suppressing the selection events this causes. User selections first open a confirm,
 * temperature or schedule dialog, then call the presenter. Each new reading is compared with the
 * previous one to estimate the minutes left to the target temperature.
 */
package com.obsavio.iwater.fragments.offline.iheater;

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
import com.obsavio.iwater.activities.iheater.offline.ModeOfflineActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.utils.DateUtils;
import com.obsavio.iwater.contract.DashboardIHeaterContract;
import com.obsavio.iwater.dialog.IHeaterContainerScheduleOfflineDialog;
import com.obsavio.iwater.fragments.offline.SettingOfflineFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.HeaterPAModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.presenter.offline.DashboardIHeaterOfflineImpl;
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

public class DashboardIHeaterOfflineFragment extends TBaseFragment<DashboardIHeaterOfflineImpl> implements DashboardIHeaterContract.view, TabLayout.OnTabSelectedListener {
    /**
     * Reading type codes, compared case-insensitively in showInfor: SHW readings carry SSID, PA,
     * status and error data, while TEMP readings carry only a value scaled by 100.
     */
    private static final String SHW = "SHW";
    private static final String TEMP = "TEMP";
    /**
     * Argument key under which newInstance stores the device and fillData reads it back.
     */
    private static final String KEY_DEVICE = "DEVICE";

    @BindView(R.id.tvValueTemperature)
    TextViewPlus tvValueTemperature;
    @BindView(R.id.tvEstimateTimeHeat)
    TextViewPlus tvEstimateTimeHeat;

    @BindView(R.id.itemWifiName)
    ItemMenuInfor itemWifiName;
    @BindView(R.id.itemTimeUpdate)
    ItemMenuInfor itemTimeUpdate;
    @BindView(R.id.itemTotalHeat)
    ItemMenuInfor itemTotalHeat;
    @BindView(R.id.itemStatus)
    ItemMenuInfor itemStatus;

    @BindView(R.id.exControl)
    ExpandableLayout exControl;
    @BindView(R.id.containerTemperature)
    RelativeLayout containerTemperature;

    @BindView(R.id.containerDisconnect)
    LinearLayout containerDisconnect;

    @BindView(R.id.tbControl)
    TabLayout tbControl;

    /**
     * Latest reading shown on screen. A null reading leaves it unchanged, and estimateTimeHeat
     * uses it as the older sample before showInfor replaces it.
     */
    private HeaterHistoryModel mHeaterHistoryModel;

    private DeviceModel mDeviceModel;
    /**
     * True while updateMode selects a tab from code, so onTabSelected and onTabReselected do not
     * send that selection back to the device as a user request.
     */
    private boolean isUpdateMode = false;

    /**
     * Heating rate, in the readings' time units per degree of rise, kept between readings. It is
     * reused when the latest rise is not positive, and replaced by 40 when larger than 40 or zero.
     */
    private int totalSecondHeatTagerOneTemp;
    /**
     * Target of the nearest schedule, set by showNearestSchedule. In schedule mode it is the
     * estimate's target, and while it is still 0 no estimate is made.
     */
    private int tempExpectScheduleNear;
    /**
     * Error code of the last SHW reading. estimateTimeHeat runs before showInfor refreshes it, so
     * each estimate checks the previous reading's error.
     */
    private String err = "";
    /**
     * Heater state from the readings' PA data, written by both estimateTimeHeat and showInfor.
     */
    private String hst;

    /**
     * Packs the device into the fragment arguments so it is restored with the fragment.
     */
    public static DashboardIHeaterOfflineFragment newInstance(DeviceModel deviceModel) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_DEVICE, deviceModel);
        DashboardIHeaterOfflineFragment fragment = new DashboardIHeaterOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard_iheater;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // init calls methods on this model straight away, so the arguments must carry a device.
        this.mDeviceModel = bundle.getParcelable(KEY_DEVICE);
    }

    @Override
    protected void init() {
        this.mContext.setToolbarTitle(this.mDeviceModel.getCustomNameShow(this.mContext));
        initTab();
        // The presenter needs the device before getInforDevice and updateInfor run, so it is set
        // first.
        this.mPresenter.setDeviceModel(this.mDeviceModel);
        this.mPresenter.getInforDevice();
        // Placeholder until a reading with a usable temperature arrives.
        this.tvValueTemperature.setText("??");
        this.tvValueTemperature.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        this.mPresenter.updateInfor();
    }

    /**
     * Tab order is power, always on, calendar, celsius, but each tab's tag is the mode code sent
     * to the device (1, 2, 4, 3). Tab index and mode therefore differ for the last two tabs, and
     * updateMode maps mode 3 to index 3 and mode 4 to index 2.
     */
    private void initTab() {
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_power, R.drawable.selector_power, "1")));
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_default, R.drawable.selector_alway_on, "2")));
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_calendar, R.drawable.selector_calendar, "4")));
        tbControl.addTab(tbControl.newTab().setCustomView(new ItemTab(mContext, R.string.str_iheater_dashboard_menu_celsius, R.drawable.selector_celsius, "3")));
        // The listener is attached after the tabs, so the automatic selection of the first added
        // tab does not send a power-off request.
        tbControl.addOnTabSelectedListener(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.dashboard_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens settings, which needs the host activity to be a ModeOfflineActivity. The method
        // returns false for every item, including this one.
        if (item.getItemId() == R.id.itemSetting) {
            ((ModeOfflineActivity)mContext).addContent(SettingOfflineFragment.newInstance(this.mDeviceModel), true);
        }
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        // The subtitle belongs to this dashboard, so it is hidden when leaving by back.
        this.mContext.hideToolbarSubTitle();
        return super.onBackPressedSupport();
    }

    @Override
    public void connectDeviceFail() {
        // Shows the disconnect banner in place of the estimate. The next showInfor call hides the
        // banner again.
        this.containerDisconnect.setVisibility(View.VISIBLE);
        this.tvEstimateTimeHeat.setVisibility(View.GONE);
    }

    @Override
    public void showInfor(HeaterHistoryModel mHeaterHistoryModel) {
        this.containerDisconnect.setVisibility(View.GONE);
        // The estimate runs first, so it can compare the incoming reading with the one still held
        // in mHeaterHistoryModel.
        estimateTimeHeat(mHeaterHistoryModel, this.mHeaterHistoryModel);
        // A null reading re-renders the previous one instead of clearing the screen. If there is
        // no previous reading, nothing more is drawn.
        if (mHeaterHistoryModel == null)
            mHeaterHistoryModel = this.mHeaterHistoryModel;
        this.mHeaterHistoryModel = mHeaterHistoryModel;
        if (this.mHeaterHistoryModel == null) return;
        // Moves the tab bar and subtitle to the reading's mode before the type-specific fields are
        // filled.
        updateMode();
        String type = this.mHeaterHistoryModel.getType();
        if (type == null) return;
        if (type.equalsIgnoreCase(SHW)) {
            try {
                // Wi-Fi is shown as "ssid: rssi%". An empty SSID leaves the old value, and an
                // exception blanks it.
                if (!CommonUtils.isStringEmpty(this.mHeaterHistoryModel.getSsid()))
                    itemWifiName.setValue(this.mHeaterHistoryModel.getSsid() + ": " + this.mHeaterHistoryModel.getRssi() + "%");
            } catch (Exception e) {
                itemWifiName.setValue("");
            }
            try {
                itemTimeUpdate.setValue(TimeUtils.getTimeShow(this.mHeaterHistoryModel.getTime()));
            } catch (Exception e) {
                itemTimeUpdate.setValue("");
            }
            this.err = this.mHeaterHistoryModel.getError();
            try {
                // A recognised error code replaces the estimate text with the error message in
                // red. parseInt needs the code to be numeric, and the catch swallows the failure
                // if it is not.
                if (KangarooUtils.iheaterIsError(this.err)) {
                    this.tvEstimateTimeHeat.setText(KangarooUtils.getErrIHeater(mContext, Integer.parseInt(this.err)));
                    this.tvEstimateTimeHeat.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
                    this.tvEstimateTimeHeat.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
                this.tvValueTemperature.setVisibility(View.VISIBLE);
            }

            // Shows ?? when there is no PA data or T0, or when the error code marks a failed
            // temperature read. Otherwise T0 is shown to one decimal, so "42.46" becomes "42.5",
            // and a comma from the locale is turned into a dot.
            if (mHeaterHistoryModel.getPA() == null || CommonUtils.isStringEmpty(mHeaterHistoryModel.getPA().getT0()) || KangarooUtils.iheaterGetTemFail(this.err))
                this.tvValueTemperature.setText("??");
            else {
                this.tvValueTemperature.setVisibility(View.VISIBLE);
                this.tvValueTemperature.setText(String.format("%.1f", Float.parseFloat(mHeaterHistoryModel.getPA().getT0())).replace(",", "."));
            }
            try {
                // Total heating time is converted for display by TimeUtils. A missing value leaves
                // the previous text, and a failed conversion blanks it.
                if (this.mHeaterHistoryModel.getPA() != null && !CommonUtils.isStringEmpty(this.mHeaterHistoryModel.getPA().getHRT()))
                    itemTotalHeat.setValue(TimeUtils.convertStrToTime(mContext, this.mHeaterHistoryModel.getPA().getHRT()));
            } catch (Exception e) {
                itemTotalHeat.setValue("");
            }

            try {
                if (this.mHeaterHistoryModel.getDsts() != null && !CommonUtils.isStringEmpty(this.mHeaterHistoryModel.getDsts()))
                    itemStatus.setValue(KangarooUtils.getIHeaterStatus(mContext, this.mHeaterHistoryModel.getDsts()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A missing HST leaves the background unchanged. ON with no active error gives the
                // red circle, and any other state or an exception gives gray.
                if (this.mHeaterHistoryModel.getPA() != null && !CommonUtils.isStringEmpty(this.mHeaterHistoryModel.getPA().getHST())) {
                    hst = this.mHeaterHistoryModel.getPA().getHST();
                    if ("ON".equalsIgnoreCase(hst) && !KangarooUtils.iheaterIsError(err))
                        this.containerTemperature.setBackgroundResource(R.drawable.bg_circle_temperature_red);
                    else
                        this.containerTemperature.setBackgroundResource(R.drawable.bg_circle_temperature_gray);
                }
            } catch (Exception e) {
                this.containerTemperature.setBackgroundResource(R.drawable.bg_circle_temperature_gray);
            }

        } else if (type.equalsIgnoreCase(TEMP)) {
            try {
                // TEMP readings are scaled by 100, so "2534" shows as 25.34. A non-numeric value
                // blanks the text.
                if (this.mHeaterHistoryModel.getValue() != null && !CommonUtils.isStringEmpty(this.mHeaterHistoryModel.getValue()))
                    this.tvValueTemperature.setText(String.valueOf(Float.parseFloat(this.mHeaterHistoryModel.getValue()) / 100));
            } catch (Exception e) {
                this.tvValueTemperature.setText("");
            }
        }
    }

    @Override
    public void offDeviceSuccess() {
        // Success callbacks set the subtitle for the new mode right away. The tab bar already
        // shows it, because the user selected that tab.
        this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_off);
        this.showNotiSuccess(R.string.str_iheater_dashboard_control_off_success);
    }

    @Override
    public void alwayOnSuccess() {
        this.showNotiSuccess(R.string.str_iheater_dashboard_control_alway_on_success);
        this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_alway_on);
    }

    @Override
    public void runScheduleSuccess() {
        this.showNotiSuccess(R.string.str_iheater_dashboard_control_run_schedule_success);
        this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_schedule);
    }

    @Override
    public void permanentTempSuccess(String temp) {
        // Unlike the other success callbacks this shows no notice, and the subtitle carries the
        // chosen temperature.
        this.mContext.setToolbarSubTitle(this.mContext.getString(R.string.str_iheater_dashboard_sub_title_permanent, temp));

    }

    @Override
    public void updateMode() {
        isUpdateMode = true;
        String state = this.mHeaterHistoryModel == null ? null : this.mHeaterHistoryModel.getState();
        if (state == null) {
            isUpdateMode = false;
            return;
        }
        TLog.d("mode selected: " + state);
        switch (state) {
            case "1":
                this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_off);
                tbControl.getTabAt(0).select();
                // Off mode hides the estimate unless that view is showing an error message.
                if (!KangarooUtils.iheaterIsError(this.err))
                    this.tvEstimateTimeHeat.setVisibility(View.GONE);
                break;
            // An empty state is treated the same as always on.
            case "":
            case "2":
                this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_alway_on);
                tbControl.getTabAt(1).select();
                break;
            case "3":
                this.mContext.setToolbarSubTitle(getString(R.string.str_iheater_dashboard_sub_title_permanent, mHeaterHistoryModel.getEtmp()));
                tbControl.getTabAt(3).select();
                break;
            case "4":
                this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_schedule);
                // Mode 4 is the calendar tab at index 2 (see initTab).
                tbControl.getTabAt(2).select();
                break;
        }
        isUpdateMode = false;

    }

    @Override
    public void showSchedule() {
        // Disconnects before opening the schedule dialog. The dialog's listener asks the presenter
        // to reload information.
        this.mPresenter.disconnectDevice();
        this.mContext.setToolbarSubTitle(R.string.str_iheater_dashboard_sub_title_schedule);
        IHeaterContainerScheduleOfflineDialog.showDialogFragment(getChildFragmentManager(), IHeaterContainerScheduleOfflineDialog.newInstance(mDeviceModel, mHeaterHistoryModel).setListener(() -> mPresenter.updateInfor()));
    }

    @Override
    public void showNearestSchedule(ScheduleModel scheduleModel) {
        // Stored for estimateTimeHeat, which uses it as the target in schedule mode.
        tempExpectScheduleNear = scheduleModel.getExpected_temp();
        this.mContext.setToolbarSubTitle(getString(R.string.str_iheater_dashboard_sub_title_scheduled, tempExpectScheduleNear, DateUtils.formatTimeFromTotalMinInDay(mContext, scheduleModel.getStart_time_m()), DateUtils.formatTimeFromTotalMinInDay(mContext, scheduleModel.getEnd_time_m()), KangarooUtils.genDayInWeekFromType(mContext, scheduleModel.getRepeat_type())));
    }

    // Estimates the minutes left to reach the target temperature from the heating rate between two readings
    private void estimateTimeHeat(HeaterHistoryModel newHistoryModel, HeaterHistoryModel oldHistoryModel) {
        // While the previous reading's error is active, the method returns and leaves any error
        // text in place.
        if (KangarooUtils.iheaterIsError(this.err)) return;
        if (newHistoryModel == null) {
            this.tvEstimateTimeHeat.setVisibility(View.GONE);
            return;
        }
        String mode = newHistoryModel.getState();
        // Keeps the previous heat state, so a reading in which heating has just stopped still gets
        // an estimate.
        String prevHst = this.hst;
        if (newHistoryModel.getPA() != null && newHistoryModel.getPA().getHST() != null)
            this.hst = newHistoryModel.getPA().getHST();

        // Estimates only when heating is on now or was on before, and the mode is not always on
        // (2).
        if (("ON".equalsIgnoreCase(this.hst) || "ON".equalsIgnoreCase(prevHst)) && !"2".equals(mode)) {
            // The older reading must exist and be in a mode other than off or always on. Otherwise
            // the else branch shows the "calculating" text.
            if (oldHistoryModel != null && !"2".equals(oldHistoryModel.getState()) && !"1".equals(oldHistoryModel.getState())) {
                HeaterPAModel newPa = newHistoryModel.getPA();
                HeaterPAModel oldPa = oldHistoryModel.getPA();
                if (newPa == null || CommonUtils.isStringEmpty(newPa.getT0())) {
                    this.tvEstimateTimeHeat.setVisibility(View.GONE);
                    return;
                }
                // The target is the reading's expected temperature, or in schedule mode the
                // nearest schedule's target. A 0 there returns and leaves the view as it is.
                int tempExpect = Integer.parseInt(newHistoryModel.getEtmp());
                if ("4".equals(mode)) {
                    tempExpect = tempExpectScheduleNear;
                    if (tempExpect == 0) return;
                }
                float remainTemp = tempExpect - Float.parseFloat(newPa.getT0());
                TLog.d("remain tempExpect: " + remainTemp);
                // Target reached and the heater reports OFF: a sound plays and the estimate is
                // hidden.
                if (remainTemp <= 0 && newHistoryModel.getPA() != null && "OFF".equals(newHistoryModel.getPA().getHST())) {
                    CommonUtils.playSoundDefault(mContext);
                    this.tvEstimateTimeHeat.setVisibility(View.GONE);
                } else {
                    // A rate needs an older temperature and the heater on now.
                    if (oldPa == null || CommonUtils.isStringEmpty(oldPa.getT0()) || !"ON".equalsIgnoreCase(this.hst)) {
                        this.tvEstimateTimeHeat.setVisibility(View.GONE);
                        return;
                    }
                    // Worked example: old T0 40.0 at time 1000 and new T0 42.0 at 1060 give
                    // detalTemp 2 and deltaTime 60, so the rate is 30 per degree. A rise of 0 or
                    // less keeps the previous rate.
                    float detalTemp = Float.parseFloat(newPa.getT0()) - Float.parseFloat(oldPa.getT0());
                    TLog.d("nhiệt độ cũ: " + oldPa.getT0());
                    TLog.d("nhiệt độ mới: " + newPa.getT0());
                    TLog.d("detalTemp: " + detalTemp);
                    if (detalTemp > 0) {
                        int deltaTime = (int) (newHistoryModel.getTime() - oldHistoryModel.getTime());
                        TLog.d(TAG, "thời gian cập nhật cũ: " + oldHistoryModel.getTime() + " s");
                        TLog.d(TAG, "thời gian cập nhật mới: " + newHistoryModel.getTime() + " s");
                        TLog.d(TAG, "deltaTime: " + deltaTime + " s");
                        this.totalSecondHeatTagerOneTemp = (int) (deltaTime / detalTemp);
                    }

                    if (this.totalSecondHeatTagerOneTemp > 40 || this.totalSecondHeatTagerOneTemp == 0) {
                        this.totalSecondHeatTagerOneTemp = 40;
                    }
                    TLog.d("Tổng số giây đun nóng để đạt được 1 độ: " + this.totalSecondHeatTagerOneTemp);
                    // Continuing with target 50: remainTemp is 8, and 30 × 8 = 240, so minute =
                    // 240 / 60 + 1 = 5. Integer division plus 1 means anything under 60 shows as
                    // 1, never 0.
                    int totleSecond = (int) (this.totalSecondHeatTagerOneTemp * remainTemp);
                    TLog.d("Tổng số giây đun nóng để đạt nhiệt độ mong muốn: " + totleSecond);
                    int minute = totleSecond / 60 + 1;
                    TLog.d("tổng số phút đun để tăng thêm: " + remainTemp + " là: " + minute);
                    this.tvEstimateTimeHeat.setText(getString(R.string.str_iheater_dashboard_control_estimate_time_heat, String.valueOf(tempExpect), String.valueOf(minute)));
                    this.tvEstimateTimeHeat.setTextColor(ContextCompat.getColor(mContext, R.color.kang));
                    this.tvEstimateTimeHeat.setVisibility(View.VISIBLE);
                }
            } else {
                // The older reading is missing or was in off or always-on mode, so there is no
                // rate yet and the calculating message is shown.
                this.tvEstimateTimeHeat.setTextColor(ContextCompat.getColor(mContext, R.color.kang));
                this.tvEstimateTimeHeat.setText(R.string.str_iheater_dashboard_control_estimate_time_calcutatoring);
                this.tvEstimateTimeHeat.setVisibility(View.VISIBLE);
            }
        } else
            this.tvEstimateTimeHeat.setVisibility(View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Ignores selections made by updateMode. A user selection sends the tab's mode tag.
        if (!isUpdateMode) {
            requestUpdateModeDevice(((ItemTab) tab.getCustomView()).getTag());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the celsius tab opens the picker at the current target. Only a changed value
        // is sent, and cancelling re-syncs the tabs.
        if (!isUpdateMode && ((ItemTab) tab.getCustomView()).getTag().equals("3")) {
            final String oltTemp = mHeaterHistoryModel.getEtmp();
            DialogUtils.getInstance().selectTemp(mContext, oltTemp, new DialogUtils.OnSelectedListener() {
                @Override
                public void OnSelected(String temp) {
                    if (!oltTemp.equals(temp))
                        mPresenter.permanentTemp(temp);
                }

                @Override
                public void OnIgnore() {
                    updateMode();
                }
            });
        }
        // Reselecting the calendar tab reopens the schedule dialog.
        if (!isUpdateMode && ((ItemTab) tab.getCustomView()).getTag().equals("4")) {
            this.showSchedule();
        }

    }

    /**
     * Tabs 1 and 2 ask for confirmation before switching off or to always on, and tab 4 opens the
     * schedule directly. Each cancel calls updateMode, because the tab is already selected and
     * must return to the device's current mode.
     */
    private void requestUpdateModeDevice(String mode) {
        TLog.d("tab selected: " + mode);
        switch (mode) {
            case "1":
                DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_off_confirm, new DialogUtils.OnConfirm() {
                    @Override
                    public void onOk() {
                        mPresenter.offDevice();
                    }

                    @Override
                    public void onCancel() {
                        updateMode();
                    }
                });
                break;
            case "2":
                DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iheater_dashboard_control_alway_on_confirm, new DialogUtils.OnConfirm() {
                    @Override
                    public void onOk() {
                        mPresenter.alwayOn();
                    }

                    @Override
                    public void onCancel() {
                        updateMode();
                    }
                });
                break;
            case "3":
                // Choosing permanent temperature from another tab starts the picker at 50 instead
                // of the device's current target.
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
                this.showSchedule();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also hides the subtitle when the fragment is destroyed without going back.
        this.mContext.hideToolbarSubTitle();
    }
}
