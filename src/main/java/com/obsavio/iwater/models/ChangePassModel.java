package com.obsavio.iwater.models;

/**
 * Request body of user/changePwd; both passwords are already hashed by the caller.
 */
public class ChangePassModel {
    private String username;
    private String oldPassword;
    private String newPassword;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
