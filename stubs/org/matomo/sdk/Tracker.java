// Stand-in for org.matomo.sdk.Tracker (Matomo Android SDK, not served on Maven Central): a plain
// tracker that takes the app's screen views and events and sends nothing.
package org.matomo.sdk;

public class Tracker {

    Tracker() {
    }
}
