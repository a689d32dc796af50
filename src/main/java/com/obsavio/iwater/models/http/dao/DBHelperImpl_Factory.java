/*
 * Supplies DBHelperImpl for Dagger: create returns one lazily built shared factory, and get or
 * newInstance each build a new DBHelperImpl.
 */
package com.obsavio.iwater.models.http.dao;

import dagger.internal.Factory;

public final class DBHelperImpl_Factory implements Factory<DBHelperImpl> {
  @Override
  public DBHelperImpl get() {
    return newInstance();
  }

  public static DBHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DBHelperImpl newInstance() {
    return new DBHelperImpl();
  }

  private static final class InstanceHolder {
    private static final DBHelperImpl_Factory INSTANCE = new DBHelperImpl_Factory();
  }
}
