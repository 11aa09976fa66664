/*
 * Builds the app-wide objects from a Context given at construction: a QueryPreferences over the
 * private instat.ott preferences file, and a DBService. Each is @Singleton, so the component makes
 * one per graph. Declarations uses @Multibinds so the builder map can be injected even when
 * nothing contributes to it.
 */
package instat.ott.app.dagger;

import android.content.Context;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;
import instat.ott.app.DBService;
import instat.ott.base.dagger.ActivityComponentBuilder;
import instat.ott.preferences.QueryPreferences;

@Module(includes = AppModule.Declarations.class)
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * No activity registers a component builder yet, so the builders map may be empty.
     */
    @Module
    interface Declarations {
        @Multibinds
        Map<Class<?>, ActivityComponentBuilder> builders();
    }

    @Provides
    @Singleton
    QueryPreferences provideQueryPreferences() {
        // MODE_PRIVATE keeps the file to this app. The name must stay the same, or preferences
        // saved earlier are no longer found.
        return new QueryPreferences(context.getSharedPreferences("instat.ott", Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    DBService provideDBService() {
        return new DBService();
    }
}
