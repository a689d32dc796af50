/*
 * Gathers five helpers behind one object: HTTP calls, shared preferences, the local database, MQTT
 * messaging and a WebSocket channel. It implements each helper's interface and forwards every
 * overridden method unchanged to the matching field. It also adds shorter overloads that read the
 * session from preferences at call time: the user token for HTTP, the current username for local
 * queries, and both the username and its stored password for MQTT commands. Those overloads rely
 * on login having saved the token, username and password through the preference setters first. The
 * object itself holds only the five helper references.
 */
package com.obsavio.iwater.models;

import android.content.SharedPreferences;

import com.obsavio.iwater.base.model.BaseResponseModel;
import com.obsavio.iwater.listeners.MqttCallbackCustom;
import com.obsavio.iwater.models.devicemodels.ModelData;
import com.obsavio.iwater.models.http.Exception.HttpHelper;
import com.obsavio.iwater.models.http.Exception.MqttHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.http.dao.DaoHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelper;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.models.request.ReChangeNameDevice;
import com.obsavio.iwater.models.request.ReDeleteDevice;
import com.obsavio.iwater.models.request.ReForgetPass;
import com.obsavio.iwater.models.requestDevice.ReBuyFilters;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.EncryptUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

import retrofit2.Response;

/**
 * Because the class implements all five interfaces, one instance can be handed to code that
 * expects any single helper, while callers that need several concerns use it directly.
 */
public class DataManager implements PreferencesHelper, HttpHelper, DaoHelper, MqttHelper, WebSocketHelper {
    /**
     * Target of every remote call. The Flowable it returns is passed back untouched, so
     * subscribing and choosing threads are left to the caller.
     */
    private HttpHelper mHttpHelper;
    /**
     * Backs all preference reads, including the token, username and password that the shortcut
     * overloads insert into other helpers' calls.
     */
    private PreferencesHelper mPreferencesHelper;
    /**
     * Local database helper. Most of its queries take a username argument, which the shortcut
     * overloads fill from preferences.
     */
    private DaoHelper mDaoHelper;
    /**
     * MQTT helper that receives device commands, together with the Paho action listener and the
     * custom callback passed in by callers.
     */
    private MqttHelper mqttHelper;
    /**
     * WebSocket helper. None of its forwards get a shortcut overload here, so any username they
     * take must come from the caller.
     */
    private WebSocketHelper mSocketHelper;


    /**
     * Marked for Dagger injection but assigns none of the fields, so all five helpers stay null
     * after it runs. The five-argument constructor is the one that wires them.
     */
    @Inject
    public DataManager() {
        //for dagger2
    }

    /**
     * Stores each helper as given, with no null checks. A null argument only surfaces later, when
     * a method that uses that helper is called.
     */
    public DataManager(HttpHelper mHttpHelper,
                       PreferencesHelper mPreferencesHelper,
                       DaoHelper mDaoHelper,
                       MqttHelper mqttHelper,
                       WebSocketHelper socketHelper) {
        this.mHttpHelper = mHttpHelper;
        this.mPreferencesHelper = mPreferencesHelper;
        this.mDaoHelper = mDaoHelper;
        this.mqttHelper = mqttHelper;
        this.mSocketHelper = socketHelper;

    }


    //Remote
    @Override
    public Flowable<Response<List<UserDeviceModelV2>>> getAllDevice(String token) {
        return mHttpHelper.getAllDevice(token);
    }

    /**
     * Reads the token from preferences on every call. After saveTokenUser, the next request sends
     * the new token without rebuilding this object.
     */
    public Flowable<Response<List<UserDeviceModelV2>>> getAllDevice() {
        return mHttpHelper.getAllDevice(getTokenUser());
    }

    @Override
    public Flowable<Response<ResUser>> addDevice(String token, DeviceModel model) {
        return mHttpHelper.addDevice(token, model);
    }

    @Override
    public Flowable<Response<BaseResponseModel>> register(String currentTimeString, String phone, String type) {
        return mHttpHelper.register(currentTimeString, phone, type);
    }

