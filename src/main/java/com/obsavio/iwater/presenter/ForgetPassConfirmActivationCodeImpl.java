/*
 * Checks an activation code sent for a forgotten password: the user name and code go to the
 * server, and the view is told whether the code was accepted.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.ForgetPassConfirmActivationCodeContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.utils.RxUtil;

import javax.inject.Inject;

public class ForgetPassConfirmActivationCodeImpl extends TBaseImpl<ForgetPassConfirmActivationCodeContract.view> implements ForgetPassConfirmActivationCodeContract.presenter {

    @Inject
    public ForgetPassConfirmActivationCodeImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void confirmActivationCode(String userName, String activationCode) {
        // On success, the reset key from the returned user goes to the view;
        // ForgetPassCreatePassImpl.createPass takes a reset key along with the new password. Every
        // failure, whatever its code, is reported as an invalid code.
        addSubcribe(mDataManager.confirmActivationCode(userName, activationCode).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<UserModelV2>(mView) {
                    @Override
                    protected void onSuccess(UserModelV2 userModelV2) {
                        mView.ActivationCodeCorrect(userModelV2.getResetKey());
                    }

                    @Override
                    protected void onFail(UserModelV2 userModelV2, int code) {
                        mView.ActivationCodeInvalid();
                    }
                }));
    }
}
