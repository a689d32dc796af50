/*
 * Binds the app's data-layer interfaces to their implementations and assembles DataManager from
 * them, all as app-wide singletons. Each interface provider simply returns the implementation it
 * is given. Dagger must therefore be able to build RetrofitHelper, DBHelperImpl,
 * PreferencesHelperImpl, MqttImpl and WebSocketImpl itself, through their constructors or other
 * bindings in the graph.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.http.Exception.HttpHelper;
import com.obsavio.iwater.models.http.Exception.MqttHelper;
import com.obsavio.iwater.models.http.Exception.MqttImpl;
import com.obsavio.iwater.models.http.Exception.RetrofitHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.http.dao.DaoHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TAppModule {
    KIOTApplication application;

    public TAppModule(KIOTApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper, DaoHelper daoHelper, MqttHelper mqttHelper, WebSocketHelper webSocketHelper){
        return new DataManager(httpHelper, preferencesHelper, daoHelper,mqttHelper,webSocketHelper);
    }

    @Provides
    @Singleton
    DaoHelper provideDaoHelper(DBHelperImpl helper) {
        return helper;
    }
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper helper) {
        return helper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(PreferencesHelperImpl helper) {
        return helper;
    }

    @Provides
    @Singleton
    MqttHelper providesMqttHelper(MqttImpl mqttHelper){
        return mqttHelper;
    }

    @Provides
    @Singleton
    WebSocketHelper providesWebSocket(WebSocketImpl webSocketHelper){return webSocketHelper;}

}
