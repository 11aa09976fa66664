// Stand-in for io.realm.RealmQuery (Realm Java), with the queries DBService calls: conditions on a
// model's fields (read by reflection, by their Java names) over the objects of the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    /**
     * The result is a list fixed when found, not live results that follow later writes as Realm's
     * do.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmModel object : Realm.objects(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(object))) {
                found.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /**
     * The largest value of a numeric field among the found objects, or null when none is found.
     */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.fieldValue(object, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max instanceof Float || max instanceof Double) {
            return max.doubleValue();
        }
        return max == null ? null : max.longValue();
    }

    /**
     * A wrong field name fails only when findAll meets a stored object, not at once as in Realm.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        conditions.add(object -> test.test(Realm.fieldValue(object, fieldName)));
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }
}
