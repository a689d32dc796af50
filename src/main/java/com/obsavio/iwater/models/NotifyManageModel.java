/*
 * Holds a string id, a user name and two int markers as a plain mutable bean with no Gson or Realm
 * annotations.
 */
package com.obsavio.iwater.models;

public class NotifyManageModel {

    private String id;

    /**
     * Stays 0 until set, as does wasDelete, because Java zeroes int fields.
     */
    private int wasRead;

    private int wasDelete;

    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWasRead() {
        return wasRead;
    }

    public void setWasRead(int wasRead) {
        this.wasRead = wasRead;
    }

    public int getWasDelete() {
        return wasDelete;
    }

    public void setWasDelete(int wasDelete) {
        this.wasDelete = wasDelete;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
