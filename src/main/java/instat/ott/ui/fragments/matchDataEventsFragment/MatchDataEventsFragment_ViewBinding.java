/*
 * The constructor finds each required view under source by id, casts it to its field's type and
 * stores it on the fragment; for six of them it also keeps the plain View and installs a
 * debouncing click listener that calls a fragment method. unbind undoes this once: it clears
 * target, nulls every view field on the fragment and detaches the six listeners.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import instat.ott.R;

/**
 * Binds MatchDataEventsFragment's views and click handlers to fragment_match_data_events, and
 * releases them in unbind().
 */
public class MatchDataEventsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private MatchDataEventsFragment target;

  /**
   * The clickable views are kept here as plain Views only so unbind can remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View view_filterQTYTextView;

  private View view_likedImageView;

  private View view_watchAllView;

  private View view_startClickArea;

  private View view_finalClickArea;

  private View view_stopWatchAll;

  /**
   * source is the root of the inflated layout; a required view missing from it makes the lookup
   * throw, with the quoted string naming the field and method in the message, so the layout and
   * this binding must change together.
   */
  public MatchDataEventsFragment_ViewBinding(final MatchDataEventsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same object is needed twice: cast for the field,
    // and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.filterQTYTextView, "field 'filterQTYTextView' and method 'onFilterClick'");
    target.filterQTYTextView = Utils.castView(view, R.id.filterQTYTextView, "field 'filterQTYTextView'", TextView.class);
    view_filterQTYTextView = view;
    // The debouncing listener ignores clicks until its posted reset runs on the main thread, so a
    // fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field progressWatchAll is bound to the layout id progress_bar; renaming either side
    // needs this line changed too.
    target.progressWatchAll = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressWatchAll'", ProgressPieView.class);
    target.watchAllQTYView = Utils.findRequiredViewAsType(source, R.id.watchAllQTYView, "field 'watchAllQTYView'", TextView.class);
    target.shape_like = Utils.findRequiredViewAsType(source, R.id.shape_like, "field 'shape_like'", PorterShapeImageView.class);
    target.white_like = Utils.findRequiredViewAsType(source, R.id.white_like, "field 'white_like'", ImageView.class);
    target.gray_like = Utils.findRequiredViewAsType(source, R.id.gray_like, "field 'gray_like'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.watchAllView, "field 'watchAllView' and method 'onWatchAllClick'");
    target.watchAllView = Utils.castView(view, R.id.watchAllView, "field 'watchAllView'", TextView.class);
    view_watchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchAllClick();
      }
    });
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.startTextView, "field 'startTextView'", TextView.class);
    target.finalTextView = Utils.findRequiredViewAsType(source, R.id.finalTextView, "field 'finalTextView'", TextView.class);
    // likedImageView uses the same handler as filterQTYTextView, so a click on either one calls
    // onFilterClick and a change there affects both.
    view = Utils.findRequiredView(source, R.id.likedImageView, "field 'likedImageView' and method 'onFilterClick'");
    target.likedImageView = Utils.castView(view, R.id.likedImageView, "field 'likedImageView'", ImageView.class);
    view_likedImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    target.arrowStartFrameLayout = Utils.findRequiredViewAsType(source, R.id.arrowStartFrameLayout, "field 'arrowStartFrameLayout'", FrameLayout.class);
    target.arrowFinalFrameLayout = Utils.findRequiredViewAsType(source, R.id.arrowFinalFrameLayout, "field 'arrowFinalFrameLayout'", FrameLayout.class);
    // like_click_area is bound as a field only, with no click listener from this binding.
    target.like_click_area = Utils.findRequiredViewAsType(source, R.id.like_click_area, "field 'like_click_area'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.startClickArea, "field 'startClickArea' and method 'onStartClick'");
    target.startClickArea = Utils.castView(view, R.id.startClickArea, "field 'startClickArea'", LinearLayout.class);
    view_startClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finalClickArea, "field 'finalClickArea' and method 'onFinalClick'");
    target.finalClickArea = Utils.castView(view, R.id.finalClickArea, "field 'finalClickArea'", LinearLayout.class);
    view_finalClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinalClick();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The stop control is bound to setStopWatchAll, the last of the six listeners that unbind
    // later detaches.
    view = Utils.findRequiredView(source, R.id.stopWatchAll, "field 'stopWatchAll' and method 'setStopWatchAll'");
    target.stopWatchAll = Utils.castView(view, R.id.stopWatchAll, "field 'stopWatchAll'", ImageView.class);
    view_stopWatchAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStopWatchAll();
      }
    });
  }

  /**
   * Releases everything the constructor set; it may run only once per binding.
   */
  @Override
  public void unbind() {
    MatchDataEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a repeat call fails at the check above
    // instead of nulling fields again.
    this.target = null;

    // Nulling the fields leaves the fragment holding no view of the old hierarchy; code that reads
    // these fields after unbind gets null.
    target.recyclerView = null;
    target.filterQTYTextView = null;
    target.swipeRefreshLayout = null;
    target.progressWatchAll = null;
    target.watchAllQTYView = null;
    target.shape_like = null;
    target.white_like = null;
    target.gray_like = null;
    target.watchAllView = null;
    target.startTextView = null;
    target.finalTextView = null;
    target.likedImageView = null;
    target.arrowStartFrameLayout = null;
    target.arrowFinalFrameLayout = null;
    target.like_click_area = null;
    target.startClickArea = null;
    target.finalClickArea = null;
    target.nestedScrollView = null;
    target.stopWatchAll = null;

    // Each listener captures target, so removing it breaks the link from the views back to the
    // fragment; the stored View is then dropped too.
    view_filterQTYTextView.setOnClickListener(null);
    view_filterQTYTextView = null;
    view_likedImageView.setOnClickListener(null);
    view_likedImageView = null;
    view_watchAllView.setOnClickListener(null);
    view_watchAllView = null;
    view_startClickArea.setOnClickListener(null);
    view_startClickArea = null;
    view_finalClickArea.setOnClickListener(null);
    view_finalClickArea = null;
    view_stopWatchAll.setOnClickListener(null);
    view_stopWatchAll = null;
  }
}
