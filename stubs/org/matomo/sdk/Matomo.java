// Stand-in for org.matomo.sdk.Matomo (Matomo Android SDK, not served on Maven Central): the SDK's
// entry point, with only the member App calls. Nothing is ever sent.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo instance;

    private Matomo() {
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo();
        }
        return instance;
    }
}
