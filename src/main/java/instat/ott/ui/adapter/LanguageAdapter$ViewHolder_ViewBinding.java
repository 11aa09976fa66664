/*
 * Looks up the five views of a LanguageAdapter row by id and assigns them to the ViewHolder
 * fields, then nulls them in unbind so the holder no longer refers to the row's views. unbind may
 * run only once for each binding.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, and the message
    // names the field, so a layout change fails at bind time.
    target.languageOriginal = Utils.findRequiredViewAsType(source, R.id.languageOriginal, "field 'languageOriginal'", TextView.class);
    target.languageLocale = Utils.findRequiredViewAsType(source, R.id.languageLocale, "field 'languageLocale'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.okIcon = Utils.findRequiredViewAsType(source, R.id.okIcon, "field 'okIcon'", ImageView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the check above instead
    // of running again.
    this.target = null;

    target.languageOriginal = null;
    target.languageLocale = null;
    target.item = null;
    target.okIcon = null;
    target.countryIcon = null;
  }
}
