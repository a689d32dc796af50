package com.obsavio.iwater.models.request;

/**
 * Request body of user/changeCustomeDeviceName: the device id and its new custom name.
 */
public class ReChangeNameDevice {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
