// Stand-in for Realm's query results (Realm's native engine does not load on the JVM): the rows
// found when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Removes these rows from the store; the results are empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        realm.delete(rows);
        rows.clear();
        return any;
    }
}
