/*
 * Connects the fragment's pager and date strip fields to views in the inflated layout and nulls
 * them on unbind; ButterKnife.bind in the fragment returns this object as its Unbinder.
 */
package instat.ott.ui.fragments.matchDataTournametVideos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchDataTournamentVideosFragment_ViewBinding implements Unbinder {
  private MatchDataTournamentVideosFragment target;

  public MatchDataTournamentVideosFragment_ViewBinding(MatchDataTournamentVideosFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is of another type, so
    // the layout must contain both views.
    target.dayMatchesViewPager = Utils.findRequiredViewAsType(source, R.id.dayMatchesViewPager, "field 'dayMatchesViewPager'", ViewPager2.class);
    target.datesRecyclerView = Utils.findRequiredViewAsType(source, R.id.datesRecyclerView, "field 'datesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchDataTournamentVideosFragment target = this.target;
    // A second unbind throws, so each binding may be unbound only once; the fragment calls it once
    // per destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayMatchesViewPager = null;
    target.datesRecyclerView = null;
  }
}
