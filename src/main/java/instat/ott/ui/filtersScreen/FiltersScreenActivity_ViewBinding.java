/*
 * Binds FiltersScreenActivity's fragment field to the view with id fragment, searched from the
 * window's decor view unless another root is given, and clears it on unbind.
 */
package instat.ott.ui.filtersScreen;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class FiltersScreenActivity_ViewBinding implements Unbinder {
  private FiltersScreenActivity target;

  @UiThread
  public FiltersScreenActivity_ViewBinding(FiltersScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersScreenActivity_ViewBinding(FiltersScreenActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredView(source, R.id.fragment, "field 'fragment'");
  }

  @Override
  public void unbind() {
    FiltersScreenActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
