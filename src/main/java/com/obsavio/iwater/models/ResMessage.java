/*
 * Holds a reply's message, filled by Gson from the same-named key.
 */
package com.obsavio.iwater.models;

public class ResMessage {

    private String message;

    public String getMessage() {
        return message;
    }
}
