/*
 * Shows the live state of one water device. The device comes in through the arguments bundle, and
 * its token sets the presenter's topic. The presenter then hands each status snapshot to
 * showInfor, which fills the filter list, Wi-Fi label, TDS, temperature, flow totals, performance,
 * run state and errors. The flow and Wi-Fi fields keep the last non-empty values, so a snapshot
 * that leaves out a field keeps what was shown before. Status polling is stopped before the
 * settings screen or the buy-filters dialog opens. It starts again when the fragment becomes
 * visible or the dialog is dismissed.
 */
package com.obsavio.iwater.fragments.iwater;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.obsavio.iwater.activities.iwater.IWaterActivity;
import com.obsavio.iwater.adapters.FilterAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.DashboardIWaterContract;
import com.obsavio.iwater.dialog.BuyFiltersDialog;
import com.obsavio.iwater.fragments.SettingDeviceFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.PAModel;
import com.obsavio.iwater.models.devicemodels.Filter;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.presenter.DashboardIWaterImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.UtilsDevice;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.utils.log.TimeUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

import java.util.ArrayList;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Filter slider changes from the adapter arrive through OnChangeFilterListener and are passed on
 * unchanged to the presenter.
 */
public class DashboardIWaterFragment extends TBaseFragment<DashboardIWaterImpl> implements DashboardIWaterContract.view, FilterAdapter.OnChangeFilterListener {
    @BindView(R.id.rcFilter)
    RecyclerView rcFilter;

    @BindView(R.id.itemTotalTimeFilter)
    ItemMenuInfor itemTotalTimeFilter;

    @BindView(R.id.itemTimeUpdate)
    ItemMenuInfor itemTimeUpdate;

    @BindView(R.id.tvTDSOut)
    TextViewPlus tvTDSOut;

    @BindView(R.id.tvDisconnect)
    TextViewPlus tvDisconnect;

    @BindView(R.id.itemWifiName)
    ItemMenuInfor itemWifiName;

    @BindView(R.id.tvTemp)
    TextViewPlus tvTemp;

    @BindView(R.id.itemStatus)
    ItemMenuInfor itemStatus;

    @BindView(R.id.tvSuggest)
    TextViewPlus tvSuggest;

    @BindView(R.id.tvTDSIn)
    TextViewPlus tvTDSIn;

    @BindView(R.id.itemTotalFI)
    ItemMenuInfor itemTotalFI;

    @BindView(R.id.tvLastTimeResetStatistics)
    TextViewPlus tvLastTimeResetStatistics;

    @BindView(R.id.tvPerformanceStatistics)
    TextViewPlus tvPerformanceStatistics;

    @BindView(R.id.waveView)
    WaveLoadingView waveView;

    @BindView(R.id.itemTotalFO)
    ItemMenuInfor itemFO;

    @BindView(R.id.tvInDes)
    TextViewPlus tvInDes;
    @BindView(R.id.tvOutDes)
    TextViewPlus tvOutDes;

    @BindView(R.id.tvPerformanceDes)
    TextViewPlus tvPerformanceDes;

    @BindView(R.id.tvInStatistics)
    TextViewPlus tvInStatistics;
    @BindView(R.id.tvOutStatistics)
    TextViewPlus tvOutStatistics;

    @BindView(R.id.tvSubTDS)
    TextViewPlus tvSubTDS;

    @BindView(R.id.containerDisconnect)
    LinearLayout containerDisconnect;

    private FilterAdapter mAdapter;
    private DeviceModel mDeviceModel;
    /**
     * Drives the one-time countdown from TDS in to TDS out; onDestroyView cancels it.
     */
    private CountDownTimer mCountDownTimerTransferTDSInToTDSOut;

    /**
     * Total length in milliseconds of the TDS countdown.
     */
    private final static long TOTAL_TRANSFER_TDSIN_TO_TDSOUT = 1500;

