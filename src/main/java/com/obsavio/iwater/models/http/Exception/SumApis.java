/*
 * Declares the Retrofit GET for app-version, which returns the whole Response inside a Flowable.
 */
package com.obsavio.iwater.models.http.Exception;

import com.obsavio.iwater.models.ResInforApp;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Cac API khong phai Iwater
 */

public interface SumApis {
    @GET("app-version")
    Flowable<Response<ResInforApp>> fetchInforApp();
}
