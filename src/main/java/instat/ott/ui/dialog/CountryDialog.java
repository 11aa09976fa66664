/*
 * Shows the given countries in a full-screen dialog, with the current one passed to
 * CountryAdapter, and hands a tapped country to the ApplyListener. Countries, selection and
 * listener arrive only through the three-argument constructor and live in plain fields, so
 * onCreateView checks the listener before it builds anything.
 */
package instat.ott.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.model.location.Location;
import instat.ott.ui.adapter.CountryAdapter;

import java.util.List;

/**
 * Full-screen country list for the card form. A tap on a country reports it and closes the list.
 */
public class CountryDialog extends DialogFragment {
    private List<Location> locations;
    private Location selectedLocation;
    private ApplyListener listener;

    /**
     * The framework uses this constructor when it recreates the dialog; such an instance has null
     * fields and closes itself in onCreateView.
     */
    public CountryDialog() {
    }

    public CountryDialog(List<Location> locations, Location selectedLocation, ApplyListener listener) {
        this.locations = locations;
        this.selectedLocation = selectedLocation;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog takes the app theme rather than a dialog theme, and both its content and its
        // window fill the screen; the view returned by onCreateView becomes the dialog's content.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when a keyboard
        // opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its countries nor its listener, so it
        // closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        View root = inflater.inflate(R.layout.dialog_country, container, false);
        Lexics.getInstance().bindView(root);
        root.findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());

        CountryAdapter adapter = new CountryAdapter(locations, selectedLocation);
        // The choice is reported first, and only then does the dialog close.
        adapter.setListener(location -> {
            if (listener != null)
                listener.onApply(location);
            dismiss();
        });
        RecyclerView rView = root.findViewById(R.id.rView);
        rView.setLayoutManager(new LinearLayoutManager(getContext()));
        rView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained instance, clearing the dismiss message keeps the dialog from closing when
        // its view is destroyed on a configuration change.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    public interface ApplyListener {
        void onApply(Location location);
    }
}