    @Override
    public Flowable<Response<BaseResponseModel>> sendActiveCode(String phone) {
        return mHttpHelper.sendActiveCode(phone);
    }

    @Override
    public Flowable<Response<BaseResponseModel>> activeAccount(String phone, String code) {
        return mHttpHelper.activeAccount(phone, code);
    }

    @Override
    public Flowable<Response<LoginResponseModel>> login(String dialCode, String userName, String password, String fcmToken) {
        return mHttpHelper.login(dialCode, userName, password, fcmToken);
    }

    @Override
    public Flowable<Response<String>> logout(String token) {
        return mHttpHelper.logout(token);
    }

    /**
     * Like getAllDevice(), logs out with whatever token is stored at the moment of the call.
     */
    public Flowable<Response<String>> logout() {
        return mHttpHelper.logout(getTokenUser());
    }

    /**
     * Sends the FCM token last stored with setTokenFCM. If setTokenFCM has not run yet, the login
     * carries whatever getTokentFCM returns for an unset value.
     */
    public Flowable<Response<LoginResponseModel>> login(String dialCode, String userName, String password) {
        return mHttpHelper.login(dialCode, userName, password, getTokentFCM());
    }

    @Override
    public Flowable<Response<List<ModelData>>> getAllModelIWater(String token, String modelType) {
        return mHttpHelper.getAllModelIWater(token, modelType);
    }

    /**
     * Always asks for the fixed model type "1" with the stored token. Any other model type has to
     * go through the two-argument form.
     */
    public Flowable<Response<List<ModelData>>> getAllModelIWater() {
        return mHttpHelper.getAllModelIWater(getTokenUser(), "1");
    }

    @Override
    public Flowable<Response<ResUser>> removeDevice(String token, ReDeleteDevice removeDevice) {
        return mHttpHelper.removeDevice(token, removeDevice);
    }

    @Override
    public Flowable<Response<ResUser>> changeNameDevice(String token, ReChangeNameDevice req) {
        return mHttpHelper.changeNameDevice(token, req);
    }

    @Override
    public Flowable<Response<CreateUserResponse>> updateUser(String token, UserModel model) {
        return mHttpHelper.updateUser(token, model);
    }

    @Override
    public Flowable<Response<List<NotiDetailModel>>> getNotification(String token, String offset) {
        return mHttpHelper.getNotification(token, offset);
    }

    @Override
    public Flowable<Response<String>> requestForgetPass(ReForgetPass forgetPass) {
        return mHttpHelper.requestForgetPass(forgetPass);
    }

    @Override
    public Flowable<Response<ResInforApp>> fetchInforApp() {
        return mHttpHelper.fetchInforApp();
    }


    @Override
    public Flowable<Response<ResMessage>> sendActivationCode(String phoneNumber) {
        return mHttpHelper.sendActivationCode(phoneNumber);
    }

    @Override
    public Flowable<Response<UserModelV2>> confirmActivationCode(String phoneNumber, String code) {
        return mHttpHelper.confirmActivationCode(phoneNumber, code);
    }

    @Override
    public Flowable<Response<ResMessage>> createPass(String phoneNumber, String pass) {
        return mHttpHelper.createPass(phoneNumber, pass);
    }

    @Override
    public Flowable<Response<ResFCMToken>> getCurrentTokenFCMInServer(String token) {
        return mHttpHelper.getCurrentTokenFCMInServer(token);
    }

    //Remote
    public Flowable<Response<ResFCMToken>> getCurrentTokenFCMInServer() {
        // Same token shortcut as the other no-argument remote calls: the stored user token
        // replaces the parameter.
        return mHttpHelper.getCurrentTokenFCMInServer(getTokenUser());
    }


    /**
     * Wraps the phone number in a ReForgetPass, so callers need not build the request object
     * themselves.
     */
    public Flowable<Response<String>> requestForgetPass(String phone) {
        ReForgetPass pass = new ReForgetPass(phone);
        return mHttpHelper.requestForgetPass(pass);
    }

