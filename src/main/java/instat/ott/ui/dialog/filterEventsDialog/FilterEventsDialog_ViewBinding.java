/*
 * Connects the dialog's layout to its fields and handlers. The constructor finds each required
 * view by id, casts it and stores it in the dialog's field. It attaches change listeners that
 * forward the three "all" checkboxes to their handler methods, and a click listener that forwards
 * the Apply button to onApplyClick. The views carrying listeners are also kept here so that unbind
 * can detach them. unbind clears every field it filled and may run only once per binding.
 */
package instat.ott.ui.dialog.filterEventsDialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class FilterEventsDialog_ViewBinding implements Unbinder {
  private FilterEventsDialog target;

  /**
   * Holds allEventsCheckBox so unbind can remove its change listener; view7f0a0066 and
   * view7f0a0067 do the same for the two team checkboxes.
   */
  private View view7f0a0065;

  private View view7f0a0066;

  private View view7f0a0067;

  /**
   * Holds the Apply button, which has no field in the dialog and is kept only so its click
   * listener can be removed.
   */
  private View view7f0a00a5;

  public FilterEventsDialog_ViewBinding(final FilterEventsDialog target, View source) {
    this.target = target;

    View view;
    target.eventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.eventsRecyclerView, "field 'eventsRecyclerView'", RecyclerView.class);
    target.team1PlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.team1PlayersRecyclerView, "field 'team1PlayersRecyclerView'", RecyclerView.class);
    target.team2PlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.team2PlayersRecyclerView, "field 'team2PlayersRecyclerView'", RecyclerView.class);
    target.animArea = Utils.findRequiredViewAsType(source, R.id.animArea, "field 'animArea'", ConstraintLayout.class);
    // findRequiredView fails when the id is missing from the layout instead of returning null, so
    // every binding below can rely on a real view.
    view = Utils.findRequiredView(source, R.id.allEventsCheckBox, "field 'allEventsCheckBox' and method 'onAllEventsCheckedChanged'");
    target.allEventsCheckBox = Utils.castView(view, R.id.allEventsCheckBox, "field 'allEventsCheckBox'", CheckBox.class);
    view7f0a0065 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAllEventsCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allTeam1PlayersCheckBox, "field 'allTeam1PlayersCheckBox' and method 'onAllTeam1PlayersCheckedChanged'");
    target.allTeam1PlayersCheckBox = Utils.castView(view, R.id.allTeam1PlayersCheckBox, "field 'allTeam1PlayersCheckBox'", CheckBox.class);
    view7f0a0066 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAllTeam1PlayersCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allTeam2PlayersCheckBox, "field 'allTeam2PlayersCheckBox' and method 'onAllTeam2PlayersCheckedChanged'");
    target.allTeam2PlayersCheckBox = Utils.castView(view, R.id.allTeam2PlayersCheckBox, "field 'allTeam2PlayersCheckBox'", CheckBox.class);
    view7f0a0067 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAllTeam2PlayersCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'onApplyClick'");
    view7f0a00a5 = view;
    // DebouncingOnClickListener lets a click through only after the previous one has been handled,
    // so rapid taps on Apply do not call onApplyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterEventsDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on a binding that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the dialog holds no references to the destroyed layout.
    target.eventsRecyclerView = null;
    target.team1PlayersRecyclerView = null;
    target.team2PlayersRecyclerView = null;
    target.animArea = null;
    target.allEventsCheckBox = null;
    target.allTeam1PlayersCheckBox = null;
    target.allTeam2PlayersCheckBox = null;

    ((CompoundButton) view7f0a0065).setOnCheckedChangeListener(null);
    view7f0a0065 = null;
    ((CompoundButton) view7f0a0066).setOnCheckedChangeListener(null);
    view7f0a0066 = null;
    ((CompoundButton) view7f0a0067).setOnCheckedChangeListener(null);
    view7f0a0067 = null;
    // Each listener is removed before its reference is dropped, because the views could otherwise
    // still call into the dialog.
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
