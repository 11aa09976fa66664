package instat.ott.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the player rows (PlayersAdapter). It reports itself focused, so a marquee set in
 * the layout keeps running in a RecyclerView row, which never takes focus.
 */
public class TextViewForRecyclerView extends TextView {

    public TextViewForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
