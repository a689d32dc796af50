/*
 * Supplies a DataManager to the injector by taking one helper from each of five providers and
 * passing them to TAppModule.provideDataManager. The instance method get() hands off to the static
 * provideDataManager, which can also be called directly with ready-made helpers. Nothing is cached
 * here, so every get() resolves all five providers again and calls the module again; whether
 * instances are shared depends only on how those providers are scoped.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.http.Exception.HttpHelper;
import com.obsavio.iwater.models.http.Exception.MqttHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketHelper;
import com.obsavio.iwater.models.http.dao.DaoHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TAppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final TAppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<MqttHelper> mqttHelperProvider;

  private final Provider<WebSocketHelper> socketHelperProvider;

  public TAppModule_ProvideDataManagerFactory(
      TAppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DaoHelper> daoHelperProvider,
      Provider<MqttHelper> mqttHelperProvider,
      Provider<WebSocketHelper> socketHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.mqttHelperProvider = mqttHelperProvider;
    this.socketHelperProvider = socketHelperProvider;
  }

  @Override
  public DataManager get() {
    // The helpers go to the module in a fixed order: HTTP, preferences, DAO, MQTT, then WebSocket.
    // Each provider is asked in that order on every call.
    return provideDataManager(
        module,
        httpHelperProvider.get(),
        preferencesHelperProvider.get(),
        daoHelperProvider.get(),
        mqttHelperProvider.get(),
        socketHelperProvider.get());
  }

  /**
   * Static wrapper around the constructor. It stores the providers without calling them, so no
   * helper is built until get() runs.
   */
  public static TAppModule_ProvideDataManagerFactory create(
      TAppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DaoHelper> daoHelperProvider,
      Provider<MqttHelper> mqttHelperProvider,
      Provider<WebSocketHelper> socketHelperProvider) {
    return new TAppModule_ProvideDataManagerFactory(
        module,
        httpHelperProvider,
        preferencesHelperProvider,
        daoHelperProvider,
        mqttHelperProvider,
        socketHelperProvider);
  }

  public static DataManager provideDataManager(
      TAppModule instance,
      HttpHelper httpHelper,
      PreferencesHelper preferencesHelper,
      DaoHelper daoHelper,
      MqttHelper mqttHelper,
      WebSocketHelper socketHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // DataManager therefore fails here rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDataManager(
            httpHelper, preferencesHelper, daoHelper, mqttHelper, socketHelper));
  }
}
