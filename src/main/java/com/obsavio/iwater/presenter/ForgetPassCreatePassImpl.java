/*
 * Sets a new password at the end of the forgotten-password flow, after checking locally that the
 * two entries match.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.ForgetPassCreatePassContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.ResMessage;
import com.obsavio.iwater.utils.EncryptUtil;
import com.obsavio.iwater.utils.RxUtil;

import javax.inject.Inject;

public class ForgetPassCreatePassImpl extends TBaseImpl<ForgetPassCreatePassContract.view> implements ForgetPassCreatePassContract.presenter {

    @Inject
    public ForgetPassCreatePassImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void createPass(final String userName, String resetKey, final String pass, String confirmPass) {
        // Mismatched entries stop here without any network call. The check is exact and
        // case-sensitive, so "Abc" and "abc" fail.
        if (!pass.equals(confirmPass)) {
            mView.confirmPassFail();
            return;
        }
        addSubcribe(mDataManager.createPass(resetKey, pass).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<ResMessage>(mView) {
                    @Override
                    protected void onSuccess(ResMessage s) {
                        // Only after the server accepts the new password is it saved locally for
                        // userName, passed through EncryptUtil.passKang rather than stored as
                        // typed.
                        mDataManager.savePassUser(userName, EncryptUtil.passKang(pass));
                        mView.changePassSuccess();
                    }

                    @Override
                    protected void onFail(ResMessage s, int code) {
                        mView.changePassFail();
                    }
                }));
    }
}
