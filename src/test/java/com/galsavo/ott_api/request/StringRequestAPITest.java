/*
 * Checks that StringRequestAPI turns a Retrofit string response into a PaymentResponse, both for a
 * success status and for an error status. It feeds the class a ready-made Observable instead of a
 * network call. The reply helper keeps whichever callback fires and waits on the main looper for
 * it.
 */
package com.galsavo.ott_api.request;

import com.galsavo.ott_api.models.Payments.PaymentResponse;

import instat.ott.TestSupport;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * A payment reply is read on success (the converted body) as on an error status (the error body).
 */
@RunWith(RobolectricTestRunner.class)
public class StringRequestAPITest {

    /**
     * Returns the parsed reply or the Throwable from onError, whichever is set; after 10 s with
     * neither, it returns null. Callers cast straight to PaymentResponse.
     */
    private static Object reply(Response<String> response) {
        AtomicReference<Object> result = new AtomicReference<>();
        new StringRequestAPI<PaymentResponse>(Observable.just(response), new StringRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onError(Throwable error) {
                result.set(error);
            }

            @Override
            public <R> void onComplete(R responce) {
                result.set(responce);
            }
        }, PaymentResponse.class);
        TestSupport.settle(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void aPaymentReplyIsReadOnSuccessAndOnAnErrorStatus() {
        // On success the converted body is parsed: the status field comes back as "processing".
        Object paid = reply(Response.success("{\"id\":\"pi_1\",\"status\":\"processing\"}"));
        assertEquals("processing", ((PaymentResponse) paid).getStatus());

        // A 402 with a JSON body must still reach onComplete, parsed from the error body rather
        // than routed to onError; both status and reason are read from it.
        Object refused = reply(Response.error(402, ResponseBody.create(MediaType.get("application/json"),
                "{\"status\":\"failed\",\"reason\":\"payments unavailable\"}")));
        assertEquals("failed", ((PaymentResponse) refused).getStatus());
        assertEquals("payments unavailable", ((PaymentResponse) refused).getReason());
    }
}
