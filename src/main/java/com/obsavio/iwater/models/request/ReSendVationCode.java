/*
 * Request body holding a single phone number, set only by the constructor.
 */
package com.obsavio.iwater.models.request;

public class ReSendVationCode {
    private String phonenumber;

    public ReSendVationCode(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