    /**
     * Set to true once the countdown has started and never cleared here, so the countdown runs at
     * most once per fragment instance.
     */
    private boolean isShowTransferTDSInToTDSOut = false;
    /**
     * Assigned in onCreateOptionsMenu, so it must exist before showInfor handles a snapshot with
     * an error code.
     */
    MenuItem itemWarning;
    /**
     * Message shown when the warning menu item is tapped; showInfor fills it from the error code.
     */
    private String contentWarning;
    /**
     * The four flow strings below keep their last non-empty values, so totals and performance can
     * be computed even when a snapshot carries only some of them.
     */
    private String fi;
    private String fo;
    private String fit;
    private String fot;
    /**
     * Until a snapshot supplies a value, string concatenation renders these as "null" in the Wi-Fi
     * label.
     */
    private String ssid;
    private String rssi;

    public DashboardIWaterFragment() {
    }

    /**
     * The device is stored under the key "device", which fillData reads back.
     */
    public static DashboardIWaterFragment newInstance(DeviceModel mDeviceModel) {
        Bundle args = new Bundle();
        args.putParcelable("device", mDeviceModel);
        DashboardIWaterFragment fragment = new DashboardIWaterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard_iwater;
    }

    /**
     * Polling restarts here unless the buy-filters dialog is on screen, that is, its fragment
     * exists, its dialog exists and it is showing. In that case the dialog's dismiss callback
     * restarts polling instead.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mByBuyFiltersDialog == null || mByBuyFiltersDialog.getDialog() == null || !mByBuyFiltersDialog.getDialog().isShowing()) {
            TLog.d("startCheckStatus onSupportVisible");
            mPresenter.startCheckStatus();
        }
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        mDeviceModel = bundle.getParcelable("device");
    }

    @Override
    protected void init() {
        rcFilter.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FilterAdapter(mContext, UtilsDevice.initFilter(mContext));
        rcFilter.setAdapter(mAdapter);
        mPresenter.setTopic(mDeviceModel.getToken());
        // Placeholder until the first valid TDS-out value arrives.
        tvTDSOut.setText("???");
        tvTDSOut.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
        tvDisconnect.setTypeface(FontCache.getFont("oswald_light.ttf"));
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
        mContext.setTypefaceToolbarSubTitle(FontCache.getFont("oswald_light.ttf"));
        // Registers this fragment as the adapter's listener, so slider changes reach
        // onChangeFilter.
        mAdapter.setOnChangeFilterListener(this);

        waveView.setAnimDuration(KangarooUtils.IWATER_ANIMATION_DRUCATION);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_iwater, menu);
        itemWarning = menu.findItem(R.id.itemWarnig);
        // The warning item stays hidden until showInfor sees an error code.
        itemWarning.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemWarnig) {
            DialogUtils.getInstance().showDialogNotifiNotCenterContentNonHtml(mContext, R.string.str_iwater_dashboard_control_dialog_warning_title, contentWarning);
        }
        // Polling is stopped before the settings screen is pushed. Both branches still fall
        // through to the superclass.
        if (item.getItemId() == R.id.itemMore) {
            mPresenter.disconnectDevice();
            ((IWaterActivity) mContext).addContent(SettingDeviceFragment.newInstance(mDeviceModel), true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    /**
     * Each section writes only when its field is present and non-empty, so missing fields leave
     * the previous display in place.
     */
    @Override
    public void showInfor(WaterHistoryModel model) {
        // Merges the snapshot into the adapter's current filter list.
        ArrayList<Filter> listLasted = UtilsDevice.updateFilter(model, mAdapter.getResource());
        int numberFilter = model.getNumFlt();
        // A filter count of 0 leaves the adapter's count and data as they were.
        if (numberFilter != 0) {
            mAdapter.setCount(numberFilter);
            mAdapter.updateData(listLasted);
        }
        updateInforWifi(model.getSsid(), String.valueOf(model.getRssi()));
        /**update Time production*/
        String time = model.getPA() != null ? model.getPA().getPRT() : null;

        if (time != null && !time.isEmpty()) {
            itemTotalTimeFilter.setValue(TimeUtils.convertStrToTime(mContext, time));
        }
        long timeUpdate = model.getTime();
        // A time of 0 is treated as absent.
        if (timeUpdate != 0) {
            itemTimeUpdate.setValue(TimeUtils.getTimeShow(timeUpdate));
        }
        /*suggest*/
        String r = model.getWQ();
        // The suggestion turns red when the water-quality code is not drinkable. Both TDS-out
        // labels take the colour that the model reports for its status.
        if (!TextUtils.isEmpty(r)) {
            tvSuggest.setVisibility(View.VISIBLE);
            tvSuggest.setText(KangarooUtils.iwaterSuggestPurified(mContext, r));
            if (!KangarooUtils.isDrinkAble(r)) {
                tvSuggest.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
            } else {
                tvSuggest.setTextColor(ContextCompat.getColor(mContext, R.color.colorIWater));
            }
            tvTDSOut.setTextColor(ContextCompat.getColor(mContext, model.getResColorStatus()));
            tvSubTDS.setTextColor(ContextCompat.getColor(mContext, model.getResColorStatus()));
        }
        PAModel iwaterPA = model.getPA();
        if (iwaterPA != null) {
            String tdsOut = iwaterPA.getTDO();
            /*TDS out*/
            if (tdsOut != null && !tdsOut.isEmpty()) {
                // While the countdown is running, its ticks overwrite this value until onFinish
                // sets the final one.
                updateTDS(tdsOut);
            }
            /*TDS in*/
            String tdsIn = iwaterPA.getTDI();

            if (tdsIn != null && !tdsIn.isEmpty()) {
                // "65535" leaves the TDS-in label untouched, including its visibility, and "65534"
                // shows "???" in place of a number.
                if (!"65535".equals(tdsIn)) {
                    if ("65534".equals(tdsIn)) {
                        tvTDSIn.setText(getString(R.string.str_iwater_dashboard_tds_in, "???"));
                    } else {
                        tvTDSIn.setText(getString(R.string.str_iwater_dashboard_tds_in, tdsIn));
                    }
                    tvTDSIn.setVisibility(View.VISIBLE);
                }
            }
            /*Start logic count down show countdown tds in to tds out*/
            showTDSOutFirtTime(tdsIn, tdsOut);

            /*get total influx*/
            String flowIn = iwaterPA.getFI();
            if (flowIn != null && !flowIn.isEmpty()) {
                // Only stored here; updateTotalInflux renders it, and does so even when this
                // snapshot has no FI.
                fi = flowIn;
            }
            /*get total Outflux*/

            String flowOut = iwaterPA.getFO();
            if (flowOut != null && !flowOut.isEmpty()) {
                fo = flowOut;
                itemFO.setValue(getString(R.string.str_iwater_dashboard_control_filter_unit, flowOut));
            }
            updateTotalInflux();
            /*temp out*/
            String tempOut = iwaterPA.getTPO();
            if (tempOut != null && !tempOut.isEmpty()) {
                // Same sentinels as TDS in, but "65534" shows "??".
                if (!"65535".equals(tempOut)) {
                    if ("65534".equals(tempOut)) {
                        tvTemp.setText(getString(R.string.str_iwater_dashboard_temp_out, "??"));
                    } else {
                        tvTemp.setText(getString(R.string.str_iwater_dashboard_temp_out, tempOut));
                    }
                    tvTemp.setVisibility(View.VISIBLE);
                }
            }
            /*show start or stop product*/
            String statusAction = iwaterPA.getPST();
            if (statusAction != null && !statusAction.isEmpty()) {
                // Only "1" counts as running; any other non-empty value clears the subtitle.
                boolean isStartedAction = "1".equals(statusAction);
                showStatusActionIwater(isStartedAction);
            }

            /*show the last error*/
            String mLastError = iwaterPA.getDVE();
            if (mLastError != null && !mLastError.isEmpty()) {
                //Show leak water
                if (KangarooUtils.iwaterIsLeakWater(mLastError)) {
                    // Runs after showStatusActionIwater, so within one snapshot the red leak
                    // subtitle replaces the running text.
                    showErrorLeakWater();
                }
                // The error code must be numeric; Integer.parseInt throws NumberFormatException
                // otherwise.
                if (KangarooUtils.iwaterIsError(Integer.parseInt(mLastError))) {
                    itemWarning.setVisible(true);
                    contentWarning = KangarooUtils.getErrorIWater(mContext, Integer.parseInt(mLastError));
                } else {
                    itemWarning.setVisible(false);
                }
                mContext.caculatorWidthContainer();
            }
            /*in flow statistic*/
            String inFlowStatistic = iwaterPA.getFIT();
            if (inFlowStatistic != null && !inFlowStatistic.isEmpty()) {
                fit = inFlowStatistic;
                tvInStatistics.setText(inFlowStatistic);
            }

            /*out flow statistic*/
            String outFlowStatistic = iwaterPA.getFOT();

            if (outFlowStatistic != null && !outFlowStatistic.isEmpty()) {
                fot = outFlowStatistic;
                tvOutStatistics.setText(outFlowStatistic);
            }
            // Uses the stored fit and fot, so it still works when this snapshot carries only one
            // of them.
            showPerfomance();

            /*time reset statistic*/
            String timeResetStic = iwaterPA.getFTM();
            // "65535" means the reset time is left as it was.
            if (timeResetStic != null && !timeResetStic.isEmpty() && !"65535".equals(timeResetStic)) {
                tvLastTimeResetStatistics.setText(TimeUtils.getTimeShowWaterStatic(timeResetStic));
            }
        }
        // Runs even when the snapshot has no PA block, because it depends only on the adapter's
        // filter list.
        itemStatus.setValue(KangarooUtils.getFiltersStatus(mContext, mAdapter.getResource()));
    }

