/*
 * Fills the closeBtn and selector fields of VideoAudioTracksDialog from the inflated layout,
 * throwing if either id is missing or the view has the wrong type. unbind sets both fields to
 * null. A second call to unbind throws IllegalStateException, because the first call clears
 * target.
 */
package instat.ott.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class VideoAudioTracksDialog_ViewBinding implements Unbinder {
  private VideoAudioTracksDialog target;

  @UiThread
  public VideoAudioTracksDialog_ViewBinding(VideoAudioTracksDialog target, View source) {
    this.target = target;

    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.selector = Utils.findRequiredViewAsType(source, R.id.selector, "field 'selector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAudioTracksDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.selector = null;
  }
}
