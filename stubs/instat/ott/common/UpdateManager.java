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

    private final Activity activity;
    private UpdateInfoListener updateInfoListener;
    private int mode;

    private UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager(activity);
    }

    public UpdateManager addUpdateInfoListener(UpdateInfoListener listener) {
        updateInfoListener = listener;
        return this;
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start() {
    }
}
