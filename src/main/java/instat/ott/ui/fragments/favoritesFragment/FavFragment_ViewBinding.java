/*
 * Connects FavFragment's view fields to the views of an inflated layout and wires its three header
 * click areas to tourClick, playerClick and teamClick. The constructor looks up each id in source
 * and fails if a required view is missing or of the wrong type. unbind reverses all of it and can
 * run only once per binding.
 */
package instat.ott.ui.fragments.favoritesFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class FavFragment_ViewBinding implements Unbinder {
  private FavFragment target;

  private View tourClickAreaView;
  private View playerClickAreaView;
  private View teamClickAreaView;

  public FavFragment_ViewBinding(final FavFragment target, View source) {
    this.target = target;

    View view;
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.txtEmptyList = Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'", TextView.class);
    target.txtEmptyListError = Utils.findRequiredViewAsType(source, R.id.txtEmptyListError, "field 'txtEmptyListError'", TextView.class);
    target.tabletSearchContainer = Utils.findRequiredViewAsType(source, R.id.tabletSearchContainer, "field 'tabletSearchContainer'", LinearLayout.class);
    target.rvSearchTour = Utils.findRequiredViewAsType(source, R.id.rvSearchTour, "field 'rvSearchTour'", RecyclerView.class);
    target.rvSearchPlayer = Utils.findRequiredViewAsType(source, R.id.rvSearchPlayer, "field 'rvSearchPlayer'", RecyclerView.class);
    target.rvSearchTeam = Utils.findRequiredViewAsType(source, R.id.rvSearchTeam, "field 'rvSearchTeam'", RecyclerView.class);
    target.tourArrow = Utils.findRequiredViewAsType(source, R.id.tourArrow, "field 'tourArrow'", ImageView.class);
    target.playerArrow = Utils.findRequiredViewAsType(source, R.id.playerArrow, "field 'playerArrow'", ImageView.class);
    target.teamArrow = Utils.findRequiredViewAsType(source, R.id.teamArrow, "field 'teamArrow'", ImageView.class);
    // Each click area is looked up as a plain view first, so the same view can be cast into the
    // field and given a listener; it is also kept here so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tourClickArea, "field 'tourClickArea' and method 'tourClick'");
    target.tourClickArea = Utils.castView(view, R.id.tourClickArea, "field 'tourClickArea'", ConstraintLayout.class);
    tourClickAreaView = view;
    // DebouncingOnClickListener suppresses a repeated click arriving right after the previous one,
    // so a quick double tap toggles a group only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.playerClickArea, "field 'playerClickArea' and method 'playerClick'");
    target.playerClickArea = Utils.castView(view, R.id.playerClickArea, "field 'playerClickArea'", ConstraintLayout.class);
    playerClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teamClickArea, "field 'teamClickArea' and method 'teamClick'");
    target.teamClickArea = Utils.castView(view, R.id.teamClickArea, "field 'teamClickArea'", ConstraintLayout.class);
    teamClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavFragment target = this.target;
    // A second call throws instead of doing nothing, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding references to the old
    // views.
    target.rView = null;
    target.fLProgressBar = null;
    target.txtEmptyList = null;
    target.txtEmptyListError = null;
    target.tabletSearchContainer = null;
    target.rvSearchTour = null;
    target.rvSearchPlayer = null;
    target.rvSearchTeam = null;
    target.tourArrow = null;
    target.playerArrow = null;
    target.teamArrow = null;
    target.tourClickArea = null;
    target.playerClickArea = null;
    target.teamClickArea = null;

    // Removing the listeners drops their reference to the fragment, which each anonymous listener
    // captures through target.
    tourClickAreaView.setOnClickListener(null);
    tourClickAreaView = null;
    playerClickAreaView.setOnClickListener(null);
    playerClickAreaView = null;
    teamClickAreaView.setOnClickListener(null);
    teamClickAreaView = null;
  }
}
