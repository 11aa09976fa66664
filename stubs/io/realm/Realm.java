// Stand-in for io.realm.Realm (Realm Java). Realm's real library needs its native core, which is
// built for Android only, so it can never run on a desktop JVM (nor under Robolectric). This
// keeps the objects in memory, in one static store per process, with only the members the app
// calls. insertOrUpdate stores a copy and replaces the object with the same @PrimaryKey value when
// the class has one; queries return the stored objects, copyFromRealm gives detached copies.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {
    private static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<>();

    private Realm() {
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Works without init or a default configuration, unlike Realm, which throws
     * IllegalStateException then.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Writes take effect at once; a transaction only brackets them.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    @Override
    public void close() {
    }

    /**
     * Accepted outside a transaction, where Realm throws IllegalStateException. A match by primary
     * key swaps in a new copy, so an object read before keeps its old values and no longer counts
     * as stored for deleteFromRealm, unlike Realm's live objects.
     */
    public void insertOrUpdate(RealmModel object) {
        RealmModel copy = copy(object);
        Field key = primaryKey(object.getClass());
        synchronized (STORE) {
            List<RealmModel> objects = STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            if (key != null) {
                Object value = read(key, object);
                for (int i = 0; i < objects.size(); i++) {
                    if (Objects.equals(read(key, objects.get(i)), value)) {
                        objects.set(i, copy);
                        return;
                    }
                }
            }
            objects.add(copy);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    /**
     * Copies an object that was never stored too, where Realm throws IllegalArgumentException; the
     * copy is shallow, so nested objects and lists stay shared.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    static List<RealmModel> objects(Class<?> clazz) {
        synchronized (STORE) {
            return new ArrayList<>(STORE.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    static boolean remove(RealmModel object) {
        synchronized (STORE) {
            List<RealmModel> objects = STORE.get(object.getClass());
            return objects != null && objects.removeIf(o -> o == object);
        }
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Realm model needs a no-argument constructor", e);
        }
    }
}
