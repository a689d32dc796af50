package com.obsavio.iwater.models;

/**
 * One entry of the user's device list: the device id (its MQTT token), the name the user gave it
 * and the device itself.
 */
public class UserDeviceModelV2 {
    private String id;
    private String name;
    private Device device;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * abbrName is the device's own name, e.g. "iwater_XXXX", which tells its kind.
     */
    public static class Device {
        private String abbrName;
        private String model;

        public String getAbbrName() {
            return abbrName;
        }

        public String getModel() {
            return model;
        }
    }
}
