package com.obsavio.iwater.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class RxUtil {
    /**
     * For the Retrofit calls of DataManager: network work runs on the io pool, and the response
     * comes back on the main thread for the views. T is the body type, as callers name it.
     */
    public static <T> FlowableTransformer<Response<T>, Response<T>> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
