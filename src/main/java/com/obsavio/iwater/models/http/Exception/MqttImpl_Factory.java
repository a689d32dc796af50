/*
 * Supplies MqttImpl instances for Dagger: one shared factory sits in a nested holder class and is
 * created on first use of create, and each get or newInstance call builds a new MqttImpl.
 */
package com.obsavio.iwater.models.http.Exception;

import dagger.internal.Factory;

public final class MqttImpl_Factory implements Factory<MqttImpl> {
  @Override
  public MqttImpl get() {
    return newInstance();
  }

  public static MqttImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MqttImpl newInstance() {
    return new MqttImpl();
  }

  private static final class InstanceHolder {
    private static final MqttImpl_Factory INSTANCE = new MqttImpl_Factory();
  }
}
