/*
 * Plain JUnit tests of MatchDataToVideoPresenter, built from a Match and an optional popup parsed
 * by Gson. The helper clips turns each clip list into "start-end" pairs, so one string comparison
 * checks a whole list. One test covers the full-match, live and resume lists with and without
 * video_bounds. The other covers the lists built from popup episodes and from player episodes.
 */
package instat.ott.ui.fragments.matchDataToVideoFragment;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.google.gson.Gson;

import instat.ott.model.MatchInfoBundle;

import org.junit.Test;

import java.util.List;

import tv.instat.hlsplayer.VideoClip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The clip list of each video mode, built from the match and its popup.
 */
public class MatchDataToVideoPresenterTest {

    private static final Gson GSON = new Gson();

    private static MatchDataToVideoPresenter presenter(String match, String popup) {
        MatchInfoBundle mib = new MatchInfoBundle(GSON.fromJson(match, Match.class));
        // With a null popup the bundle has no popup at all, which is why the clear list is empty
        // in the first test.
        if (popup != null) mib.setMatchPopup(GSON.fromJson(popup, MatchPopupItem.class));
        MatchDataToVideoPresenter presenter = new MatchDataToVideoPresenter();
        presenter.setMatchInfoBundle(mib);
        return presenter;
    }

    private static String clips(List<VideoClip> list) {
        StringBuilder s = new StringBuilder();
        for (VideoClip clip : list) s.append(clip.getStart()).append('-').append(clip.getEnd()).append(' ');
        // trim drops the trailing space, and a negative value prints with its sign, so start 0 and
        // end -1 read "0--1".
        return s.toString().trim();
    }

    @Test
    public void theFullMatchIsItsVideoBoundsOrTheWholeVideo() {
        assertEquals("120-5520", clips(presenter("{id:1,video_bounds:{start:120,end:5520}}", null).getBaseVideoList()));
        MatchDataToVideoPresenter plain = presenter("{id:1}", null);
        // Without video_bounds, the base and resume lists start at 0 with end -1, and the live
        // list has -1 at both ends.
        assertEquals("0--1", clips(plain.getBaseVideoList()));
        assertEquals("-1--1", clips(plain.getLiveVideoList()));
        assertEquals("0--1", clips(plain.getResumeVideoList()));
        assertTrue(plain.getClearVideoList().isEmpty());
    }

    @Test
    public void popupAndPlayerEpisodesBecomeClips() {
        MatchDataToVideoPresenter p = presenter("{id:1}", "{data:{players1:[],players2:[],"
                + "ball_in_play:{dur:30,data:[{h:1,s:10,e:25},{h:1,s:40,e:55}]},highlights:{dur:5,data:[{h:2,s:3000,e:3005}]}}}");
        // Each ball_in_play entry becomes a clear-list clip and each highlights entry an overview
        // clip; the h and dur fields do not appear in start or end.
        assertEquals("10-25 40-55", clips(p.getClearVideoList()));
        assertEquals("3000-3005", clips(p.getOverviewVideoList()));
        assertTrue(p.getGoalsVideoList().isEmpty());
        MatchPlayerEpisodesData episodes = GSON.fromJson("{data:[{h:'1',s:'754',e:'760'}]}", MatchPlayerEpisodesData.class);
        // Player episodes given as strings still give numeric bounds, here 754-760.
        assertEquals("754-760", clips(p.getPlayerVideoList(episodes)));
    }
}
