/*
 * Gson request body pairing a username with an SMS code; the no-argument constructor leaves both
 * fields null.
 */
package com.obsavio.iwater.models.request;

import com.google.gson.annotations.SerializedName;

public class ReConfirmSMS {
    @SerializedName("username")
    String username;

    @SerializedName("smsCode")
    String smsCode;

    public ReConfirmSMS() {
    }

    public ReConfirmSMS(String username, String smsCode) {
        this.username = username;
        this.smsCode = smsCode;
    }
}
