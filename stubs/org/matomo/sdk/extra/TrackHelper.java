// Stand-in for org.matomo.sdk.extra.TrackHelper (Matomo Android SDK, not served on Maven
// Central), with the members AnalyticsHelper calls: track().screen(path).title(title).with(tracker)
// and track().download().with(tracker). The Tracker stand-in sends nothing.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public Download download() {
        return new Download();
    }

    public static class Screen {
        private final String path;
        private String title;

        Screen(String path) {
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        public void with(Tracker tracker) {
        }
    }

    public static class Download {
        public void with(Tracker tracker) {
        }
    }
}
