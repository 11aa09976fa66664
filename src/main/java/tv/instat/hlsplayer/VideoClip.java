package tv.instat.hlsplayer;

import java.io.Serializable;

/**
 * One piece of the match video to play, by original stream time in seconds. -1 marks an open
 * side: end -1 runs to the end of the stream, and (-1, -1) is the live stream as it comes.
 */
public class VideoClip implements Serializable {
    private final Long start;
    private final Long end;

    public VideoClip(Long start, Long end) {
        this.start = start;
        this.end = end;
    }

    public Long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }

    /**
     * The part of the match the clip lies in, the first sort key of VideoClipController. Every
     * clip's times are on the one stream timeline, so all clips share period 0 and the clips are
     * ordered by start. A primitive, so the controller's == compares values.
     */
    public int getPeriod() {
        return 0;
    }
}
