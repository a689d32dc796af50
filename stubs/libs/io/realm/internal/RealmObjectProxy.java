// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the classes its annotation
// processor generates; the in-memory store stores the models themselves, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
