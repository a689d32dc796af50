/*
 * Holds eight user fields as plain strings that callers fill through setters; gender is the only
 * one that can also be read back through a getter.
 */
package com.obsavio.iwater.models;

/**
 * Request body of user/create (dialCode, phonenumber, password) and user/update (username,
 * fullname, address, birthday, gender). Fields left null are not sent.
 */
public class UserModel {
    private String username;
    private String dialCode;
    private String phonenumber;
    private String password;
    private String fullname;
    private String address;
    /**
     * Kept as a string, not a date, so the birthday goes out in whatever format the caller wrote.
     */
    private String birthday;
    private String gender;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The only getter, so the other fields cannot be read back from this object.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
