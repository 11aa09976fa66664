/*
 * Offers payment for a single subscription, showing the title, description and price from an
 * InAppPayment. The Google Play button starts the Google Play payment activity. The card button
 * starts one of two card activities, chosen by the user's geo country. The constructor registers
 * with the default EventBus, and getAction stores the latest MessagePaymentResult. onResume reads
 * that result when the user returns from a payment screen, reports it through ApplyListener and
 * dismisses. Tapping the close button or the empty area outside the card also dismisses.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AccountSession;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.eventBusMessage.MessagePaymentResult;
import instat.ott.model.InAppPayment;
import instat.ott.ui.paymentScreen.PaymentActivity;
import instat.ott.ui.paymentScreen.PaymentGooglePlayActivity;
import instat.ott.ui.paymentScreen.PaymentPagBrazilActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleSubscribePaymentDialog extends DialogFragment {

    @BindView(R.id.subscribeTitle)
    TextView subscribeTitle;

    @BindView(R.id.btnGooglePlay)
    RelativeLayout btnGooglePlay;

    @BindView(R.id.btnPayCard)
    Button btnPayCard;

    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.infoMessage)
    TextView infoMessage;

    @BindView(R.id.dialogArea)
    ConstraintLayout dialogArea;

    @BindView(R.id.emptyArea)
    ConstraintLayout emptyArea;

    private View view;
    /**
     * Passed unchanged to whichever payment activity is started.
     */
    private Match match;
    /**
     * Supplies the title, description, price, currency and subscription id.
     */
    private InAppPayment inAppPayment;
    private ApplyListener listener;
    /**
     * Null until a payment event arrives; onResume does nothing while it stays null.
     */
    private MessagePaymentResult paymentResult;

    public interface ApplyListener {
        void onSuccessPay();
        void onFailPay(String message);

    }

    /**
     * Registering with EventBus here means results are received from construction onward, even
     * before any view exists.
     */
    public SingleSubscribePaymentDialog(Match match, InAppPayment inAppPayment, ApplyListener listener) {
        this.match = match;
        this.inAppPayment = inAppPayment;
        this.listener = listener;
        paymentResult = null;
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves listener null, so a recreated instance dismisses itself in onCreateView.
     */
    public SingleSubscribePaymentDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // With a transparent window, the layout draws its own backdrop.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        RelativeLayout dialogLayout = new RelativeLayout(getActivity());
        dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setContentView(dialogLayout);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its match nor its listener, so it closes.
        if (listener == null) {
            // The fragment gets no view, so none of the field uses below run.
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_subscription_pay, container, false);
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        subscribeTitle.setText(inAppPayment.getTitle());
        infoMessage.setText(inAppPayment.getDescription());
        // The pattern ".#" keeps at most one fractional digit and no required integer digit. For
        // example, 12.34 becomes "12.3" and 0.5 becomes ".5".
        DecimalFormat df = new DecimalFormat(".#");
        // The text is the Lexics text for id 15104, then ": ", the formatted price, a space and
        // the currency ISO code.
        total.setText(Lexics.getInstance().get(15104) + ": " + df.format(inAppPayment.getSubscriptionItem().getPrice()) + " " + inAppPayment.getSubscriptionItem().getCurrencyIso());


        btnGooglePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PaymentGooglePlayActivity.newIntent(App.getApp(), match, inAppPayment));
            }
        });

        btnPayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper-casing with Locale.ROOT makes "br" and "BR" both pick the first card
                // activity, whatever the device locale.
                if (AccountSession.getInstance().getUserGeoCountry().toUpperCase(Locale.ROOT).equals("BR"))
                    startActivity(PaymentPagBrazilActivity.newIntent(App.getApp(), match, inAppPayment));
                else
                    startActivity(PaymentActivity.newIntent(App.getApp(), match, inAppPayment));
            }
        });


        // The button is shown only when the item id equals ApiHelper.getGoogleSubId(); otherwise
        // it keeps the visibility set in the layout.
        if (ApiHelper.getGoogleSubId() == inAppPayment.getSubscriptionItem().getId().intValue())
            btnGooglePlay.setVisibility(View.VISIBLE);

        // This check runs last, so it hides the button whenever Google Play is unavailable, even
        // when the ids match.
        if (!AccountSession.getInstance().isGooglePlayAvailable())
            btnGooglePlay.setVisibility(View.GONE);


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // emptyArea is the region outside the card, and a tap there closes the dialog.
        emptyArea.setOnClickListener( (View v) -> {
            dismiss();
        });

        // The empty listener consumes taps on the card, so they do not fall through and dismiss
        // the dialog.
        dialogArea.setOnClickListener( (View v) -> {
            //Block click
        });

        return view;

    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment, clearing the dismiss message stops teardown on a configuration
        // change from dismissing the fragment.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }


    /**
     * POSTING runs on the thread that posted the event. This method only stores the result, and
     * onResume acts on it later on the UI side.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getAction(MessagePaymentResult messagePaymentResult) {
        D.d("PAYMENT", "SET MessagePaymentResult");
        paymentResult = messagePaymentResult;
    }


    @Override
    public void onResume() {
        super.onResume();

        // On the first show, before any payment attempt, no result exists and nothing happens.
        if(paymentResult == null)
            return;

        // Each flag is tested in its own if, in the order success, cancel, pending, fail.
        if(paymentResult.isSuccess()) {
            D.d("PAYMENT", "isSuccess");
            if (listener != null)
                listener.onSuccessPay();
            dismiss();
        }

        if(paymentResult.isCancel()) {
            // A cancellation closes the dialog without calling the listener.
            D.d("PAYMENT", "isCancel");
            dismiss();
        }

        if(paymentResult.isPending()) {
            D.d("PAYMENT", "isFail");
            // A pending payment is reported through onFailPay with a fixed message, not the
            // message from the result.
            if (listener != null)
                listener.onFailPay("Your payment pending. Its require more time to proceed. Be patience.");
            dismiss();
        }

        if(paymentResult.isFail()) {
            D.d("PAYMENT", "isFail");
            // A failure passes along the message carried by the result.
            if (listener != null)
                listener.onFailPay(paymentResult.getMessage());
            dismiss();
        }
    }

}
