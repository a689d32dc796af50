/*
 * Request body holding a key and a new password, both set only through the constructor.
 */
package com.obsavio.iwater.models.request;

public class ReCreatePass {
    String key;
    String newPassword;

    public ReCreatePass(String key, String newPassword) {
        this.key = key;
        this.newPassword = newPassword;
    }
}
