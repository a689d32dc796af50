package com.obsavio.iwater.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obsavio.iwater.app.KIOTApplication;

public class SystemUtil {

    /**
     * True when any network (Wi-Fi or mobile) is connected; read before REST calls and on their
     * errors.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) KIOTApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
