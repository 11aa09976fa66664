/*
 * Drives the match screen for a free finished match served by the test server, checking its video,
 * tabs and what plays after choosing a player, an event or an events filter, plus the cast button.
 * setUp opens the screen through its intent and waits until the video bundle, the stats tab and
 * the tournament-video button are all ready, because they arrive asynchronously; every test starts
 * from that state. The private helpers read the current video bundle and the player's playback
 * state, and find fragments depth first through child fragment managers, since the tabs sit in
 * nested fragments.
 */
package instat.ott.ui.matchScreen;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.OptionsProvider;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.model.MatchVideoBundle;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.filterEventsDialog.FilterEventsDialog;
import instat.ott.ui.fragments.matchDataEventsFragment.MatchDataEventsFragment;
import instat.ott.ui.fragments.matchDataStatsFragment.MatchDataStatsFragment;
import instat.ott.ui.fragments.matchDataToVideoFragment.MatchDataToVideoFragment;
import instat.ott.ui.fragments.matchDataTournametVideos.MatchDataTournamentVideosFragment;
import instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tv.instat.hlsplayer.VideoClip;

import static instat.ott.common.MatchesHelperTest.match;
import static instat.ott.common.MatchesHelperTest.settle;
import static instat.ott.common.MatchesHelperTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match screen for the server's free finished match 1 (Kingsport Athletic - ..., 5 events).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScreenActivityTest {

    private MatchScreenActivity activity;

    @Before
    public void setUp() {
        start();
        activity = Robolectric.buildActivity(MatchScreenActivity.class,
                MatchScreenActivity.newIntent(App.getApp(), match(1, 1))).setup().get();
        // All three must hold: a bundle alone does not mean the tabs or the tournament-video
        // button have loaded.
        settle(() -> bundle() != null && fragment(MatchDataStatsFragment.class) != null
                && activity.findViewById(R.id.btnTournamentVideo).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theMatchOpensWithItsVideoFromTheServerAndItsTabs() {
        assertEquals(activity.getMatchInfo().getMatch().getTeam1().getName(), text(R.id.team1NameTxtFull));
        MatchVideoBundle video = bundle();
        assertEquals("TYPE_FULL", video.getType());
        // The first source is the server base address followed by the HLS playlist path for match
        // 1.
        assertEquals(System.getProperty("ott.server") + "hls/1/index.m3u8", video.getSources().getSources().get(0));
        // the playlist only answers with the session's cookie: 2 segments of 6 s make its length
        settle(() -> activity.getMatchVideoFragment().getPlayer().getDuration() >= 12_000);
        assertEquals(12_000L, (long) activity.getMatchVideoFragment().getPlayer().getDuration());
        // and its segments play: the player gets past buffering with no error dialog
        settle(() -> state() == Player.STATE_READY || state() == Player.STATE_ENDED);
        assertTrue(state() == Player.STATE_READY || state() == Player.STATE_ENDED);
        // No InfoDialog means playback reported no error to the user.
        assertNull(fragment(InfoDialog.class));

        // 5 events and the markers of the 2 halves
        assertEquals(7, list(fragment(MatchDataEventsFragment.class), R.id.recyclerView).getAdapter().getItemCount());
        ViewPager teams = fragment(MatchDataToVideoFragment.class).getView().findViewById(R.id.viewPager);
        // The teams pager holds one page per team, hence 2.
        assertEquals(2, teams.getAdapter().getCount());
        int players = activity.getMatchInfo().getMatchPopup().getData().getPlayers1().size();
        assertTrue(players > 0);
        // The players tab lists the first team's line-up, so its row count equals the size of
        // getPlayers1.
        assertEquals(players, list(fragment(MatchPlayersFragment.class), R.id.recyclerView).getAdapter().getItemCount());
        assertTrue(((ViewGroup) fragment(MatchDataStatsFragment.class).getView().findViewById(R.id.statsList)).getChildCount() > 0);
        ViewPager2 days = fragment(MatchDataTournamentVideosFragment.class).getView().findViewById(R.id.dayMatchesViewPager);
        assertTrue(days.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aPlayerAnEventAndTheEventsFilterChangeWhatPlays() {
        // player 1002 of the first team has two events, so two episodes
        RecyclerView players = list(fragment(MatchPlayersFragment.class), R.id.recyclerView);
        List<Players> lineUp = activity.getMatchInfo().getMatchPopup().getData().getPlayers1();
        for (int i = 0; i < lineUp.size(); i++)
            if (lineUp.get(i).getId() == 1002) players.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Clicking the player replaces the bundle; its type switches to TYPE_PLAYER once the new
        // one is set.
        settle(() -> "TYPE_PLAYER".equals(bundle().getType()));
        assertEquals(2, bundle().getEpisodes().size());

        MatchDataEventsFragment events = fragment(MatchDataEventsFragment.class);
        RecyclerView eventList = list(events, R.id.recyclerView);
        eventList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clickLayout).performClick();
        // The condition is true from the start, so this only gives settle one pass to run pending
        // work before the bundle is read.
        settle(() -> true);
        List<VideoClip> clip = bundle().getEpisodes();
        assertEquals(1, clip.size());
        // The single clip starts 6 before the event's start; an event at 100 would give a clip
        // starting at 94.
        assertEquals(activity.getMatchInfo().getEvents().get(1).getStart() - 6, (long) clip.get(0).getStart());

        events.showFiltersDialog();
        // Both the fragment and its view are needed, since the checkbox and apply button are
        // looked up in the view.
        settle(() -> fragment(FilterEventsDialog.class) != null && fragment(FilterEventsDialog.class).getView() != null);
        View dialog = fragment(FilterEventsDialog.class).getView();
        ((CheckBox) dialog.findViewById(R.id.allEventsCheckBox)).setChecked(false);
        dialog.findViewById(R.id.btnApply).performClick();
        settle(() -> true);
        // With no event type ticked, 2 rows remain, as many as the half markers counted in the
        // first test.
        assertEquals(2, eventList.getAdapter().getItemCount());
        assertEquals("0", ((TextView) events.getView().findViewById(R.id.filterQTYTextView)).getText().toString());
    }

    @Test
    public void castReadsTheAppsOptionsAndWithoutPlayServicesOpensTheCastSettings() throws Exception {
        // Reads the options provider class name from the app's manifest meta-data and instantiates
        // it by reflection, as the Cast framework does, so the test checks the options the
        // framework would get.
        String provider = App.getApp().getPackageManager().getApplicationInfo(App.getApp().getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString(
                "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        OptionsProvider options = (OptionsProvider) Class.forName(provider).newInstance();
        assertEquals(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID,
                options.getCastOptions(App.getApp()).getReceiverApplicationId());

        // Without Play Services under Robolectric, the share button is expected to open the system
        // cast settings instead of showing an error dialog.
        activity.findViewById(R.id.btnShareScreen).performClick();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(fragment(InfoDialog.class));
    }

    private MatchVideoBundle bundle() {
        // Null while the video fragment is not attached, so settle conditions can poll before it
        // exists.
        return activity.getMatchVideoFragment() == null ? null : activity.getMatchVideoFragment().getMatchVideoBundle();
    }

    private int state() {
        // The player view is found by the hlsplayer library's own id inside the fragment's player
        // widget; the state comes from the ExoPlayer it holds.
        PlayerView view = activity.getMatchVideoFragment().getPlayer().findViewById(tv.instat.hlsplayer.R.id.player_view);
        return view.getPlayer().getPlaybackState();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The first fragment of the type anywhere under the activity. */
    private <T> T fragment(Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** The first fragment of the type among the fragments and, depth first, their children. */
    public static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            // Only added fragments are searched below, since asking a fragment that is not
            // attached for its child manager throws.
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
