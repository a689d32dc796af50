// Stand-in for Realm Java's io.realm.exceptions.RealmMigrationNeededException; the in-memory store never needs a
// migration (see RealmConfiguration).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
