// Stand-in for Realm Java's io.realm.RealmQuery: filters the rows of one class by field values (see Realm).
package io.realm;

import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return keep(fieldName, value);
    }

    private RealmQuery<E> keep(String fieldName, Object value) {
        rows.removeIf(row -> !Objects.equals(Realm.value(row, fieldName), value));
        return this;
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * This list stays fixed, unlike Realm's live results, which follow rows added or deleted
     * later.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }
}
