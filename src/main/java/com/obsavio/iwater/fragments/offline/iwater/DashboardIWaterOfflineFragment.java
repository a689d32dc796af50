/*
 * Shows a water-purifier dashboard for a device reached in offline mode, filled from data the
 * presenter pushes back. The presenter is handed the device in init and then asked for data. It
 * answers through showInfor, connectDeviceFail and the statistics callbacks, and showInfor writes
 * each present field to its view. Values such as Wi-Fi name, signal and the flow totals are cached
 * in fields, so a later update that lacks them still shows the earlier ones. The first update with
 * usable TDS values also starts a one-time countdown animation. That animation counts the output
 * figure down from the input figure.
 */
package com.obsavio.iwater.fragments.offline.iwater;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.iheater.offline.ModeOfflineActivity;
import com.obsavio.iwater.adapters.FilterAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.DashboardIWaterContract;
import com.obsavio.iwater.fragments.offline.SettingOfflineFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.PAModel;
import com.obsavio.iwater.models.devicemodels.Filter;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.presenter.offline.DashboardIWaterOfflineImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.UtilsDevice;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.utils.log.TimeUtils;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

import java.util.ArrayList;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Acts as the view side of the dashboard contract: the presenter calls the public callbacks, and
 * filter changes from FilterAdapter are passed straight back to the presenter.
 */
