// Stand-in for Realm Java's io.realm.RealmObject: the base of the stored models (see Realm).
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
