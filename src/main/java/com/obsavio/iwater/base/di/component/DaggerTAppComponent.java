/*
 * Application-wide Dagger component that wires the HTTP stack and the storage helpers into one
 * DataManager. initialize() creates providers in dependency order: Retrofit and OkHttp builders,
 * one OkHttpClient, user and sum Retrofit instances each turned into an API interface, a
 * RetrofitHelper over both, and then HTTP, preferences, DAO, MQTT and WebSocket helpers that
 * TAppModule combines into the DataManager. Every provider except retrofitHelperProvider is
 * wrapped in DoubleCheck, so its object is made on first get() and reused for the component's
 * life. The Builder requires a TAppModule and creates an HttpModule when none is given.
 */
package com.obsavio.iwater.base.di.component;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.di.module.HttpModule;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideClientFactory;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideSumApisFactory;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideSumRetrofitFactory;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideUserApisFactory;
import com.obsavio.iwater.base.di.module.HttpModule_ProvideUserRetrofitFactory;
import com.obsavio.iwater.base.di.module.TAppModule;
import com.obsavio.iwater.base.di.module.TAppModule_ProvideDaoHelperFactory;
import com.obsavio.iwater.base.di.module.TAppModule_ProvideDataManagerFactory;
import com.obsavio.iwater.base.di.module.TAppModule_ProvideHttpHelperFactory;
import com.obsavio.iwater.base.di.module.TAppModule_ProvidePreferencesHelperFactory;
import com.obsavio.iwater.base.di.module.TAppModule_ProvidesMqttHelperFactory;
import com.obsavio.iwater.base.di.module.TAppModule_ProvidesWebSocketFactory;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.http.Exception.Apis;
import com.obsavio.iwater.models.http.Exception.HttpHelper;
import com.obsavio.iwater.models.http.Exception.MqttHelper;
import com.obsavio.iwater.models.http.Exception.MqttImpl_Factory;
import com.obsavio.iwater.models.http.Exception.RetrofitHelper;
import com.obsavio.iwater.models.http.Exception.RetrofitHelper_Factory;
import com.obsavio.iwater.models.http.Exception.SumApis;
import com.obsavio.iwater.models.http.Exception.WebSocketHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl_Factory;
import com.obsavio.iwater.models.http.dao.DBHelperImpl_Factory;
import com.obsavio.iwater.models.http.dao.DaoHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerTAppComponent implements TAppComponent {
  private Provider<DaoHelper> provideDaoHelperProvider;

  private Provider<MqttHelper> providesMqttHelperProvider;

  private Provider<WebSocketHelper> providesWebSocketProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Not memoized: each get() builds a new RetrofitHelper, but the Apis and SumApis it receives are
   * the shared single instances.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<SumApis> provideSumApisProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideUserRetrofitProvider;

  private Provider<Apis> provideUserApisProvider;

  private Provider<Retrofit> provideSumRetrofitProvider;

  private DaggerTAppComponent(TAppModule tAppModuleParam, HttpModule httpModuleParam) {
    initialize(tAppModuleParam, httpModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TAppModule tAppModuleParam, final HttpModule httpModuleParam) {
    // A field must be assigned before it is passed to a later factory. Moving a line above a
    // provider it reads would hand that factory a null provider.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(httpModuleParam));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(httpModuleParam));
    // The one memoized OkHttpClient feeds both Retrofit instances below, so they share one client
    // and its connection pool.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(httpModuleParam, provideOkHttpBuilderProvider));
    // The user and sum Retrofit factories receive the same memoized Retrofit.Builder object, and
    // each module method builds its own Retrofit from it.
    this.provideUserRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideUserRetrofitFactory.create(
                httpModuleParam, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideUserApisProvider =
        DoubleCheck.provider(
            HttpModule_ProvideUserApisFactory.create(httpModuleParam, provideUserRetrofitProvider));
    this.provideSumRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideSumRetrofitFactory.create(
                httpModuleParam, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideSumApisProvider =
        DoubleCheck.provider(
            HttpModule_ProvideSumApisFactory.create(httpModuleParam, provideSumRetrofitProvider));
    // Feeds provideHttpHelperProvider only. Because that one is memoized, this factory runs once
    // through that path.
    this.retrofitHelperProvider =
        RetrofitHelper_Factory.create(provideUserApisProvider, provideSumApisProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            TAppModule_ProvideHttpHelperFactory.create(tAppModuleParam, retrofitHelperProvider));
    // The Impl_Factory argument is unscoped. The DoubleCheck around the module method is what
    // makes the resulting PreferencesHelper a single instance, and the same holds for the DAO,
    // MQTT and WebSocket helpers below.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            TAppModule_ProvidePreferencesHelperFactory.create(
                tAppModuleParam, PreferencesHelperImpl_Factory.create()));
    this.provideDaoHelperProvider =
        DoubleCheck.provider(
            TAppModule_ProvideDaoHelperFactory.create(tAppModuleParam, DBHelperImpl_Factory.create()));
    this.providesMqttHelperProvider =
        DoubleCheck.provider(
            TAppModule_ProvidesMqttHelperFactory.create(tAppModuleParam, MqttImpl_Factory.create()));
    this.providesWebSocketProvider =
        DoubleCheck.provider(
            TAppModule_ProvidesWebSocketFactory.create(
                tAppModuleParam, WebSocketImpl_Factory.create()));
    // Set last because it reads the five helper providers assigned above. Its first get() pulls
    // one instance from each of them.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            TAppModule_ProvideDataManagerFactory.create(
                tAppModuleParam,
                provideHttpHelperProvider,
                providePreferencesHelperProvider,
                provideDaoHelperProvider,
                providesMqttHelperProvider,
                providesWebSocketProvider));
  }

  @Override
  public KIOTApplication getApps() {
    // The running application, the one TAppModule was built with.
    return KIOTApplication.getInstance();
  }

  /**
   * Returns a new RetrofitHelper on each call without going through retrofitHelperProvider, while
   * reusing the memoized API instances.
   */
  @Override
  public RetrofitHelper getRetrofitHelper() {
    return RetrofitHelper_Factory.newInstance(
        provideUserApisProvider.get(), provideSumApisProvider.get());
  }

  @Override
  public DataManager getDataManager() {
    // Returns the same DataManager on every call. DaggerTActivityComponent calls this once for
    // each presenter it builds.
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private TAppModule tAppModule;

    private HttpModule httpModule;

    private Builder() {
    }

    public Builder tAppModule(TAppModule tAppModule) {
      this.tAppModule = Preconditions.checkNotNull(tAppModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public TAppComponent build() {
      Preconditions.checkBuilderRequirement(tAppModule, TAppModule.class);
      // Only tAppModule is mandatory. When httpModule was never set, a default HttpModule from its
      // no-arg constructor is used.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerTAppComponent(tAppModule, httpModule);
    }
  }
}
