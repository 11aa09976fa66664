package tv.instat.hlsplayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The HLS playlist URLs of a match video, in the order the server gave them. The player plays
 * the first.
 */
public class VideoSources implements Serializable {
    private final List<String> sources = new ArrayList<>();

    /**
     * A null or empty URL (a video entry without a source) is skipped.
     */
    public void addSources(String source) {
        if (source != null && !source.isEmpty()) sources.add(source);
    }

    public List<String> getSources() {
        return sources;
    }
}
