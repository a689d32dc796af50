/*
 * Base class for Realm data-access objects. Each helper opens the thread's default Realm, does one
 * write, and closes that instance in a finally block. Saves upsert one object, and deletes query a
 * class (optionally by its id field) and remove the matches. Failures are logged rather than
 * rethrown, so callers get no error signal.
 */
package com.obsavio.iwater.base.dao;

import com.obsavio.iwater.utils.log.TLog;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import timber.log.Timber;

public class TBaseRealmDao {

    private static final String TAG = "BaseRealmDao";

    /**
     * Realm instances are reference-counted per thread, so every getRealm() here is paired with
     * exactly one closeRealm() in a finally block.
     */
    protected Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    protected void copyToRealmOrUpdate(RealmObject realmObject) {
        Realm realm = getRealm();
        try {
            // If this thread already has a transaction open, the object joins it, and the caller
            // stays responsible for committing it.
            boolean ownTransaction = !realm.isInTransaction();
            if (ownTransaction) realm.beginTransaction();
            // Inserts the object or overwrites the stored row with the same primary key. A class
            // without a primary key makes Realm throw, and the catch below only logs it.
            RealmObject realmObject_new = realm.copyToRealmOrUpdate(realmObject);
            if (ownTransaction) realm.commitTransaction();
            if (realmObject_new == null)
                Timber.tag(TAG).w("#copyToRealmOrUpdate() FAILED!!! %s", realmObject.toString());
        } catch (Throwable e) {
            e.printStackTrace();
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s", realmObject != null ? realmObject.toString() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }

    protected <T extends RealmObject> void removeAll(Class<T> clazz) {
        Realm realm = getRealm();
        try {
            RealmResults<T> results = realm.where(clazz).findAll();
            clearRealmResults(realm, results);
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#removeAll() Exception occurred on saving %s", clazz != null ? clazz.getName() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }

    protected <T extends RealmObject> void removeById(Class<T> clazz, String id) {
        Realm realm = getRealm();
        try {
            // Matches rows whose field named "id" equals the argument. A class without such a
            // field makes Realm throw, which the catch only logs.
            RealmResults<T> results = realm.where(clazz).equalTo("id", id).findAll();
            clearRealmResults(realm, results);
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#removeById() Exception occurred on saving %s", clazz != null ? clazz.getName() : "NULL");
        } finally {
            closeRealm(realm);
        }
    }


    protected void clearRealmResults(Realm realm, RealmResults results) {
        if (results == null) return;
        // Starts its own transaction, so it must not run while this thread's Realm is already in
        // one. If the delete or the commit throws, the finally block rolls back and the exception
        // still reaches the caller's catch.
        realm.beginTransaction();
        try {
            results.deleteAllFromRealm();
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }


    /**
     * Close errors are logged, not rethrown, so calling this from a finally block cannot hide an
     * earlier exception.
     */
    protected void closeRealm(Realm realm) {
        try {
            realm.close();
            TLog.d("BaseRealmDao closeRealm");
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#closeRealm() Exception occurred on closeRealm().");
        }
    }

}
