/*
 * RecyclerView whose fading edges are drawn at the view's outer top and bottom rather than inside
 * its padding. It does this by cancelling the padding through the offsets View reads when
 * isPaddingOffsetRequired returns true.
 */
package instat.ott.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected int getTopPaddingOffset() {
        // Pulls the top fading edge up by the full top padding.
        return -getPaddingTop();
    }

    @Override protected int getBottomPaddingOffset() {
        return getPaddingBottom();
    }

    @Override protected boolean isPaddingOffsetRequired() {
        return true;
    }
}
