// Stand-in for io.realm.RealmObject (Realm Java), with only the member the app calls
// (deleteFromRealm). Realm's real library can never run on a desktop JVM; objects are kept in
// Realm's in-memory store instead.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Removes this object from the store. As in Realm, only an object read from the store
     * (not a copy) can be deleted.
     */
    public final void deleteFromRealm() {
        if (!Realm.remove(this)) {
            throw new IllegalStateException("Object is not managed by Realm");
        }
    }
}
