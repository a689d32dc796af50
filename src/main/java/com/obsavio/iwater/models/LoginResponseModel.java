/*
 * Holds a login result, a user record plus a token, which getToken and setToken read and write
 * through the id_token field.
 */
package com.obsavio.iwater.models;

public class LoginResponseModel {

    private UserModelV2 user;
    private String id_token;

    public String getToken() {
        return id_token;
    }

    public void setToken(String id_token) {
        this.id_token = id_token;
    }

    public UserModelV2 getUser() {
        return user;
    }

    public void setUser(UserModelV2 user) {
        this.user = user;
    }
}
