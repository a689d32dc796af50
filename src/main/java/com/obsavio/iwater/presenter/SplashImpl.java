/*
 * Decides where the app goes after the splash screen. onCreate clears the stored token.
 * fetchInforApp then reads the app info and stores any Android version it reports as the latest
 * version. It logs in automatically only when auto-login is on and isRequestUpdate finds no update
 * is needed; otherwise it shows the login screen. When the info is missing or the call fails,
 * passLastVersion stores this build's TIME_UPDATE value instead. login uses the stored credentials
 * and saves the user and token before showing the main screen. updateUrlMqtt resolves the broker
 * host in the background and stores the resulting MQTT URL.
 */
package com.obsavio.iwater.presenter;

import android.text.TextUtils;

import com.obsavio.iwater.BuildConfig;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.SplashContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.LoginResponseModel;
import com.obsavio.iwater.models.ResInforApp;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.inject.Inject;

public class SplashImpl extends TBaseImpl<SplashContract.view> implements SplashContract.presenter {

    @Inject
    public SplashImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Clears any token from an earlier session, so only a successful login here stores a new
        // one.
        mDataManager.saveTokenUser("");
    }

    @Override
    public void fetchInforApp() {
        addSubcribeNonProgress(mDataManager.fetchInforApp().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<ResInforApp>(mView) {
                    @Override
                    protected void onSuccess(ResInforApp resInforApp) {
                        if (resInforApp != null && resInforApp.getData() != null && !TextUtils.isEmpty(resInforApp.getData().getAndroidVersion())) {
                            mDataManager.setLastVersionApp(resInforApp.getData().getAndroidVersion());
                            // A fetched version that isRequestUpdate flags as needing an update
                            // sends the user to the login screen, even with auto-login on.
                            if (mDataManager.isAutoLogin() && !isRequestUpdate(BuildConfig.TIME_UPDATE, resInforApp.getData().getAndroidVersion())) {
                                login();
                            } else {
                                mView.showLogin();
                            }
                        } else {
                            // Storing the build's own value means a missing version never counts
                            // as newer than this app.
                            passLastVersion();
                            mView.showLogin();
                        }
                    }

                    @Override
                    protected void onFail(ResInforApp resInforApp, int errorCode) {
                        // A failed response still allows auto-login. A thrown error in onError
                        // always shows the login screen.
                        passLastVersion();
                        if (mDataManager.isAutoLogin())
                            login();
                        else mView.showLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        passLastVersion();
                        mView.showLogin();
                    }
                }));
    }

    @Override
    public void updateUrlMqtt() {
        new LoadingAsyncTask<Void, Void, String>() {
            @Override
            protected String doJobInTask(Void... voids) {
                String address = "";
                try {
                    InetAddress[] addresses = InetAddress.getAllByName("broker.example");
                    for (InetAddress inetAddress : addresses) {
                        address = inetAddress.getHostAddress();
                        TLog.d("address: " + address);
                    }
                    return "ssl://" + address + ":8883";
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    // An empty result tells onPostExecute to leave the stored URL unchanged.
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String url) {
                super.onPostExecute(url);
                if (!TextUtils.isEmpty(url))
                    mDataManager.putUrlMQTT(url);
            }
        }.execute();
    }

    @Override
    public void login() {
        addSubcribeNonProgress(mDataManager.login(mDataManager.getDialUser(), mDataManager.getUserNameCurrent(), mDataManager.getPassUser())
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext(response -> {
                    // A response without a success code saves nothing, and the subscriber decides
                    // what to show.
                    if (CommonUtils.requestSuccess(response.code())) {
                        TLog.d(TAG, "Login Success");
                        LoginResponseModel loginResponse = response.body();
                        if (loginResponse == null)
                            return;
                        UserModelV2 user = loginResponse.getUser();
                        mDataManager.saveUser(user);
                        mDataManager.saveTokenUser(loginResponse.getToken());
                    }
                })
                .subscribeWith(new TBaseSubscriber<LoginResponseModel>(mView) {
                    @Override
                    protected void onSuccess(LoginResponseModel loginResponseModel) {
                            mView.showMain();
                    }

                    @Override
                    protected void onFail(LoginResponseModel loginResponseModel, int errorCode) {
                        mView.showLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLogin();
                    }
                }));
    }

    @Override
    public void passLastVersion() {
        // Marks this build's TIME_UPDATE value as the latest version.
        mDataManager.setLastVersionApp(BuildConfig.TIME_UPDATE);
    }

    @Override
    public void updateNotiHandle(int handle) {
        mDataManager.updateNotiHandle(handle);
    }
}
