// Stand-in for Realm (its native engine does not load on the JVM): a small in-memory object store
// shared by every Realm instance of the process, with one write transaction at a time. Rows are the
// objects handed in; copyToRealmOrUpdate replaces the row with the same @PrimaryKey.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    /**
     * Starts the process's store empty, as at a process start.
     */
    public static synchronized void init(Context context) {
        // Real Realm.init keeps the data already stored on disk; this stub drops every table.
        tables = new LinkedHashMap<>();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * The store is shared in memory, so there is nothing of this instance to release.
     */
    public void close() {
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        synchronized (Realm.class) {
            List<Object> rows = table(object.getClass());
            Object id = key == null ? null : read(object, key.getName());
            int index = -1;
            for (int i = 0; key != null && i < rows.size() && index < 0; i++) {
                if (id != null && id.equals(read(rows.get(i), key.getName()))) {
                    index = i;
                }
            }
            if (index >= 0) {
                rows.set(index, object);
            } else {
                rows.add(object);
            }
        }
        for (Field field : fields(object.getClass())) {
            Object value = read(object, field.getName());
            if (value instanceof RealmList) {
                for (Object item : (RealmList<?>) value) {
                    if (primaryKey(item.getClass()) != null) {
                        copyToRealmOrUpdate((RealmModel) item);
                    }
                }
            }
        }
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealmOrUpdate(object));
        }
        return result;
    }

    /**
     * Real Realm throws when a row with this primary key already exists; this stub replaces that
     * row through copyToRealmOrUpdate.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            Field key = primaryKey(clazz);
            key.setAccessible(true);
            if (key.getType() == int.class) {
                key.setInt(object, ((Number) primaryKeyValue).intValue());
            } else if (key.getType() == long.class) {
                key.setLong(object, ((Number) primaryKeyValue).longValue());
            } else {
                key.set(object, primaryKeyValue);
            }
            return copyToRealmOrUpdate(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        synchronized (Realm.class) {
            return new ArrayList<>((List<E>) table(clazz));
        }
    }

    void delete(Collection<?> rows) {
        synchronized (Realm.class) {
            for (Object row : rows) {
                List<Object> table = table(row.getClass());
                table.removeIf(stored -> stored == row);
            }
        }
    }

    private static List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Object row, String name) {
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    field.setAccessible(true);
                    return field.get(row);
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + row.getClass());
    }
}
