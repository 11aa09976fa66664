/*
 * Connects the fragment's annotated fields and click handlers to views found in an inflated
 * layout. The constructor looks up each required view, casts it to the field's type and installs a
 * debounced click listener that forwards to the matching fragment method. The five view fields
 * keep those views so unbind can remove the listeners. unbind clears the fragment's view fields
 * and may run only once per binding.
 */
package instat.ott.ui.fragments.matchDataTabsFragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;
import instat.ott.customView.CustomViewPager;

public class MatchDataTabsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private MatchDataTabsFragment target;

  private View view7f0a00cf;

  private View view7f0a00b4;

  private View view7f0a00cd;

  private View view7f0a00cc;

  private View view7f0a00bc;

  public MatchDataTabsFragment_ViewBinding(final MatchDataTabsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or of another type; the quoted description
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnVideo, "field 'btnVideo' and method 'clickBtnVideo'");
    target.btnVideo = Utils.castView(view, R.id.btnVideo, "field 'btnVideo'", Button.class);
    view7f0a00cf = view;
    // The debounced listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls clickBtnVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEvents, "field 'btnEvents' and method 'clickBtnEvents'");
    target.btnEvents = Utils.castView(view, R.id.btnEvents, "field 'btnEvents'", Button.class);
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnEvents(p0);
      }
    });
    // Dividers are bound without listeners, so they need no view field here.
    target.btnEvents_divider = Utils.findRequiredView(source, R.id.btnEvents_divider, "field 'btnEvents_divider'");
    view = Utils.findRequiredView(source, R.id.btnTournamentVideo, "field 'btnTournamentVideo' and method 'clickBtnTournamentVideo'");
    target.btnTournamentVideo = Utils.castView(view, R.id.btnTournamentVideo, "field 'btnTournamentVideo'", Button.class);
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnTournamentVideo(p0);
      }
    });
    target.btnTournamentVideo_divider = Utils.findRequiredView(source, R.id.btnTournamentVideo_divider, "field 'btnTournamentVideo_divider'");
    view = Utils.findRequiredView(source, R.id.btnStatistics, "field 'btnStatistics' and method 'clickBtnStatistics'");
    target.btnStatistics = Utils.castView(view, R.id.btnStatistics, "field 'btnStatistics'", Button.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnStatistics(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLanguages, "field 'btnLanguages' and method 'clickBtnLanguages'");
    target.btnLanguages = Utils.castView(view, R.id.btnLanguages, "field 'btnLanguages'", Button.class);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnLanguages(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchDataTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding views of a destroyed layout; any later use of
    // them throws NullPointerException.
    target.viewPager = null;
    target.btnVideo = null;
    target.btnEvents = null;
    target.btnEvents_divider = null;
    target.btnTournamentVideo = null;
    target.btnTournamentVideo_divider = null;
    target.btnStatistics = null;
    target.btnLanguages = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
  }
}
