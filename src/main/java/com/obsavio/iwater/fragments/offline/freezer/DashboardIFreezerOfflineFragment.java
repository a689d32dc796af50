/*
 * Shows a freezer's live readings on a dashboard screen and lets the user reset its statistics. On
 * init the fragment puts "??" placeholders in the temperature and statistics fields, hands the
 * device read from its bundle to the presenter, then calls getInfo and updateInfor. Readings come
 * back through showInfor as a Freezer, which rewrites temperatures, error text, compressor state,
 * wifi, power, statistic dates, the warning menu item and the toolbar subtitle. Connection
 * callbacks toggle a disconnect banner, and the reset button goes through a confirm dialog before
 * the presenter resets statistics and reports the outcome back.
 */
package com.obsavio.iwater.fragments.offline.freezer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.iheater.offline.ModeOfflineActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.FreezerContract;
import com.obsavio.iwater.fragments.offline.SettingOfflineFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.presenter.offline.IFreezerOfflineImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TimeUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

public class DashboardIFreezerOfflineFragment extends TBaseFragment<IFreezerOfflineImpl> implements FreezerContract.view {
    @BindView(R.id.tvFreezerCompartment)
    TextViewPlus tvFreezerCompartment;
    @BindView(R.id.tvError)
    TextViewPlus tvError;
    @BindView(R.id.tvFridgeCompartment)
    TextViewPlus tvFridgeCompartment;
    @BindView(R.id.tvFridgeTemp)
    TextViewPlus tvFridgeTemp;
    @BindView(R.id.tvSubFridgeTemp)
    TextViewPlus tvSubFridgeTemp;
    @BindView(R.id.tvFreezerTemp)
    TextViewPlus tvFreezerTemp;
    @BindView(R.id.tvSubFreezerTemp)
    TextViewPlus tvSubFreezerTemp;
    @BindView(R.id.tvTempCompressor)
    TextViewPlus tvTempCompressor;
    @BindView(R.id.itemConsumedPower)
    ItemMenuInfor itemConsumedPower;
    @BindView(R.id.itemTimeUpdate)
    ItemMenuInfor itemTimeUpdate;
    @BindView(R.id.itemStatusWifi)
    ItemMenuInfor itemStatusWifi;
    @BindView(R.id.itemStatusDevice)
    ItemMenuInfor itemStatusDevice;
    @BindView(R.id.itemTotalFreezerTime)
    ItemMenuInfor itemTotalFreezerTime;
    @BindView(R.id.itemTotalUsageElictricity)
    ItemMenuInfor itemTotalUsageElictricity;
    @BindView(R.id.tvStatisticDateFromValue)
    TextViewPlus tvStatisticDateFromValue;
    @BindView(R.id.tvStatisticDateToValue)
    TextViewPlus tvStatisticDateToValue;
    @BindView(R.id.tvStatisticsUsageElectricity)
    TextViewPlus tvStatisticsUsageElectricity;
    @BindView(R.id.containerDisconnect)
    LinearLayout containerDisconnect;
    /**
     * Read from the bundle in fillData; init needs it non-null for the toolbar title and for the
     * presenter.
     */
    private DeviceModel mDeviceModel;
    /**
     * Null until onCreateOptionsMenu runs; showInfor only toggles its visibility.
     */
    private MenuItem itemWarning;
    /**
     * Set only when a reading reports an error, so it keeps the last error text; the warning icon
     * is hidden once errors clear.
     */
    private String contentWarning;
    /**
     * Hold the last non-empty statistics start time and usage total seen by showInfor.
     */
    String PaPTM, PaPWT;

    public DashboardIFreezerOfflineFragment() {

    }

