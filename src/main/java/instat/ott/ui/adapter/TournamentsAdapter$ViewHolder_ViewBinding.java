/*
 * Fills a tournament row holder's five view fields from the row view when constructed and nulls
 * them on unbind, which throws if called a second time.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class TournamentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TournamentsAdapter.ViewHolder target;

  @UiThread
  public TournamentsAdapter$ViewHolder_ViewBinding(TournamentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is looked up inside source and checked against the given class; the quoted name goes
    // into the error raised when the view is absent.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.txtTypeSport = Utils.findRequiredViewAsType(source, R.id.txtTypeSport, "field 'txtTypeSport'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first sends any later unbind into the guard above.
    this.target = null;

    target.itemLayout = null;
    target.imgLogo = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.txtTypeSport = null;
  }
}
