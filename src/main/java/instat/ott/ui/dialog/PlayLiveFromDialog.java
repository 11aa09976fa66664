/*
 * Shows a full-screen dialog where the user picks how to start a live match: from the live point,
 * from the beginning, or from a saved position. onCreateDialog builds a bare, untitled window, and
 * onCreateView fills it. onCreateView inflates the layout, binds the views through ButterKnife,
 * which also routes the three choice areas to the onXChoice handlers, and requests the stored
 * video position for the match. The reply to that request decides whether the resume option
 * appears and what its label says. Each choice sends a fixed type string to the ApplyListener and
 * closes the dialog, while the close button closes it without calling the listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.VideoPosition.GetVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;
import instat.ott.common.TimeHelper;

/**
 * The match, title and listener are set only by the three-argument constructor and are never
 * placed in an arguments bundle, so they do not survive recreation.
 */
public class PlayLiveFromDialog extends DialogFragment {

    private View view;

    @BindView(R.id.animArea)
    RelativeLayout animArea;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.liveClickArea)
    RelativeLayout liveClickArea;

    @BindView(R.id.beginClickArea)
    TextView beginClickArea;

    @BindView(R.id.pauseClickArea)
    TextView pauseClickArea;

    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Sent as the body of the video position request.
     */
    private Match match;
    /**
     * Shown unchanged in titleTextView.
     */
    private String title;

    /**
     * A single slide-up Animation instance runs on both animArea and cardView, so they move
     * together.
     */
    private Animation animationUp;

    /**
     * type is one of "TYPE_LIVE", "TYPE_LIVE_START" or "TYPE_LIVE_RESUME", depending on the area
     * tapped.
     */
    public interface ApplyListener {
        void onChoice(String type);
    }

    /**
     * DIALOG EVENT LISTENER
     */
    private ApplyListener listener;

    /**
     * This is the only path that sets the three fields; every other method reads them.
     */
    public PlayLiveFromDialog(Match match, String title, ApplyListener listener) {
        this.match = match;
        this.title = title;
        this.listener = listener;
    }

    /**
     * The fragment system uses this no-argument constructor when it rebuilds the dialog, which
     * leaves listener null; onCreateView checks for that.
     */
    public PlayLiveFromDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is not resized when the soft keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        //background
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_0_3);

        RelativeLayout dialogLayout = new RelativeLayout(getActivity());

        // Both branches set the same full-size layout; phone and tablet differ only in the window
        // placement applied below.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {

            dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        } else {

            dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        dialog.setContentView(dialogLayout);

        // On phones only, the window is anchored to the bottom of the screen.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.BOTTOM;
            // Clears the system dim bit, so the only darkening comes from the semi-transparent
            // window background set above.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);

        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Recreated by the system, the dialog has neither its match nor its listener, so it closes.
        if (listener == null) {
            // Returning null gives the fragment no view, so nothing below runs against unbound
            // fields.
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_play_live_from, container, false);
        // Binding must come before requestVideoPosition and the field uses below, because the
        // response callback writes to pauseClickArea.
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // Request Video Position
        requestVideoPosition();


        // The card is made transparent, so only its contents show over the dimmed window
        // background.
        cardView.setCardBackgroundColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.transparent));
        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);

        animArea.startAnimation(animationUp);
        cardView.startAnimation(animationUp);

        titleTextView.setText(title);

        // Closing here skips the listener, so the caller receives no choice.
        closeBtn.setOnClickListener((View v) -> {
            dismiss();
        });


        return view;
    }

    /**
     * LIVE
     */
    @OnClick(R.id.liveClickArea)
    public void onLiveChoice(View v) {

        // Each handler checks for a null listener before notifying it, and then dismisses.
        if (listener != null)
            listener.onChoice("TYPE_LIVE");


        dismiss();
    }

    /**
     * BEGIN
     */
    @OnClick(R.id.beginClickArea)
    public void onBeginChoice(View v) {

        if (listener != null)
            listener.onChoice("TYPE_LIVE_START");


        dismiss();
    }

    /**
     * PAUSE
     */
    @OnClick(R.id.pauseClickArea)
    public void onPauseChoice(View v) {

        if (listener != null)
            listener.onChoice("TYPE_LIVE_RESUME");


        dismiss();
    }


    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment, clearing the dismiss message stops the dialog's teardown on a
        // configuration change from dismissing the fragment.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    /**
     * Sends the match to the API and changes the resume option according to the reply; the reply
     * arrives asynchronously after onCreateView returns.
     */
    private void requestVideoPosition() {

        UniversalRequestAPI.OnResponse onResponse = new UniversalRequestAPI.OnResponse() {

            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, so the resume option keeps the visibility set in the
                // layout.
                e.printStackTrace();
            }

            @Override
            public <CR> void onComplete(CR data) {
                // onComplete is generic over CR, so the cast to StoreVideoPositionResponse is
                // unchecked.
                StoreVideoPositionResponse response = (StoreVideoPositionResponse) data;

                // A null response or a null second hides the option. INVISIBLE keeps its space in
                // the layout, so the other options do not shift.
                if (response != null && response.getSecond() != null) {

                    pauseClickArea.setVisibility(View.VISIBLE);
                    // The label is the Lexics text for id 13022, a space, and the result of
                    // TimeHelper.secondForTime applied to the stored second.
                    pauseClickArea.setText(Lexics.getInstance().get(13022) + " " + TimeHelper.secondForTime(response.getSecond()));

                } else {
                    pauseClickArea.setVisibility(View.INVISIBLE);
                }


            }

        };


        GetVideoPositionRequest body = new GetVideoPositionRequest(match);
        (new API()).getVideoPosition(body, onResponse);
    }

}