    private void updateTotalInflux() {
        if (this.fi == null || this.fi.isEmpty()) {
            return;
        }
        // Throws NumberFormatException if the stored value is not a number.
        itemTotalFI.setValue(getString(R.string.str_iwater_dashboard_control_filter_unit, CommonUtils.floatFomatDot(Float.parseFloat(this.fi), 1)));
    }

    /**
     * Shows output flow as a percentage of input flow. For example, fit "200.0" and fot "150.0"
     * give 150 × 100 / 200 = 75, shown as "75%". The zero check compares strings, so only exactly
     * "0.0" matches it. An output larger than the input shows "??%".
     */
    private void showPerfomance() {
        if (this.fit == null || this.fit.isEmpty()) {
            return;
        }
        if (this.fot == null || this.fot.isEmpty()) {
            return;
        }
        if ("0.0".equals(this.fit)) {
            tvPerformanceStatistics.setText("??%");
            return;
        }
        if (Float.parseFloat(this.fot) > Float.parseFloat(this.fit)) {
            tvPerformanceStatistics.setText("??%");
            return;
        }
        Float str = (Float.parseFloat(this.fot) * 100) / Float.parseFloat(this.fit);
        if (str > 100) {
            str = 100f;
        }
        if (str < 0) {
            str = 0f;
        }
        tvPerformanceStatistics.setText(CommonUtils.floatFomatDot(str, 0) + "%");
    }

