/*
 * Dagger-style factory for KIOTApplication. get and newInstance each construct a new object, while
 * create hands out one shared factory that the holder class builds lazily.
 */
package com.obsavio.iwater.app;

import dagger.internal.Factory;

public final class KIOTApplication_Factory implements Factory<KIOTApplication> {

    @Override
    public KIOTApplication get() {
        return newInstance();
    }

    public static KIOTApplication_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static KIOTApplication newInstance() {
        return new KIOTApplication();
    }

    private static final class InstanceHolder {

        private static final KIOTApplication_Factory INSTANCE = new KIOTApplication_Factory();
    }
}
