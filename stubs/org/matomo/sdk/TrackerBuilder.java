// Stand-in for org.matomo.sdk.TrackerBuilder (Matomo Android SDK, not served on Maven Central),
// with only the members App calls: it builds a Tracker that sends nothing.
package org.matomo.sdk;

public class TrackerBuilder {

    private TrackerBuilder() {
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder();
    }

    public Tracker build(Matomo matomo) {
        return new Tracker();
    }
}
