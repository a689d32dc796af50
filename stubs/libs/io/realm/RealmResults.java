// Stand-in for Realm Java's io.realm.RealmResults: the stored rows a query found (see Realm).
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> rows) {
        super(rows);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }

    public void deleteAllFromRealm() {
        for (E row : this) row.deleteFromRealm();
        clear();
    }
}
