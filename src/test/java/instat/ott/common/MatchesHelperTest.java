/*
 * Exercises MatchesHelper.onSelect on a plain AppCompatActivity, using matches fetched from the
 * replacement server. Each outcome is judged in one of two ways. The first is the next started
 * activity, a MatchScreenActivity whose MatchInfoBundle type names how playback starts. The second
 * is the dialog fragment added to the activity. setUp starts the server and logs in before each
 * test, match() loads a match and passes it through prepareMatchesStatus, and select() waits until
 * either outcome appears. The local settle moves the looper clock on by 50 ms each pass, so that
 * delayed posts run.
 */
package instat.ott.common;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchSingle;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.model.MatchInfoBundle;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.MultiSubscribePaymentDialog;
import instat.ott.ui.dialog.PlayLiveFromDialog;
import instat.ott.ui.dialog.SingleSubscribePaymentDialog;
import instat.ott.ui.dialog.favoriteTeamOfTournamentDialog.FavoriteTeamOfTournamentDialog;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a match of the replacement server's data: where MatchesHelper sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesHelperTest {

    /**
     * Kept so a test can recreate the activity; after recreate, activity must be read from it
     * again.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        start();
        // The bare activity hosts the dialogs and records the intents started from it.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void aFreeFinishedMatchOpensTheMatchScreenAndOneWithoutVideoAnInfoDialog() {
        // Match 1 must open the player with TYPE_FULL. startedType consumes that intent, so the
        // null check below only sees what selecting match 12 started.
        select(match(1, 1));
        assertEquals("TYPE_FULL", startedType());

        select(match(12, 3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(dialog(InfoDialog.class));
    }

    @Test
    public void aLiveMatchAsksWhereToStartAndOffersTheStoredPosition() {
        Match live = match(3, 1);
        Object[] stored = {null};
        // Stores a position of 600 for the live match first, and waits until the store call
        // completes before selecting it.
        new API().storeVideoPosition(new StoreVideoPositionRequest(live, 600), response(r -> stored[0] = r));
        settle(() -> stored[0] != null);

        select(live);
        PlayLiveFromDialog dialog = dialog(PlayLiveFromDialog.class);
        // The pause area can still be hidden when the dialog appears, so the test waits for it to
        // show. Clicking it must then start playback as TYPE_LIVE_RESUME.
        View pause = dialog.getView().findViewById(R.id.pauseClickArea);
        settle(() -> pause.getVisibility() == View.VISIBLE);
        pause.performClick();
        assertEquals("TYPE_LIVE_RESUME", startedType());
    }

    @Test
    public void aPaidMatchLeadsToItsSubscriptionDialogInsteadOfPlaying() {
        select(match(2, 1));
        // select may return as soon as any fragment is added, so this waits for either payment
        // dialog. Either one passes, as long as no activity was started.
        settle(() -> dialog(MultiSubscribePaymentDialog.class) != null || dialog(SingleSubscribePaymentDialog.class) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(dialog(MultiSubscribePaymentDialog.class) != null ? dialog(MultiSubscribePaymentDialog.class) : dialog(SingleSubscribePaymentDialog.class));
    }

    @Test
    public void aSurveyMatchAsksForTheFavouriteTeamOnceThenPlays() {
        Match match = match(9, 1);
        select(match);
        settle(() -> dialog(FavoriteTeamOfTournamentDialog.class) != null
                && dialog(FavoriteTeamOfTournamentDialog.class).getView() != null);
        FavoriteTeamOfTournamentDialog dialog = dialog(FavoriteTeamOfTournamentDialog.class);
        RecyclerView teams = dialog.getView().findViewById(R.id.teamsRecyclerView);
        // Builds and binds a holder for each row by hand, then clicks rows until one reports a
        // handled click. performClick returns true only when a click listener ran.
        for (int i = 0; i < teams.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = teams.getAdapter().createViewHolder(teams, 0);
            teams.getAdapter().bindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.item).performClick()) break;
        }
        // Applying the choice must lead on to the player with TYPE_FULL.
        dialog.getView().findViewById(R.id.btnApply).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("TYPE_FULL", startedType());

        // Selecting the same match again goes straight to the player without the survey dialog.
        select(match);
        assertEquals("TYPE_FULL", startedType());
    }

    /** Rebuilt by the system, the live-start and favourite-team questions close: their match and listener are gone. */
    @Test
    public void theLiveStartAndFavouriteTeamQuestionsCloseWhenTheScreenIsRecreated() {
        select(match(3, 1));
        assertNotNull(dialog(PlayLiveFromDialog.class));
        // Called directly, not through select, so the dialog's arrival is awaited separately
        // below.
        new MatchesHelper().onSelect(activity, match(9, 1), activity.getSupportFragmentManager(), null);
        settle(() -> dialog(FavoriteTeamOfTournamentDialog.class) != null);

        controller.recreate();
        activity = controller.get();
        // Even with an always-true condition, settle runs one pass: an idle, plus a 50 ms clock
        // advance that lets dismissals posted during recreation run.
        settle(() -> true);
        // Both questions must be gone; the fragment manager may hold no fragments at all.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The server and a session. */
    public static void start() {
        TestSupport.startServer();
        TestSupport.login();
    }

    private void select(Match match) {
        new MatchesHelper().onSelect(activity, match, activity.getSupportFragmentManager(), null);
        // Uses peek rather than get, so the started intent stays queued for startedType to read.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null
                || !activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Consumes the next started intent and fails unless it targets the match screen. Returns the
     * type string of its MatchInfoBundle extra.
     */
    private String startedType() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchScreenActivity.class.getName(), intent.getComponent().getClassName());
        return ((MatchInfoBundle) intent.getSerializableExtra(MatchScreenActivity.MATCHINFO)).getType();
    }

    /**
     * Searches only the top-level fragments and returns the first of the given type, or null.
     */
    private <T> T dialog(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The match as the feed has it: from the server, with its stream type set. */
    public static Match match(int id, int sport) {
        Object[] got = {null};
        new API().getMatch(new MatchRequest(id, sport), response(r -> got[0] = r));
        settle(() -> got[0] != null);
        // prepareMatchesStatus works on a list, so the single match is wrapped and the first
        // element of the result is returned.
        return MatchesHelper.prepareMatchesStatus(Collections.singletonList(((MatchSingle) got[0]).getMatchData())).get(0);
    }

    public static UniversalRequestAPI.OnResponse response(java.util.function.Consumer<Object> done) {
        return new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
            }

            @Override
            public <R> void onComplete(R r) {
                done.accept(r);
            }

            @Override
            public void onError(Throwable e) {
                // Any failed call becomes an AssertionError thrown from inside the callback.
                throw new AssertionError(e);
            }
        };
    }

    /** TestSupport.settle, moving the main looper's clock on so delayed posts run. */
    public static void settle(BooleanSupplier done) {
        // The clock advance comes before the check on each pass, on top of TestSupport.settle's
        // own idle and 20 ms sleep. Each real pass therefore also moves looper time on by 50 ms.
        TestSupport.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }
}
