/*
 * Checks the sign-up form and submits it. The phone is cleaned with CommonUtils.replaceAllChar,
 * turned into dial code plus national digits and checked with isPhoneNumber. Then both passwords
 * must be present and equal before mDataManager.register is called. On success the cleaned local
 * number goes back to the view, and only 400 and 409 failures produce a message.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.model.BaseResponseModel;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.RegisterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.ValidateUtils;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

public class RegisterImpl extends TBaseImpl<RegisterContract.view> implements RegisterContract.presenter {

    @Inject
    public RegisterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void register(String dialCode, String phone, String pass, String re_pass) {

        String user = CommonUtils.replaceAllChar(phone);

        // Only one leading 0 is dropped; for example, dial code 84 with 0912345678 gives
        // 84912345678. Validation runs on this combined form, while LoginImpl checks the number as
        // typed.
        String phoneInput = dialCode + (user.startsWith("0") ? user.substring(1, user.length()) : user);

        TLog.d(TAG, phoneInput);

        boolean validPhone = ValidateUtils.isPhoneNumber(phoneInput);

        if (!validPhone) {
            mView.phoneInvalid();
            return;
        }

        if (pass == null || pass.isEmpty()) {
            mView.passIsEmpty();
            return;
        }

        if (re_pass == null || re_pass.isEmpty()) {
            mView.rePassIsEmpty();
            return;
        }

        if (!pass.equals(re_pass)) {
            mView.rePassFail();
            return;
        }

        addSubcribe(mDataManager.register(dialCode, phoneInput, pass)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<BaseResponseModel>(mView) {
                    @Override
                    protected void onSuccess(BaseResponseModel baseResponseModel) {
                        // registerSuccess receives the cleaned number with its leading 0, not
                        // phoneInput.
                        mView.registerSuccess(user);
                    }

                    @Override
                    protected void onFail(BaseResponseModel baseResponseModel, int code) {
                        // Any other code falls through without calling the view.
                        switch (code) {
                            case 400:
                            case 409:
                                //CONFLICT and BAD_REQUEST
                                mView.phoneOrEmailAlready();
                                break;
                        }
                    }
                }));

    }

}
