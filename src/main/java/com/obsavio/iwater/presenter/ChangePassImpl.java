/*
 * Checks a password-change form and, if it passes, asks the DataManager to change the user's
 * password through an Rx stream, then reports the outcome to the attached view. The checks run in
 * a fixed order and stop at the first failure, so the view hears of only one problem per call. On
 * success the locally stored password is replaced and fingerprint login is switched off before the
 * view is told.
 */
package com.obsavio.iwater.presenter;

import android.text.TextUtils;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.ChangePassContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.utils.EncryptUtil;
import com.obsavio.iwater.utils.RxUtil;

import javax.inject.Inject;

/**
 * Lop xu ly doi pass
 */

public class ChangePassImpl extends TBaseImpl<ChangePassContract.view> implements ChangePassContract.presenter {

    @Inject
    public ChangePassImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void changePass(String oldPassText, String newPassText, String confirmPassText) {
        // The empty checks run old, then new, then confirm; TextUtils.isEmpty also treats null as
        // empty, so a null value never reaches the equals call below.
        if(TextUtils.isEmpty(oldPassText)){
            mView.oldPassIsEmpty();
            return;
        }
        if(TextUtils.isEmpty(newPassText)){
            mView.newPassIsEmpty();
            return;
        }
        if(TextUtils.isEmpty(confirmPassText)){
            mView.confirmPassIsEmpty();
            return;
        }

        // This is an exact, case-sensitive comparison, reached only once both strings are
        // non-empty.
        if(!newPassText.equals(confirmPassText)){
            mView.confirmPassFail();
            return;
        }

        addSubcribe(mDataManager.changePassUser(oldPassText, newPassText)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<String>(mView) {

                    @Override
                    protected void onSuccess(String response) {
                        // The new password is stored in the form EncryptUtil.passKang returns,
                        // under the current user name, and only after the server accepts the
                        // change.
                        mDataManager.savePassUser(mDataManager.getUserNameCurrent(), EncryptUtil.passKang(newPassText));
                        mDataManager.setActiveFingerprint(false);
                        mView.changePassSuccess();
                    }

                    @Override
                    protected void onFail(String error, int codeErr) {
                        switch (codeErr) {
                            case 400:
                                // new password invalid
                                mView.passInvalid();
                                break;
                            case 403:
                                // old password wrong
                                mView.oldPassFail();
                                break;
                            default:
                                // other errors
                                mView.changePassFail();
                                break;
                        }
                    }
                }));
    }
}