    /**
     * Always requests offset "0". To load any other offset, call the two-argument getNotification.
     */
    public Flowable<Response<List<NotiDetailModel>>> getNotification() {
        return mHttpHelper.getNotification(getTokenUser(), "0");
    }

    @Override
    public Flowable<Response<String>> changePassUser(String token, ChangePassModel model) {
        return mHttpHelper.changePassUser(token, model);
    }

    /**
     * Builds the request from preferences and plain-text passwords. The username comes from
     * getUserNameCurrent(). Each password runs through EncryptUtil.MD5 and then
     * EncryptUtil.toBase64 before it is set, so callers pass plain text and must not encode it
     * first. Old and new passwords get the same two steps in the same order.
     */
    public Flowable<Response<String>> changePassUser(String oldPass, String newPass) {
        ChangePassModel model = new ChangePassModel();
        model.setUsername(getUserNameCurrent());
        model.setNewPassword(EncryptUtil.toBase64(EncryptUtil.MD5(newPass)));
        model.setOldPassword(EncryptUtil.toBase64(EncryptUtil.MD5(oldPass)));
        return mHttpHelper.changePassUser(getTokenUser(), model);
    }

    /**
     * This and the next three overloads differ from their overridden twins only in reading the
     * token from preferences at call time.
     */
    public Flowable<Response<CreateUserResponse>> updateUser(UserModel model) {
        return mHttpHelper.updateUser(getTokenUser(), model);
    }

    public Flowable<Response<ResUser>> changeNameDevice(ReChangeNameDevice req) {
        return mHttpHelper.changeNameDevice(getTokenUser(), req);
    }

    public Flowable<Response<ResUser>> removeDevice(ReDeleteDevice removeDevice) {
        return mHttpHelper.removeDevice(getTokenUser(), removeDevice);
    }

    public Flowable<Response<ResUser>> addDevice(DeviceModel model) {
        return mHttpHelper.addDevice(getTokenUser(), model);
    }

    /*
     * PREFERENCE
     */
    @Override
    public SharedPreferences getSharedPreferences() {
        // Returns the helper's SharedPreferences object, giving access to keys that have no
        // dedicated getter in this class.
        return mPreferencesHelper.getSharedPreferences();
    }

    @Override
    public void putUrlMQTT(String url) {
        mPreferencesHelper.putUrlMQTT(url);
    }

    @Override
    public String getUrlMQTT() {
        return mPreferencesHelper.getUrlMQTT();
    }

    /**
     * Generic string write: resId is passed as the first argument and id as the second, exactly as
     * received.
     */
    @Override
    public void putStringFromSharePrefe(String resId, String id) {
        mPreferencesHelper.putStringFromSharePrefe(resId, id);
    }

    @Override
    public void setLastVersionApp(String lastVersionApp) {
        mPreferencesHelper.setLastVersionApp(lastVersionApp);
    }

    @Override
    public String getLastVersionApp() {
        return mPreferencesHelper.getLastVersionApp();
    }

    /**
     * Wi-Fi passwords are stored per MAC, so getPassWifi must be given the same mac string that
     * was used when saving.
     */
    @Override
    public void savePassWifi(String activeMac, String pass) {
        mPreferencesHelper.savePassWifi(activeMac, pass);
    }

    @Override
    public String getPassWifi(String mac) {
        return mPreferencesHelper.getPassWifi(mac);
    }

    @Override
    public String getStringFromSharePrefe(String resId) {
        return mPreferencesHelper.getStringFromSharePrefe(resId);
    }

    @Override
    public String getLanguageSelected() {
        return mPreferencesHelper.getLanguageSelected();
    }

    /**
     * The token saved here is what every token-less HTTP overload above sends.
     */
    @Override
    public void saveTokenUser(String tokenUser) {
        mPreferencesHelper.saveTokenUser(tokenUser);
    }

