/*
 * Retrofit declaration of the app's REST endpoints, taking its paths, query names and auth header
 * name from HttpContants. Each call returns an RxJava Flowable of a Retrofit Response, so the
 * caller can read both the HTTP status and the converted body. Authenticated calls pass the token
 * string unchanged as the Authorization header, so any prefix such as HttpContants.BEARER must
 * already be part of it. HttpHelper declares a similar set of calls with plainer arguments.
 */
package com.obsavio.iwater.models.http.Exception;

import com.obsavio.iwater.base.model.BaseResponseModel;
import com.obsavio.iwater.models.ChangePassModel;
import com.obsavio.iwater.models.CreateUserResponse;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.LoginResponseModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.ResFCMToken;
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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Apis {


    /**
     * Sends the user name and the code as the username and sms query parameters of a GET.
     */
    @GET(HttpContants.WS_ACTIVE_USER)
    Flowable<Response<BaseResponseModel>> activeAccount(@Query(HttpContants.PARAM_REGISTER_USERNAMWE) String userName,
                                                        @Query(HttpContants.PARAM_REGISTER_ACTIVE_CODE) String code);



    /**
     * Sends only the username query and returns the base response model.
     */
    @GET(HttpContants.WS_RESEND_SMS)
    Flowable<Response<BaseResponseModel>> sendActiveCode(@Query(HttpContants.PARAM_REGISTER_USERNAMWE) String userName);


    /**
     * Sends the phone number as the phonenumber query. The body maps to ResMessage.
     */
    @GET(HttpContants.WS_SEND_ACTIVATION_CODE)
    Flowable<Response<ResMessage>> sendActivationCode(@Query(HttpContants.PARAM_PHONE_NUMBER) String phoneNumber);


    /**
     * Posts a ReConfirmSMS body to the forget-password confirm path. The body of the reply maps to
     * UserModelV2.
     */
    @POST(HttpContants.WS_FORGET_PASS_CONFIRM)
    Flowable<Response<UserModelV2>> confirmActivationCode(@Body ReConfirmSMS code);


    /**
     * Posts the new-password body to the recovery path. No auth header is sent.
     */
    @POST(HttpContants.WS_FORGET_PASS_CREATE)
    Flowable<Response<ResMessage>> createPass(@Body ReCreatePass mBody);


    /**
     * Login and registration carry no auth header. Their whole input is the request body.
     */
    @POST(HttpContants.WS_LOGIN)
    Flowable<Response<LoginResponseModel>> login(@Body ReLogin mBody);


    /**
     * Logout is a GET that carries only the auth header. Its body is read as a plain String.
     */
    @GET(HttpContants.WS_LOGOUT)
    Flowable<Response<String>> logout(@Header(HttpContants.HEADEAR_AUTHEN) String token);


    @POST(HttpContants.WS_FORGET_PASS)
    Flowable<Response<String>> requestForgetPass(@Body ReForgetPass mBody);


    /**
     * Posts the whole DeviceModel as the body. The reply maps to ResUser.
     */
    @POST(HttpContants.WS_ADD_DEVICE)
    Flowable<Response<ResUser>> addDevice(@Header(HttpContants.HEADEAR_AUTHEN) String token, @Body DeviceModel mBody);


    @POST(HttpContants.WS_USER_MODIFY)
    Flowable<Response<CreateUserResponse>> updateUser(@Header(HttpContants.HEADEAR_AUTHEN) String token, @Body UserModel mBody);


    /**
     * Passes fromId as a string query next to the token. The reply is a list of NotiDetailModel.
     */
    @GET(HttpContants.WS_GET_NOTIFI)
    Flowable<Response<List<NotiDetailModel>>> getNotification(@Header(HttpContants.HEADEAR_AUTHEN) String token, @Query(HttpContants.PARAM_NOTIFI_FROM_ID) String id);


    @GET(HttpContants.WS_GET_ALL_DEVICE)
    Flowable<Response<List<UserDeviceModelV2>>> getAllDevice(@Header(HttpContants.HEADEAR_AUTHEN) String token);


    /**
     * The typeDisplay query is passed through unchanged. The reply is a list of ModelData.
     */
    @GET(HttpContants.WS_GET_ALL_MODEL)
    Flowable<Response<List<ModelData>>> getAllModelIWater(@Header(HttpContants.HEADEAR_AUTHEN) String token, @Query(HttpContants.PARAM_MODEL_TYPE_DISPLAY) String type);


    /**
     * Removal and renaming are POSTs with their own request bodies, and both return ResUser.
     */
    @POST(HttpContants.WS_REMOVE_DEVICE)
    Flowable<Response<ResUser>> removeDevice(@Header(HttpContants.HEADEAR_AUTHEN) String token,
                                             @Body ReDeleteDevice mBody);


    @POST(HttpContants.WS_RENAME_DEVICE)
    Flowable<Response<ResUser>> changeNameDevice(@Header(HttpContants.HEADEAR_AUTHEN) String token,
                                                 @Body ReChangeNameDevice mBody);


    @POST(HttpContants.WS_USER_CREATE)
    Flowable<Response<BaseResponseModel>> register(@Body UserModel body);


    /**
     * A GET with only the auth header. The reply maps to ResFCMToken.
     */
    @GET(HttpContants.WS_GET_FCM_CURRENT)
    Flowable<Response<ResFCMToken>> getCurrentTokenFCMInServer(@Header(HttpContants.HEADEAR_AUTHEN) String token);


    /**
     * Posts a ChangePassModel with the auth header. The reply is read as a String.
     */
    @POST(HttpContants.WS_USER_CHANGE_PASS)
    Flowable<Response<String>> changePassUser(@Header(HttpContants.HEADEAR_AUTHEN) String token,
                                              @Body ChangePassModel request);


}
