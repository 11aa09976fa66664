/*
 * Connects the dialog's five view fields to the inflated layout and routes clicks on btnApply to
 * onApplyClick. unbind clears those fields, detaches the click listener and throws if called a
 * second time. Every lookup fails at once if its id is missing or has the wrong view type.
 */
package instat.ott.ui.dialog.favoriteTeamOfTournamentDialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class FavoriteTeamOfTournamentDialog_ViewBinding implements Unbinder {
  private FavoriteTeamOfTournamentDialog target;

  /**
   * Kept so unbind can remove the click listener it set on the button.
   */
  private View btnApplyView;

  public FavoriteTeamOfTournamentDialog_ViewBinding(final FavoriteTeamOfTournamentDialog target,
      View source) {
    this.target = target;

    View view;
    target.teamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamsRecyclerView, "field 'teamsRecyclerView'", RecyclerView.class);
    // The failure message names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onApplyClick'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // DebouncingOnClickListener ignores clicks that follow the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyClick();
      }
    });
    target.animArea = Utils.findRequiredViewAsType(source, R.id.animArea, "field 'animArea'", ConstraintLayout.class);
    target.group1TextView = Utils.findRequiredViewAsType(source, R.id.group1TextView, "field 'group1TextView'", TextView.class);
    target.group2TextView = Utils.findRequiredViewAsType(source, R.id.group2TextView, "field 'group2TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteTeamOfTournamentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamsRecyclerView = null;
    target.btnApply = null;
    target.animArea = null;
    target.group1TextView = null;
    target.group2TextView = null;

    // Detaching the listener stops clicks from reaching a dialog whose fields are now null.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
