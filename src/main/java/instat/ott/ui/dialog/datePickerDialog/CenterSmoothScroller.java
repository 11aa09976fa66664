/*
 * Smooth scroller that stops with its target item centered in the list rather than just brought
 * into view.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Distance from the view's center to the box's center. For example, with a box from 0 to
        // 1000 and a view from 100 to 300, the result is 500 − 200 = 300. snapPreference is
        // ignored.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
