/*
 * setUp resets the ActiveFilter singleton, seeds three sports into the database when it holds
 * none, starts TabScreenActivity and keeps its FeedFragment. Most tests call load, which runs an
 * action and waits until the presenter holds a new matches list and the middle page has an
 * adapter, then read rows, which binds every adapter position and flattens each row's visible
 * text. pick opens a toolbar filter dialog, clicks the row with the wanted id and applies it. All
 * waits go through this class's settle, which advances the main looper 50 ms per check so delayed
 * posts run.
 */
package instat.ott.ui.fragments.feedFragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.models.Matches.Match;
import com.google.gson.Gson;


import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.common.ActiveFilter;
import instat.ott.common.MatchesHelper;
import instat.ott.model.Filter;
import instat.ott.model.sports.Sport;
import instat.ott.ui.adapter.FilterAdapter;
import instat.ott.ui.adapter.MatchAdapterExpandable;
import instat.ott.ui.adapter.MatchesAdapter;
import instat.ott.ui.adapter.ViewPagerAdapter;
import instat.ott.ui.tabScreen.TabScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed on the tabs screen against the replacement server's matches (fixed-time days: two days
 * ago a favourite Demo Premier League match and a basketball one, yesterday a hockey and a Spanish
 * football match, all finished).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    private TabScreenActivity activity;
    private FeedFragment feed;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
        // ActiveFilter is a shared singleton, so a sport, tournament or switch set by one test
        // would carry into the next without this reset.
        ActiveFilter filter = ActiveFilter.getInstance();
        filter.setSport(null);
        filter.setTournament(null);
        filter.setHideScore(false);
        filter.setShowAvailable(false);
        DBService db = App.getApp().getComponentsHolder().getAppComponent().getDBService();
        // Sports are written only into an empty table, so repeated runs add nothing; ids 1 to 3
        // are the ones the tests pick by.
        db.getCount(Sport.class).subscribe(n -> {
            if (n == 0) db.setOrUpdateArray(Arrays.asList(new Sport(1, "football", 15085),
                    new Sport(2, "hockey", 15086), new Sport(3, "basketball", 15087))).subscribe();
        });
        activity = Robolectric.buildActivity(TabScreenActivity.class).setup().get();
        // The feed is found among the activity's fragments by type, once it has been added.
        settle(() -> fragment(activity.getSupportFragmentManager().getFragments(), FeedFragment.class) != null);
        feed = fragment(activity.getSupportFragmentManager().getFragments(), FeedFragment.class);
    }

    @Test
    public void aDayShowsItsMatchesFavouritesFirstAndASwipeMovesToTheNextDay() {
        // Two days back gives the favourites header, the favourite match, a separator and the
        // other match: four rows.
        load(() -> feed.onMatchDateChange(day(-2)));
        List<String> rows = rows();
        assertEquals(4, rows.size()); // favourites header, favourite, separator, other
        assertTrue(rows.get(1).contains("Kingsport Athletic"));
        assertTrue(rows.get(3).contains("Desert Suns"));

        // Page 2 of the slider is the day after the one shown on page 1, so the selection moves
        // from day(-2) to day(-1); the first ten characters of Date.toString are the weekday,
        // month and day.
        load(() -> feed.feedSlide.setCurrentItem(2));
        assertEquals(day(-1).toString().substring(0, 10), feed.presenter.getSelectedDate().toString().substring(0, 10));
        rows = rows();
        assertEquals(2, rows.size());
        assertTrue(String.join("|", rows).contains("Lakeview Wolves"));
        assertTrue(String.join("|", rows).contains("Real Costa"));
    }

    @Test
    public void aSportPickedInTheToolbarLeavesItsMatches() {
        load(() -> feed.onMatchDateChange(day(-1)));
        // Sport id 2 is hockey in the seeded table, so only the hockey match is left.
        pick(R.id.sportBtn, 2);
        assertEquals(2, ActiveFilter.getInstance().getSport().getId());
        assertEquals(1, rows().size());
        assertTrue(rows().get(0).contains("Lakeview Wolves"));
    }

    @Test
    public void aTournamentPickedInTheToolbarLeavesItsMatchesAndSport() {
        load(() -> feed.onMatchDateChange(day(-1)));
        // Picking the tournament also sets its sport, football with id 1, and only Real Costa's
        // match is left.
        pick(R.id.tournamentBtn, 131);
        assertEquals(131, (int) ActiveFilter.getInstance().getTournament().getId());
        assertEquals(1, ActiveFilter.getInstance().getSport().getId());
        assertEquals(1, rows().size());
        assertTrue(rows().get(0).contains("Real Costa"));
    }

    @Test
    public void streamTabsAskForLiveOrFinishedMatches() {
        load(() -> feed.onMatchDateChange(day(-1)));
        // Tab 1 asks for live matches and finds none, as all are finished; tab 2 asks for finished
        // ones and gets both.
        load(() -> feed.subTabs.getTabAt(1).select());
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, page().emptyList.getVisibility());
        load(() -> feed.subTabs.getTabAt(2).select());
        assertEquals(2, rows().size());
    }

    @Test
    public void hideScoreInTheToolbarHidesAndShowsTheScores() {
        load(() -> feed.onMatchDateChange(day(-2)));
        // Row 3 is the non-favourite match, whose row shows the score 79 until scores are hidden.
        assertTrue(rows().get(3).contains("79"));
        Switch hide = activity.findViewById(R.id.header).findViewById(R.id.showHideScore);
        hide.setChecked(true);
        // A true condition just lets one round of looper time pass so the switch's listener work
        // runs.
        settle(() -> true);
        assertTrue(ActiveFilter.getInstance().isHideScore());
        assertFalse(rows().get(3).contains("79"));
        hide.setChecked(false);
        assertTrue(rows().get(3).contains("79"));
    }

    @Test
    public void onlyAvailableInTheToolbarReloadsTheFeed() {
        load(() -> feed.onMatchDateChange(day(-2)));
        Switch available = activity.findViewById(R.id.header).findViewById(R.id.showHideAvailable);
        load(() -> available.setChecked(true));
        assertEquals(1, rows().size()); // the paid favourite is left out
        load(() -> available.setChecked(false));
        assertEquals(4, rows().size());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletListsEachMatchOnce() {
        // today's four matches, favourites first, with no header or separator rows
        load(() -> feed.onMatchDateChange(day(0)));
        List<String> rows = rows();
        // Rows equal matches in number and all row texts differ, so no match appears twice.
        assertEquals(feed.presenter.getMatches().size(), rows.size());
        assertEquals(rows.size(), new HashSet<>(rows).size());
    }

    @Test
    public void theTabBarFillsOnlyTheOpenTab() {
        View home = activity.findViewById(R.id.homeBtn);
        View fav = activity.findViewById(R.id.favBtn);
        // Only the open tab's background resolves to a bitmap in its current state.
        assertTrue(home.getBackground().getCurrent() instanceof BitmapDrawable);
        fav.performClick();
        assertTrue(fav.getBackground().getCurrent() instanceof BitmapDrawable);
        assertFalse(home.getBackground().getCurrent() instanceof BitmapDrawable);
    }

    @Test
    public void tournamentsOrMatchesPastTheLimitsAreGrouped() {
        // Four matches over four tournaments keep the flat adapter; five over five switch to the
        // grouped one, and twenty in one tournament group too. clearAdapter drops the grouped
        // adapter first so the last case is not just the adapter left from before.
        feed.setupMatchesList(matches(4, 4));
        assertTrue(page().rView.getAdapter() instanceof MatchesAdapter);
        feed.setupMatchesList(matches(5, 5));
        assertTrue(page().rView.getAdapter() instanceof MatchAdapterExpandable);
        page().clearAdapter();
        feed.setupMatchesList(matches(20, 1));
        assertTrue(page().rView.getAdapter() instanceof MatchAdapterExpandable);
    }

    /** count matches spread over tournaments tournaments */
    private static List<Match> matches(int count, int tournaments) {
        // Match i gets tournament i mod tournaments: count 5 over 5 gives tournament ids 0 to 4,
        // count 20 over 1 puts every match in tournament 0.
        List<Match> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
            list.add(new Gson().fromJson("{id:" + i + ",sport:1,date:'2026-01-01 10:00:00',team1:{id:1},team2:{id:2},tournament:{id:"
                    + (i % tournaments) + "}}", Match.class));
        return MatchesHelper.prepareMatchesStatus(list);
    }

    /** Opens a toolbar picker, picks the row with the id and applies it. */
    private void pick(int button, int id) {
        // ActiveFilter stamps its changes in whole seconds, and the feed reloads only on a new
        // stamp: the pick comes in a later second than setUp's reset, as a person's would
        long stamp = ActiveFilter.getInstance().getChanged();
        // The spin is capped at 1.1 s of nanoTime so it always ends; with stamp 100 at 100.7 s it
        // spins about 0.3 s, until second 101.
        long until = System.nanoTime() + 1_100_000_000L;
        while (System.currentTimeMillis() / 1000 <= stamp && System.nanoTime() < until) Thread.onSpinWait();
        activity.findViewById(R.id.header).findViewById(button).performClick();
        // Waits until the filter dialog is added and its list has an adapter before rows are read.
        settle(() -> dialog() != null && dialog().getView() != null
                && ((RecyclerView) dialog().getView().findViewById(R.id.rView)).getAdapter() != null);
        RecyclerView rv = dialog().getView().findViewById(R.id.rView);
        FilterAdapter adapter = (FilterAdapter) rv.getAdapter();
        // Each row with the wanted id is bound to a new holder and its item clicked; other ids are
        // skipped, so an absent id clicks nothing.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Filter filter = adapter.getList().get(i);
            if (filter.getId() != id) continue;
            FilterAdapter.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            holder.itemView.findViewById(R.id.item).performClick();
        }
        // Applying reloads the feed, so the click runs through load.
        load(() -> dialog().getView().findViewById(R.id.applyBtn).performClick());
    }

    private DialogFragment dialog() {
        return fragment(activity.getSupportFragmentManager().getFragments(), DialogFragment.class);
    }

    private FeedPageFragment page() {
        // Item 1 of the slider is the middle page, the one for the selected day.
        return (FeedPageFragment) ((ViewPagerAdapter) feed.feedSlide.getAdapter()).getItem(1);
    }

    /** Runs the action and waits for the feed's next answer. */
    private void load(Runnable action) {
        List<Match> before = feed.presenter.getMatches();
        action.run();
        // The reference check notices a new answer even when it holds the same matches.
        settle(() -> feed.presenter.getMatches() != before && page().rView.getAdapter() != null);
    }

    /** The visible texts of each row of the middle page. */
    private List<String> rows() {
        RecyclerView rv = page().rView;
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView));
        }
        return rows;
    }

    private static String text(View view) {
        // Hidden views add nothing, which is how hidden scores drop out of row text; each TextView
        // adds its text and a space, and groups join their children depth first.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    private static Date day(int offset) {
        // Local calendar, so day(0) is today and negative offsets go back whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTime();
    }

    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the type, or null when none is present.
        for (Fragment fragment : fragments) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }

    /** TestSupport.settle, moving the main looper's clock on so frames and delayed posts run. */
    static void settle(BooleanSupplier done) {
        TestSupport.settle(() -> {
            // Each check first moves the looper clock 50 ms on, so frames and delayed posts run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }
}
