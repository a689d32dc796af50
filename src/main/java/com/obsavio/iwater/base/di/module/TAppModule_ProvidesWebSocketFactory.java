/*
 * Supplies a WebSocketHelper by passing a WebSocketImpl from its provider to
 * TAppModule.providesWebSocket. Every get() repeats the lookup and rejects a null result.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.Exception.WebSocketHelper;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TAppModule_ProvidesWebSocketFactory implements Factory<WebSocketHelper> {
  private final TAppModule module;

  private final Provider<WebSocketImpl> implProvider;

  public TAppModule_ProvidesWebSocketFactory(
      TAppModule module, Provider<WebSocketImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WebSocketHelper get() {
    // The impl provider is resolved on each call. Sharing of one WebSocketImpl relies on that
    // provider's scope, not on this factory.
    return providesWebSocket(module, implProvider.get());
  }

  public static TAppModule_ProvidesWebSocketFactory create(
      TAppModule module, Provider<WebSocketImpl> implProvider) {
    return new TAppModule_ProvidesWebSocketFactory(module, implProvider);
  }

  public static WebSocketHelper providesWebSocket(TAppModule instance, WebSocketImpl impl) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesWebSocket(impl));
  }
}