    @Override
    public String getTokenUser() {
        return mPreferencesHelper.getTokenUser();
    }

    /**
     * The username saved here scopes the shortcut overloads for local queries, fingerprint flags
     * and MQTT credentials.
     */
    @Override
    public void saveUserNameCurrent(String userName) {
        mPreferencesHelper.saveUserNameCurrent(userName);
    }

    @Override
    public String getUserNameCurrent() {
        return mPreferencesHelper.getUserNameCurrent();
    }

    /**
     * Passwords are stored per username; getPassUser() later looks one up under the current
     * username.
     */
    @Override
    public void savePassUser(String username, String pass) {
        mPreferencesHelper.savePassUser(username, pass);
    }

    /**
     * Does two preference reads: first the current username, then the password stored under it.
     * For example, if the current user is user01, this returns getPassUser("user01"). A name with
     * no saved password yields whatever the helper returns for a missing key.
     */
    public String getPassUser() {
        return getPassUser(getUserNameCurrent());
    }

    @Override
    public String getPassUser(String username) {
        return mPreferencesHelper.getPassUser(username);
    }

    @Override
    public void savePhone(String phone) {
        mPreferencesHelper.savePhone(phone);
    }

    @Override
    public String getPhone() {
        return mPreferencesHelper.getPhone();
    }

    @Override
    public void saveDialUser(String dial) {
        mPreferencesHelper.saveDialUser(dial);
    }

    @Override
    public String getDialUser() {
        return mPreferencesHelper.getDialUser();
    }

    @Override
    public void saveUserId(String userId) {
        mPreferencesHelper.saveUserId(userId);
    }

    @Override
    public String getUserId() {
        return mPreferencesHelper.getUserId();
    }

    @Override
    public void saveFullName(String fullName) {
        mPreferencesHelper.saveFullName(fullName);
    }

    @Override
    public String getFullName() {
        return mPreferencesHelper.getFullName();
    }

    @Override
    public void saveEmail(String email) {
        mPreferencesHelper.saveEmail(email);
    }

    @Override
    public String getEmail() {
        return mPreferencesHelper.getEmail();
    }

    @Override
    public void saveAddress(String address) {
        mPreferencesHelper.saveAddress(address);
    }

    @Override
    public String getAddress() {
        return mPreferencesHelper.getAddress();
    }

    @Override
    public void saveBirthDay(String birthDay) {
        mPreferencesHelper.saveBirthDay(birthDay);
    }

    @Override
    public String getBirtDay() {
        return mPreferencesHelper.getBirtDay();
    }

    @Override
    public void saveGender(String gender) {
        mPreferencesHelper.saveGender(gender);
    }

    @Override
    public String getGender() {
        return mPreferencesHelper.getGender();
    }

    @Override
    public void setAutoLogin(boolean isAutoLogin) {
        mPreferencesHelper.setAutoLogin(isAutoLogin);
    }

    @Override
    public boolean isAutoLogin() {
        return mPreferencesHelper.isAutoLogin();
    }

    /**
     * Takes the username explicitly; the overload below fills it from the current user.
     */
    @Override
    public boolean isActiveFingerprint(String username) {
        return mPreferencesHelper.isActiveFingerprint(username);
    }

    /**
     * Because the flag is read per username, changing the stored current user changes the answer
     * without touching any flag.
     */
    public boolean isActiveFingerprint() {
        return isActiveFingerprint(getUserNameCurrent());
    }

    @Override
    public void setActiveFingerprint(String username, boolean isActive) {
        mPreferencesHelper.setActiveFingerprint(username, isActive);
    }

    @Override
    public void setTokenFCM(String token) {
        mPreferencesHelper.setTokenFCM(token);
    }

    @Override
    public String getTokentFCM() {
        return mPreferencesHelper.getTokentFCM();
    }

    /**
     * Stores the id of a notification to handle later. fetchNotiFCMHandle() reads this id once and
     * then writes -1 over it.
     */
    @Override
    public void updateNotiHandle(int notiId) {
        mPreferencesHelper.updateNotiHandle(notiId);
    }

