/*
 * Collects a buyer's name and phone number, with a country calling code from the picker, and on OK
 * hands them to the presenter together with the water history model taken from the arguments.
 * newInstance stores the device topic and that model in the arguments, fillData reads them back,
 * and init passes the topic to the presenter as the device id. The presenter answers through the
 * view methods, either with a validation note, with prefilled field values or with the send
 * result. On success the presenter is disconnected and the dialog closes after a delay, while
 * Cancel disconnects and closes at once, and both paths then run the optional dismiss listener.
 */
package com.obsavio.iwater.dialog;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.contract.BuyFiltersContract;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.presenter.BuyFiltersImlp;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.EditTextPlus;

public class BuyFiltersDialog extends TBaseDialogFragment<BuyFiltersImlp> implements BuyFiltersContract.view {

    /**
     * Both keys are shared by newInstance and fillData, so renaming one side alone leaves the
     * model or the topic unread.
     */
    private static final String KEY_WATER_HISTORY = "iwaterhisrory";
    private static final String KEY_TOPIC_DEVICE = "topic";

    @BindView(R.id.edtName)
    EditTextPlus edtName;
    @BindView(R.id.edtPhone)
    EditTextPlus edtPhone;
    @BindView(R.id.ctCodePicker)
    CountryCodePicker ctCodePicker;

    private WaterHistoryModel mWaterHistoryModel;

    /**
     * Starts empty but fillData overwrites it with Bundle.getString, which yields null when the
     * key is missing.
     */
    private String topicDevice = "";
    DialogUtils.OnDismiss mOnDismiss;
    /**
     * Created with the no-argument constructor, so its posts run on the looper of the thread that
     * builds the dialog.
     */
    private final Handler mHandler = new Handler();

    /**
     * Returns this so the listener can be chained onto newInstance.
     */
    public BuyFiltersDialog setOnDissmiss(DialogUtils.OnDismiss mOnDismiss) {
        this.mOnDismiss = mOnDismiss;
        return this;
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // Field values are read at the moment of the click, and checking them is left to the
        // presenter, which reports back through nameIsEmpty, phoneIsEmpty or phoneFail.
        mPresenter.sendInforBuy(edtName.getValue(), ctCodePicker.getSelectedCountryCode(), edtPhone.getValue(), mWaterHistoryModel);
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        // The presenter is disconnected before the dialog closes, and the listener runs only after
        // dismiss.
        mPresenter.disconnect();
        dismiss();
        if (mOnDismiss != null) mOnDismiss.OnListenerDismiss();
    }

    public static BuyFiltersDialog newInstance(String topicDevice, WaterHistoryModel waterHistoryModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_WATER_HISTORY, waterHistoryModel);
        bundle.putString(KEY_TOPIC_DEVICE, topicDevice);
        BuyFiltersDialog myFragment = new BuyFiltersDialog();
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Override
    protected boolean isEnableCancel() {
        return false;
    }

    @Override
    protected boolean isEnableCancelTouchOutside() {
        return false;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        mWaterHistoryModel = bundle.getParcelable(KEY_WATER_HISTORY);
        topicDevice = bundle.getString(KEY_TOPIC_DEVICE);
    }

    @Override
    protected void init() {
        // Needs fillData to have set topicDevice first, or the presenter receives the initial
        // empty string.
        mPresenter.setDeviceId(topicDevice);
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void nameIsEmpty() {
        showNoti(R.string.str_iwater_dashboard_buy_filters_name_blank);
    }

    @Override
    public void phoneIsEmpty() {
        showNoti(R.string.str_iwater_dashboard_buy_filters_phone_blank);
    }

    @Override
    public void phoneFail() {
        showNoti(R.string.str_iwater_dashboard_buy_filters_phone_invalidate);
    }

    @Override
    public void showName(String name) {
        // Lets the presenter prefill the name, for example with stored user data.
        edtName.setText(name);
    }

    @Override
    public void showPhone(String phone) {
        edtPhone.setText(phone);
    }

    @Override
    public void sendInforFail() {
        showNoti(R.string.str_iwater_dashboard_buy_filters_send_infor_fail);
    }

    @Override
    public void sendInforSuccess() {
        // Mirrors the cancel path: the connection is dropped before the success note appears.
        mPresenter.disconnect();
        showNotiSuccess(R.string.str_iwater_dashboard_buy_filters_send_infor_success);
        // The success message stays up for 3000 ms (3 s) before the dialog closes and the dismiss
        // listener runs, also in the background. A cancel before then drops this post.
        mHandler.postDelayed(() -> {
            dismissAllowingStateLoss();
            if (mOnDismiss != null) mOnDismiss.OnListenerDismiss();
        }, 3000);
    }

    @Override
    public void onDestroyView() {
        // Passing null clears every pending post on this handler, including the delayed dismiss,
        // so it cannot touch a dialog whose view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_filters;
    }
}
