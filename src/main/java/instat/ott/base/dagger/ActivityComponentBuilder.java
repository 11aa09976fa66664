/*
 * Builds one ActivityComponent; implementations go into the map AppModule declares, keyed by
 * class.
 */
package instat.ott.base.dagger;

public interface ActivityComponentBuilder {
    ActivityComponent build();
}
