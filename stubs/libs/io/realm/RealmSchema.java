// Stand-in for Realm Java's io.realm.RealmSchema: the in-memory store has no schema to edit.
package io.realm;

public class RealmSchema {
}
