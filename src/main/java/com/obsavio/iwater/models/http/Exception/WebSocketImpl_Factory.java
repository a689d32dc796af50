/*
 * Supplies WebSocketImpl for Dagger: create returns one lazily built shared factory, and get or
 * newInstance each build a new WebSocketImpl.
 */
package com.obsavio.iwater.models.http.Exception;

import dagger.internal.Factory;

public final class WebSocketImpl_Factory implements Factory<WebSocketImpl> {
  @Override
  public WebSocketImpl get() {
    return newInstance();
  }

  public static WebSocketImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebSocketImpl newInstance() {
    return new WebSocketImpl();
  }

  private static final class InstanceHolder {
    private static final WebSocketImpl_Factory INSTANCE = new WebSocketImpl_Factory();
  }
}
