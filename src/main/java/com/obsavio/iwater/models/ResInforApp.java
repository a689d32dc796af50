package com.obsavio.iwater.models;

/**
 * Answer of app-version: the version record sits under "data".
 */
public class ResInforApp {
    private ResInforAppData data;

    public ResInforAppData getData() {
        return data;
    }
}
