/*
 * Request body holding one email address, set once through the constructor.
 */
package com.obsavio.iwater.models.request;

public class ReForgetPass {
    String email;

    public ReForgetPass(String mail) {
        this.email = mail;
    }
}
