/*
 * Drives the login screen. onCreate fills the form from the last saved user and dial code and
 * chooses which flag to show. login checks the input, rewrites phone numbers as dial code plus
 * national digits, then calls mDataManager.login; on a successful response it saves the user,
 * username, password, token and dial code, then stores the auto-login choice, while failures map
 * HTTP codes to view messages. Fingerprint login reuses login with the password stored under the
 * normalized user key, and isActiveFingerprint builds that same key.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.BuildConfig;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.LoginContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.LoginResponseModel;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.EncryptUtil;
import com.obsavio.iwater.utils.LanguageUtil;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.ValidateUtils;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

public class LoginImpl extends TBaseImpl<LoginContract.view> implements LoginContract.presenter {

    @Inject
    public LoginImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String userName = mDataManager.getUserNameCurrent();

        String dialCode = mDataManager.getDialUser();

        // Saved phone usernames carry the dial code, and replacing its first match with 0 shows
        // the local form. For example, dial code 84 with 84912345678 gives 0912345678.
        if(ValidateUtils.isPhoneNumber(userName)) {
            userName = userName.replaceFirst(dialCode,"0");
        }
        mView.updateUser(dialCode, userName);

        // The flag shows the other language: English selected shows the VI flag, and any other
        // value shows the EN flag, matching the toggle in changeLanguage.
        if("en".equals(mDataManager.getLanguageSelected())) {
            mView.showFlagVI();
        } else {
            mView.showFlagEN();
        }
    }

    @Override
    public void login(String dialCode, String email, String pass, boolean isSave) {
        // The update check runs before any field check, so an outdated app stops here even with
        // empty fields.
        boolean hasUpdate = isRequestUpdate(BuildConfig.TIME_UPDATE, mDataManager.getLastVersionApp());

        if(hasUpdate) {
            mView.requestUpdateApp();
            return;
        }

        // Removes all whitespace, so "090 123 4567" becomes "0901234567"; email must not be null
        // here.
        String user = email.replaceAll("\\s","");

        if (user.isEmpty()) {
            mView.userNameIsEmpty();
            return;
        }

        if (pass == null || pass.isEmpty()) {
            mView.passIsEmpty();
            return;
        }

        // the encrypted form of an empty password counts as no password
        if(EncryptUtil.passKang("").equals(pass)) {
            mView.passIsEmpty();
            return;
        }

        // Rewrites a phone number as dial code plus digits without the leading 0. With dial code
        // 84, both 0912345678 and 912345678 become 84912345678. The first step makes sure a
        // leading 0 exists, so the second step always removes exactly one character.
        if(ValidateUtils.isPhoneNumber(user)) {

            user = user.startsWith("0") ? user : "0" + user;

            user = dialCode + (user.startsWith("0") ? user.substring(1, user.length()) : user);

        }

        // pass is sent exactly as received, whether it was typed or read from storage by
        // loginByFingerPrint.
        addSubcribe(mDataManager.login(dialCode, user, pass)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext(response -> {
                    // doOnNext runs before the subscriber sees the response, so credentials are
                    // saved before loginSuccess fires. A successful code with an empty body saves
                    // nothing.
                    if(CommonUtils.requestSuccess(response.code())) {
                        TLog.d(TAG, "Login Success");
                        LoginResponseModel loginResponse = response.body();
                        if(loginResponse == null) {
                            return;
                        }
                        UserModelV2 mUser = loginResponse.getUser();
                        mDataManager.saveUser(mUser);
                        mDataManager.saveUserNameCurrent(mUser.getUsername());
                        // The password is stored under the username the server returns.
                        // loginByFingerPrint later reads it with a key built from the typed user,
                        // so the two keys need to match.
                        mDataManager.savePassUser(mUser.getUsername(), pass);
                        mDataManager.saveTokenUser(loginResponse.getToken());
                        mDataManager.saveDialUser(dialCode);
                    }
                })
                .subscribeWith(new TBaseSubscriber<LoginResponseModel>(mView) {

                    @Override
                    protected void onSuccess(LoginResponseModel loginResponseModel) {
                        // Auto-login is stored only after success, so a failed attempt keeps the
                        // earlier setting.
                        mDataManager.setAutoLogin(isSave);
                        mView.loginSuccess();
                    }

                    @Override
                    protected void onFail(LoginResponseModel loginResponseModel, int code) {
                        // The codes map as follows: 417 means an inactive account, 404 an unknown
                        // account, 503 a wrong dial code, user or password, and any other code a
                        // generic failure.
                        switch (code) {
                            case 417:
                                //EXPECTATION_FAILED
                                mView.accontNotActive();
                                break;
                            case 404:
                                //NOT_FOUND
                                mView.accontNotExist();
                                break;
                            case 503:
                                //accont user, dialcode, password
                                //SERVICE_UNAVAILABLE
                                mView.failDialCodeOrUserOrPass();
                                break;
                            default:
                                mView.loginFail();
                                break;
                        }

                    }
                }));

    }

    @Override
    public void changeLanguage() {
        // Toggles between the two languages: English switches to vi, and any other value switches
        // to en.
        if("en".equals(mDataManager.getLanguageSelected())) {
            LanguageUtil.changeLanguageType("vi");
        } else {
            LanguageUtil.changeLanguageType("en");
        }
    }

    @Override
    public void saveInforLogin(boolean isAutoLogin) {
        mDataManager.setAutoLogin(isAutoLogin);
    }

    @Override
    public void loginByFingerPrint(String dialCode, String email, boolean isAutoLogin) {
        String user = email.replaceAll("\\s","");

        if (user == null || user.isEmpty()) {
            mView.userNameIsEmpty();
            return;
        }

        // userKey is used only for the password lookup. login still receives the raw user and
        // repeats the same phone rewrite itself.
        String userKey = user;

        if(ValidateUtils.isPhoneNumber(user)) {

            String phone = user.startsWith("0") ? user : "0" + user;

            userKey = dialCode + (phone.startsWith("0") ? phone.substring(1, phone.length()) : phone);

        }

        // The stored value is already in passKang form, so login uses it as the password. If it
        // equals the encoding of an empty password, login rejects it as empty.
        String passEncrypt = mDataManager.getPassUser(userKey);

        login(dialCode, user, passEncrypt, isAutoLogin);
    }

    @Override
    public boolean isActiveFingerprint(String dialCode, String email) {
        String user = email.replaceAll("\\s","");
        if(ValidateUtils.isPhoneNumber(user)) {
            user = user.startsWith("0") ? user : "0" + user;
            user = dialCode + (user.startsWith("0") ? user.substring(1, user.length()) : user);
        }

        // Uses the same key form as loginByFingerPrint; for example, dial code 84 and 0912345678
        // give 84912345678.
        return mDataManager.isActiveFingerprint(user);
    }

    @Override
    public String getLanguageSelected() {
        return mDataManager.getLanguageSelected();
    }
}
