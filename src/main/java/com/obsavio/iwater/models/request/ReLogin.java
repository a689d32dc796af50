package com.obsavio.iwater.models.request;

/**
 * Request body of auth/login; it is filled only through the constructor. The keys do not say
 * what the app puts in them: phoneNumber holds the dial code, userName the full user name, email
 * the hashed password and firebaseId the FCM token.
 */
public class ReLogin {
    String phoneNumber;
    String userName;
    String email;
    String firebaseId;

    public ReLogin(String phoneNumber, String userName, String email, String firebaseId) {
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.email = email;
        this.firebaseId = firebaseId;
    }
}
