/*
 * A LinearLayoutManager whose smooth scrolls to a position run through a LinearSmoothScroller at a
 * fixed speed of 25 milliseconds per inch, converted to pixels by the screen density; the
 * constructors only pass their arguments to the parent.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 25f;

    public SpeedyLinearLayoutManager(Context context) { super(context); }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed is time per pixel: at 480 dpi each pixel takes 25/480, about 0.05 ms, so a
                // 1000-pixel scroll lasts about 52 ms.
                return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
            }

        };

        // The scroller needs its target before it starts; startSmoothScroll then runs it on this
        // layout manager's RecyclerView.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
