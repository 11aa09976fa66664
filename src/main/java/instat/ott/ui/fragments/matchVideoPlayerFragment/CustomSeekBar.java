/*
 * Seek bar that draws a small white mark at the start of each video clip. Clips are laid end to
 * end across the track, each taking a width in proportion to its length. Markers appear only after
 * init is given the clip list: it creates the Paint and Rect and caches the total duration. Until
 * then the list is empty and onDraw skips the markers.
 */
package instat.ott.ui.fragments.matchVideoPlayerFragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import instat.ott.R;
import instat.ott.app.App;

import java.util.ArrayList;
import java.util.List;

import tv.instat.hlsplayer.VideoClip;

public class CustomSeekBar extends AppCompatSeekBar{

    private Paint paint;
    private Rect rect;
    private long duration;
    private List<VideoClip> videoEpisodes = new ArrayList<>();

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(List<VideoClip> videoEpisodes){
        this.videoEpisodes = videoEpisodes;

        paint = new Paint();
        rect = new Rect();

        // Cached once here, so clip changes made later through getVideoEpisodes do not update the
        // scale until init runs again.
        duration = calcDuration();
    }

    public List<VideoClip> getVideoEpisodes() {
        return videoEpisodes;
    }

    private long calcDuration(){
        long dur = 0l;
        for (VideoClip videoClip: getVideoEpisodes()) {
            dur += videoClip.getEnd() - videoClip.getStart();
        }
        return dur;
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        int w = getWidth() - getPaddingStart() - getPaddingEnd();
        int h = getHeight();

        // The duration check prevents division by zero, for example when every clip has equal
        // start and end.
        if (videoEpisodes.size() > 0 && duration != 0){
            int drawPos = getPaddingStart();

            // Draw a small marker at the start of each clip, positioned proportionally to clip lengths
            for (VideoClip videoClip: getVideoEpisodes()) {
                paint.setColor(App.getApp().getColor(R.color.white));
                // A 2x2 pixel square centred vertically at the current clip's start.
                rect.set(drawPos - 1, h/2 - 1, drawPos + 1, h/2 + 1);
                c.drawRect(rect, paint);
                // Long.valueOf makes the product a long, which avoids int overflow. Example: w=600
                // with clips of lengths 10 and 20 gives duration 30, so the second mark lands
                // 600*10/30=200 pixels after paddingStart. The result is truncated to whole
                // pixels.
                drawPos += (int) (w * Long.valueOf(videoClip.getEnd() - videoClip.getStart()) / duration);
            }
        }
        // The markers are painted first, so the track and thumb drawn by super sit on top of them.
        super.onDraw(c);
    }
}
