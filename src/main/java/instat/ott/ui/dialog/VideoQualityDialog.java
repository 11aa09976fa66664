/*
 * Shows a full-window list of video quality choices, one button per entry, and passes the chosen
 * value to a listener before closing. The constructor stores the current quality, the list and the
 * listener, and sorts the list into descending order in place. onCreateDialog builds the themed
 * window. onCreateView inflates the layout, binds closeBtn and selector, then adds the buttons
 * into selector. A quality button, the close button and the back key all leave through
 * closeDialog, which dismisses the fragment.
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

import java.util.Collections;
import java.util.List;

public class VideoQualityDialog extends DialogFragment {


    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @BindView(R.id.selector)
    LinearLayout selector;

    /**
     * The quality currently in use; the button whose value equals it gets the semi-bold font. It
     * must be non-null once the view is built, because equals is called on it.
     */
    private Integer activeQuality;
    /**
     * The caller's own list object, reordered by the constructor, so the caller also sees the new
     * order.
     */
    private List<Integer> qualityList;

    private View view;

    private ApplyListener listener;

    public VideoQualityDialog(Integer activeQuality, List<Integer> qualityList, ApplyListener listener){
        this.activeQuality = activeQuality;
        this.qualityList = qualityList;
        this.listener = listener;
        // Reverse natural order, e.g. [480, 1080, -1, 720] becomes [1080, 720, 480, -1], so -1 as
        // the smallest value always ends up last.
        Collections.sort(this.qualityList, Collections.reverseOrder());
    }

    /**
     * Leaves every field null, which sends onCreateView down its early dismiss path.
     */
    public VideoQualityDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Overriding onBackPressed sends the back key through closeDialog, the same exit the
        // buttons use.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        // Semi-transparent black fills the window behind the list.
        relativeLayout.setBackgroundColor(App.getApp().getColor(R.color.black_transparent_0_8));

        // In either branch the root layout and the window are sized to match the parent; tablet
        // and phone differ only in gravity and button padding.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        dialog.setContentView(relativeLayout);

        // On phones the window is pinned to the bottom, and masking FLAG_DIM_BEHIND out of the
        // flags stops the area behind it from being dimmed; tablets keep the theme's placement.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its qualities nor its listener, so it
        // closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        // Inflation and binding have to come before the loop, because the loop adds into the bound
        // selector.
        view = inflater.inflate(R.layout.dialog_quality_selector, container, false);
        ButterKnife.bind(this, view);

        Lexics.getInstance().bindView(view);

        for (Integer quality : qualityList) {
            Button qualityBtn = new Button(getContext());
            qualityBtn.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The value -1 gets a Lexics text instead of a number; any other value is shown as its
            // decimal string, e.g. 720 becomes "720".
            qualityBtn.setText(quality.equals(-1) ? Lexics.getInstance().get(15095) : quality.toString());
            qualityBtn.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
            qualityBtn.setTypeface(ResourcesCompat.getFont(getContext(), activeQuality.equals(quality)
                    ? R.font.montserrat_semi_bold_600
                    : R.font.montserrat_regular_400));
            qualityBtn.setBackgroundResource(R.color.transparent);
            // Padding is in raw pixels: 16 on all sides on tablets, and 25 at top and bottom with
            // 16 at the sides on phones.
            qualityBtn.setPadding(16, App.getApp().getResources().getBoolean(R.bool.isTablet) ? 16 : 25, 16, App.getApp().getResources().getBoolean(R.bool.isTablet) ? 16 : 25);
            qualityBtn.setTextSize(16);
            qualityBtn.setGravity(Gravity.START);
            // The lambda captures this iteration's quality, so each button reports its own value;
            // the listener runs before the dialog is dismissed.
            qualityBtn.setOnClickListener(view ->  {
                if (listener != null) listener.onApply(quality);
                closeDialog();
            });

            selector.addView(qualityBtn);
        }

        closeBtn.setOnClickListener(e -> {
            closeDialog();
        });

        return view;
    }

    /**
     * The single exit point shared by the back key, the close button and every quality button.
     */
    private void closeDialog() {
        dismiss();

    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // For a retained instance, clearing the dismiss message before the view is torn down keeps
        // that teardown from sending a dismiss.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    /**
     * Receives the value of the tapped button, -1 included.
     */
    public interface ApplyListener {
        void onApply(Integer quality);
    }
}
