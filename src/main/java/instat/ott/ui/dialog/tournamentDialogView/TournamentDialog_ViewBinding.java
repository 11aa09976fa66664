/*
 * Binds TournamentDialog's animArea to the RelativeLayout with id animArea inside the given view,
 * and clears it again on unbind.
 */
package instat.ott.ui.dialog.tournamentDialogView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class TournamentDialog_ViewBinding implements Unbinder {
  private TournamentDialog target;

  @UiThread
  public TournamentDialog_ViewBinding(TournamentDialog target, View source) {
    this.target = target;

    target.animArea = Utils.findRequiredViewAsType(source, R.id.animArea, "field 'animArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TournamentDialog target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animArea = null;
  }
}
