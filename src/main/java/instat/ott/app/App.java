/*
 * Sets up process-wide services when the application starts and lazily creates an analytics
 * tracker. onCreate first stores the instance for getApp, then builds the Dagger graph through
 * ComponentsHolder, makes Realm the default database and initialises Stripe payments with a key
 * from ApiHelper.
 */
package instat.ott.app;

import android.app.Application;
import android.content.Context;

import com.galsavo.ott_api.helpers.ApiHelper;
import com.stripe.android.PaymentConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public class App extends Application {

    private static App app;

    public static  Integer DB_VERSION = 30;

    public static App getApp() {
        return app;
    }

    private ComponentsHolder componentsHolder;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        app = (App) getApplicationContext();
        componentsHolder = new ComponentsHolder(this);
        componentsHolder.init();
        Realm.init(this.getApplicationContext());
        // When the stored file needs a migration to reach DB_VERSION, Realm deletes the database
        // instead of migrating it, so locally cached data is lost.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().schemaVersion(DB_VERSION).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfiguration);

        PaymentConfiguration.init(this, ApiHelper.getStripeKey());

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public ComponentsHolder getComponentsHolder() {
        return componentsHolder;
    }

    /**
     * Synchronized so that concurrent first calls build only one Matomo tracker; every later call
     * returns the cached one.
     */
    synchronized public Tracker getTracker() {
        if (mTracker == null) {
            mTracker = TrackerBuilder.createDefault("https://tracker.example/matomo.php", 3)
                    .build(Matomo.getInstance(this));
        }
        return mTracker;
    }
}
