// Stand-in for Realm's query builder (Realm's native engine does not load on the JVM): conditions
// on field values, read by reflection, all of which a row must meet.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> equalTo(String field, Object value) {
        conditions.add(row -> {
            Object actual = Realm.read(row, field);
            if (actual instanceof Number && value instanceof Number) {
                return ((Number) actual).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(actual, value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, long value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, int value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, boolean value) {
        return equalTo(field, (Object) value);
    }

    /**
     * A snapshot; Realm's results follow later changes to the store.
     */
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add(row);
            }
        }
        return new RealmResults<>(realm, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The largest value of a numeric field, or null when no row matches.
     */
    public Number max(String field) {
        Number max = null;
        for (E row : findAll()) {
            Number value = (Number) Realm.read(row, field);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }
}
