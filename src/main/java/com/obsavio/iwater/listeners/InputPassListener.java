package com.obsavio.iwater.listeners;

/**
 * Result of asking the user for the account password.
 */
public interface InputPassListener {
    void success();

    void fail();
}
