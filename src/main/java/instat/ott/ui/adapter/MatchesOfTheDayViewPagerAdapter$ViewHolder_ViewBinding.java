/*
 * Finds the day's match list view by id in an inflated page, stores it in the holder's field, and
 * clears that field on unbind so the holder no longer points at the page's view.
 */
package instat.ott.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;
import instat.ott.common.MyRecyclerView;

public class MatchesOfTheDayViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchesOfTheDayViewPagerAdapter.ViewHolder target;

  @UiThread
  public MatchesOfTheDayViewPagerAdapter$ViewHolder_ViewBinding(
      MatchesOfTheDayViewPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dayMatchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.dayMatchesRecyclerView, "field 'dayMatchesRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesOfTheDayViewPagerAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayMatchesRecyclerView = null;
  }
}
