/*
 * Launch screen that starts the app's startup work and then opens the main or login screen. init
 * asks the presenter to update the MQTT URL, subscribes to the "noti" FCM topic and fetches app
 * info. The view callbacks declared by SplashContract.view then open the next screen.
 */
package com.obsavio.iwater.activities;

import android.content.Intent;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.contract.SplashContract;
import com.obsavio.iwater.presenter.SplashImpl;
import com.obsavio.iwater.utils.log.TLog;

public class SplashActivity extends TBaseActivity<SplashImpl> implements SplashContract.view {

    @Override
    protected void init() {
        mPresenter.updateUrlMqtt();

        // The result is only logged, and startup goes on whether or not the subscription succeeds.
        FirebaseMessaging.getInstance().subscribeToTopic("noti").addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                TLog.d("FCM sub all fail");
            } else {
                TLog.d("FCM sub all success");
            }
        });

        mPresenter.fetchInforApp();
    }

    @Override
    protected void fillData(Intent i) {
        super.fillData(i);

        // -1 means the launch intent carries no notification id. Any other value is passed to the
        // presenter.
        int id = i.getIntExtra("KEY_ID_NOTI_HANDLE", -1);
        TLog.d("id noti handle: "+ id);
        if(id != -1) {
            mPresenter.updateNotiHandle(id);
        }
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void lostConnectInternet() {
        // Without a connection, passLastVersion is called and the login screen follows.
        mPresenter.passLastVersion();
        showLogin();
    }

    @Override
    public void showMain() {
        // The next screen opens after 1s and the splash finishes at 2s, so the splash stays
        // underneath until the new activity appears.
        new Handler().postDelayed(()-> {
            MainActivity.start(mContext);
        }, 1000);

        new Handler().postDelayed(()-> {
            mContext.finish();
        }, 2000);
    }

    @Override
    public void showLogin() {
        new Handler().postDelayed(()-> {
            LoginActivity.start(mContext, true);
        }, 1000);

        new Handler().postDelayed(()-> {
            mContext.finish();
        }, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }
}
