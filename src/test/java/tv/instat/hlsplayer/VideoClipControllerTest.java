/*
 * Checks VideoClipController's single timeline. Episodes are sorted by start and joined back to
 * back, positions convert both ways, the next clip can be selected, and an end of -1 lets the last
 * clip run to the stream's end.
 */
package tv.instat.hlsplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class VideoClipControllerTest {

    private VideoClipController controller(VideoClip... clips) {
        VideoClipController controller = new VideoClipController();
        controller.setVideoEpisodes(new ArrayList<>(Arrays.asList(clips)));
        return controller;
    }

    @Test
    public void clipsAreSortedByStartAndMappedOntoOneTimeline() {
        VideoClipController c = controller(new VideoClip(3000L, 3010L), new VideoClip(1000L, 1010L), new VideoClip(2000L, 2010L));
        List<VideoClip> clips = c.getVideoEpisodes();
        assertEquals(Long.valueOf(1000), clips.get(0).getStart());
        assertEquals(Long.valueOf(3000), clips.get(2).getStart());

        // Three clips of 10 each give 30; the stream duration passed does not change it.
        assertEquals(Long.valueOf(30), c.getNormalizedDuration(4_000_000L));
        // 2_005_000 lies 5 seconds into the second clip, after the first clip's 10, so 10 + 5 =
        // 15.
        assertEquals(Long.valueOf(15), c.getNormalizedPosition(2_005_000L));
        assertEquals(Long.valueOf(2_005_000L), c.getOriginalPositionByNormalized(15, 0));
        c.setOriginalPosition(2_005_000L);
        assertTrue(c.isCurrentClip());
        // One step to the third clip succeeds; a further step fails since no clip follows, leaving
        // the third clip's start, 3000 in milliseconds.
        assertTrue(c.setNextClip());
        assertFalse(c.setNextClip());
        assertEquals(Long.valueOf(3_000_000L), c.getOriginalStartPositionInClip());
    }

    @Test
    public void openEndedClipRunsToTheStreamsEnd() {
        VideoClipController c = controller(new VideoClip(10L, 20L), new VideoClip(50L, -1L));
        // The open clip starts at 50 and the stream ends at 100, so 10 + 50 = 60.
        assertEquals(Long.valueOf(10 + 50), c.getNormalizedDuration(100_000L));
        c.setCurrentEpisode(1);
        c.setOriginalPosition(99_000L);
        assertTrue(c.isCurrentClip());
        // 49_999 milliseconds falls just before the open clip's start of 50 seconds.
        c.setOriginalPosition(49_999L);
        assertFalse(c.isCurrentClip());
    }
}
