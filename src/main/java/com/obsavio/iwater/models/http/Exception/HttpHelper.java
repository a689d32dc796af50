/*
 * Declares the network calls the app makes, each returning a Flowable of a Retrofit Response just
 * as Apis does. Several take plain strings where Apis takes a request body, so an implementation
 * has to build that body before calling. confirmActivationCode, createPass, login and register are
 * examples. fetchInforApp has no matching method in Apis.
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
import com.obsavio.iwater.models.request.ReDeleteDevice;
import com.obsavio.iwater.models.request.ReForgetPass;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Response;

public interface HttpHelper {
    /**
     * The user name and code are passed straight through as query values, as in Apis.
     */
    Flowable<Response<BaseResponseModel>> activeAccount(String userName, String code);

    Flowable<Response<ResMessage>> sendActivationCode(String phoneNumber);

    Flowable<Response<BaseResponseModel>> sendActiveCode(String userName);

    /**
     * Phone number and code arrive separately, but Apis expects a single ReConfirmSMS body.
     */
    Flowable<Response<UserModelV2>> confirmActivationCode(String phoneNumber,String code);

    /**
     * Takes the phone number and new password as strings, but Apis.createPass posts a ReCreatePass
     * body.
     */
    Flowable<Response<ResMessage>> createPass(String phoneNumber, String pass);

    /**
     * Login takes the dial code, user name, hashed password and FCM token as separate arguments.
     */
    Flowable<Response<LoginResponseModel>> login(String dialCode, String userName, String password, String fcmToken);

    Flowable<Response<String>> logout(String token);

    /**
     * Takes the ReForgetPass body as is, matching Apis.
     */
    Flowable<Response<String>> requestForgetPass(ReForgetPass mBody);

    Flowable<Response<ResUser>> addDevice(String token,DeviceModel device);

    /**
     * The token and fromId arrive as strings and map onto the header and query of
     * Apis.getNotification.
     */
    Flowable<Response<List<NotiDetailModel>>> getNotification(String token,String fromId);

    Flowable<Response<List<UserDeviceModelV2>>> getAllDevice(String token);

    Flowable<Response<List<ModelData>>> getAllModelIWater(String token,String typeDisplay);

    /**
     * Takes no token and has no counterpart in Apis. The reply maps to ResInforApp.
     */
    Flowable<Response<ResInforApp>> fetchInforApp();

    Flowable<Response<ResUser>> removeDevice(String token, ReDeleteDevice device);

    Flowable<Response<ResUser>> changeNameDevice(String token, ReChangeNameDevice device);

    Flowable<Response<ResFCMToken>> getCurrentTokenFCMInServer(String token);

    /**
     * Takes user name, email and phone as strings, whereas Apis.register posts a UserModel.
     */
    Flowable<Response<BaseResponseModel>> register(String userName, String email, String phone);

    Flowable<Response<String>> changePassUser(String token, ChangePassModel request);

    /**
     * Takes a full UserModel plus the token, matching Apis.updateUser.
     */
    Flowable<Response<CreateUserResponse>> updateUser(String token, UserModel user);
}
