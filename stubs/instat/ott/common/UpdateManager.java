// Stand-in for instat.ott.common.UpdateManager, the app's in-app update helper, which is built on
// Play Core's app-update library; that library is not served on Maven Central (and there is no
// Play Store here). This one never offers an update: its listener is never called, and start()
// does nothing. Only the members TabScreenActivity calls.
package instat.ott.common;

import android.app.Activity;

public class UpdateManager {

    public interface UpdateInfoListener {
        void onReceiveVersionCode(int code);

        void onReceiveStalenessDays(int days);
    }

    private UpdateManager() {
    }

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager();
    }

    public UpdateManager addUpdateInfoListener(UpdateInfoListener listener) {
        return this;
    }

    public UpdateManager mode(int mode) {
        return this;
    }

    public void start() {
    }
}
