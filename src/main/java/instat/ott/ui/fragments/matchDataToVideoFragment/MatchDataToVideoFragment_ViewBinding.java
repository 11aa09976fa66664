/*
 * Connects the fragment's view fields to the views in its inflated layout, and clears them again.
 * The constructor looks up six views by id, and each must exist with the expected type. unbind
 * drops the fragment reference and nulls the same six fields, after which the fragment must not
 * touch them.
 */
package instat.ott.ui.fragments.matchDataToVideoFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import instat.ott.R;
import instat.ott.customView.CustomViewPager;
import instat.ott.customView.MatchVideoSelector;

public class MatchDataToVideoFragment_ViewBinding implements Unbinder {
  private MatchDataToVideoFragment target;

  public MatchDataToVideoFragment_ViewBinding(MatchDataToVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or its
    // view has another class.
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.matchVideoSelector = Utils.findRequiredViewAsType(source, R.id.matchVideoSelector, "field 'matchVideoSelector'", MatchVideoSelector.class);
    target.playersView = Utils.findRequiredViewAsType(source, R.id.playersView, "field 'playersView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.playersViewEmpty = Utils.findRequiredViewAsType(source, R.id.playersViewEmpty, "field 'playersViewEmpty'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MatchDataToVideoFragment target = this.target;
    // A second unbind call fails here because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fLProgressBar = null;
    target.matchVideoSelector = null;
    target.playersView = null;
    target.viewPager = null;
    target.playersViewEmpty = null;
    target.tabs = null;
  }
}
