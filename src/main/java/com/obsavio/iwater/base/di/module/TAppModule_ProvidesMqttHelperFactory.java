/*
 * Supplies an MqttHelper by passing an MqttImpl from its provider through
 * TAppModule.providesMqttHelper. The result is null-checked, and each get() asks the provider
 * again.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.Exception.MqttHelper;
import com.obsavio.iwater.models.http.Exception.MqttImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TAppModule_ProvidesMqttHelperFactory implements Factory<MqttHelper> {
  private final TAppModule module;

  private final Provider<MqttImpl> implProvider;

  public TAppModule_ProvidesMqttHelperFactory(
      TAppModule module, Provider<MqttImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MqttHelper get() {
    return providesMqttHelper(module, implProvider.get());
  }

  public static TAppModule_ProvidesMqttHelperFactory create(
      TAppModule module, Provider<MqttImpl> implProvider) {
    return new TAppModule_ProvidesMqttHelperFactory(module, implProvider);
  }

  public static MqttHelper providesMqttHelper(TAppModule instance, MqttImpl impl) {
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // MQTT helper.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMqttHelper(impl));
  }
}
