// Stand-in for Realm Java's io.realm.DynamicRealm, the Realm a migration receives (see RealmConfiguration).
package io.realm;

public class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
