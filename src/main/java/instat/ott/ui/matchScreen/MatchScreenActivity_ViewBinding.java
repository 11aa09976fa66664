/*
 * Wires MatchScreenActivity's view fields and button clicks to the views of its layout, and undoes
 * that wiring on unbind. The constructor looks up each view by resource id under a source root,
 * casts it to the field's declared type and stores it on the target. The five navigation buttons
 * instead get a DebouncingOnClickListener that forwards to the matching click method, and each
 * button is also kept in its own field so unbind can detach its listener later. unbind may run
 * only once: it nulls every target field and listener, and a second call throws.
 */
package instat.ott.ui.matchScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import instat.ott.R;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class MatchScreenActivity_ViewBinding implements Unbinder {
  private MatchScreenActivity target;

  /**
   * Back button, kept only so unbind can remove its click listener; the four View fields below do
   * the same for the home, favourite, account and settings buttons.
   */
  private View view7f0a0080;

  private View view7f0a0264;

  private View view7f0a0208;

  private View view7f0a0031;

  private View view7f0a0429;

  public MatchScreenActivity_ViewBinding(MatchScreenActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's whole
    // view tree; this must run after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MatchScreenActivity_ViewBinding(final MatchScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field from its description string, if the id
    // is absent or the view has another type, so a layout change that drops or retypes one of
    // these ids stops the activity from starting.
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.matchScoreTxt = Utils.findRequiredViewAsType(source, R.id.matchScoreTxt, "field 'matchScoreTxt'", TextView.class);
    target.matchScoreTxtFull = Utils.findRequiredViewAsType(source, R.id.matchScoreTxtFull, "field 'matchScoreTxtFull'", TextView.class);
    target.matchTimeTxt = Utils.findRequiredViewAsType(source, R.id.matchTimeTxt, "field 'matchTimeTxt'", TextView.class);
    target.team1NameTxt = Utils.findRequiredViewAsType(source, R.id.team1NameTxt, "field 'team1NameTxt'", TextView.class);
    target.team1Image = Utils.findRequiredViewAsType(source, R.id.team1Image, "field 'team1Image'", ImageView.class);
    target.team2NameTxt = Utils.findRequiredViewAsType(source, R.id.team2NameTxt, "field 'team2NameTxt'", TextView.class);
    target.team2Image = Utils.findRequiredViewAsType(source, R.id.team2Image, "field 'team2Image'", ImageView.class);
    target.team1NameTxtFull = Utils.findRequiredViewAsType(source, R.id.team1NameTxtFull, "field 'team1NameTxtFull'", TextView.class);
    target.team2NameTxtFull = Utils.findRequiredViewAsType(source, R.id.team2NameTxtFull, "field 'team2NameTxtFull'", TextView.class);
    target.matchVideoView = Utils.findRequiredViewAsType(source, R.id.matchVideoView, "field 'matchVideoView'", RelativeLayout.class);
    target.matchTablesView = Utils.findRequiredViewAsType(source, R.id.matchTablesView, "field 'matchTablesView'", RelativeLayout.class);
    target.matchTabsView = Utils.findRequiredViewAsType(source, R.id.matchTabsView, "field 'matchTabsView'", NestedScrollView.class);
    target.infoArea = Utils.findRequiredViewAsType(source, R.id.infoArea, "field 'infoArea'", CollapsingToolbarLayout.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
    target.txtTournament = Utils.findRequiredViewAsType(source, R.id.txtTournament, "field 'txtTournament'", TextView.class);
    // Field name and id differ here: tvDateTimeMain is bound from dateTimeMain, and
    // tvDateTimeReserve from dateTimeReserve.
    target.tvDateTimeMain = Utils.findRequiredViewAsType(source, R.id.dateTimeMain, "field 'tvDateTimeMain'", TextView.class);
    target.tvDateTimeReserve = Utils.findRequiredViewAsType(source, R.id.dateTimeReserve, "field 'tvDateTimeReserve'", TextView.class);
    // The one optional binding: if scrolledArea is absent from the layout the field is left null
    // instead of failing, so code using it must check for null.
    target.scrolledArea = Utils.findOptionalViewAsType(source, R.id.scrolledArea, "field 'scrolledArea'", CoordinatorLayout.class);
    // The shared local view is reassigned for each button; copying it into a dedicated field is
    // what lets unbind reach the listener later.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
    view7f0a0080 = view;
    // The debouncing listener ignores a click that closely follows another, so a quick double tap
    // invokes clickBackBtn only once; the clicked view is passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBackBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeBtn, "method 'clickHomeBtn'");
    view7f0a0264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHomeBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favBtn, "method 'clickFavBtn'");
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickFavBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBtn, "method 'clickAccountBtn'");
    view7f0a0031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAccountBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsBtn, "method 'clickSettingsBtn'");
    view7f0a0429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSettingsBtn(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MatchScreenActivity target = this.target;
    // Reads target into a local before clearing the field, so a repeated call finds null and
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every field reads null, so activity code that runs later must not touch these
    // views.
    target.fLProgressBar = null;
    target.header = null;
    target.footer = null;
    target.matchScoreTxt = null;
    target.matchScoreTxtFull = null;
    target.matchTimeTxt = null;
    target.team1NameTxt = null;
    target.team1Image = null;
    target.team2NameTxt = null;
    target.team2Image = null;
    target.team1NameTxtFull = null;
    target.team2NameTxtFull = null;
    target.matchVideoView = null;
    target.matchTablesView = null;
    target.matchTabsView = null;
    target.infoArea = null;
    target.sportIcon = null;
    target.countryIcon = null;
    target.txtTournament = null;
    target.tvDateTimeMain = null;
    target.tvDateTimeReserve = null;
    target.scrolledArea = null;

    // Listeners are removed before the button fields are dropped; otherwise each button would keep
    // its anonymous listener, which holds the final target reference.
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a0031.setOnClickListener(null);
    view7f0a0031 = null;
    view7f0a0429.setOnClickListener(null);
    view7f0a0429 = null;
  }
}
