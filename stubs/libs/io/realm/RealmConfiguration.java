// Stand-in for Realm Java's io.realm.RealmConfiguration. The in-memory store (see Realm) starts empty in every
// process, so the schema version and the migration never come into play.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