    @Override
    public int getIdNotiHandle() {
        return mPreferencesHelper.getIdNotiHandle();
    }

    /**
     * Writes the flag only under the current username, so flags saved for other usernames stay as
     * they were.
     */
    public void setActiveFingerprint(boolean isActive) {
        setActiveFingerprint(getUserNameCurrent(), isActive);
    }

    /*
     * DB IMPLEMENT
     */
    @Override
    public void saveDevice(DeviceModel device) {
        mDaoHelper.saveDevice(device);
    }

    @Override
    public DeviceModel fetchDeviceInLocalById(String userName, String deviceId) {
        return mDaoHelper.fetchDeviceInLocalById(userName, deviceId);
    }

    /**
     * Passes the current username as the owner argument of the two-argument lookup; deviceId is
     * forwarded unchanged.
     */
    public DeviceModel fetchDeviceInLocalById(String deviceId) {
        return mDaoHelper.fetchDeviceInLocalById(getUserNameCurrent(), deviceId);
    }

    @Override
    public void updateStatusDevice(String username, DeviceModel model) {
        mDaoHelper.updateStatusDevice(username, model);
    }

    @Override
    public List<DeviceModel> fetchDeviceInLocal(String userName) {
        return mDaoHelper.fetchDeviceInLocal(userName);
    }

    /**
     * Uses the current username as the owner argument, so the list follows whichever user is
     * stored at call time.
     */
    public List<DeviceModel> fetchDeviceInLocal() {
        return mDaoHelper.fetchDeviceInLocal(getUserNameCurrent());
    }

    @Override
    public void deleteDeviceInLocal(String userName, String deviceId) {
        mDaoHelper.deleteDeviceInLocal(userName, deviceId);
    }

    @Override
    public void deleteAllDevice(String userName) {
        mDaoHelper.deleteAllDevice(userName);
    }

    /**
     * Uses the current username as the owner argument. If preferences hold user01, this is the
     * same as deleteAllDevice("user01").
     */
    public void deleteAllDevice() {
        mDaoHelper.deleteAllDevice(getUserNameCurrent());
    }

    /**
     * Same owner shortcut as above, for a single device id.
     */
    public void deleteDeviceInLocal(String deviceId) {
        mDaoHelper.deleteDeviceInLocal(getUserNameCurrent(), deviceId);
    }

    @Override
    public void changeNameDeviceInLocal(DeviceModel model) {
        mDaoHelper.changeNameDeviceInLocal(model);
    }

    @Override
    public void saveUser(UserModelV2 model) {
        mDaoHelper.saveUser(model);
    }

    @Override
    public UserModelV2 getInforUser(String username) {
        return mDaoHelper.getInforUser(username);
    }

    /**
     * Reads the user record under the current username, so it needs saveUserNameCurrent to have
     * run first.
     */
    public UserModelV2 getInforUser() {
        return mDaoHelper.getInforUser(getUserNameCurrent());
    }

    @Override
    public void updateModelIWater(String modelId, String modelName) {
        mDaoHelper.updateModelIWater(modelId, modelName);
    }

    @Override
    public void updateNoti(String userName, NotiDetailModel notiDetailModel) {
        mDaoHelper.updateNoti(userName, notiDetailModel);
    }

    /**
     * Records the notification under the current username through the two-argument form.
     */
    public void updateNoti(NotiDetailModel notiDetailModel) {
        mDaoHelper.updateNoti(getUserNameCurrent(), notiDetailModel);
    }

    @Override
    public List<NotiDetailModel> fetchNoti(String username) {
        return mDaoHelper.fetchNoti(username);
    }

    @Override
    public void deleteNotifi(NotiDetailModel notifiDetailModel) {
        mDaoHelper.deleteNotifi(notifiDetailModel);
    }

    @Override
    public void updateNotifiReaded(NotiDetailModel notiId) {
        mDaoHelper.updateNotifiReaded(notiId);
    }

