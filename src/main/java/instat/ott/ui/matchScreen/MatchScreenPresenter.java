package instat.ott.ui.matchScreen;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.MatchEvents.GetMatchEventsRequest;
import com.galsavo.ott_api.models.MatchEvents.MatchEventsResponse;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchSingle;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupRequest;
import com.galsavo.ott_api.models.VideoContent.LiveVideoContentRequest;
import com.galsavo.ott_api.models.VideoContent.VideoContent;
import com.galsavo.ott_api.models.VideoContent.VideoContentRequest;
import com.galsavo.ott_api.models.VideoPosition.GetVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.MatchesHelper;
import instat.ott.model.MatchInfoBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads everything the match screen shows into its MatchInfoBundle: the match, its video sources,
 * the popup (score, line-ups, clip durations) and the events, in that order, then tells the view
 * once. The refresh calls (from the live-match Scheduler, on a background thread) only update the
 * match, events and popup.
 */
public class MatchScreenPresenter extends BasePresenter<MatchScreenView> {

    private final MatchInfoBundle matchInfoBundle;

    public MatchScreenPresenter(MatchInfoBundle matchInfoBundle) {
        this.matchInfoBundle = matchInfoBundle;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        requestMatchInfo(false);
    }

    public MatchInfoBundle getMatchInfoBundle() {
        return matchInfoBundle;
    }

    /**
     * isRefresh false runs the whole first load, with the progress shown. isRefresh true only
     * re-reads the match and its events.
     */
    public void requestMatchInfo(boolean isRefresh) {
        if (!isRefresh)
            getViewState().showProgress(true);
        Match match = matchInfoBundle.getMatch();
        new API().getMatch(new MatchRequest(match.getId(), match.getSport()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR result) {
                Match fresh = result != null ? ((MatchSingle) result).getMatchData() : null;
                if (fresh != null) {
                    // The server copy has no stream type, so it is set again relative to now.
                    MatchesHelper.prepareMatchesStatus(Collections.singletonList(fresh));
                    matchInfoBundle.setMatch(fresh);
                }
                if (isRefresh)
                    requestMatchEvents(true);
                else
                    requestVideoContent();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (isRefresh) return;
                getViewState().showProgress(false);
                getViewState().onError(e.getMessage());
            }
        });
    }

    /**
     * A live match asks for its stream URLs, any other match for its stored videos. A failed
     * request leaves the match without video, and the screen still opens.
     */
    private void requestVideoContent() {
        Match match = matchInfoBundle.getMatch();
        UniversalRequestAPI.OnResponse onResponse = new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <CR> void onComplete(CR result) {
                List<VideoContent> videoContent = new ArrayList<>();
                if (result != null) {
                    if (match.isLive()) {
                        for (String source : (List<String>) result)
                            videoContent.add(new VideoContent(source));
                    } else {
                        videoContent.addAll((List<VideoContent>) result);
                    }
                }
                matchInfoBundle.setVideoContent(videoContent);
                requestVideoPosition();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                matchInfoBundle.setVideoContent(new ArrayList<>());
                requestVideoPosition();
            }
        };
        if (match.isLive())
            new API().getLiveVideoContent(new LiveVideoContentRequest(match), onResponse);
        else
            new API().getVideoContent(new VideoContentRequest(match), onResponse);
    }

    /**
     * Only "TYPE_LIVE_RESUME" needs the stored position: it becomes the paused position, in
     * milliseconds as the player counts.
     */
    private void requestVideoPosition() {
        if (!"TYPE_LIVE_RESUME".equals(matchInfoBundle.getType())) {
            requestMatchPopup(false);
            return;
        }
        new API().getVideoPosition(new GetVideoPositionRequest(matchInfoBundle.getMatch()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR result) {
                StoreVideoPositionResponse response = (StoreVideoPositionResponse) result;
                if (response != null && response.getSecond() != null)
                    matchInfoBundle.setPausedPosition(response.getSecond() * 1000, matchInfoBundle.getPausedEpisode());
                requestMatchPopup(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                requestMatchPopup(false);
            }
        });
    }

    /**
     * isRefresh true only replaces the popup and tells the view to redraw the score and state.
     */
    public void requestMatchPopup(boolean isRefresh) {
        Match match = matchInfoBundle.getMatch();
        new API().getMatchPopup(match.getSport(), new MatchPopupRequest(match.getId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR result) {
                matchInfoBundle.setMatchPopup((MatchPopupItem) result);
                if (isRefresh) {
                    if (matchInfoBundle.getMatchPopup() != null)
                        getViewState().onRefreshMatchPopup();
                } else
                    requestMatchEvents(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (!isRefresh)
                    requestMatchEvents(false);
            }
        });
    }

    /**
     * Events are enriched from the popup line-ups, so they are set after it. The first load ends
     * here.
     */
    private void requestMatchEvents(boolean isRefresh) {
        Match match = matchInfoBundle.getMatch();
        new API().getMatchEvents(match.getSport(), new GetMatchEventsRequest(match.getId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR result) {
                MatchEventsResponse response = (MatchEventsResponse) result;
                if (response != null && response.getData() != null)
                    matchInfoBundle.setEvents(response.getData(), true);
                if (isRefresh)
                    getViewState().onRefreshEvents();
                else
                    getViewState().onLoadComplete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (!isRefresh)
                    getViewState().onLoadComplete();
            }
        });
    }
}