public class DashboardIWaterOfflineFragment extends TBaseFragment<DashboardIWaterOfflineImpl> implements DashboardIWaterContract.view, FilterAdapter.OnChangeFilterListener {
    /**
     * Bundle key under which newInstance stores the device and fillData reads it back.
     */
    private static final String KEY_DEVICE = "DEVICE";
    @BindView(R.id.tvTDSOut)
    TextViewPlus tvTDSOut;
    /**
     * Length in milliseconds of the TDS count-down animation started by showTDSOutFirtTime.
     */
    private static final long TOTAL_TRANSFER_TDSIN_TO_TDSOUT = 1500;
    @BindView(R.id.waveView)
    WaveLoadingView waveView;
    @BindView(R.id.tvTDSIn)
    TextViewPlus tvTDSIn;
    @BindView(R.id.tvTemp)
    TextViewPlus tvTemp;
    @BindView(R.id.tvSubTDS)
    TextViewPlus tvSubTDS;
    @BindView(R.id.tvSuggest)
    TextViewPlus tvSuggest;
    @BindView(R.id.itemWifiName)
    ItemMenuInfor itemWifiName;
    @BindView(R.id.itemTimeUpdate)
    ItemMenuInfor itemTimeUpdate;
    @BindView(R.id.itemTotalTimeFilter)
    ItemMenuInfor itemTotalTimeFilter;
    @BindView(R.id.itemStatus)
    ItemMenuInfor itemStatus;
    @BindView(R.id.itemTotalFI)
    ItemMenuInfor itemTotalFI;
    @BindView(R.id.itemTotalFO)
    ItemMenuInfor itemFO;
    @BindView(R.id.tvOutStatistics)
    TextViewPlus tvOutStatistics;
    @BindView(R.id.tvInStatistics)
    TextViewPlus tvInStatistics;
    @BindView(R.id.tvLastTimeResetStatistics)
    TextViewPlus tvLastTimeResetStatistics;
    @BindView(R.id.tvPerformanceStatistics)
    TextViewPlus tvPerformanceStatistics;
    @BindView(R.id.containerDisconnect)
    LinearLayout containerDisconnect;
    @BindView(R.id.tvInDes)
    TextViewPlus tvInDes;
    @BindView(R.id.tvOutDes)
    TextViewPlus tvOutDes;
    @BindView(R.id.tvPerformanceDes)
    TextViewPlus tvPerformanceDes;
    @BindView(R.id.rcFilter)
    RecyclerView rcFilter;
    @BindView(R.id.btnBuy)
    ButtonPlus btnBuy;
    /**
     * Assigned when the options menu is inflated; showInfor shows or hides it depending on the
     * device error code in DVE.
     */
    MenuItem itemWarning;
    private DeviceModel mDeviceModel;
    private CountDownTimer mCountDownTimerTransferTDSInToTDSOut;
    private FilterAdapter mAdapter;
    /**
     * Text for the warning dialog, filled by showInfor only when DVE is an error code.
     */
    private String contentWarning;
    /**
     * Last non-empty values seen across updates; fit and fot feed showPerfomance, fi feeds
     * updateTotalInflux, ssid and rssi feed the Wi-Fi row.
     */
    private String ssid, rssi, fi, fo, fit, fot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard_iwater;
    }

    /**
     * Asks for confirmation first; the presenter reports the outcome through
     * resetStatisticsSuccess or resetStatisticsFail.
     */
    @OnClick(R.id.btnReset)
    void onClickResetStatistics() {
        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iwater_dashboard_control_statistics_confirm, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                mPresenter.resetStatistics();
            }

            @Override
            public void onCancel() {
                // Do nothing
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.updateInfor();
    }

    public static DashboardIWaterOfflineFragment newInstance(DeviceModel deviceModel) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_DEVICE, deviceModel);
        DashboardIWaterOfflineFragment fragment = new DashboardIWaterOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);
        // Reads the device back from whatever bundle the base class passes in, using the key
        // written by newInstance.
        mDeviceModel = savedInstanceState.getParcelable(KEY_DEVICE);
    }

    @Override
    protected void init() {
        btnBuy.setVisibility(View.GONE);
        tvTemp.setGravity(Gravity.CENTER);
        // The device must reach the presenter before getInfo, since the request is made for that
        // device.
        mPresenter.setDeviceModel(mDeviceModel);
        mPresenter.getInfo();
        rcFilter.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FilterAdapter(mContext, UtilsDevice.initFilter(mContext));
        rcFilter.setAdapter(mAdapter);
        // Placeholder shown until the first update that carries an output TDS value.
        tvTDSOut.setText("???");
        tvTDSOut.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        tvTDSIn.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvSuggest.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvSubTDS.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        tvInStatistics.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        tvOutStatistics.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        tvTemp.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvInDes.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvOutDes.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvPerformanceDes.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvPerformanceStatistics.setTypeface(FontCache.getFont("oswald_light.ttf"));

        mContext.setTypefaceToolbarSubTitle(FontCache.getFont("oswald_light.ttf"));
        mContext.setToolbarTitle(mDeviceModel.getCustomNameShow(mContext));
        // Filter edits from the list reach onChangeFilter only after this listener is set.
        mAdapter.setOnChangeFilterListener(this);
        waveView.setAnimDuration(KangarooUtils.IWATER_ANIMATION_DRUCATION);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_iwater, menu);
        // Hidden until a device error code arrives in showInfor.
        itemWarning = menu.findItem(R.id.itemWarnig);
        itemWarning.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemWarnig) {
            DialogUtils.getInstance().showDialogNotifiNotCenterContentNonHtml(mContext,
                    R.string.str_iwater_dashboard_control_dialog_warning_title,
                    contentWarning);
        }
        if (item.getItemId() == R.id.itemMore) {
            // The device connection is dropped before the settings screen is pushed on top.
            mPresenter.disconnectDevice();
            ((ModeOfflineActivity) mContext).addContent(SettingOfflineFragment.newInstance(mDeviceModel), true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Clears the subtitle set by the running-status or leak-warning logic before leaving.
        mContext.hideToolbarSubTitle();
        return super.onBackPressedSupport();
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void showInfor(WaterHistoryModel waterHistoryModel) {
        containerDisconnect.setVisibility(View.GONE);

        ArrayList<Filter> filters = UtilsDevice.updateFilter(waterHistoryModel, mAdapter.getResource());
        int numberFilter = waterHistoryModel.getNumFlt();
        // A filter count of 0 keeps the adapter's current count instead of shrinking the list.
        if (numberFilter != 0) {
            mAdapter.setCount(numberFilter);
        }
        mAdapter.updateData(filters);

        updateInforWifi(waterHistoryModel.getSsid(), String.valueOf(waterHistoryModel.getRssi()));

        // PRT is only read when the PA block exists; the same block feeds everything in the branch
        // below.
        String confirmTotalTimeFilter = waterHistoryModel.getPA() != null ? waterHistoryModel.getPA().getPRT() : null;
        if (confirmTotalTimeFilter != null && !confirmTotalTimeFilter.isEmpty()) {
            itemTotalTimeFilter.setValue(TimeUtils.convertStrToTime(mContext, confirmTotalTimeFilter));
        }

        long timeUpdate = waterHistoryModel.getTime();
        // A time of 0 leaves the last-update row unchanged.
        if (timeUpdate != 0) {
            itemTimeUpdate.setValue(TimeUtils.getTimeShow(timeUpdate));
        }

        PAModel paModel = waterHistoryModel.getPA();
        if (paModel != null) {
            String tdsOut = paModel.getTDO();
            if (tdsOut != null && !tdsOut.isEmpty()) {
                updateTDS(tdsOut);
            }


            String tdsIn = paModel.getTDI();
            // A value of 65535 leaves the input row untouched, 65534 shows "???", and any other
            // value is shown as sent.
            if (tdsIn != null && !tdsIn.isEmpty() && !"65535".equals(tdsIn)) {
                if ("65534".equals(tdsIn)) {
                    tvTDSIn.setText(getString(R.string.str_iwater_dashboard_tds_in, "???"));
                } else {
                    tvTDSIn.setText(getString(R.string.str_iwater_dashboard_tds_in, tdsIn));
                }
                tvTDSIn.setVisibility(View.VISIBLE);
            }

            // Runs on every update but starts the animation at most once; see the guards inside.
            showTDSOutFirtTime(tdsIn, tdsOut);

            String FI = paModel.getFI();
            if (FI != null && !FI.isEmpty()) {
                this.fi = FI;
            }

            String FO = paModel.getFO();
            if (FO != null && !FO.isEmpty()) {
                this.fo = FO;
                itemFO.setValue(getString(R.string.str_iwater_dashboard_control_filter_unit, FO));
            }
            // Uses the cached fi, so the total is redrawn even when this snapshot had no FI.
            updateTotalInflux();

            String TPO = paModel.getTPO();
            if (TPO != null && !TPO.isEmpty() && !"65535".equals(TPO)) {
                if ("65534".equals(TPO)) {
                    tvTemp.setText(getString(R.string.str_iwater_dashboard_temp_out, "??"));
                } else {
                    tvTemp.setText(getString(R.string.str_iwater_dashboard_temp_out, TPO));
                }
                tvTemp.setVisibility(View.VISIBLE);
            }

            String PST = paModel.getPST();
            if (PST != null && !PST.isEmpty()) {
                // A PST of "1" shows the running subtitle; any other non-empty value clears it.
                showStatusActionIwater("1".equals(PST));
            }

            String DVE = paModel.getDVE();
            if (DVE != null && !DVE.isEmpty()) {
                // Checked after PST so that, within one snapshot, the red leak subtitle replaces
                // the running-status subtitle.
                if (KangarooUtils.iwaterIsLeakWater(DVE)) {
                    showErrorLeakWater();
                }
                if (KangarooUtils.iwaterIsError(Integer.parseInt(DVE))) {
                    itemWarning.setVisible(true);
                    contentWarning = KangarooUtils.getErrorIWater(mContext, Integer.parseInt(DVE));
                } else {
                    itemWarning.setVisible(false);
                }
                mContext.caculatorWidthContainer();
            }

            String FIT = paModel.getFIT();
            if (FIT != null && !FIT.isEmpty()) {
                this.fit = FIT;
                tvInStatistics.setText(FIT);
            }

            String FOT = paModel.getFOT();
            if (FOT != null && !FOT.isEmpty()) {
                this.fot = FOT;
                tvOutStatistics.setText(FOT);
            }

            // Runs after fit and fot are cached, so it uses this snapshot's values when present
            // and earlier ones otherwise.
            showPerfomance();

            String lastTimeReset = paModel.getFTM();
            if (lastTimeReset != null && !lastTimeReset.isEmpty()) {
                // The time is formatted only when the value is not 65535; otherwise the previous
                // text stays.
                if (!"65535".equals(lastTimeReset)) {
                    tvLastTimeResetStatistics.setText(TimeUtils.getTimeShowWaterStatic(lastTimeReset));
                }
            }
        }

        // Read after updateData, so the status reflects the filters from this snapshot.
        itemStatus.setValue(KangarooUtils.getFiltersStatus(mContext, mAdapter.getResource()));

        String WQ = waterHistoryModel.getWQ();
        // The suggestion text and both TDS colours change together, all driven by the
        // water-quality value.
        if (!WQ.isEmpty()) {
            tvSuggest.setText(KangarooUtils.iwaterSuggestPurified(mContext, WQ));
            if (!KangarooUtils.isDrinkAble(WQ)) {
                tvSuggest.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
            } else {
                tvSuggest.setTextColor(ContextCompat.getColor(mContext, R.color.colorIWater));
            }
            tvTDSOut.setTextColor(ContextCompat.getColor(mContext, waterHistoryModel.getResColorStatus()));
            tvSubTDS.setTextColor(ContextCompat.getColor(mContext, waterHistoryModel.getResColorStatus()));
        }
    }

    /**
     * Formats the cached inflow to one decimal place, e.g. "12.345" becomes 12.3 inside the unit
     * string.
     */
    private void updateTotalInflux() {
        if (fi != null && !fi.isEmpty()) {
            itemTotalFI.setValue(getString(R.string.str_iwater_dashboard_control_filter_unit, CommonUtils.floatFomatDot(Float.parseFloat(fi), 1)));
        }
    }

    /**
     * Output as a percentage of input, clamped to 0–100: fot 80 and fit 100 gives "80%", and fot
     * 120 with fit 100 gives "100%". Nothing changes until both values have been seen, and a value
     * of "0.0" or 65535 on either side shows "??%".
     */
    private void showPerfomance() {
        if (fit != null && !fit.isEmpty()) {
            if (fot != null && !fot.isEmpty()) {
                if (!"0.0".equals(fot) && !"0.0".equals(fit)
                        && !"65535".equals(fot) && !"65535".equals(fit)) {
                    Float performace = (Float.parseFloat(fot) * 100) / Float.parseFloat(fit);
                    if (performace > 100) {
                        performace = 100f;
                    }
                    if (performace < 0) {
                        performace = 0f;
                    }
                    tvPerformanceStatistics.setText(CommonUtils.floatFomatDot(performace, 0) + "%");
                } else {
                    tvPerformanceStatistics.setText("??%");
                }
            }
        }
    }

    private void showErrorLeakWater() {
        // Strips "- " from the string before using it as the subtitle, and sets a red background.
        mContext.setToolbarSubTitle(getString(R.string.str_iwater_dashboard_control_error_waring_water_leak).replace("- ", ""));
        mContext.setToolbarSubTitleBackground(R.color.red_500);
    }

    private void showStatusActionIwater(boolean isRunning) {
        // Resets the background first, so a red leak background from an earlier update does not
        // stay behind a normal status.
        mContext.setToolbarSubTitleBackground(R.color.transparent);
        if (isRunning) {
            mContext.setToolbarSubTitle(R.string.str_iwater_dashboard_control_running);
        } else {
            mContext.setToolbarSubTitle("");
        }
    }

    @Override
    public void isReMaxEmpty() {
        showNoti(R.string.str_iwater_dashboard_control_filter_change_is_empty);
    }

    @Override
    public void isReMaxLowThanMinimum() {
        showNoti(R.string.str_iwater_dashboard_control_filter_change_is_low_than_minimum);
    }

    @Override
    public void resetStatisticsSuccess() {
        // Only the displayed numbers are reset; the cached fit and fot keep their old values until
        // the next update.
        tvInStatistics.setText("0.0");
        tvOutStatistics.setText("0.0");
        showNotiSuccess(R.string.str_iwater_dashboard_control_statistics_success);
    }

    @Override
    public void resetStatisticsFail() {
        showNoti(R.string.str_iwater_dashboard_control_statistics_fail);
    }

    private void updateTDS(String tdsValue) {
        // Pads to three digits, e.g. 7 shows as "007"; 65535 shows "???".
        tvTDSOut.setText("65535".equals(tdsValue) ? "???" : String.format("%03d", Integer.parseInt(tdsValue)));
    }

    private void updateInforWifi(String ssid, String rssi) {
        if (ssid != null && !ssid.isEmpty()) {
            this.ssid = ssid;
        }
        if (rssi != null && !rssi.isEmpty()) {
            this.rssi = rssi;
        }
        // Always rebuilds the row from the cached pair, so a blank SSID in an update keeps the
        // earlier name.
        itemWifiName.setValue(this.ssid + ": " + this.rssi + "%");
    }

    @Override
    public void onChangeFilter(int positionFilter, String filterReset) {
        mPresenter.changeFilter(positionFilter, filterReset);
    }

    /**
     * Set once the animation has started, so later updates never start it again while this
     * fragment instance lives.
     */
    private boolean isShowTransferTDSInToTDSOut = false;

    /**
     * Animates the output TDS from the input value down to the real output value, once, and only
     * when both values are real numbers.
     */
    private void showTDSOutFirtTime(String tdsIn, String tdsOut) {
        if (tdsIn == null || tdsIn.isEmpty() || tdsOut == null || tdsOut.isEmpty()) {
            return;
        }
        if (isShowTransferTDSInToTDSOut) {
            return;
        }

        // Either value being 65535 or 65534 ends the method without starting anything.
        if (!"65535".equals(tdsOut) && !"65535".equals(tdsIn) && !"65534".equals(tdsOut) && !"65534".equals(tdsIn)) {
            // Do nothing
        } else {
            return;
        }
        TLog.d("tdsIn: " + tdsIn + "\n" +
                "tdsOut: " + tdsOut);

        long tdsIn1 = Long.parseLong(tdsIn);
        long tdsOut1 = Long.parseLong(tdsOut);
        // Only a positive drop is animated, e.g. an input of 120 and an output of 20 gives a drop
        // of 100.
        long totalTDSReduction = tdsIn1 - tdsOut1;
        TLog.d("totalTDSReduction: " + totalTDSReduction);
        // Nothing to animate when the output is not below the input
        if (totalTDSReduction <= 0) {
            return;
        }
        // Milliseconds per one-unit step: 1500 / 100 = 15. The max with 1 keeps the tick above
        // zero when the drop exceeds 1500 and integer division gives 0.
        final long intervalUpdateUI = Math.max(1, TOTAL_TRANSFER_TDSIN_TO_TDSOUT / totalTDSReduction);
        TLog.d("intervalUpdateUI: " + intervalUpdateUI);

        mCountDownTimerTransferTDSInToTDSOut = new CountDownTimer(TOTAL_TRANSFER_TDSIN_TO_TDSOUT, intervalUpdateUI) {
            @Override
            public void onTick(long millisUntilFinished) {
                TLog.d("showTDSOutFirtTime onTick " + millisUntilFinished);
                TLog.d("showTDSOutFirtTime intervalUpdateUI " + intervalUpdateUI);
                // Remaining ticks give the amount still above the output. With 1500 ms left it is
                // 1500/15 = 100, so 120 is shown. With 15 ms left it is 1, so 21 is shown.
                long totalTickToTransfer = Math.min(millisUntilFinished / intervalUpdateUI, totalTDSReduction);
                long currentTDSValue = Long.parseLong(tdsOut) + totalTickToTransfer;
                updateTDS(String.valueOf(currentTDSValue));
            }

            @Override
            public void onFinish() {
                // Ends on the exact output value, since the last tick may stop one step above it.
                updateTDS(String.valueOf(tdsOut));
            }
        };
        mCountDownTimerTransferTDSInToTDSOut.start();
        // Marked only after the timer has started, so any early return above leaves a later update
        // free to try again.
        isShowTransferTDSInToTDSOut = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so that no tick writes to views that have been released.
        if (mCountDownTimerTransferTDSInToTDSOut != null) {
            mCountDownTimerTransferTDSInToTDSOut.cancel();
        }
    }

    @Override
    public void connectDeviceFail() {
        // Shows the disconnected banner and hides the suggestion text; showInfor hides the banner
        // again on the next successful update.
        containerDisconnect.setVisibility(View.VISIBLE);
        tvSuggest.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the toolbar subtitle here as well as on back press, since the fragment can be
        // destroyed without a back press.
        mContext.hideToolbarSubTitle();
    }

}
