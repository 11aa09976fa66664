package instat.ott;

import android.os.Looper;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.request.UniversalRequestAPI;
import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ottserver.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the replacement server on this machine, and waiting for network callbacks
 * that come back on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the replacement server once per test run and points the app at it. Also gives Picasso
     * its context, which its content provider gives on a device (Robolectric starts none).
     */
    public static synchronized void startServer() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // kept from an earlier test of this JVM
        }
        if (System.getProperty("ott.server") == null) {
            ReplacementServer server = ReplacementServer.start(0);
            System.setProperty("ott.server", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Logs the demo user in through the API and keeps the tokens where the app keeps them. */
    public static void login() {
        startServer();
        AuthResponseBearer[] auth = new AuthResponseBearer[1];
        new API().makeAuthBearer("password", "demo@example.com", "demo1234", "ott-android", new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
            }

            @Override
            public <R> void onComplete(R r) {
                auth[0] = (AuthResponseBearer) r;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        settle(() -> auth[0] != null);
        APIConfig.getInstance().setToken("Bearer " + auth[0].getAccessToken());
        APIConfig.getInstance().setRefresh_token(auth[0].getRefreshToken());
    }

    /** Runs the main looper until done holds, for 10 s at most. */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
