/*
 * Starts the password-recovery flow by placing the phone-number input fragment as the first page,
 * and implements the presenter's result callbacks. Validation and lookup failures each show a
 * notification. A successful request shows a success message and closes the screen two seconds
 * later, so the message can be read first.
 */
package com.obsavio.iwater.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.contract.ForgetPassContract;
import com.obsavio.iwater.fragments.forgetpass.ForgetPassInputPhoneNumberFragment;
import com.obsavio.iwater.presenter.ForgetPassImpl;

public class ForgetPassActivity extends TBaseHeaderContentActivity<ForgetPassImpl> implements ForgetPassContract.view {


    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext,ForgetPassActivity.class));
        showAnimation(mContext);
    }

    @Override
    protected void init() {
        showBack();
        addContent(ForgetPassInputPhoneNumberFragment.newInstance(),false);
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void emailInvalidate() {
        showNoti(R.string.create_email_invalid);
    }

    @Override
    public void emailNotExistsInSystem() {
        showNoti(R.string.forget_pass_email_wrong);
    }

    @Override
    public void requestForgetSuccess() {
        showNotiSuccess(R.string.forget_pass_sent_success);
        // new Handler() binds to the calling thread's looper, here the main thread, so finish runs
        // on the UI thread after 2000 ms.
        new Handler().postDelayed(this::finish,2000);
    }

    @Override
    public void requestForgetFail() {
        showNoti(R.string.forget_pass_email_fail);
    }
}
