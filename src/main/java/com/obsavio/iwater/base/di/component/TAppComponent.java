/*
 * Application-wide singleton component built from TAppModule and HttpModule. Its three provision
 * methods are the only bindings the dependent activity and fragment components can reach from it.
 */
package com.obsavio.iwater.base.di.component;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.di.module.HttpModule;
import com.obsavio.iwater.base.di.module.TAppModule;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.http.Exception.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {TAppModule.class, HttpModule.class})
public interface TAppComponent {
    KIOTApplication getApps();

    DataManager getDataManager();

    RetrofitHelper getRetrofitHelper();

}
