/*
 * Holds a single package-private device id string with no accessors.
 */
package com.obsavio.iwater.models.fcm;

public class NotifData {

    String idDevice;
}
