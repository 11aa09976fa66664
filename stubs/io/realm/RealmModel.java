// Stand-in for io.realm.RealmModel (Realm Java): the marker interface of stored classes. Realm's
// real library needs its native core, built for Android only, so it can never run on a desktop JVM.
package io.realm;

public interface RealmModel {
}
