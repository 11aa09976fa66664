package instat.ott.ui.fragments.matchDataToVideoFragment;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Datum;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.VideoDuration;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.model.MatchInfoBundle;

import java.util.ArrayList;
import java.util.List;

import tv.instat.hlsplayer.VideoClip;

/**
 * Builds the clip list of each video mode from the match and its popup. Clip times are seconds of
 * the match video; -1 leaves a side open.
 */
public class MatchDataToVideoPresenter extends BasePresenter<MatchDataToVideoView> {

    private MatchInfoBundle matchInfoBundle;

    /**
     * The bundle arrives complete (the match screen adds its tabs after loading), so the view is
     * told at once that the popup data is there.
     */
    public void setMatchInfoBundle(MatchInfoBundle matchInfoBundle) {
        this.matchInfoBundle = matchInfoBundle;
        getViewState().onPopupUpdated();
    }

    public MatchInfoBundle getMatchInfoBundle() {
        return matchInfoBundle;
    }

    /**
     * The whole match: its video bounds when the server gives them, else the whole video from 0.
     */
    public List<VideoClip> getBaseVideoList() {
        Match match = matchInfoBundle.getMatch();
        List<VideoClip> list = new ArrayList<>();
        if (match.getVideoBounds() != null)
            list.add(new VideoClip((long) match.getStartVideoSecond(), (long) match.getEndVideoSecond()));
        else
            list.add(new VideoClip(0L, -1L));
        return list;
    }

    /**
     * Ball in play only.
     */
    public List<VideoClip> getClearVideoList() {
        return getPopupVideoList(matchInfoBundle.getMatchPopup() == null ? null : matchInfoBundle.getMatchPopup().getData().getBallInPlay());
    }

    public List<VideoClip> getOverviewVideoList() {
        return getPopupVideoList(matchInfoBundle.getMatchPopup() == null ? null : matchInfoBundle.getMatchPopup().getData().getHighlights());
    }

    public List<VideoClip> getGoalsVideoList() {
        return getPopupVideoList(matchInfoBundle.getMatchPopup() == null ? null : matchInfoBundle.getMatchPopup().getData().getGoals());
    }

    /**
     * No start: the player goes to the live edge when it starts playing.
     */
    public List<VideoClip> getLiveVideoList() {
        List<VideoClip> list = new ArrayList<>();
        list.add(new VideoClip(-1L, -1L));
        return list;
    }

    /**
     * The whole stream; the match screen starts it at the paused position.
     */
    public List<VideoClip> getResumeVideoList() {
        List<VideoClip> list = new ArrayList<>();
        list.add(new VideoClip(0L, -1L));
        return list;
    }

    public List<VideoClip> getPlayerVideoList(MatchPlayerEpisodesData data) {
        return toVideoList(data.getData());
    }

    private List<VideoClip> getPopupVideoList(VideoDuration videoDuration) {
        return toVideoList(videoDuration == null ? null : videoDuration.getData());
    }

    private List<VideoClip> toVideoList(List<Datum> episodes) {
        List<VideoClip> list = new ArrayList<>();
        if (episodes != null)
            for (Datum episode : episodes)
                list.add(new VideoClip(episode.getS().longValue(), episode.getE().longValue()));
        return list;
    }
}