    private void showErrorLeakWater() {
        // Removes every "- " from the string before it is used as the subtitle.
        mContext.setToolbarSubTitle(getString(R.string.str_iwater_dashboard_control_error_waring_water_leak).replace("- ", ""));
        mContext.setToolbarSubTitleBackground(R.color.red_500);
    }

    private void showStatusActionIwater(boolean isStart) {
        // Resets the background to transparent, which clears a red leak background set earlier.
        mContext.setToolbarSubTitleBackground(R.color.transparent);
        if (isStart) {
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
        // Only the labels are zeroed; fit and fot keep their old values until the next snapshot.
        tvInStatistics.setText("0.0");
        tvOutStatistics.setText("0.0");
        showNotiSuccess(R.string.str_iwater_dashboard_control_statistics_success);
    }

    @Override
    public void resetStatisticsFail() {
        showNoti(R.string.str_iwater_dashboard_control_statistics_fail);
    }

    /**
     * Pads to at least three digits, so "7" becomes "007" while "1234" stays as it is. "65535"
     * shows "???", and any other non-numeric value throws.
     */
    private void updateTDS(String tdsValue) {
        tvTDSOut.setText("65535".equals(tdsValue) ? "???" : (String.format("%03d", Integer.parseInt(tdsValue))));
    }

    private void updateInforWifi(String ssid, String rssi) {
        if (ssid != null && !ssid.isEmpty()) {
            this.ssid = ssid;
        }
        if (rssi != null && !rssi.isEmpty()) {
            this.rssi = rssi;
        }
        // Formats the label as "ssid: rssi%" from the stored values.
        itemWifiName.setValue(this.ssid + ": " + this.rssi + "%");
    }

    @Override
    public void onChangeFilter(int position, String valuePercent) {
        mPresenter.changeFilter(position, valuePercent);
    }

    /**
     * Counts the TDS display down from the input value to the output value over 1500 ms. For in
     * 120 and out 20, the reduction is 100 and the interval is 1500 / 100 = 15 ms. The first tick,
     * at about 1485 ms remaining, gives index 1485 / 15 = 99 and shows 119. For a reduction of
     * 2000, 1500 / 2000 = 0, so the interval falls back to 100 ms and the index never exceeds 15.
     * The display then starts near out + 15 rather than at the input value.
     */
    private void showTDSOutFirtTime(String tdsIn, String tdsOut) {
        if (tdsIn == null || tdsIn.isEmpty() || tdsOut == null || tdsOut.isEmpty()) {
            return;
        }

        // Any later snapshot is ignored once the countdown has started.
        if (isShowTransferTDSInToTDSOut) {
            return;
        }
        if ("65535".equals(tdsOut) || "65535".equals(tdsIn)) {
            return;
        }
        if ("65534".equals(tdsOut) || "65534".equals(tdsIn)) {
            return;
        }
        TLog.d("tdsIn: " + tdsIn + "\ntdsOut: " + tdsOut);

        // Both values must be numeric here; Long.parseLong throws otherwise.
        Long tdsIn1 = Long.parseLong(tdsIn);
        Long tdsOut1 = Long.parseLong(tdsOut);
        // No reduction to animate (also avoids dividing by zero below)
        if (tdsOut1 >= tdsIn1) {
            return;
        }
        long totalTDSReduction = Long.parseLong(tdsIn) - Long.parseLong(tdsOut);
        TLog.d("totalTDSReduction: " + totalTDSReduction);

        long intervalUpdateUI = TOTAL_TRANSFER_TDSIN_TO_TDSOUT / totalTDSReduction;
        intervalUpdateUI = intervalUpdateUI == 0 ? 100 : intervalUpdateUI;
        TLog.d("intervalUpdateUI: " + intervalUpdateUI);
        // The anonymous timer needs an effectively final copy, because intervalUpdateUI was
        // reassigned.
        final long finalIntervalUpdateUI = intervalUpdateUI;
        mCountDownTimerTransferTDSInToTDSOut = new CountDownTimer(TOTAL_TRANSFER_TDSIN_TO_TDSOUT, intervalUpdateUI) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Capping the index at the reduction keeps the shown value at or below the input
                // TDS.
                long finalIndex = Math.min(millisUntilFinished / finalIntervalUpdateUI, totalTDSReduction);
                long finalTDSBye = Long.parseLong(tdsOut) + finalIndex;

                updateTDS(String.valueOf(finalTDSBye));

            }

            @Override
            public void onFinish() {
                // Sets the exact output value, since the last tick may not land on it.
                updateTDS(String.valueOf(tdsOut));

            }
        };
        mCountDownTimerTransferTDSInToTDSOut.start();
        isShowTransferTDSInToTDSOut = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer so that no tick writes to views after they have been released.
        if (mCountDownTimerTransferTDSInToTDSOut != null) {
            mCountDownTimerTransferTDSInToTDSOut.cancel();
        }
    }
    /**
     * Null until Buy Filters is first tapped; onSupportVisible checks it.
     */
    private BuyFiltersDialog mByBuyFiltersDialog;

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();
        containerDisconnect.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceLostConnect() {
        super.onDeviceLostConnect();
        TLog.d("onDeviceLostConnect iwater");
        containerDisconnect.setVisibility(View.VISIBLE);
        // The suggestion reappears only when a later snapshot carries a water-quality code.
        tvSuggest.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnBuyFilters)
    void onClickBuyFilters() {
        mPresenter.disconnectDevice();
        mByBuyFiltersDialog = BuyFiltersDialog.newInstance(mDeviceModel.getToken(), mPresenter.getHistoryModel()).setOnDissmiss(() -> {
            TLog.d("startCheckStatus BuyFiltersDialog dismiss");
            mPresenter.startCheckStatus();
        });
        BuyFiltersDialog.showDialogFragment(getChildFragmentManager(), mByBuyFiltersDialog);
    }

    @OnClick(R.id.btnResetStatistics)
    void onClickResetStatistics() {
        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.str_iwater_dashboard_control_statistics_confirm, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                mPresenter.resetStatistics();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
