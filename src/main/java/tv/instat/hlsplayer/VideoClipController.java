/*
 * Keeps an ordered list of clips cut from one stream and maps positions between the stream's own
 * timeline and a condensed timeline made of the clip segments laid end to end. Clip starts and
 * ends are in seconds, and an end of -1 means the clip runs to the end of the stream. Stream
 * positions passed in or returned are in milliseconds. setVideoEpisodes must run before the
 * lookups that read the list. The current-clip index it resets is moved by setPrevClip,
 * setNextClip, setCurrentEpisode and getOriginalPositionByNormalized.
 */
package tv.instat.hlsplayer;

import java.util.Collections;
import java.util.List;

public class VideoClipController {
    private List<VideoClip> videoEpisodes;
    private Integer currentEdisode = 0;
    private Long originalPosition = 0L;
    private Boolean _isStarted = false;

    public List<VideoClip> getVideoEpisodes() {
        return videoEpisodes;
    }

    /**
     * Sorts the caller's list in place by period, then by start, and keeps that same list rather
     * than a copy.
     */
    public void setVideoEpisodes(List<VideoClip> episodes) {
        _isStarted = false;
        currentEdisode = 0;
        videoEpisodes = episodes;
        Collections.sort(episodes, (first, second) -> {
            if (first.getPeriod() < second.getPeriod()) {
                return -1;
            }
            if (first.getPeriod() > second.getPeriod()) {
                return 1;
            }
            if (first.getPeriod() == second.getPeriod()) {
                if (first.getStart() < second.getStart()) {
                    return -1;
                }
                if (first.getStart() > second.getStart()) {
                    return 1;
                }
            }
            return 0; 
        });
    }

    public void setCurrentEpisode(Integer current) {
        currentEdisode = current;
    }

    public void setOriginalPosition(Long position) {
        originalPosition = position;
    }

    public Long getOriginalPosition() {
        return originalPosition;
    }

    /**
     * True when the stored position, cut down to whole seconds, lies within the current clip, ends
     * included. For clip 10–20, 15999 ms gives 15 and true, while 21000 ms gives false. An end of
     * -1 checks only the start.
     */
    public Boolean isCurrentClip() {
        Long currentTime = originalPosition / 1000;
        Boolean cond = videoEpisodes.get(currentEdisode).getStart() > currentTime ? false : true;
        cond = videoEpisodes.get(currentEdisode).getEnd() == -1 ? cond 
        : ((videoEpisodes.get(currentEdisode).getEnd() < currentTime) ? false : cond);
        return cond;
    }

    public Boolean setPrevClip() {
        if (currentEdisode > 0) {
            currentEdisode -= 1;
            return true;
        }
        return false;
    }

    /**
     * Returns false without moving when the index is already on the last clip.
     */
    public Boolean setNextClip() {
        if (videoEpisodes.size() == currentEdisode + 1) {
            return false;
        }
        currentEdisode += 1;
        return true;
    }

    public Long getOriginalStartPositionInClip() {
        return videoEpisodes.get(currentEdisode).getStart() * 1000;
    }

    /**
     * Sums clip lengths in seconds; an open-ended clip runs to originalDuration, which is given in
     * ms. Clips 10–20 and 30–open with 50000 ms give 10 + 20 = 30.
     */
    public Long getNormalizedDuration(Long originalDuration){
        Long duration = 0L;
        for(VideoClip episode : videoEpisodes){
            if (episode.getEnd() == -1) {
                duration += originalDuration / 1000 - episode.getStart();
                continue;
            }
            duration += episode.getEnd() - episode.getStart();
        }
        return duration;
    }

    /**
     * Input is in milliseconds and the result is in seconds. Finished clips add their full length,
     * the clip containing the position adds the elapsed part, and later clips are skipped. For
     * example, clips 10–20 and 30–40 at 35000 ms give 10 + 5 = 15. Reaching an open-ended clip
     * adds the elapsed part of it and stops there.
     */
    public Long getNormalizedPosition(Long originalPosition) {
        Long normalizatedPosition = 0L;
        originalPosition = originalPosition / 1000;
        for(VideoClip episode : videoEpisodes){
            if (episode.getStart() > originalPosition) {
                continue;
            }
            if (episode.getEnd() == -1) {
                normalizatedPosition += originalPosition - episode.getStart();
                break;
            }
            if (episode.getEnd() > originalPosition) {
                normalizatedPosition += originalPosition - episode.getStart();
                continue;
            }
            normalizatedPosition += episode.getEnd() - episode.getStart();
        }
        return normalizatedPosition;
    }

    /**
     * Reverses getNormalizedPosition: walks the cumulative clip lengths until they reach the
     * target, makes that clip current and returns its start plus the remaining offset, in ms. With
     * clips 10–20 and 30–40, a target of 15 gives index 1 and 30 + 5, so 35000. An open-ended clip
     * takes whatever remains. Past the total with no open-ended clip, 0 is returned and the index
     * stays unchanged.
     */
    public Long getOriginalPositionByNormalized(Integer normalizatedPosition, Integer episodeDuration) {
        Long duration = 0L;
        Long newPosition = 0L;
        for(int i = 0; i < videoEpisodes.size(); i ++) {
            VideoClip episode = videoEpisodes.get(i);
            if (episode.getEnd() == -1) {
                currentEdisode = i;
                newPosition = episode.getStart() + (normalizatedPosition - duration);
                break;
            }
            duration += episode.getEnd() - episode.getStart();
            if (duration >= normalizatedPosition) {
                currentEdisode = i;
                newPosition = episode.getStart() + (normalizatedPosition - (duration - (episode.getEnd() - episode.getStart())));
                break;
            }
        }
        newPosition = newPosition * 1000;
        return newPosition;
    }

    /**
     * Reset to false whenever the clip list is replaced.
     */
    public Boolean isStarted() {
        return _isStarted;
    }

    public void setIsStarted(Boolean state) {
        _isStarted = state;
    }
}
