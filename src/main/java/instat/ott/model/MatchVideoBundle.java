/*
 * Groups what a video player needs for one match: the video sources, the match, a type string, a
 * list of video clips and a start position. It is Serializable, so it can be passed along as a
 * whole.
 */
package instat.ott.model;

import com.galsavo.ott_api.models.Matches.Match;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.instat.hlsplayer.VideoClip;
import tv.instat.hlsplayer.VideoSources;

public class MatchVideoBundle implements Serializable {
    private List<VideoClip> episodes = new ArrayList<>();
    private Match match;
    /**
     * Starts at -1 and keeps that value until setStartPosition is called.
     */
    private Long startPosition = -1L;
    private String type;
    private VideoSources sources;

    /**
     * Episodes start as an empty list rather than null, so callers can iterate over them before
     * setEpisodes is called.
     */
    public MatchVideoBundle(VideoSources sources, Match match, String type) {
        this.sources = sources;
        this.match = match;
        this.type = type;
    }

    public Long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(Long startPosition) {
        this.startPosition = startPosition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<VideoClip> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<VideoClip> episodes) {
        this.episodes = episodes;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public VideoSources getSources() {
        return sources;
    }

    public void setSources(VideoSources sources) {
        this.sources = sources;
    }
}
