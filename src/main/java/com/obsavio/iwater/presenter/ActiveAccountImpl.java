/*
 * Presenter for account activation: it asks the server to send an activation code to a phone
 * number and then submits that code. Both paths put the number in international form by prefixing
 * the dial code and dropping one leading zero. Results reach the view through TBaseSubscriber.
 * When activation succeeds, the normalized number and the dial code are stored as the current user
 * before the view is told.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.model.BaseResponseModel;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.ActiveAccountContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.ValidateUtils;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

public class ActiveAccountImpl extends TBaseImpl<ActiveAccountContract.view> implements ActiveAccountContract.presenter {

    @Inject
    public ActiveAccountImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void sendSMS(String dialCode, String phone) {
        // A null or empty phone stops here with userNameIsEmpty, before any validation or request.
        if (phone == null || phone.isEmpty()) {
            mView.userNameIsEmpty();
            return;
        }
        // Phone numbers are sent in international form: dial code without the local leading zero
        if (ValidateUtils.isPhoneNumber(phone)) {
            // Only numbers that pass isPhoneNumber are rewritten; any other number is sent
            // unchanged. Whitespace is stripped after the zero check, so dialCode "+1" with "0123
            // 456" gives "+1123456".
            phone = dialCode + (phone.startsWith("0") ? phone.substring(1, phone.length()) : phone).replaceAll("\\s", "");
        }
        addSubcribe(mDataManager.sendActiveCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<BaseResponseModel>(mView) {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        mView.sendActiveCodeSuccess();
                    }

                    @Override
                    protected void onFail(BaseResponseModel response, int code) {
                        // 412 gets its own view message; every other failure code falls back to
                        // sendActiveCodeFail.
                        switch (code) {
                            case 412:
                                mView.limitActivationCode();
                                break;
                            default:
                                mView.sendActiveCodeFail();
                        }
                    }
                }));
    }


    @Override
    public void activeAccount(String dialCode, String phone, String activeCode) {
        if (phone == null || phone.isEmpty()) {
            mView.userNameIsEmpty();
            return;
        }
        // Whitespace is removed before the leading-zero check here, so " 0123" becomes "0123" and
        // then loses its zero.
        phone = phone.replaceAll("\\s", "");
        phone = dialCode + (phone.startsWith("0") ? phone.substring(1, phone.length()) : phone);
        TLog.d(TAG, phone);
        // Validation runs on the prefixed number, so isPhoneNumber must accept the dial-code form
        // for activation to go ahead.
        if (!ValidateUtils.isPhoneNumber(phone)) {
            mView.phoneInvalid();
            return;
        }

        // The code is checked only after the phone, so a bad phone is reported first.
        if (activeCode == null || activeCode.isEmpty()) {
            mView.activeCodeIsEmpty();
            return;
        }

        // The lambda needs an effectively final copy because phone is reassigned above.
        String finalPhone = phone;
        addSubcribe(mDataManager.activeAccount(phone, activeCode)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext(response -> {
                    // doOnNext saves the user before onSuccess runs, so the activated number and
                    // dial code are already stored when the view reacts.
                    if (CommonUtils.requestSuccess(response.code())) {
                        mDataManager.saveUserNameCurrent(finalPhone);
                        mDataManager.saveDialUser(dialCode);
                    }
                })
                .subscribeWith(new TBaseSubscriber<BaseResponseModel>(mView) {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        TLog.d("activie: onSuccess");
                        mView.activeAccountSuccess();
                    }

                    @Override
                    protected void onFail(BaseResponseModel response, int code) {
                        // 400 is shown as a wrong code; any other failure shows the generic
                        // activation failure message.
                        switch (code) {
                            case 400:
                                mView.activeAccountFail(R.string.active_user_code_wrong);
                                break;
                            default:
                                mView.activeAccountFail(R.string.active_user_fail);
                        }
                    }
                }));

    }
}
