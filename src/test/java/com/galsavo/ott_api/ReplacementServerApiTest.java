/*
 * Drives the API client end to end against the local replacement server that setUp starts. Each
 * call reports through a Result callback, and await() waits for it by pumping the main looper.
 * Tests that need a session call loginAsDemo first. It stores the access token, prefixed with
 * "Bearer ", and the refresh token in the APIConfig singleton. The last test empties that token
 * and shows that an authorised call then fails. Every test logs in for itself and does not rely on
 * a session left by another test.
 */
package com.galsavo.ott_api;

import android.app.Application;

import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Favorites.FavoritesRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoriteRequest;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import instat.ott.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The API client against the replacement server: log-in, token refresh, a match filter and a
 * favourite change, through API.java and its request classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReplacementServerApiTest {

    /** Keeps what one call hands its callback. */
    static class Result implements UniversalRequestAPI.OnResponse {
        /**
         * Holds whatever onComplete received; callers cast it to the reply type they expect. It
         * stays null when the call ends in onError.
         */
        Object value;
        /**
         * Set only by onError; tests that expect a failure assert it is non-null.
         */
        Throwable error;
        /**
         * Set by both outcomes, so await stops on success and on failure alike. It is read by
         * settle's predicate after each main-looper pass.
         */
        boolean done;

        @Override
        public void onPrepare() {
        }

        @Override
        public <R> void onComplete(R r) {
            value = r;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        /**
         * Pumps the main looper until a callback has set done, for at most TestSupport.settle's 10
         * s. If time runs out, the assertion fails with "no reply" before any caller reads a null
         * value.
         */
        Result await() {
            TestSupport.settle(() -> done);
            assertTrue("no reply", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Uses the password grant with the demo account and a fixed client id. A wrong password still
     * returns a reply here, because the first test expects onComplete with a null access token
     * rather than onError.
     */
    private AuthResponseBearer login(String password) {
        Result r = new Result();
        new API().makeAuthBearer("password", "demo@example.com", password, "ott-android", r);
        return (AuthResponseBearer) r.await().value;
    }

    /**
     * Stores the access token behind a "Bearer " prefix and the refresh token bare, in the same
     * APIConfig setters the app uses.
     */
    private void loginAsDemo() {
        AuthResponseBearer auth = login("demo1234");
        APIConfig.getInstance().setToken("Bearer " + auth.getAccessToken());
        APIConfig.getInstance().setRefresh_token(auth.getRefreshToken());
    }

    @Test
    public void loginChecksThePassword() {
        AuthResponseBearer refused = login("wrong-password");
        assertNull(refused.getAccessToken());

        AuthResponseBearer auth = login("demo1234");
        // split takes a regex, so the dot is escaped; the token must have exactly three
        // dot-separated parts.
        assertEquals(3, auth.getAccessToken().split("\\.").length);
        assertNotNull(auth.getRefreshToken());
    }

    @Test
    public void refreshTokenWorksOnce() {
        String refresh = login("demo1234").getRefreshToken();
        Result first = new Result();
        // Exchanges the refresh token for a new pair; the new refresh token must differ from the
        // one sent, so the pair rotates.
        new API().refreshAuthBearerToken("refresh_token", "ott-android", refresh, first);
        AuthResponseBearer renewed = (AuthResponseBearer) first.await().value;
        assertNotNull(renewed.getAccessToken());
        assertFalse(refresh.equals(renewed.getRefreshToken()));

        // The used refresh token is spent: the server answers 400 and the call ends in onError.
        Result again = new Result();
        new API().refreshAuthBearerToken("refresh_token", "ott-android", refresh, again);
        assertNotNull(again.await().error);
    }

    @Test
    public void matchesFilterBySportAndStreamStatus() {
        loginAsDemo();
        // Built with the positional constructor; the stream-status filter is set afterwards on the
        // params object.
        MatchesRequest request = new MatchesRequest(1, false, null, 0, 1, null, 50, 0);
        request.getParams().setStreamStatus(2);
        Result r = new Result();
        new API().getMatches(request, r);
        // Only the broadcast list is checked: with both filters applied, the server's data must
        // give exactly one match, id 3, and it must be flagged live.
        List<Match> live = ((MatchesResponse) r.await().value).getBroadcast();
        assertEquals(1, live.size());
        assertEquals(Integer.valueOf(3), live.get(0).getId());
        assertTrue(live.get(0).isLive());
    }

    @Test
    public void favouriteAddedThenListed_andRefusedWithoutSession() {
        loginAsDemo();
        Result update = new Result();
        // Success is judged only by the absence of an error; the reply value is not inspected.
        new API().updateFavorite(new UpdateFavoriteRequest(1, 201, 2, 2, true), update);
        assertNull(update.await().error);

        Result list = new Result();
        new API().getFavorites(new FavoritesRequest(1), list);
        List<Integer> teams = new ArrayList<>();
        // The favourites list mixes item types; only items of type 2 are collected, and team 201
        // must be among them.
        for (Object o : (List<?>) list.await().value) {
            FavoritesItem item = (FavoritesItem) o;
            if (item.getType() == 2) teams.add(item.getId());
        }
        assertTrue(teams.contains(201));

        // Emptying the shared token ends the session for every later call; the same update, now
        // with false, must end in onError.
        APIConfig.getInstance().setToken("");
        Result refused = new Result();
        new API().updateFavorite(new UpdateFavoriteRequest(1, 201, 2, 2, false), refused);
        assertNotNull(refused.await().error);
    }
}
