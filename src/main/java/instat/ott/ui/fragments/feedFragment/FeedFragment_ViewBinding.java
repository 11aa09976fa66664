/*
 * Connects a FeedFragment to the views in its layout. The constructor looks up each view by id,
 * casts it and stores it in a fragment field. It also installs debounced click listeners on
 * btnCalendar and sportBtn, which forward to clickBtnCalendar and onSportFilter. unbind reverses
 * all of this once: it nulls the fields, removes both listeners and drops the target, so a second
 * call throws IllegalStateException. The two untyped view fields exist only so that unbind can
 * reach the clicked views again.
 */
package instat.ott.ui.fragments.feedFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import instat.ott.R;
import instat.ott.customView.CustomViewPager;

public class FeedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private FeedFragment target;

  private View view7f0a00a8;

  private View view7f0a0451;

  /**
   * Every lookup here is required. A missing id, or a view of a different class, throws
   * immediately, and the quoted field description appears in the message. The layout must
   * therefore contain all of these ids.
   */
  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    View view;
    target.subTabs = Utils.findRequiredViewAsType(source, R.id.subTabs, "field 'subTabs'", TabLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", RelativeLayout.class);
    target.calendarRV = Utils.findRequiredViewAsType(source, R.id.calendarRV, "field 'calendarRV'", RecyclerView.class);
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.monthTextView, "field 'monthTextView'", TextView.class);
    // btnCalendar is both a field and a click target. The view is fetched untyped first, then cast
    // for the field, and kept in view7f0a00a8 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnCalendar, "field 'btnCalendar' and method 'clickBtnCalendar'");
    target.btnCalendar = Utils.castView(view, R.id.btnCalendar, "field 'btnCalendar'", RelativeLayout.class);
    view7f0a00a8 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // clickBtnCalendar once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class. The listener
        // therefore keeps the fragment reachable until unbind detaches it.
        target.clickBtnCalendar(p0);
      }
    });
    target.isHideScore = Utils.findRequiredViewAsType(source, R.id.isHideScore, "field 'isHideScore'", Switch.class);
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.feedSlide = Utils.findRequiredViewAsType(source, R.id.feedSlide, "field 'feedSlide'", CustomViewPager.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.prevDateBtn = Utils.findRequiredViewAsType(source, R.id.prevDateBtn, "field 'prevDateBtn'", ImageView.class);
    target.nextDateBtn = Utils.findRequiredViewAsType(source, R.id.nextDateBtn, "field 'nextDateBtn'", ImageView.class);
    target.sportTxt = Utils.findRequiredViewAsType(source, R.id.sportTxt, "field 'sportTxt'", TextView.class);
    // sportBtn has no field; only its click is bound, and onSportFilter receives no view.
    view = Utils.findRequiredView(source, R.id.sportBtn, "method 'onSportFilter'");
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    // The target is swapped to null before any field is cleared, so a repeated or re-entrant
    // unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTabs = null;
    target.calendarView = null;
    target.calendarRV = null;
    target.monthTextView = null;
    target.btnCalendar = null;
    target.isHideScore = null;
    target.fLProgressBar = null;
    target.feedSlide = null;
    target.dateTextView = null;
    target.prevDateBtn = null;
    target.nextDateBtn = null;
    target.sportTxt = null;

    // Detaching the listeners releases the fragment reference they captured. The saved views are
    // then dropped as well.
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
  }
}
