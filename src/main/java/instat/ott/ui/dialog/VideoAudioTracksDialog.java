/*
 * Dialog that lists audio tracks as buttons and reports the one tapped. onCreateView inflates the
 * selector layout and adds one Button per entry in trackList to the selector container. The active
 * track is shown in a semi-bold font and the rest in a regular font. A tap passes the full track
 * string to ApplyListener and closes the dialog. The close button and back press dismiss at once,
 * with no animation and no report. An instance rebuilt through the no-argument constructor has no
 * listener or tracks and dismisses itself when its view is requested.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;

import java.util.List;

public class VideoAudioTracksDialog extends DialogFragment {
    public interface ApplyListener {
        void onApply(final String track);
    }

    /**
     * Compared with each entry of trackList using equals, so it must be non-null once the view is
     * built.
     */
    private String activeTrack;

    private List<String> trackList;
    private ApplyListener listener;
    private View view;

    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @BindView(R.id.selector)
    LinearLayout selector;

    public VideoAudioTracksDialog(String activeTrack, List<String> trackList, final ApplyListener listener) {
        this.activeTrack = activeTrack;
        this.trackList = trackList;
        this.listener = listener;
    }
    public VideoAudioTracksDialog() {}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press goes through closeDialog, which here is a plain dismiss.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        final RelativeLayout content = new RelativeLayout(getActivity());
        // The translucent black is set on the content view, not as the window background.
        content.setBackgroundColor(App.getApp().getColor(R.color.black_transparent_0_8));
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        else {
            content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setContentView(content);
        // On phones the window is anchored to the bottom and its dim flag is cleared.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its tracks nor its listener, so it closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_audio_tracks_selector, container, false);
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // Buttons are added in trackList order. An empty list leaves the selector without buttons,
        // so only the close button remains.
        for (String track : trackList) {
            Button trackBtn = new Button(getContext());
            trackBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only the shown text drops the "audio-1:" prefix, and the listener still gets the
            // full string. For example, "audio-1:Main" is shown as "Main" but reported as
            // "audio-1:Main".
            trackBtn.setText(track.replace("audio-1:", ""));
            trackBtn.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
            // Matching uses the exact string, prefix included.
            if (activeTrack.equals(track)) {
                trackBtn.setTypeface(ResourcesCompat.getFont(getContext(),R.font.montserrat_semi_bold_600));
            }
            else {
                trackBtn.setTypeface(ResourcesCompat.getFont(getContext(),R.font.montserrat_regular_400));
            }
            trackBtn.setBackgroundResource(R.color.transparent);
            // setPadding takes pixels: 16 on the left and right, and 25 on the top and bottom on
            // phones or 16 on tablets.
            trackBtn.setPadding(16, App.getApp().getResources().getBoolean(R.bool.isTablet)? 16 : 25, 16, App.getApp().getResources().getBoolean(R.bool.isTablet)? 16 : 25);
            trackBtn.setTextSize(16f);
            trackBtn.setGravity(Gravity.START);
            // The lambda captures track from its own loop pass, so each button reports its own
            // entry.
            trackBtn.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onApply(track);
                }
                closeDialog();
            });

            selector.addView(trackBtn);
        }

        closeBtn.setOnClickListener(v -> {
            closeDialog();
        });

        return view;
    }

    /**
     * Dismisses right away, with no animation.
     */
    private void closeDialog () {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
