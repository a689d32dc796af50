/*
 * Starts a password reset by email. requestForgetPass validates the address and, if it passes,
 * posts it with Volley through the application's shared request queue. The view hears of success,
 * of an email not in the system (an HTTP 400), or of a general failure.
 */
package com.obsavio.iwater.presenter;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.ForgetPassContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.utils.ValidateUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class ForgetPassImpl extends TBaseImpl<ForgetPassContract.view> implements ForgetPassContract.presenter {

    @Inject
    public ForgetPassImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void requestForgetPass(String email) {
        if (!ValidateUtils.email(email)) {
            mView.emailInvalidate();
            return;
        }
        doResetPass(email);
    }

    private void doResetPass(final String email) {
        // The endpoint is a fixed base path with "user/forgetPwd" appended.
        String url = String.format("https://iot.example/api/v1/%s", "user/forgetPwd");
        final String requestBody = String.format("%s", email);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    TLog.d(TAG, "Active user success");
                    mView.requestForgetSuccess();
                }, error -> {
            // Only a 400 status maps to emailNotExistsInSystem. A missing response, as Volley
            // reports for timeouts or no connection, and any other status both go to
            // requestForgetFail.
            if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                mView.emailNotExistsInSystem();
            } else mView.requestForgetFail();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The response body is not read: the parsed result is just the status code as
                // text, such as "200", or empty if there is no response. The success listener
                // ignores it.
                String responseString = "";
                if (response != null) {
                    responseString = String.valueOf(response.statusCode);
                    // can get more details such as response.headers
                }
                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // The request is only sent once it is added to the queue held by KIOTApplication.
        KIOTApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
