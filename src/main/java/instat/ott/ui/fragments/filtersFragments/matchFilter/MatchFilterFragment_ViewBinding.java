/*
 * Binds MatchFilterFragment's views: the constructor finds each required view in the inflated
 * layout, casts it and assigns the matching fragment field. It then puts debouncing click
 * listeners on the back and apply buttons that forward to clickBackBtn and clickBtnApply. The two
 * button views are kept so unbind can detach their listeners after nulling the fragment fields,
 * and unbind works once per binding.
 */
package instat.ott.ui.fragments.filtersFragments.matchFilter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchFilterFragment_ViewBinding implements Unbinder {
  private MatchFilterFragment target;

  private View view7f0a0080;

  private View view7f0a00a5;

  @UiThread
  public MatchFilterFragment_ViewBinding(final MatchFilterFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the ID is absent or the
    // view has another type, and the quoted text names the member in that message.
    target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
    target.viewFormatAll = Utils.findRequiredViewAsType(source, R.id.viewFormatAll, "field 'viewFormatAll'", RadioButton.class);
    target.viewFormatActions = Utils.findRequiredViewAsType(source, R.id.viewFormatActions, "field 'viewFormatActions'", RadioButton.class);
    target.viewFormatSelected = Utils.findRequiredViewAsType(source, R.id.viewFormatSelected, "field 'viewFormatSelected'", RadioButton.class);
    target.formatActions = Utils.findRequiredViewAsType(source, R.id.formatActions, "field 'formatActions'", LinearLayout.class);
    target.formatSelected = Utils.findRequiredViewAsType(source, R.id.formatSelected, "field 'formatSelected'", LinearLayout.class);
    target.playerActsRadioGroup = Utils.findRequiredViewAsType(source, R.id.playerActsRadioGroup, "field 'playerActsRadioGroup'", RadioGroup.class);
    target.secBeforeEditText = Utils.findRequiredViewAsType(source, R.id.secBeforeEditText, "field 'secBeforeEditText'", EditText.class);
    target.secAfterEditText = Utils.findRequiredViewAsType(source, R.id.secAfterEditText, "field 'secAfterEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'clickBackBtn'");
    view7f0a0080 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a quick double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'clickBtnApply'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnApply(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchFilterFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fLProgressBar = null;
    target.viewFormatAll = null;
    target.viewFormatActions = null;
    target.viewFormatSelected = null;
    target.formatActions = null;
    target.formatSelected = null;
    target.playerActsRadioGroup = null;
    target.secBeforeEditText = null;
    target.secAfterEditText = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
