/*
 * Stores a user profile both as a Realm database object and as a Gson-mapped JSON body, so one
 * instance can be read from the server and saved locally. username is the Realm primary key and is
 * required, so it must be non-null and unique within the stored table. Every other field is an
 * optional String except status, a boxed Integer. Access goes through the getters and setters,
 * which Realm uses to read and write managed objects.
 */
package com.obsavio.iwater.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Realm needs the implicit public no-argument constructor here; changes through setters on a
 * managed instance must happen inside a write transaction, and such an instance is confined to the
 * thread whose Realm loaded it.
 */
public class UserModelV2 extends RealmObject {

    // user name
    @Expose
    @PrimaryKey
    @Required
    @SerializedName("username")
    private String username;

    // fist name
    @Expose
    @SerializedName("firstName")
    private String firstName;

    // last name
    @Expose
    @SerializedName("lastName")
    private String lastName;

    // email
    @Expose
    @SerializedName("email")
    private String email;

    // activated
    @Expose
    @SerializedName("activated")
    private String activated;

    /**
     * Kept as an unchecked String like the other profile fields; Gson leaves it null when the key
     * is absent.
     */
    @Expose
    @SerializedName("langKey")
    private String langKey;

    // imageUrl
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    // resetKey
    @Expose
    @SerializedName("resetKey")
    private String resetKey;

    // resetDate
    @Expose
    @SerializedName("resetDate")
    private String resetDate;

    // id
    @Expose
    @SerializedName("id")
    private String id;

    // fullname
    @Expose
    @SerializedName("fullname")
    private String fullname;

    /**
     * Filled from the JSON key isSuccess, not status; being an Integer, it stays null rather than
     * 0 when that key is missing.
     */
    @Expose
    @SerializedName("isSuccess")
    private Integer status;

    // phone
    @Expose
    @SerializedName("phonenumber")
    private String phonenumber;

    // address
    @Expose
    @SerializedName("address")
    private String address;

    // gender
    @Expose
    @SerializedName("gender")
    private String gender;

    // birthday
    @Expose
    @SerializedName("birthday")
    private String birthday;

    /**
     * Stored and serialized like the other strings; nothing in this class compares or orders these
     * ids.
     */
    @Expose
    @SerializedName("latestNotificationId")
    private String latestNotificationId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Realm rejects changing the primary key of an object already saved, so set the username
     * before the object is copied into a Realm.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getResetKey() {
        return resetKey;
    }

    public void setResetKey(String resetKey) {
        this.resetKey = resetKey;
    }

    public String getResetDate() {
        return resetDate;
    }

    public void setResetDate(String resetDate) {
        this.resetDate = resetDate;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLatestNotificationId() {
        return latestNotificationId;
    }

    public void setLatestNotificationId(String latestNotificationId) {
        this.latestNotificationId = latestNotificationId;
    }
}
