/*
 * Reads a server reply whose JSON key "data" fills tokenFCM and "message" fills message; both are
 * read-only.
 */
package com.obsavio.iwater.models;

import com.google.gson.annotations.SerializedName;

public class ResFCMToken {

    @SerializedName("data")
    private String tokenFCM;

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getTokenFCM() {
        return tokenFCM;
    }
}
