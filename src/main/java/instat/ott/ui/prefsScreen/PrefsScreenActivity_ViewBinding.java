/*
 * Binds PrefsScreenActivity's layout views to its fields and wires seven buttons to its click
 * handlers, then undoes all of it on unbind. The constructor looks up each view by id under the
 * source view, which throws if a required view is missing. It then assigns the fields and attaches
 * a DebouncingOnClickListener per button that forwards to the matching activity method. Each
 * clickable view is also kept in a field so unbind can detach its listener. unbind clears every
 * reference and may run only once.
 */
package instat.ott.ui.prefsScreen;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class PrefsScreenActivity_ViewBinding implements Unbinder {
  private PrefsScreenActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0a0080;

  private View view7f0a0208;

  private View view7f0a0264;

  private View view7f0a0031;

  private View view7f0a0135;

  private View view7f0a037a;

  private View view7f0a0540;

  @UiThread
  public PrefsScreenActivity_ViewBinding(PrefsScreenActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrefsScreenActivity_ViewBinding(final PrefsScreenActivity target, View source) {
    this.target = target;

    View view;
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    // backBtn is both a bound field and a click target, so it is found once as a plain View and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'clickBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", RelativeLayout.class);
    view7f0a0080 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackBtn(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.sportsView = Utils.findRequiredViewAsType(source, R.id.sportsView, "field 'sportsView'", RecyclerView.class);
    target.tournamentsView = Utils.findRequiredViewAsType(source, R.id.tournamentsView, "field 'tournamentsView'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
    // The remaining buttons have handlers but no fields, so they are found without a cast and kept
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.homeBtn, "method 'clickHomeBtn'");
    view7f0a0264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favBtn, "method 'clickFavBtn'");
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFavBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBtn, "method 'clickAccountBtn'");
    view7f0a0031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccountBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'clickOkBtn'");
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOkBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSearchBtn, "method 'clickCloseSearchBtn'");
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseSearchBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceSearchBtn, "method 'clickVoiceSearchBtn'");
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoiceSearchBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefsScreenActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references; any use of them after onDestroy
    // sees null.
    target.fLProgressBar = null;
    target.backBtn = null;
    target.header = null;
    target.sportsView = null;
    target.tournamentsView = null;
    target.footer = null;
    target.searchView = null;
    target.searchField = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a0031.setOnClickListener(null);
    view7f0a0031 = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
  }
}