    @Override
    public void updateIWaterData(WaterHistoryModel model) {
        mDaoHelper.updateIWaterData(model);
    }

    /**
     * Returns nothing. The query result is delivered through resultListener, not as a return
     * value.
     */
    @Override
    public void fetchIWaterData(String date, DBHelperImpl.ResultListener<WaterHistoryModel> resultListener) {
        mDaoHelper.fetchIWaterData(date, resultListener);
    }

    @Override
    public void updateIHeaterData(HeaterHistoryModel model) {
        mDaoHelper.updateIHeaterData(model);
    }

    /**
     * Same listener-based delivery as fetchIWaterData, but for heater history.
     */
    @Override
    public void fetchIHeaterData(String date, DBHelperImpl.ResultListener<HeaterHistoryModel> resultListener) {
        mDaoHelper.fetchIHeaterData(date, resultListener);
    }

    @Override
    public void updateSchedulesIHeaterToDao(ResSchedule schedule) {
        mDaoHelper.updateSchedulesIHeaterToDao(schedule);
    }

    @Override
    public ResSchedule fetchSchedule(String id) {
        return mDaoHelper.fetchSchedule(id);
    }

    @Override
    public void updateFreezer(Freezer freezer) {
        mDaoHelper.updateFreezer(freezer);
    }

    /**
     * The listener uses the raw ResultListener type, so its result type is not checked at compile
     * time.
     */
    @Override
    public void fetchFreezerData(String deviceId, DBHelperImpl.ResultListener resultListener) {
        mDaoHelper.fetchFreezerData(deviceId, resultListener);
    }

    @Override
    public int totalNotiUnread(String userName) {
        return mDaoHelper.totalNotiUnread(userName);
    }

    /**
     * Counts unread notifications for the current username only.
     */
    public int totalNotiUnread() {
        return mDaoHelper.totalNotiUnread(getUserNameCurrent());
    }

    @Override
    public NotiDetailModel fetchNotiFCMHandle(String username, int notiId) {
        return mDaoHelper.fetchNotiFCMHandle(username, notiId);
    }

    /**
     * Consumes the pending notification id. It reads the id from preferences, loads that
     * notification for the current user, and only then writes -1 back. Resetting first would make
     * the lookup use -1. Example: after updateNotiHandle(42), the first call looks up id 42, and a
     * second call looks up -1. The reset goes to mPreferencesHelper directly, the same helper that
     * updateNotiHandle forwards to.
     */
    public NotiDetailModel fetchNotiFCMHandle() {
        NotiDetailModel notiDetailModel = mDaoHelper.fetchNotiFCMHandle(getUserNameCurrent(), getIdNotiHandle());
        mPreferencesHelper.updateNotiHandle(-1);
        return notiDetailModel;
    }

    /**
     * Loads notifications for the current username through the one-argument DAO query.
     */
    public List<NotiDetailModel> fetchNoti() {
        return mDaoHelper.fetchNoti(getUserNameCurrent());
    }

    /*
     * MQTT
     */
    @Override
    public void connect(String brokerUrl, String clientId, String password,
                        MqttHelper.MqttConnectListener listener, MqttCallbackCustom callback) {
        mqttHelper.connect(brokerUrl, clientId, password, listener, callback);
    }

    /**
     * Inserts the current username and stored password, both read at call time, between cmd and
     * payload. This overload takes listener before callback, but it forwards them in the
     * six-argument order: callback first, then listener.
     */
    public void publish(String cmd, String payload, IMqttActionListener listener, MqttCallbackCustom callback) {
        mqttHelper.publish(cmd, getUserNameCurrent(), getPassUser(), payload, callback, listener);
    }

    @Override
    public void publish(String cmd, String configPath, String keyFilePath, String payload, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.publish(cmd, configPath, keyFilePath, payload, callback, listener);
    }

