/*
 * Loads all matches of the current match's tournament, groups them by date in sorted order and
 * records which group holds the current match's date. It then requests preview images for the
 * matches that have video, attaches them, and tells the view to display. The order is
 * setMatchInfo, then the match request, then the preview request, then the view callback, which
 * reads the map, labels and position through the getters. The view is told after the preview call
 * whether it succeeds or fails, but not when the match request fails.
 */
package instat.ott.ui.fragments.matchDataTournametVideos;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.models.Matches.tournamentMatches.TournamentMatchesRequest;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewItem;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.D;
import instat.ott.common.LocaleHelper;
import instat.ott.common.TimeHelper;
import instat.ott.model.MatchInfoBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class MatchDataTournamentVideosPresenter extends BasePresenter<MatchDataTournamentVideosView> {

    private MatchInfoBundle mib;
    /**
     * A TreeMap, so iteration order gives the page order, and the dates list is built in that same
     * order so indexes line up.
     */
    Map<String, List<Match>> sortedGropingMatchesByDate;
    /**
     * Index of the current match's date within the sorted map; it keeps its earlier value, 0 at
     * first, if no key matches.
     */
    int currentDatePosition = 0;
    public int getCurrentDatePosition() {
        return currentDatePosition;
    }

    public void setCurrentDatePosition(int currentDatePosition) {
        this.currentDatePosition = currentDatePosition;
    }


    /**
     * One display label per date group, in map order; cleared and refilled on each load.
     */
    List<String> dates = new ArrayList<>();


    private void uploadTournamentVideos() {
        // The request is built from the current match's sport and tournament id and the GMT offset
        // in minutes.
        new API().getTournamentMatches(new TournamentMatchesRequest(mib.getMatch().getSport(), mib.getMatch().getTournament().getId(), 1000, 0, TimeHelper.getGMTinMinutes()), new UniversalRequestAPI.OnResponse() {
            @Override
            public <CR> void onComplete(CR response) {
                // groupingBy gives no key order; copying into a TreeMap orders the groups by the
                // natural string order of getDateToSort.
                Map<String, List<Match>> preDataAll = ((MatchesResponse) response).getBroadcast().stream().collect(Collectors.groupingBy(Match::getDateToSort));
                sortedGropingMatchesByDate = new TreeMap<>(preDataAll);
                // The current date must come out in the same format as getDateToSort for the key
                // comparison below to match.
                String currentDate = TimeHelper.getDateYyMMdd(mib.getMatch().getDate());
                int i = 0;
                List<VideoPreviewRequest> videoPreviewRequests = new ArrayList<>();
                dates.clear();
                for (Map.Entry<String, List<Match>> kv : sortedGropingMatchesByDate.entrySet()) {

                    // With keys A, B, C and the current date equal to B, the position becomes 1.
                    if (kv.getKey().equals(currentDate)) {
                        setCurrentDatePosition(i);
                    }
                    i++;
                    // The label comes from the first match of the group; groupingBy never makes an
                    // empty group, so get(0) is always valid.
                    dates.add(kv.getValue().get(0).getDateStringMMMddEEE(LocaleHelper.getLocale()));
                    for (Match value : kv.getValue()) {
                        // Each match gets the tournament's sport because preview items are matched
                        // on both match id and sport.
                        value.setSport(mib.getMatch().getSport());
                        if (value.isHasVideo())
                            videoPreviewRequests.add(new VideoPreviewRequest(value));
                    }
                }
                getMatchPreviews(videoPreviewRequests);
            }

            @Override
            public void onError(Throwable error) {
                // Only logged; the view is not notified in this case.
                D.d("MOB-426", error.getLocalizedMessage());
            }

            @Override
            public void onPrepare() {

            }
        });

    }


    private void getMatchPreviews(List<VideoPreviewRequest> videoPreviewRequestList) {

        new API().getVideoPreviews(videoPreviewRequestList, new UniversalRequestAPI.OnResponse() {
            @Override
            public <CR> void onComplete(CR response) {
                // Every match is compared with every preview item; when several items match, the
                // last one's preview wins.
                List<VideoPreviewItem> items = (List<VideoPreviewItem>) response;
                if (items != null && !items.isEmpty())
                    for (Map.Entry<String, List<Match>> kv : sortedGropingMatchesByDate.entrySet()) {
                        for (Match match : kv.getValue()) {
                            for (VideoPreviewItem item : items) {
                                if (match.getId().equals(item.getMatchId()) && match.getSport().equals(item.getSportId()))
                                    match.setPreviewUrl(item.getPreview());
                            }

                        }
                    }
                getViewState().onTournamentVideosLoaded();
            }

            @Override
            public void onError(Throwable error) {
                // Notifies the view even on failure so the matches are still shown without
                // previews.
                getViewState().onTournamentVideosLoaded();

            }

            @Override
            public void onPrepare() {

            }
        });

    }

    /**
     * Stores the bundle and starts loading immediately; the getters hold no data until the load
     * has completed.
     */
    public void setMatchInfo(MatchInfoBundle mib) {

        this.mib = mib;
        uploadTournamentVideos();
    }

    public MatchInfoBundle getMatchInfo() {
        return mib;
    }

    public Map<String, List<Match>> getSortedGropingMatchesByDate() {
        return sortedGropingMatchesByDate;
    }

    public List<String> getDates() {
        return dates;
    }
}
