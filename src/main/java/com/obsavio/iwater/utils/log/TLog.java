/*
 * Static logging front end over Timber. Each method prefixes the message with pri_log, then adds
 * the tag and a colon when a tag is given, and logs at the level its name gives. For example,
 * e("Net", "fail") logs "KIOT::Net:fail" at error level.
 */
package com.obsavio.iwater.utils.log;

import timber.log.Timber;

public class TLog {
    static String pri_log = "KIOT::";

    public static void e(String tag, String log) {
        Timber.e(pri_log+tag + ":" + log);
    }

    public static void e(String log) {
        Timber.e(pri_log + log);
    }

    /**
     * Passes t to Timber along with the prefixed message.
     */
    public static void e(String tag, String log, Throwable t) {
        Timber.e(pri_log+tag + ":" + log, t);
    }

    public static void v(String tag, String log) {
        Timber.v(pri_log+tag + ":" + log);
    }

    public static void i(String tag, String log) {
        Timber.i(pri_log + tag + ":" + log);
    }

    public static void i(String log) {
        Timber.i(pri_log + log);
    }

    public static void w(String tag, String log) {
        Timber.w(pri_log + tag + ":" + log);
    }

    public static void d(String tag, String log) {
        Timber.d(pri_log + tag + ":" + log);
    }

    public static void d(String log) {
        Timber.d(pri_log + log);
    }
}
