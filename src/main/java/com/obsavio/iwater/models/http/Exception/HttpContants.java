/*
 * Collects the relative endpoint paths, the query and JSON parameter names, and the header strings
 * used by the Retrofit interfaces. Paths have no leading slash, so Retrofit resolves them against
 * its base URL, keeping any path segments that URL already has.
 */
package com.obsavio.iwater.models.http.Exception;

public interface HttpContants {


    String TOKEN_DEFAULT = "dGhhbmg6MTIzNA==";
    String HEADEAR_AUTHEN = "Authorization";
    String BEARER = "Bearer ";

    String WS_USER_CREATE = "user/create";

    String WS_RESEND_SMS = "account/resend-sms";
    String WS_ACTIVE_USER = "account/activate";
    String PARAM_REGISTER_USERNAMWE = "username";
    /**
     * Several names share a value: both email constants are "email", and PARAM_REGISTER_PHONE and
     * PARAM_PHONE_NUMBER are both "phonenumber".
     */
    String PARAM_FORGET_EMAIL = "email";
    String PARAM_REGISTER_EMAIL = "email";
    String PARAM_REGISTER_PASS = "password";
    String PARAM_REGISTER_PHONE = "phonenumber";
    String WS_FORGET_PASS_CONFIRM = "user/forgetPwd-confirm-sms";
    String WS_SEND_ACTIVATION_CODE = "user/forgetPwd-sms";
    String PARAM_PHONE_NUMBER = "phonenumber";



    String WS_FORGET_PASS = "user/forgetPwd";
    String WS_FORGET_PASS_CREATE = "user/recoveryPwd";
    /**
     * The query name under which the activation code is sent with WS_ACTIVE_USER.
     */
    String PARAM_REGISTER_ACTIVE_CODE = "sms";
    String WS_LOGIN = "auth/login";
    String WS_LOGOUT = "auth/logout";


    /**
     * Device field names, each given as the literal key string it stands for.
     */
    String PARAM_DEVICE_ID = "id";
    String PARAM_DEVICE_NAME = "name";
    String PARAM_DEVICE_NUMBER_FILTER = "numberFilter";
    String PARAM_DEVICE_ADRESSIP = "ipAddress";
    String PARAM_DEVICE_CUSTOM_NAME = "customName";

    String PARAM_DEVICE_ADD = "added";
    String PARAM_DEVICE_TOKEN = "token";

    String WS_GET_ALL_DEVICE= "device/all-by-current-user";

    String WS_GET_ALL_MODEL= "model/all";

    String WS_REMOVE_DEVICE = "user/removeDevice";

    String PARAM_DEVICE_SHOW_EDIT_AND_DELETE = "showEditAndDelete";

    String WS_RENAME_DEVICE = "user/changeCustomeDeviceName";

    String WS_ADD_DEVICE = "user/addDevice";

    String WS_GET_NOTIFI = "notification/latest";

    String WS_GET_FCM_CURRENT = "user/getCurrentFcmToken";

    String WS_APP_VERSION = "app-version";


    /**
     * The query name for the display type passed to WS_GET_ALL_MODEL.
     */
    String PARAM_MODEL_TYPE_DISPLAY = "typeDisplay";


    String WS_USER_CHANGE_PASS = "user/changePwd";


    String WS_USER_MODIFY = "user/update";

    String PARAM_USE_NAME = "userName";


    /**
     * The query name for the id passed to WS_GET_NOTIFI.
     */
    String PARAM_NOTIFI_FROM_ID = "fromId";



}
