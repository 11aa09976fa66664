package instat.ott.base.dagger;

/**
 * Marker for the per-activity components that ComponentsHolder caches.
 */
public interface ActivityComponent {
}
