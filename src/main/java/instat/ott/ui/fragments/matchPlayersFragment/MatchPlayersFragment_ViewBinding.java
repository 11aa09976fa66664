/*
 * Connects MatchPlayersFragment to its views: the constructor finds recyclerView in the given root
 * and assigns it to the fragment, and unbind() sets it back to null.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

/**
 * Binds MatchPlayersFragment's list to fragment_match_players, and releases it in unbind().
 */
public class MatchPlayersFragment_ViewBinding implements Unbinder {
  private MatchPlayersFragment target;

  public MatchPlayersFragment_ViewBinding(final MatchPlayersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchPlayersFragment target = this.target;
    // A second unbind() call fails here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
