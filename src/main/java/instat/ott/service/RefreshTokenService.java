/*
 * Keeps the user's bearer token alive with two repeating Scheduler jobs started in onCreate: one
 * refreshes the token from the stored refresh token, the other asks the server whether the current
 * token is still valid. The flags onRefreshToken and onCheckDevice keep the jobs from overlapping,
 * since a refresh is skipped while a check runs and a check is skipped while a refresh runs. New
 * tokens go to APIConfig, a lost session is announced by posting MessageAuthLost on the EventBus,
 * and an optional RefreshListener hears each outcome.
 */
package instat.ott.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.models.AuthBearer.CheckResponseBearer;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.common.D;
import instat.ott.common.Scheduler;
import instat.ott.eventBusMessage.MessageAuthLost;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class RefreshTokenService extends Service {
    /**
     * Callbacks for the one listener held in refreshListener; scheduled and manual refreshes and
     * checks all report to it once it is set.
     */
    public interface RefreshListener {
        void refreshTokenSuccess();

        void refreshTokenError();
    }

    /**
     * TIME_CHECK is the check period and TIME_REFRESH, 1000 * 60 * 2 = 120000, the refresh period,
     * both handed to Scheduler.
     */
    private static int TIME_CHECK = 26900;
    private static int TIME_REFRESH = 1000 * 60 * 2;
    Scheduler checkDeviceScheduler;
    Scheduler refreshTokenScheduler;
    RefreshListener refreshListener;
    /**
     * Set in onPrepare and cleared in onComplete or onError of the matching request; each flag
     * blocks the other job from starting.
     */
    boolean onRefreshToken = false;
    boolean onCheckDevice = false;
    /**
     * Holds the token with its "Bearer " prefix; empty means none is known locally.
     */
    String currentAccessToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        D.d("MyRefreshToken", "RefreshTokenService onCreate");
        // The refresh job is created before the check job; the check job reads the token present
        // at this point.
        refreshTokenScheduler();
        checkDeviceScheduler();
    }

    @Override
    public void onLowMemory() {
        D.d("MyRefreshToken", "RefreshTokenService onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        D.d("MyRefreshToken", "RefreshTokenService onTrimMemory " + level + " " + this);
        super.onTrimMemory(level);
    }


    @Override
    public IBinder onBind(Intent intent) {
        D.d("MyRefreshToken", "RefreshTokenService onBind " + intent.getPackage());
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        D.d("MyRefreshToken", "RefreshTokenService onUnbind " + intent.getPackage());
        return super.onUnbind(intent);
    }

    /**
     * Every missing piece (context, package manager, launch intent) just logs and returns, and any
     * exception is caught and logged, so a failed restart leaves the process running.
     */
    public static void doRestart(Context c) {
        try {
            //check if the context is given
            if (c != null) {
                //fetch the packagemanager so we can get the default launch activity
                PackageManager pm = c.getPackageManager();
                if (pm != null) {
                    Intent mStartActivity = pm.getLaunchIntentForPackage(
                            c.getPackageName()
                    );
                    if (mStartActivity != null) {
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        int mPendingIntentId = 223344;
                        // A fixed request code with FLAG_CANCEL_CURRENT replaces any earlier
                        // pending restart instead of stacking a second one.
                        PendingIntent mPendingIntent = PendingIntent
                                .getActivity(c, mPendingIntentId, mStartActivity,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
                        // The alarm fires 100 ms later in wall-clock time, after System.exit(0)
                        // has ended the process, and the system then starts the launch activity
                        // afresh.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                        //kill the application
                        System.exit(0);
                    } else {
                        D.d("MyRefreshToken", "Was not able to restart application, mStartActivity null");
                    }
                } else {
                    D.d("MyRefreshToken", "Was not able to restart application, PM null");
                }
            } else {
                D.d("MyRefreshToken", "Was not able to restart application, Context null");
            }
        } catch (Exception ex) {
            D.d("MyRefreshToken", "Was not able to restart application");
        }
    }

    @Override
    public void onDestroy() {
        D.d("MyRefreshToken", "RefreshTokenService onDestroy");
        refreshTokenScheduler.onDestroy();
        checkDeviceScheduler.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        D.d("MyRefreshToken", "RefreshTokenService onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    private void refreshTokenScheduler() {
        refreshTokenScheduler = new Scheduler(TIME_REFRESH, () -> {
            D.d("MyRefreshToken", "RefreshTokenService Sheduler onExecute");
            refreshToken();
        });
        refreshTokenScheduler.onResume();
    }

    final void refreshToken() {
        // No refresh without a stored refresh token, and none while a check is in flight.
        if (APIConfig.getInstance().getRefresh_token() != null && !onCheckDevice) {
            D.d("MyRefreshToken", "RefreshTokenService refreshToken!=null -> start to refreshToken");
            new API().refreshAuthBearerToken("refresh_token", "ott-android", APIConfig.getInstance().getRefresh_token(),

                    new UniversalRequestAPI.OnResponse() {
                        @Override
                        public void onPrepare() {
                            onRefreshToken = true;
                        }

                        @Override
                        public <CR> void onComplete(CR r) {
                            onRefreshToken = false;
                            AuthResponseBearer authResponseBearer = (AuthResponseBearer) r;
                            // A reply without an access token counts as a lost session: nothing is
                            // stored, and both the event and the listener error are sent.
                            if(authResponseBearer.getAccessToken()==null){
                                D.d("MyRefreshToken","MessageAuthLost from refreshToken");
                                EventBus.getDefault().post(new MessageAuthLost());
                                if (refreshListener != null)
                                    refreshListener.refreshTokenError();
                                return;
                            }
                            // For an access token abc both fields become "Bearer abc", and the
                            // refresh token is replaced so the next refresh sends the new one.
                            currentAccessToken = "Bearer " + authResponseBearer.getAccessToken();
                            APIConfig.getInstance().setToken("Bearer " + authResponseBearer.getAccessToken());
                            APIConfig.getInstance().setRefresh_token(authResponseBearer.getRefreshToken());
                            D.d("MyRefreshToken", "RefreshTokenService refreshToken success update");
                            if (refreshListener != null)
                                refreshListener.refreshTokenSuccess();

                        }

                        @Override
                        public void onError(Throwable exception) {
                            D.d("MyRefreshToken", "RefreshTokenService refreshToken onError");
                            onRefreshToken = false;
                            // The String-typed call hands a refused refresh (an error reply, not a
                            // lost connection) to onError, not to onComplete without a token.
                            if (!(exception instanceof IOException))
                                EventBus.getDefault().post(new MessageAuthLost());
                            // Network failures still report an error to the listener even though
                            // no MessageAuthLost is posted.
                            if (refreshListener != null)
                                refreshListener.refreshTokenError();
                        }

                    });
        }
    }


    //проверка текущего JWT токена на актуальность
    private void checkDeviceScheduler() {
        // Seeded once, when the scheduler is built, from the token APIConfig already holds.
        if (currentAccessToken.equals("")) {
            currentAccessToken = APIConfig.getInstance().getToken();
        }
        D.d("MyRefreshToken", "RefreshTokenService id:" + this);
        checkDeviceScheduler = new Scheduler(TIME_CHECK, () -> {
            // Checks run only while APIConfig holds a non-empty stripped token and no refresh is
            // running.
            if (!APIConfig.getInstance().getStripToken().equals("") && !onRefreshToken) {
                // Both branches yield the local token without its prefix: with currentAccessToken
                // "Bearer xyz" the result is "xyz" whether the stripped token is "xyz" or
                // something else.
                String tokenForShow = currentAccessToken.replace("Bearer ", "").equals(APIConfig.getInstance().getStripToken()) ? APIConfig.getInstance().getStripToken() : currentAccessToken.replace("Bearer ", "");
                if (tokenForShow.length() > 3)
                    D.d("MyRefreshToken", "Проверка с токеном " + tokenForShow.substring(tokenForShow.length() - 3) + " service id:" + this);
                new API().checkBearerToken(currentAccessToken.replace("Bearer ", "").equals(APIConfig.getInstance().getStripToken()) ? APIConfig.getInstance().getStripToken() : currentAccessToken.replace("Bearer ", ""), new UniversalRequestAPI.OnResponse() {
                    @Override
                    public void onPrepare() {
                        onCheckDevice = true;

                    }

                    @Override
                    public <CR> void onComplete(CR r) {
                        CheckResponseBearer response = (CheckResponseBearer) r;
                        D.d("MyRefreshToken", "response.getStatus():" + response.getStatus());
                        // Cleared before branching so that the refreshToken call below is not
                        // blocked by its own onCheckDevice guard.
                        onCheckDevice = false;
                        // Status false with no error means the token was rejected outright: it is
                        // cleared locally and in APIConfig, and the session is reported lost.
                        if (!response.getStatus() && response.getError() == null) {
                            D.d("MyRefreshToken","MessageAuthLost from checkDevice");
                            currentAccessToken = "";
                            APIConfig.getInstance().setToken("");
                            EventBus.getDefault().post(new MessageAuthLost());
                            if (refreshListener != null) {
                                refreshListener.refreshTokenError();
                            }
                        } else if (!response.getStatus() && response.getError() != null) {
                            // Status false with an error leads to an immediate refresh attempt
                            // instead of a logout.
                            refreshToken();
                        } else {
                            // On a valid token the listener hears success only if APIConfig also
                            // holds an access token.
                            if (refreshListener != null && APIConfig.getInstance().getAccessToken() != null) {
                                refreshListener.refreshTokenSuccess();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable exception) {
                        // A failed request only logs and frees the flag; the token stays, and the
                        // next scheduler run checks again.
                        D.d("MyRefreshToken", "" + exception.getLocalizedMessage());
                        onCheckDevice = false;
                    }
                });
            }
        });
        checkDeviceScheduler.onResume();
    }

    public void tryToRefreshManual(RefreshListener listener) {
        // The listener stays registered for all later scheduled results; if a request is already
        // running, no new refresh starts and the listener hears that request's outcome.
        refreshListener = listener;
        if (!onRefreshToken && !onCheckDevice) {
            refreshToken();
        }
    }
}
