/*
 * Sends Timber log messages to Logcat, tagged with the file name and line number of the stack
 * frame six levels above this method.
 */
package com.obsavio.iwater.utils.log;

import android.util.Log;

import timber.log.Timber;

public class TDebugTree extends Timber.DebugTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        StackTraceElement stack = new Throwable().getStackTrace()[6];

        Log.println(priority, "(" + stack.getFileName() + ":" + stack.getLineNumber() + ")", message);
    }
}
