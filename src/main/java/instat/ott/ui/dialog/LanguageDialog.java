/*
 * Presents a language picker that slides up over a translucent backdrop and is anchored to the
 * bottom on phones. A RecyclerView lists the locales from LanguageHelper, and the current locale
 * is passed to the adapter. Picking a row stores it in newLocale, reports it through ApplyListener
 * and closes the dialog. A back press, a tap on the outside area, the apply button and a selection
 * all go through closeDialog, which plays the slide-down animation and dismisses only when it
 * ends.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.LanguageHelper;
import instat.ott.common.Lexics;
import instat.ott.ui.adapter.LanguageAdapter;

import java.util.Locale;

public class LanguageDialog extends DialogFragment {
  @BindView(R.id.animArea)
  RelativeLayout animArea;
  @BindView(R.id.closeBtn)
  RelativeLayout closeBtn;
  @BindView(R.id.applyBtn)
  RelativeLayout applyBtn;
  @BindView(R.id.filterName)
  TextView filterName;
  @BindView(R.id.rView)
  RecyclerView rView;
  @BindView(R.id.closeArea)
  RelativeLayout closeArea;
  private ApplyListener listener;

  /**
   * oldLocale comes from the constructor and is handed to the adapter; newLocale stays null until
   * a row is chosen.
   */
  Locale oldLocale;
  Locale newLocale;

  LanguageAdapter adapter;

  public LanguageDialog(Locale oldLocale, ApplyListener listener) {
    this.oldLocale = oldLocale;
    this.listener = listener;
  }

  /**
   * A recreated dialog comes through here, so it has no listener to report to and passes a null
   * oldLocale to the adapter.
   */
  public LanguageDialog() {
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The back press is routed through closeDialog so it plays the slide-down animation instead of
    // dismissing at once.
    Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
      @Override
      public void onBackPressed() {
        closeDialog();
      }
    };
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    RelativeLayout layout = new RelativeLayout(getActivity());
    // The window background is translucent black; phones also clear FLAG_DIM_BEHIND below, so only
    // this background darkens the screen.
    dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_0_35);
    layout.setLayoutParams(new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.setContentView(layout);
    boolean tablet = App.getApp().getResources().getBoolean(R.bool.isTablet);
    if (!tablet) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams wlp = window.getAttributes();
      wlp.gravity = Gravity.BOTTOM;
      // Clears just the dim bit and leaves every other window flag as it was.
      wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      window.setAttributes(wlp);
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.dialog_language_list, container, false);
    ButterKnife.bind(this, view);
    Lexics.getInstance().bindView(view);
    // closeDialog starts animationDown on animArea, so it relies on both being set here first.
    animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
    animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    animArea.startAnimation(animationUp);
    // If no row was picked, newLocale is still null here and the listener receives that null.
    applyBtn.setOnClickListener(v -> {
      if (listener != null)
        listener.onApply(newLocale);
      closeDialog();
    });

    closeArea.setOnClickListener(v -> closeDialog());

    adapter = new LanguageAdapter(LanguageHelper.getLocales(), oldLocale);
    // A row selection applies the locale and closes the dialog at once, without waiting for the
    // apply button.
    adapter.setListener(new LanguageAdapter.OnLanguageClickListener() {
      @Override
      public void onSelect(Locale locale) {
        newLocale = locale;
        if (listener != null)
          listener.onApply(newLocale);
        closeDialog();
      }

      @Override
      public void onFailSelect() {
        // Shown through the child fragment manager so the notice appears on top of this dialog;
        // its title is looked up through Lexics.
        new InfoDialog(Lexics.getInstance().get(15090), "System Language not supported").show(getChildFragmentManager(), "");
      }
    });
    rView.setLayoutManager(new LinearLayoutManager(getContext()));
    rView.setAdapter(adapter);
    return view;
  }

  /**
   * The dismiss call is deferred until the slide-down animation ends; the animation listener is
   * set again on each call.
   */
  private void closeDialog() {

    animationDown.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        dismiss();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    animArea.startAnimation(animationDown);
  }

  private Animation animationUp;
  private Animation animationDown;

  @Override
  public void onDestroyView() {
    Dialog dialog = getDialog();
    if (dialog != null && getRetainInstance())
      dialog.setDismissMessage(null);
    super.onDestroyView();
  }

  private View view;

  public interface ApplyListener {
    void onApply(Locale locale);
  }

}
