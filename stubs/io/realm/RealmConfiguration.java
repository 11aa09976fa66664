// Stand-in for io.realm.RealmConfiguration (Realm Java), with only the members App calls. The
// in-memory store has no file and no schema to migrate, so the settings are ignored.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
