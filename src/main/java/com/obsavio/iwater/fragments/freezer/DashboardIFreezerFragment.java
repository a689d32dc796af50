/*
 * Shows the dashboard for one freezer device and reacts to status pushed by an IFreezerImpl
 * presenter. newInstance stores the DeviceModel under "device", and fillData reads it back. init
 * uses it to set placeholders, fonts and toolbar title, hands the device token to the presenter
 * and starts status checking. The presenter answers through FreezerContract.view. showInfor
 * repaints temperatures, error text, compressor state, statistics and the warning menu item. The
 * connect callbacks toggle the disconnect banner, and the reset callbacks show a notice. init
 * depends on mDeviceModel, and showInfor on itemWarning from onCreateOptionsMenu.
 */
package com.obsavio.iwater.fragments.freezer;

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
import com.obsavio.iwater.activities.freezer.IFreezerActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.FreezerContract;
import com.obsavio.iwater.fragments.SettingDeviceFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.presenter.IFreezerImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TimeUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

public class DashboardIFreezerFragment extends TBaseFragment<IFreezerImpl> implements FreezerContract.view {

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

    @BindView(R.id.tvDisconnect)
    TextViewPlus tvDisconnect;

    /**
     * Assigned in onCreateOptionsMenu and toggled by showInfor, so the options menu must be
     * inflated before the first status update arrives.
     */
    private MenuItem itemWarning;

    /**
     * Text for the warning dialog, set by showInfor whenever the device reports an error. It is
     * null until the first error and keeps the last error text after the warning clears.
     */
    private String contentWarning;

    private DeviceModel mDeviceModel;

