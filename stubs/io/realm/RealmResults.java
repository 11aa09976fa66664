// Stand-in for io.realm.RealmResults (Realm Java): the objects a RealmQuery found, as a List of
// the stored objects themselves, with the member the app calls (deleteAllFromRealm).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> found) {
        super(found);
    }

    /**
     * Removes every found object from the store; false when nothing was found.
     */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E object : this) {
            Realm.remove((RealmModel) object);
        }
        clear();
        return true;
    }
}
