/*
 * Presenter for the user account screen: it reads the cached user for display and sends profile
 * updates to the server. An update first checks the full name, then builds a UserModel for the
 * current username and sends it. On a successful response code, the cached UserModelV2 is patched
 * with the same values and saved before the subscriber tells the view the result. The view and
 * data manager come from TBaseImpl, and the data manager is injected through the constructor.
 */
package com.obsavio.iwater.presenter;

import android.text.TextUtils;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.base.utils.DateUtils;
import com.obsavio.iwater.contract.AccountContract;
import com.obsavio.iwater.models.CreateUserResponse;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.UserModel;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

public class AccountImpl extends TBaseImpl<AccountContract.view> implements AccountContract.presenter {

    @Inject
    public AccountImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void getInforUser() {
        // Reads the user from the data manager and passes it to the view unchanged.
        UserModelV2 userModel = mDataManager.getInforUser();
        mView.showUserInfo(userModel);
    }

    @Override
    public void updateUser(String fullname, String address, String birthday, int gender) {
        // TextUtils.isEmpty treats null and an empty string alike, so both stop here before any
        // request. Address and birthday are not checked.
        if (TextUtils.isEmpty(fullname)) {
            mView.nameIsEmpty();
            return;
        }
        UserModel userModel = new UserModel();
        userModel.setUsername(mDataManager.getUserNameCurrent());
        userModel.setFullname(fullname);
        userModel.setAddress(address);
        userModel.setBirthday(birthday);
        // Gender is sent as its decimal string, so 1 becomes "1".
        userModel.setGender(String.valueOf(gender));
        // The subscription is handed to TBaseImpl through addSubcribe.
        addSubcribe(
                mDataManager.updateUser(userModel)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext(response -> {
                            // doOnNext runs before the subscriber callbacks, so the cache is
                            // already updated when updateSuccess reaches the view.
                            if (CommonUtils.requestSuccess(response.code())) {
                                TLog.d(TAG, "Login Success");
                                CreateUserResponse data = response.body();
                                // Without a body the cache is left untouched, but the subscriber
                                // still decides success or failure.
                                if (data == null) {
                                    return;
                                }
                                // Keep the locally cached user in sync with the update
                                UserModelV2 cachedUser = mDataManager.getInforUser();
                                cachedUser.setFullname(fullname);
                                cachedUser.setAddress(address);
                                cachedUser.setGender(userModel.getGender());
                                // The cached birthday is converted with DateUtils, while the
                                // request carried the birthday exactly as the caller gave it.
                                cachedUser.setBirthday(DateUtils.convertTimeClient2Sever(birthday));
                                // Saving the patched copy lets later getInforUser calls see the
                                // new values without a fresh fetch.
                                mDataManager.saveUser(cachedUser);
                            }
                        })
                        .subscribeWith(new TBaseSubscriber<CreateUserResponse>(mView) {
                            @Override
                            protected void onSuccess(CreateUserResponse response) {
                                mView.updateSuccess();
                            }

                            // Every failure code maps to the same updateFail call.
                            @Override
                            protected void onFail(CreateUserResponse response,int code) {
                                mView.updateFail();
                            }
                        }));
    }
}
