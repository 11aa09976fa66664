package instat.ott.ui.fragments.matchDataStatsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galsavo.ott_api.models.MatchEvents.MatchEvent;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.model.MatchInfoBundle;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Statistics page of the match tabs: for each event type, how many events each team has, counted
 * from the events the match screen loaded. Types come in the order they first occur.
 */
public class MatchDataStatsFragment extends Fragment {

    public static MatchDataStatsFragment newInstance() {
        Bundle args = new Bundle();
        MatchDataStatsFragment fragment = new MatchDataStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_data_stats, container, false);
        // The host must be MatchScreenActivity, as for the other match tabs.
        MatchInfoBundle mib = ((MatchScreenActivity) requireActivity()).getMatchInfo();
        Match match = mib.getMatch();
        ((TextView) view.findViewById(R.id.team1Name)).setText(match.getTeam1().getName());
        ((TextView) view.findViewById(R.id.team2Name)).setText(match.getTeam2().getName());

        // lexic id -> {team 1 count, team 2 count}
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        if (mib.getEvents() != null)
            for (MatchEvent event : mib.getEvents()) {
                if (event.getLexicId() == null || event.getTeamId() == null) continue;
                int side = event.getTeamId().equals(match.getTeam1().getId()) ? 0 : event.getTeamId().equals(match.getTeam2().getId()) ? 1 : -1;
                if (side < 0) continue;
                if (!counts.containsKey(event.getLexicId())) counts.put(event.getLexicId(), new int[2]);
                counts.get(event.getLexicId())[side]++;
            }

        LinearLayout statsList = view.findViewById(R.id.statsList);
        for (Map.Entry<Integer, int[]> entry : counts.entrySet()) {
            View row = inflater.inflate(R.layout.item_match_stats_row, statsList, false);
            ((TextView) row.findViewById(R.id.team1Value)).setText(String.valueOf(entry.getValue()[0]));
            ((TextView) row.findViewById(R.id.statName)).setText(Lexics.getInstance().get(entry.getKey()));
            ((TextView) row.findViewById(R.id.team2Value)).setText(String.valueOf(entry.getValue()[1]));
            statsList.addView(row);
        }
        view.findViewById(R.id.statsEmpty).setVisibility(counts.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The match screen reports each change of the video mode; the page keeps its layout in all of
     * them.
     */
    public void onChangeVideoView(String videoView) {
    }
}
