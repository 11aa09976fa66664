/*
 * Binds and unbinds the two views of a MatchesAdapter header row. The separator text is cast to
 * TextView, and the separator line is kept as a plain View with no cast, so any view class fits
 * that id. unbind clears both fields and throws IllegalStateException if it is called a second
 * time.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private MatchesAdapter.HeaderViewHolder target;

    public MatchesAdapter$HeaderViewHolder_ViewBinding(MatchesAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.separator_text = Utils.findRequiredViewAsType(source, R.id.separator_text, "field 'separator_text'", TextView.class);
        target.separator_line = Utils.findRequiredView(source, R.id.separator_line, "field 'separator_line'");
    }

    @Override
    public void unbind() {
        MatchesAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.separator_text = null;
        target.separator_line = null;
    }
}
