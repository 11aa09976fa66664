package instat.ott.app.dagger;

import javax.inject.Singleton;

import dagger.Component;
import instat.ott.app.ComponentsHolder;
import instat.ott.app.DBService;
import instat.ott.preferences.QueryPreferences;

/**
 * The application graph: preferences, the Realm service and the activity component builders.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    QueryPreferences getQueryPreferences();

    DBService getDBService();

    void injectComponentsHolder(ComponentsHolder componentsHolder);
}
