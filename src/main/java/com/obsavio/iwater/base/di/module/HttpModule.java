/*
 * Builds the networking stack for the app graph. It creates one OkHttpClient with a JSON
 * Content-Type header, a disk cache, cache-control rewriting and timeouts, plus two Retrofit
 * instances that differ only in base URL and are told apart by the @UserUrl and @SumUrl
 * qualifiers. Each Retrofit then creates one service interface, Apis or SumApis. Every binding is
 * @Singleton, so the builders, client and services are each made once per app component.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.base.di.qualifier.SumUrl;
import com.obsavio.iwater.base.di.qualifier.UserUrl;
import com.obsavio.iwater.models.http.Exception.Apis;
import com.obsavio.iwater.models.http.Exception.NullOnEmptyConverterFactory;
import com.obsavio.iwater.models.http.Exception.SumApis;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.SystemUtil;
import com.obsavio.iwater.utils.log.TLog;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {

    /**
     * Scoped once per component, so the same builder instance is handed to both Retrofit
     * providers.
     */
    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added before provideClient adds its own interceptors, so it runs first. header()
        // replaces any existing Content-Type, and method and body are copied so the request is
        // otherwise unchanged.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request newRequest = request.newBuilder()
                    .header("Content-Type", "application/json; charset=utf-8")
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(newRequest);
        });
        return builder;
    }

    @UserUrl
    @Provides
    @Singleton
    Retrofit provideUserRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Retrofit requires the base URL to end with a slash; relative paths declared in Apis
        // resolve under it.
        return createRetrofit(builder, client, "http://appserver.example/api/v1/");
    }

    @SumUrl
    @Provides
    @Singleton
    Retrofit provideSumRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, "http://appserver.example/api/");
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        // Retrofit asks converter factories in the order they were registered.
        // NullOnEmptyConverterFactory is added before Gson, so it gets the first chance at every
        // body type.
        return builder.baseUrl(url)
                .client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        TLog.d("provideClient");
        new PreferencesHelperImpl();
        File httpCacheDirectory = new File(CommonUtils.PATH_CACHE);
        // Cache size is 50 * 1024 * 1024 = 52,428,800 bytes, stored under CommonUtils.PATH_CACHE.
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);
        Interceptor cacheControlInterceptor = chain -> {
            Request request = chain.request();
            // Offline requests are forced to the cache. If no stored response fits, OkHttp answers
            // with a 504 instead of touching the network.
            if (!SystemUtil.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();

            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after the call, so the header chosen reflects the
            // state when the response arrives.
            if (SystemUtil.isNetworkConnected()) {
                int maxAge = 0;
                // 有网络时, 不缓存, 最大保存时长为0
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .header("Accept", "application/json")
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 无网络时，设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                // max-stale works out to 60 * 60 * 24 * 28 = 2,419,200 seconds.
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        };

        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            request = requestBuilder.build();
            return chain.proceed(request);
        });
        // Registered twice. As a network interceptor it rewrites responses before OkHttp stores
        // them in the cache. As an application interceptor it applies FORCE_CACHE before the cache
        // layer is consulted.
        builder.addNetworkInterceptor(cacheControlInterceptor);
        builder.addInterceptor(cacheControlInterceptor);
        builder.cache(cache);

        final long cTimeout = 10;
        final long rTimeout = 20;
        final long wRTimeout = 20;
        builder.connectTimeout(cTimeout, TimeUnit.SECONDS);
        builder.readTimeout(rTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(wRTimeout, TimeUnit.SECONDS);
        // Timeouts are in seconds. With retryOnConnectionFailure on, OkHttp may quietly retry a
        // failed connection on another route before reporting an error.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }


    @Provides
    @Singleton
    Apis provideUserApis(@UserUrl Retrofit retrofit) {
        return retrofit.create(Apis.class);
    }

    @Provides
    @Singleton
    SumApis provideSumApis(@SumUrl Retrofit retrofit) {
        return retrofit.create(SumApis.class);
    }

}