    /**
     * This publish takes only a topic, payload and listener. No callback or stored credentials are
     * added.
     */
    @Override
    public void publish(String topic, String payload, IMqttActionListener listener) {
        mqttHelper.publish(topic, payload, listener);
    }

    @Override
    public void disconnect() {
        mqttHelper.disconnect();
    }

    @Override
    public void getInforDevice(String topic, String userName, String message, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.getInforDevice(topic, userName, message, callback, listener);
    }

    @Override
    public void offIHeater(String topic, String userName, String data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.offIHeater(topic, userName, data, callback, listener);
    }

    /**
     * From here the shortcut MQTT overloads insert getUserNameCurrent() and getPassUser() in place
     * of arguments the caller would otherwise pass. Both are read from preferences on every call.
     */
    public void offIHeater(String topic, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.offIHeater(topic, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    @Override
    public void alwayOnIHeater(String topic, String userName, String data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.alwayOnIHeater(topic, userName, data, callback, listener);
    }

    @Override
    public void permanentTempIHeater(String topic, String config, String userName,
                                     String data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.permanentTempIHeater(topic, config, userName, data, callback, listener);
    }

    @Override
    public void runSchedule(String topic, String config, String userName, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.runSchedule(topic, config, userName, callback, listener);
    }

    /**
     * Takes no topic. The forwarded call receives config first, then the current username and
     * password.
     */
    public void runSchedule(String config, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.runSchedule(config, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    @Override
    public void changeFilter(String config, int filterHour, int filterMin, String data, String userName, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.changeFilter(config, filterHour, filterMin, data, userName, callback, listener);
    }

    @Override
    public void resetStatistics(String topic, String data, String userName, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.resetStatistics(topic, data, userName, callback, listener);
    }

    @Override
    public void changePassDevice(String topic, String passOld, String passNew,
                                 String userName, String data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.changePassDevice(topic, passOld, passNew, userName, data, callback, listener);
    }

    @Override
    public void changeModel(String topic, String modelId, String modelName,
                            String userName, String data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.changeModel(topic, modelId, modelName, userName, data, callback, listener);
    }

    @Override
    public void getScheduleIHeater(String topic, String config, String userName, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.getScheduleIHeater(topic, config, userName, callback, listener);
    }

    @Override
    public void updateScheduleIHeater(String topic, String config, String userName, ReControlDevice data,
                                      MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.updateScheduleIHeater(topic, config, userName, data, callback, listener);
    }

    @Override
    public void sendInforOrdersFilterIwater(String topic, String userName, ReBuyFilters data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.sendInforOrdersFilterIwater(topic, userName, data, callback, listener);
    }

    /**
     * Takes no topic. The current username and password are the first two forwarded arguments,
     * followed by the order data.
     */
    public void sendInforOrdersFilterIwater(ReBuyFilters data, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.sendInforOrdersFilterIwater(getUserNameCurrent(), getPassUser(), data, callback, listener);
    }

    /**
     * Forwards the topic, then the current username and password, then the control object and both
     * listeners.
     */
    public void updateScheduleIHeater(String topic, ReControlDevice control,
                                      MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.updateScheduleIHeater(topic, getUserNameCurrent(), getPassUser(), control, callback, listener);
    }

    /**
     * Forwards the topic followed by the current username and password; no schedule data is
     * passed.
     */
    public void getScheduleIHeater(String topic, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.getScheduleIHeater(topic, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    /**
     * In the forwarded call, the current username and password come before modelId and modelName.
     */
    public void changeModel(String topic, String modelId,
                            String modelName, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.changeModel(topic, getUserNameCurrent(), getPassUser(), modelId, modelName, callback, listener);
    }

    /**
     * Forwards two kinds of password: the stored user password from getPassUser(), and the
     * caller's old and new device passwords from the arguments.
     */
    public void changePassDevice(String topic, String passOld, String passwordNew,
                                 MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.changePassDevice(topic, getUserNameCurrent(), getPassUser(), passOld, passwordNew, callback, listener);
    }

    /**
     * Forwards only the topic and the stored credentials; nothing is passed to choose which
     * statistics are reset.
     */
    public void resetStatistics(String topic, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.resetStatistics(topic, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    /**
     * index and state become the second and third forwarded arguments, followed by the current
     * username and password.
     */
    public void changeFilter(String topic, int index, int state, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.changeFilter(topic, index, state, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    /**
     * Named differently from its helper method, but forwards to permanentTempIHeater with the
     * current credentials after topic and config.
     */
    public void permanentTemp(String topic, String config, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.permanentTempIHeater(topic, config, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    /**
     * Forwards the topic, then the current username and password, to the five-argument helper
     * method.
     */
    public void alwayOnIHeater(String topic, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.alwayOnIHeater(topic, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    /**
     * Same credential shortcut for the device-information request.
     */
    public void getInforDevice(String topic, MqttCallbackCustom callback, IMqttActionListener listener) {
        mqttHelper.getInforDevice(topic, getUserNameCurrent(), getPassUser(), callback, listener);
    }

    //WebSocket

    @Override
    public void connectDevice(String deviceId, String username, WebSocketImpl.WSListener listener) {
        // Forwards the username exactly as given; this WebSocket section never reads it from
        // preferences.
        mSocketHelper.connectDevice(deviceId, username, listener);
    }

    @Override
    public void closeWS() {
        mSocketHelper.closeWS();
    }


    /**
     * isOffline is passed through unchanged; this class does not branch on it.
     */
    @Override
    public void request(String usename, String topic, String data, boolean isOffline, WebSocketImpl.WSListener callback) {
        mSocketHelper.request(usename, topic, data, isOffline, callback);
    }

    @Override
    public void getInforDeviceOffline(String deviceId, String username, boolean isOffline, WebSocketImpl.WSListener listener) {
        mSocketHelper.getInforDeviceOffline(deviceId, username, isOffline, listener);
    }

    @Override
    public void offIHeaterOffline(String deviceId, String username, WebSocketImpl.WSListener listener) {
        mSocketHelper.offIHeaterOffline(deviceId, username, listener);
    }

    @Override
    public void alwayOnIHeaterOffline(String deviceId, String username, WebSocketImpl.WSListener listener) {
        mSocketHelper.alwayOnIHeaterOffline(deviceId, username, listener);
    }

    @Override
    public void permanentTempIHeaterOffline(String deviceId, String temp, String username, WebSocketImpl.WSListener listener) {
        mSocketHelper.permanentTempIHeaterOffline(deviceId, temp, username, listener);
    }

    @Override
    public void runScheduleIHeaterOffline(String deviceId, String username, WebSocketImpl.WSListener listener) {
        mSocketHelper.runScheduleIHeaterOffline(deviceId, username, listener);
    }

    @Override
    public void getScheduleIHeaterOffline(String deviceId, String username, WebSocketImpl.WSListener listener) {
        mSocketHelper.getScheduleIHeaterOffline(deviceId, username, listener);
    }

    @Override
    public void updateScheduleIHeaterOffline(String deviceId, String username, ReControlDevice dataCommand, boolean isOffline, WebSocketImpl.WSListener listener) {
        // Forwards both the control object and the isOffline flag unchanged.
        mSocketHelper.updateScheduleIHeaterOffline(deviceId, username, dataCommand, isOffline, listener);
    }

    /**
     * Takes no username, unlike most WebSocket forwards here. Only the device id and the two
     * device passwords are passed on.
     */
    @Override
    public void changePassDeviceOffline(String deviceId, String passOld, String passNew, WebSocketImpl.WSListener listener) {
        mSocketHelper.changePassDeviceOffline(deviceId, passOld, passNew, listener);
    }

    @Override
    public void resetStatisticsOffline(String deviceId, String compType, WebSocketImpl.WSListener listener) {
        // compType is passed through as given, with no check here.
        mSocketHelper.resetStatisticsOffline(deviceId, compType, listener);
    }
}