    /**
     * Hold the last non-empty values received for these two fields, surviving later updates in
     * which the fields are empty.
     */
    String PaPTM;
    String PaPWT;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard_ifreezer;
    }

    /**
     * The "device" key must match the key that fillData reads back.
     */
    public static DashboardIFreezerFragment newInstance(DeviceModel deviceModel) {
        Bundle args = new Bundle();
        DashboardIFreezerFragment fragment = new DashboardIFreezerFragment();
        args.putParcelable("device", deviceModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fillData(Bundle data) {
        super.fillData(data);
        mDeviceModel = data.getParcelable("device");
    }

    @Override
    protected void init() {
        // Every value starts as "??" so the screen shows placeholders until the first status
        // reaches showInfor.
        tvTempCompressor.setText(getString(R.string.str_freezer_compressor_temp, "??"));
        setFont(FontCache.getFont("DIN Pro Condensed Medium.otf"), tvFridgeTemp, tvSubFreezerTemp, tvFreezerTemp, tvStatisticsUsageElectricity);
        // The two sub labels get the condensed face in bold. tvSubFreezerTemp also appears in the
        // setFont call above, and this later call decides its final style.
        tvSubFridgeTemp.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"), Typeface.BOLD);
        tvSubFreezerTemp.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"), Typeface.BOLD);
        setFont(FontCache.getFont("oswald_light.ttf"), tvFreezerCompartment, tvFridgeCompartment);
        tvDisconnect.setTypeface(FontCache.getFont("oswald_light.ttf"));
        tvSubFreezerTemp.setText(getString(R.string.str_temp, ""));
        tvSubFridgeTemp.setText(getString(R.string.str_temp, ""));
        tvFridgeTemp.setText("??");
        tvFreezerTemp.setText("??");
        tvStatisticDateFromValue.setText("??");
        tvStatisticDateToValue.setText("??");
        tvStatisticsUsageElectricity.setText("??");
        mContext.setToolbarColor(R.color.colorFreezer);
        mContext.setToolbarTitle(mDeviceModel.getNameTitle(mContext));
        // The token is handed over before status checking starts, so the presenter has it from the
        // first check.
        mPresenter.setToken(mDeviceModel.getToken());
        mPresenter.startCheckStatus();
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @OnClick(R.id.btnReset)
    void onClickReset() {
        // Statistics are reset only after the user confirms. Cancel does nothing, and the outcome
        // comes back through resetStatisticsSuccess or resetStatisticsFail.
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ifreezer, menu);
        itemWarning = menu.findItem(R.id.itemWarnig);
        // Hidden at first and shown by showInfor only while the device reports an error.
        itemWarning.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemWarnig) {
            DialogUtils.getInstance().showDialogNotifiNotCenterContentNonHtml(mContext, R.string.str_iwater_dashboard_control_dialog_warning_title, contentWarning);
        }

        // The device connection is dropped before the settings page is added on top.
        if (item.getItemId() == R.id.itemMore) {
            mPresenter.disconnectDevice();
            ((IFreezerActivity) mContext).addContent(SettingDeviceFragment.newInstance(mDeviceModel), true);
        }
        // Always falls through to the superclass result, even for the two items handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks red for a high reading and the freezer colour otherwise, and applies it to every given
     * label.
     */
    private void updateColorTemp(boolean isHigh, TextView... textViews) {
        final int color = isHigh ? R.color.red_500 : R.color.colorFreezer;
        for (TextView item : textViews) {
            item.setTextColor(ContextCompat.getColor(mContext, color));
        }
    }

    @Override
    public void showInfor(Freezer freezer) {
        // A null update is ignored entirely, and every view keeps what it showed before.
        if (freezer == null) return;
        String paT1 = freezer.getPaT1();
        // An empty value skips the block and leaves the previous text. Otherwise the view is made
        // visible first, so a view hidden by an earlier update can reappear.
        if (!TextUtils.isEmpty(paT1)) {
            tvFreezerTemp.setVisibility(View.VISIBLE);
            // "65535" hides the view and "65534" shows "??". Any other value must parse as an int,
            // or Integer.parseInt throws. "%02d" pads to two digits: "5" becomes "05", while "-18"
            // stays "-18".
            if ("65535".equals(paT1)) {
                tvFreezerTemp.setVisibility(View.GONE);
            } else if ("65534".equals(paT1)) {
                tvFreezerTemp.setText("??");
            } else {
                tvFreezerTemp.setText(String.format("%02d", Integer.parseInt(paT1)));
            }
        }
        String paT2 = freezer.getPaT2();
        if (!TextUtils.isEmpty(paT2)) {
            tvFridgeTemp.setVisibility(View.VISIBLE);
            if ("65535".equals(paT2)) {
                tvFridgeTemp.setVisibility(View.GONE);
            } else if ("65534".equals(paT2)) {
                tvFridgeTemp.setText(("??"));
            } else {
                tvFridgeTemp.setText(String.format("%02d", Integer.parseInt(paT2)));
            }
        }

        boolean isTempFreezerHigh = freezer.isTempFreezerHigh();
        boolean isTempFridgeHigh = freezer.isTempFridgeHigh();

        // High flags colour both the main number and its sub label of each compartment.
        updateColorTemp(isTempFreezerHigh, tvFreezerTemp, tvSubFreezerTemp);
        updateColorTemp(isTempFridgeHigh, tvFridgeTemp, tvSubFridgeTemp);
        if (!isTempFreezerHigh && !isTempFridgeHigh) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            // The checks run in order and later ones overwrite earlier ones. When only one
            // compartment is high, its message is shown with hyphens removed and trimmed. When
            // both are high, the combined message wins.
            String temp = "";
            if (isTempFreezerHigh) {
                temp = getString(R.string.str_freezer_error_tempt1_high).replace("-", "").trim();
            }

            if (isTempFridgeHigh) {
                temp = getString(R.string.str_freezer_error_tempt2_high).replace("-", "").trim();
            }

            if (isTempFreezerHigh && isTempFridgeHigh) {
                temp = getString(R.string.str_freezer_error_sub_temp1_and_temp2_high);
            }
            tvError.setText(temp);
        }

        String paPT = freezer.getPaPT();
        if (!TextUtils.isEmpty(paPT)) {

            // "65534" shows the "??" placeholder, and resource 0 clears any background. Any other
            // value is shown as received, on a red rounded background while isTempCompresserHigh
            // is true.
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

        // Builds text such as "Home: 70%" from the SSID and RSSI.
        itemStatusWifi.setValue(freezer.getSsid() + ": " + freezer.getRssi() + "%");
        itemStatusDevice.setValue(KangarooUtils.getFreezerStatus(mContext, freezer.getFQ()));


        String paCP = freezer.getPaCP();
        if (!TextUtils.isEmpty(paCP)) {
            itemConsumedPower.setValue(getString(R.string.str_electricity_consumed, paCP));
        }

        // The same timestamp feeds both the last-update item and the statistics end date. It must
        // parse as a long, or Long.parseLong throws.
        String time = freezer.getTime();
        if (!TextUtils.isEmpty(time)) {
            itemTimeUpdate.setValue(TimeUtils.getTimeShow(Long.parseLong(time)));
            tvStatisticDateToValue.setText(TimeUtils.getTimeShowWaterStatic(time));
        }


        String paPTM = freezer.getPaPTM();
        if (!TextUtils.isEmpty(paPTM)) {
            // Used as the statistics start date, so together with time above it bounds the period
            // shown.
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


        // The warning icon shows only while isError is true. Hiding it leaves contentWarning
        // unchanged.
        if (freezer.isError()) {
            itemWarning.setVisible(true);
            contentWarning = freezer.getError(mContext);
        } else {
            itemWarning.setVisible(false);
        }

        if (freezer.isFreezing()) {
            mContext.setToolbarSubTitle(R.string.str_freezer_freezing);
        } else {
            // An empty subtitle clears the "freezing" text once the state ends.
            mContext.setToolbarSubTitle("");
        }
    }

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();
        // The banner hides on reconnect and shows on lost connection, after the base class has
        // handled each event.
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
}
