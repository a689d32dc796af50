package com.obsavio.iwater.models.request;

/**
 * Request body of user/removeDevice: the device id (token) and its name.
 */
public class ReDeleteDevice {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
