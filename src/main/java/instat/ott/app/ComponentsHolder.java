/*
 * Caches one Dagger ActivityComponent per activity class, each built on demand from builder
 * providers injected by the application component. init must run before any other call, because it
 * creates the AppComponent, injects the builders map into this holder and creates the cache.
 */
package instat.ott.app;

import android.content.Context;

import instat.ott.app.dagger.AppComponent;
import instat.ott.app.dagger.AppModule;
import instat.ott.app.dagger.DaggerAppComponent;
import instat.ott.base.dagger.ActivityComponent;
import instat.ott.base.dagger.ActivityComponentBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ComponentsHolder {
    private final Context context;
    private AppComponent appComponent;
    private Map<Class<?>, ActivityComponent> components;

    @Inject
    Map<Class<?>, Provider<ActivityComponentBuilder>> builders;


    public ComponentsHolder(Context context) {
        this.context = context;
    }

    void init() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(context)).build();
        appComponent.injectComponentsHolder(this);
        components = new HashMap<>();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }


    /**
     * Returns the cached component or builds and caches a new one; aClass must have an entry in
     * builders, or the lookup yields null and get() throws.
     */
    public ActivityComponent getActivityComponent(Class<?> aClass) {
        ActivityComponent component = components.get(aClass);

        if (component == null) {
            ActivityComponentBuilder componentBuilder = builders.get(aClass).get();
            component = componentBuilder.build();
            components.put(aClass, component);
        }

        return component;
    }

    /**
     * Storing null instead of removing the key works because getActivityComponent treats null as
     * absent and builds a fresh component on the next request.
     */
    public void releaseActivityComponent(Class<?> aClass) {
        components.put(aClass, null);
    }
}