    /**
     * Statistics are reset only after the user confirms; cancel does nothing, and the outcome
     * arrives later through resetStatisticsSuccess or resetStatisticsFail.
     */
    @OnClick(R.id.btnReset)
    void onClickReset() {
        DialogUtils
                .getInstance()
                .showDialogConfirm(
                        mContext,
                        R.string.str_iwater_dashboard_control_statistics_confirm,
                        new DialogUtils.OnConfirm() {
                            @Override
                            public void onOk() {
                                mPresenter.resetStatistics();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * Stores the device under the "device" key, the same key fillData reads back.
     */
    public static DashboardIFreezerOfflineFragment newInstance(DeviceModel deviceModel) {

        Bundle args = new Bundle();
        DashboardIFreezerOfflineFragment fragment = new DashboardIFreezerOfflineFragment();
        args.putParcelable("device", deviceModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);
        // Any bundle passed in here must carry the "device" entry, or init fails when it uses
        // mDeviceModel.
        mDeviceModel = savedInstanceState.getParcelable("device");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard_ifreezer;
    }

    @Override
    protected void init() {
        // Placeholders stay until the first reading; showInfor replaces each field only when its
        // source value is non-empty.
        tvTempCompressor.setText(getString(R.string.str_freezer_compressor_temp, "??"));
        setFont(FontCache.getFont("DIN Pro Condensed Medium.otf"), tvFridgeTemp, tvSubFreezerTemp, tvFreezerTemp, tvStatisticsUsageElectricity);
        tvSubFridgeTemp.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"), Typeface.BOLD);
        tvSubFreezerTemp.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"), Typeface.BOLD);
        setFont(FontCache.getFont("oswald_light.ttf"), tvFreezerCompartment, tvFridgeCompartment);
        tvSubFreezerTemp.setText(getString(R.string.str_temp, ""));
        tvSubFridgeTemp.setText(getString(R.string.str_temp, ""));
        tvFridgeTemp.setText("??");
        tvFreezerTemp.setText("??");
        tvStatisticDateFromValue.setText("??");
        tvStatisticDateToValue.setText("??");
        tvStatisticsUsageElectricity.setText("??");
        mContext.setToolbarColor(R.color.colorFreezer);
        mContext.setToolbarTitle(mDeviceModel.getCustomNameShow(mContext));
        // The presenter must know the device before getInfo and updateInfor run.
        mPresenter.setDeviceModel(mDeviceModel);
        mPresenter.getInfo();
        mPresenter.updateInfor();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ifreezer, menu);
        itemWarning = menu.findItem(R.id.itemWarnig);
        // Hidden until showInfor sees a reading with an error.
        itemWarning.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens a dialog with the last stored warning text.
        if (item.getItemId() == R.id.itemWarnig) {
            DialogUtils
                    .getInstance()
                    .showDialogNotifiNotCenterContentNonHtml(
                            mContext,
                            R.string.str_iwater_dashboard_control_dialog_warning_title,
                            contentWarning);
        }
        if (item.getItemId() == R.id.itemMore) {
            // Disconnects before opening the offline settings screen; the cast requires the host
            // activity to be ModeOfflineActivity.
            mPresenter.disconnectDevice();
            ((ModeOfflineActivity) mContext).addContent(SettingOfflineFragment.newInstance(mDeviceModel), true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    /**
     * Colors each given view red when isHigh is true, otherwise the freezer theme color, so a
     * reading and its unit label change together.
     */
    private void updateColorTemp(boolean isHigh, TextView... views) {
        for (TextView item : views) {
            if (isHigh) {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
            } else {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.colorFreezer));
            }
        }
    }

    @Override
    public void showInfor(Freezer freezer) {
        // A null reading leaves everything on screen unchanged.
        if (freezer == null) {
            return;
        }
        String paT1 = freezer.getPaT1();
        if (!TextUtils.isEmpty(paT1)) {
            // The string 65534 is shown as ?? rather than a number; other values are parsed as int
            // and padded to two digits, so "5" shows as 05 and "-3" stays -3, while non-numeric
            // text throws NumberFormatException.
            if ("65534".equals(paT1)) {
                tvFreezerTemp.setText("??");
            } else {
                tvFreezerTemp.setText(String.format("%02d", Integer.parseInt(paT1)));
            }
        }

        String paT2 = freezer.getPaT2();
        if (!TextUtils.isEmpty(paT2)) {
            if ("65534".equals(paT2)) {
                tvFridgeTemp.setText("??");
            } else {
                tvFridgeTemp.setText(String.format("%02d", Integer.parseInt(paT2)));
            }
        }

        //error
        boolean isTempFreezerHigh = freezer.isTempFreezerHigh();
        boolean isTempFridgeHigh = freezer.isTempFridgeHigh();
        updateColorTemp(isTempFreezerHigh, tvFreezerTemp, tvSubFreezerTemp);
        updateColorTemp(isTempFridgeHigh, tvFridgeTemp, tvSubFridgeTemp);
        // Later checks overwrite msg: one high compartment gives its own message with dashes
        // removed and trimmed, and both high gives the combined message in its place.
        if (isTempFreezerHigh || isTempFridgeHigh) {
            tvError.setVisibility(View.VISIBLE);
            String msg = "";
            if (isTempFreezerHigh) {
                msg = getString(R.string.str_freezer_error_tempt1_high).replace("-", "").trim();
            }
            if (isTempFridgeHigh) {
                msg = getString(R.string.str_freezer_error_tempt2_high).replace("-", "").trim();
            }
            if (isTempFreezerHigh && isTempFridgeHigh) {
                msg = getString(R.string.str_freezer_error_sub_temp1_and_temp2_high);
            }
            tvError.setText(msg);
        } else {
            tvError.setVisibility(View.GONE);
        }

        String paPT = freezer.getPaPT();
        if (!TextUtils.isEmpty(paPT)) {
            // Compressor text uses the raw string without parsing; a high reading gets the red
            // background, and resource 0 clears the background otherwise.
            if ("65534".equals(paPT)) {
                tvTempCompressor.setText(getString(R.string.str_freezer_compressor_temp, "??"));
                tvTempCompressor.setBackgroundResource(0);
            } else {
                if (freezer.isTempCompresserHigh()) {
                    tvTempCompressor.setText(getString(R.string.str_freezer_compressor_temp_is_high, paPT));
                    tvTempCompressor.setBackgroundResource(R.drawable.bg_rectang_red_radius_high);
                } else {
                    tvTempCompressor.setText(getString(R.string.str_freezer_compressor_temp, paPT));
                    tvTempCompressor.setBackgroundResource(0);
                }
            }
        }
        // Built as ssid, colon, rssi and a percent sign, for example Home: 70%.
        itemStatusWifi.setValue(freezer.getSsid() + ": " + freezer.getRssi() + "%");
        itemStatusDevice.setValue(KangarooUtils.getFreezerStatus(mContext, freezer.getFQ()));

        String paCP = freezer.getPaCP();    // điện năng tiêu thụ
        if (!TextUtils.isEmpty(paCP)) {
            itemConsumedPower.setValue(getString(R.string.str_electricity_consumed, String.valueOf(paCP)));
        }
        String lTime = freezer.getTime();
        // The time is parsed as a long for the last-update item, while the statistics end date is
        // formatted from the same string.
        if (!TextUtils.isEmpty(lTime)) {
            itemTimeUpdate.setValue(TimeUtils.getTimeShow(Long.parseLong(lTime)));
            tvStatisticDateToValue.setText(TimeUtils.getTimeShowWaterStatic(lTime));
        }

        String paPTM = freezer.getPaPTM();
        if (!TextUtils.isEmpty(paPTM)) {
            PaPTM = paPTM;
            tvStatisticDateFromValue.setText(TimeUtils.getTimeShowWaterStatic(paPTM));
        }

        String paPWT = freezer.getPaPWT();
        if (!TextUtils.isEmpty(paPWT)) {
            PaPWT = paPWT;
            tvStatisticsUsageElectricity.setText(paPWT);
        }

        String paPW = freezer.getPaPW();
        if (!TextUtils.isEmpty(paPW)) {
            itemTotalUsageElictricity.setValue(getString(R.string.str_usag_electricity, paPW));
        }

        String paPRT = freezer.getPaPRT();
        if (!TextUtils.isEmpty(paPRT)) {
            itemTotalFreezerTime.setValue(TimeUtils.convertStrToTime(mContext, paPRT));
        }


        // itemWarning must already exist here, so the options menu has to be created before the
        // first reading arrives.
        if (freezer.isError()) {
            itemWarning.setVisible(true);
            contentWarning = freezer.getError(mContext);
        } else {
            itemWarning.setVisible(false);
        }

        // The subtitle shows freezing only while the device reports it and is blanked otherwise.
        if (freezer.isFreezing()) {
            mContext.setToolbarSubTitle(R.string.str_freezer_freezing);
        } else {
            mContext.setToolbarSubTitle("");
        }
    }

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();
        // The banner shows only while the device is not connected.
        containerDisconnect.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceLostConnect() {
        super.onDeviceLostConnect();
        containerDisconnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetStatisticsSuccess() {
        showNotiSuccess(R.string.str_freezer_statistics_success);
    }

    @Override
    public void resetStatisticsFail() {
        showNoti(R.string.str_freezer_statistics_fail);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any subtitle showInfor set, because the toolbar belongs to the host activity and
        // outlives this fragment.
        mContext.hideToolbarSubTitle();
    }
}
