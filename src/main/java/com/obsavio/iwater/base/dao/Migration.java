/*
 * Realm schema migration hook that logs the stored and target schema versions, then throws
 * IllegalStateException whenever the stored version is older, because there is no way yet to
 * upgrade data.
 */
package com.obsavio.iwater.base.dao;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import timber.log.Timber;

public class Migration implements RealmMigration{
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Timber.tag("Migration").d("oldVersion = %s, newVersion = %s", oldVersion, newVersion);

        realm.getSchema();

        // no migration steps exist yet, so any version bump is unsupported
        if (oldVersion < newVersion)
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
    }
}
