/*
 * Lists in-app payment packages for a match under a title made of both team names, anchored to the
 * bottom without dimming on phones. The package list and the listener arrive only through the
 * constructor. When SubscribePackageAdapter reports a pick, the package is stored in
 * selectedInAppPayments and the buy button becomes visible. The buy button hands the stored
 * package to ApplyListener.choice; the user taps it on tablets, and it is clicked in code on
 * phones. Apart from the close button, nothing here dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;
import instat.ott.model.InAppPayment;
import instat.ott.ui.adapter.SubscribePackageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the purchase packages for one match. The chosen package is passed to choice.
 */
public class MultiSubscribePaymentDialog extends DialogFragment {
  @BindView(R.id.rView)
  RecyclerView rView;
  @BindView(R.id.subscriptionsName)
  TextView subscriptionsName;
  @BindView(R.id.closeBtn)
  ImageView closeBtn;
  @BindView(R.id.btnBuy)
  TextView btnBuy;
  private ApplyListener listener;
  private SubscribePackageAdapter adapter;
  /**
   * Starts empty; the constructor replaces it with the caller's list, which is then handed to the
   * adapter.
   */
  private List<InAppPayment> inAppPayments = new ArrayList<>();
  /**
   * Null until the adapter reports a pick; the buy button stays hidden until then, so a user tap
   * never sends null to choice.
   */
  private InAppPayment selectedInAppPayments;
  private Match match;

  public MultiSubscribePaymentDialog(Match match, List<InAppPayment> inAppPayments, ApplyListener listener) {
    this.match = match;
    this.inAppPayments = inAppPayments;
    this.listener = listener;
  }

  public MultiSubscribePaymentDialog() {
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    // A transparent window background, so only the layout's own backdrop shows behind the list.
    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    RelativeLayout layout = new RelativeLayout(getActivity());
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
      wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      window.setAttributes(wlp);
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Recreated by the system, the dialog has neither its match nor its listener, so it closes.
    if (listener == null) {
      dismiss();
      return null;
    }
    view = inflater.inflate(R.layout.dialog_choose_subscription_list, container, false);
    ButterKnife.bind(this, view);
    Lexics.getInstance().bindView(view);
    // Hidden until a package is picked, which keeps the buy action away from an empty selection.
    btnBuy.setVisibility(View.GONE);
    // match must be non-null with both teams set; the title is the two names joined by one space,
    // for example "Alpha Beta".
    String subName = match.getTeam1().getName() + " " + match.getTeam2().getName();
    subscriptionsName.setText(subName);

    closeBtn.setOnClickListener(v -> dismiss());
    btnBuy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.choice(selectedInAppPayments);
        }
      }
    });

    adapter = new SubscribePackageAdapter(inAppPayments);
    rView.setLayoutManager(new LinearLayoutManager(getContext()));
    rView.setAdapter(adapter);
    // Despite its name, the lambda parameter is the single package that was picked, and it shadows
    // the list field.
    adapter.setListener(inAppPayments -> {
      btnBuy.setVisibility(View.VISIBLE);
      this.selectedInAppPayments = inAppPayments;
      // On phones a selection triggers the buy click at once, and performClick runs choice
      // synchronously. Tablets wait for an explicit tap.
      if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
        btnBuy.performClick();
      }
    });
    return view;
  }

  @Override
  public void onDestroyView() {
    Dialog dialog = getDialog();
    // For a retained instance, clearing the dismiss message keeps the destruction of the view from
    // being reported as a dismissal.
    if (dialog != null && getRetainInstance())
      dialog.setDismissMessage(null);
    super.onDestroyView();
  }

  private View view;

  public interface ApplyListener {
    void choice(InAppPayment inAppPayment);
  }
}
