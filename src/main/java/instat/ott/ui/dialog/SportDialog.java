/*
 * Bottom-sheet dialog that lists every stored sport after a leading entry with id -1, and lets the
 * user pick one that is reported only when the apply button is pressed. onCreateView inflates the
 * list layout, starts the slide-up animation, wires the buttons and subscribes to the database
 * query. onFilterSports turns the result into Filter rows for the adapter, and each row tap goes
 * to onSelect, which updates activeSport. Apply passes activeSport to ApplyListener and then
 * closes, while the close button and back press only close, so a pick that is not applied is never
 * reported. Closing plays the slide-down animation on animArea and dismisses the dialog when it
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.common.Lexics;
import instat.ott.model.Filter;
import instat.ott.model.sports.Sport;
import instat.ott.ui.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class SportDialog extends DialogFragment {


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


    private Animation animationUp;
    private Animation animationDown;
    private View view = null;
    private DBService dbService;
    /**
     * Sports from the last query. onSelect searches this list by id, so it must be filled before
     * any row can be tapped.
     */
    private List<Sport> filtersList;
    private FilterAdapter adapter;
    /**
     * Current choice, where null stands for the id -1 entry or for no choice. It starts as the
     * value given to the constructor.
     */
    private Sport activeSport;
    private ApplyListener listener;


    public interface ApplyListener {

        void onApply(Sport activeSport);
    }

    /**
     * The system restores a fragment through the no-argument constructor, so these values exist
     * only on an instance built with this one.
     */
    public SportDialog(final Sport activeSport, final ApplyListener listener) {
        this.activeSport = activeSport;
        this.listener = listener;
    }

    public SportDialog() {}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press runs the same animated close as the close button instead of dismissing at
        // once.
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        final RelativeLayout content = new RelativeLayout(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_0_7);
        content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(content);
        // On phones the window is anchored to the bottom of the screen and its dim flag is
        // cleared. The translucent black window background set above covers the rest of the
        // screen.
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
        // Recreated by the system, the dialog has lost its listener, so it closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_filter_list, container, false);
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

        animArea.startAnimation(animationUp);


        filterName.setText("Спорт");

        // Only this button reports activeSport, and it does so before the close animation starts.
        applyBtn.setOnClickListener(view1 -> {
            if  (listener != null)
                listener.onApply(activeSport);
            closeDialog();
        });
        closeBtn.setOnClickListener(view1 -> {
            closeDialog();
        });

        dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();

        // The query result is passed through getCopyListRealm, and that result goes to
        // onFilterSports to build the rows.
        dbService.getAll(Sport.class).subscribe(res -> {
            List<Sport> copy = (List) dbService.getCopyListRealm(res);
            onFilterSports(copy);
        });

        return view;
    }

    private void closeDialog() {
        // The animation listener is set on every close so that dismiss runs only after the
        // slide-down animation ends. Calling dismiss directly would cut the animation off.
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

    /**
     * Builds one row per sport after a first row with id -1, so three stored sports give four
     * rows. Each sport row is built from that sport and the current activeSport. Every call
     * creates a new adapter with onSelect as its row listener.
     */
    private void onFilterSports(List<Sport> sports) {
        filtersList = sports;
        List<Filter> filterList = new ArrayList<>();
        filterList.add(new Filter(-1, Lexics.getInstance().get(15116)));
        Filter filter;
        for (Sport sport : sports) {
            filter = new Filter(sport, activeSport);
            filterList.add(filter);
        }
        adapter = new FilterAdapter();
        adapter.setListener(this::onSelect);
        rView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(filterList);
        if (adapter.getList() != null) {
            rView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained instance, clearing the dismiss message stops the view teardown from also
        // dismissing the dialog.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }


    /**
     * Maps a tapped row back to a sport without reporting it, since only apply reports. If the
     * row's isActive is true, activeSport becomes the sport with the same id in filtersList, and
     * the method returns. For example, an active row with id 7 selects sport 7. If no sport has
     * that id, activeSport keeps its old value. An inactive sport row clears the choice.
     */
    private void onSelect(final Filter filter) {

        // id -1 is the "all sports" entry
        if (filter.getId() == -1) {
            activeSport = null;
        }
        else {
            if (filter.isActive()) {
                for (Sport sport : filtersList) {
                    if (sport.getId() == filter.getId()) {
                        activeSport = sport;
                        return;
                    }
                }
            }
            else {
                activeSport = null;
            }
        }
    }

}
