/*
 * Implements HttpHelper by forwarding each call to the Retrofit interface Apis, or to SumApis for
 * the app-version lookup, after shaping its arguments. Tokens gain a "Bearer " prefix, and the
 * passwords for registration and password creation are hashed before sending. Each method returns
 * the Retrofit Flowable unchanged, so no request is made here; it runs when the caller subscribes,
 * and the full Response lets the caller inspect status codes.
 */
package com.obsavio.iwater.models.http.Exception;

import com.obsavio.iwater.base.model.BaseResponseModel;
import com.obsavio.iwater.models.ChangePassModel;
import com.obsavio.iwater.models.CreateUserResponse;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.LoginResponseModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.ResFCMToken;
import com.obsavio.iwater.models.ResInforApp;
import com.obsavio.iwater.models.ResMessage;
import com.obsavio.iwater.models.ResUser;
import com.obsavio.iwater.models.UserDeviceModelV2;
import com.obsavio.iwater.models.UserModel;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.models.devicemodels.ModelData;
import com.obsavio.iwater.models.request.ReChangeNameDevice;
import com.obsavio.iwater.models.request.ReConfirmSMS;
import com.obsavio.iwater.models.request.ReCreatePass;
import com.obsavio.iwater.models.request.ReDeleteDevice;
import com.obsavio.iwater.models.request.ReForgetPass;
import com.obsavio.iwater.models.request.ReLogin;
import com.obsavio.iwater.utils.EncryptUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class RetrofitHelper implements HttpHelper {
    private Apis mApis;
    private SumApis mSumApis;

    /**
     * Package-private and built through injection; both API interfaces are kept for every later
     * call.
     */
    @Inject
    RetrofitHelper(Apis mApis, SumApis sumApis) {
        this.mApis = mApis;
        this.mSumApis = sumApis;
    }
    @Override
    public Flowable<retrofit2.Response<List<UserDeviceModelV2>>> getAllDevice(String token) {
        // The prefix is added here, so callers pass the bare token, e.g. "abc" is sent as "Bearer
        // abc".
        return mApis.getAllDevice("Bearer " + token);
    }

    @Override
    public Flowable<retrofit2.Response<ResUser>> addDevice(String token, DeviceModel model) {
        return mApis.addDevice("Bearer " + token, model);
    }

    @Override
    public Flowable<retrofit2.Response<BaseResponseModel>> register(String dialCode, String phone, String password) {
        UserModel userModel = new UserModel();
        userModel.setDialCode(dialCode);
        userModel.setPhonenumber(phone);
        // The password is MD5-hashed and the digest Base64-encoded, so the plain text is not put
        // in the model; createPass below does the same.
        userModel.setPassword(EncryptUtil.toBase64(EncryptUtil.MD5(password)));
        return mApis.register(userModel);
    }

    @Override
    public Flowable<retrofit2.Response<BaseResponseModel>> sendActiveCode(String phone) {
        return mApis.sendActiveCode(phone);
    }

    @Override
    public Flowable<retrofit2.Response<BaseResponseModel>> activeAccount(String dialCode, String phone) {
        return mApis.activeAccount(dialCode, phone);
    }

    @Override
    public Flowable<retrofit2.Response<LoginResponseModel>> login(String dialCode, String userName, String password, String fcmToken) {
        // Unlike register and createPass, login passes the password argument into ReLogin without
        // hashing it here.
        return mApis.login(new ReLogin(dialCode, userName, password, fcmToken));
    }

    @Override
    public Flowable<retrofit2.Response<String>> logout(String deviceID) {
        // Here and in getAllModelIWater and getNotification, the argument is named as a device id
        // yet gets the same Bearer prefix as a token.
        return mApis.logout("Bearer " + deviceID);
    }

    @Override
    public Flowable<retrofit2.Response<List<ModelData>>> getAllModelIWater(String deviceId, String userName) {
        return mApis.getAllModelIWater("Bearer " + deviceId, userName);
    }

    @Override
    public Flowable<retrofit2.Response<String>> changePassUser(String token, ChangePassModel changePassModel) {
        return mApis.changePassUser("Bearer " + token, changePassModel);
    }

    @Override
    public Flowable<retrofit2.Response<ResUser>> removeDevice(String token, ReDeleteDevice reDeleteDevice) {
        return mApis.removeDevice("Bearer " + token, reDeleteDevice);
    }

    @Override
    public Flowable<retrofit2.Response<ResUser>> changeNameDevice(String token, ReChangeNameDevice reChangeNameDevice) {
        return mApis.changeNameDevice("Bearer " + token, reChangeNameDevice);
    }

    @Override
    public Flowable<retrofit2.Response<CreateUserResponse>> updateUser(String token, UserModel model) {
        return mApis.updateUser("Bearer " + token, model);
    }

    @Override
    public Flowable<retrofit2.Response<List<NotiDetailModel>>> getNotification(String deviceId, String userName) {
        return mApis.getNotification("Bearer " + deviceId, userName);
    }

    @Override
    public Flowable<retrofit2.Response<String>> requestForgetPass(ReForgetPass rePass) {
        return mApis.requestForgetPass(rePass);
    }

    @Override
    public Flowable<retrofit2.Response<ResInforApp>> fetchInforApp() {
        // The only call made through SumApis.
        return mSumApis.fetchInforApp();
    }

    @Override
    public Flowable<retrofit2.Response<ResMessage>> sendActivationCode(String phoneNumber) {
        return mApis.sendActivationCode(phoneNumber);
    }

    @Override
    public Flowable<Response<UserModelV2>> confirmActivationCode(String phoneNumber, String code) {
        return mApis.confirmActivationCode(new ReConfirmSMS(phoneNumber, code));
    }

    @Override
    public Flowable<Response<ResMessage>> createPass(String phoneNumber, String password) {
        ReCreatePass pass = new ReCreatePass(phoneNumber, EncryptUtil.toBase64(EncryptUtil.MD5(password)));
        return mApis.createPass(pass);
    }

    @Override
    public Flowable<Response<ResFCMToken>> getCurrentTokenFCMInServer(String token) {
        return mApis.getCurrentTokenFCMInServer("Bearer " + token);
    }
}
