// Stand-in for Realm Java's io.realm.Realm (realm-android-library): its native store is built for phones only and
// its bytecode transformer is a Gradle plug-in, so here every Realm shares one in-memory store of this process,
// kept by class and primary key. Rows handed out are the stored objects, so setters on them write to the store.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    // class -> primary key value -> stored row, in insertion order
    private static final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();
    // Realm keeps one write transaction per thread
    private static final ThreadLocal<Boolean> inTransaction = ThreadLocal.withInitial(() -> false);

    // The store lives in this process and needs no files, so there is nothing to set up.
    public static void init(Context context) {
    }

    // Every configuration opens the same store (see RealmConfiguration).
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    // The store starts empty in every process, so no rows of an older schema ever need a migration.
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public static void deleteRealm(RealmConfiguration configuration) {
        synchronized (tables) {
            tables.clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (tables) {
            Map<Object, RealmObject> table = tables.get(clazz);
            List<E> rows = new ArrayList<>();
            if (table != null) for (RealmObject row : table.values()) rows.add(clazz.cast(row));
            return new RealmQuery<>(rows);
        }
    }

    /** Copies the persisted fields into the row with the same primary key (a new row if none) and returns that row. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (tables) {
            Map<Object, RealmObject> table = tables.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>());
            Object key = primaryKey(object);
            E row = (E) table.get(key);
            if (row == object) return object;
            try {
                if (row == null) row = (E) object.getClass().getDeclaredConstructor().newInstance();
                for (Field field : persistedFields(object.getClass())) field.set(row, field.get(object));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            table.put(key, row);
            return row;
        }
    }

    /** A copy of a row that is no longer the stored one, so later writes to the store do not reach it. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E row) {
        try {
            E copy = (E) row.getClass().getDeclaredConstructor().newInstance();
            for (Field field : persistedFields(row.getClass())) field.set(copy, field.get(row));
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void delete(RealmObject row) {
        synchronized (tables) {
            Map<Object, RealmObject> table = tables.get(row.getClass());
            Object key = primaryKey(row);
            if (table != null && table.get(key) == row) table.remove(key);
        }
    }

    public boolean isInTransaction() {
        return inTransaction.get();
    }

    // Writes reach the store at once; the transaction only marks the thread, as the app checks it before beginning.
    public void beginTransaction() {
        inTransaction.set(true);
    }

    public void commitTransaction() {
        inTransaction.set(false);
    }

    // Writes have already reached the store, so there is nothing to roll back: this only ends the transaction.
    public void cancelTransaction() {
        inTransaction.set(false);
    }

    // Every instance works on the one shared store, so there is nothing to release.
    public void close() {
    }

    /** The value of a field by its Java name, as queries name fields. */
    static Object value(RealmObject row, String fieldName) {
        for (Class<?> c = row.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + row.getClass().getSimpleName());
    }

    private static Object primaryKey(RealmObject row) {
        try {
            for (Field field : persistedFields(row.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return field.get(row);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + row.getClass());
    }

    // Realm keeps every field except static, transient and @Ignore ones.
    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isAnnotationPresent(Ignore.class)) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
