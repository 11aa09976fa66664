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
        return new Screen();
    }

    public Download download() {
        return new Download();
    }

    public static class Screen {

        Screen() {
        }

        public Screen title(String title) {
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
