/*
 * Handles the phone-number step of password recovery in two calls. validateInput checks the entry
 * and asks the view to confirm. requestSendActivationCode then builds the account name from the
 * dial code and number and asks the server to send a code.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.ForgetPassInputPhoneNumberContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.ResMessage;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.ValidateUtils;

import javax.inject.Inject;

public class ForgetPassInputPhoneNumberImpl extends TBaseImpl<ForgetPassInputPhoneNumberContract.view> implements ForgetPassInputPhoneNumberContract.presenter {

    @Inject
    public ForgetPassInputPhoneNumberImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void requestSendActivationCode(String dial, String phoneNumber) {
        // At most one leading zero is dropped before the dial code is prepended: dial "+84" with
        // "0912345678" gives "+84912345678", and so does "912345678".
        final String userName = dial + (phoneNumber.startsWith("0") ? phoneNumber.substring(1) : phoneNumber);
        addSubcribe(mDataManager.sendActivationCode(userName).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<ResMessage>(mView) {
                    @Override
                    protected void onSuccess(ResMessage s) {
                        // The view gets the raw inputs plus the built user name;
                        // ForgetPassConfirmActivationCodeImpl.confirmActivationCode takes a user
                        // name as its first argument.
                        mView.sendActivationCodeSuccess(dial, phoneNumber, userName);
                    }

                    @Override
                    protected void onFail(ResMessage s, int code) {
                        // HTTP 412 is reported as the code limit being reached; every other
                        // failure code is reported as a general send failure.
                        if (code == 412)
                            mView.limitActivationCode();
                        else mView.sendActivationCodeFail();
                    }
                }));
    }

    @Override
    public void validateInput(String dial, String phoneNumber) {
        // Whitespace is stripped only for the blank test; the format check receives the number as
        // typed.
        if (phoneNumber.replaceAll("\\s", "").isEmpty()) {
            mView.phoneNumberIsBlank();
            return;
        }
        if (!ValidateUtils.isPhoneNumber(phoneNumber)) {
            mView.phoneNumberIsValid();
            return;
        }
        mView.confirmSendActivationCode(dial, phoneNumber);
    }
}
