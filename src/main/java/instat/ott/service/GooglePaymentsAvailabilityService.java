/*
 * Checks at service creation whether Google Play Billing can be reached and records the answer in
 * the shared AccountSession. onCreate builds a BillingClient and starts an asynchronous
 * connection; only a setup result of OK sets the Google Play flag, and it is only ever set to true
 * here, so a failed setup or a disconnection leaves whatever value the session already had.
 */
package instat.ott.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import instat.ott.common.AccountSession;
import instat.ott.common.D;

public class GooglePaymentsAvailabilityService extends Service {

    public GooglePaymentsAvailabilityService() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        D.d("SERVICE", "onCreate");
        BillingClient billingClient = BillingClient.newBuilder(GooglePaymentsAvailabilityService.this)
                .setListener(((billingResult, list) -> {

                }))
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    D.d("SERVICE", "onBillingSetupFinished OK");
                    AccountSession.getInstance().setGooglePlayAvailable(true);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        D.d("SERVICE", "onStartCommand");
        // Returns the base Service restart mode; no work is done per start.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        D.d("SERVICE", "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        D.d("SERVICE", "onBind");
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
