/*
 * Bottom-sheet dialog that lists a leading entry with id -1 plus only the stored sports whose ids
 * are in sportsOnCurrentDay, and reports a pick as soon as a row is tapped. onCreateView inflates
 * the layout, starts the slide-up animation, sets the title and subscribes to the database query.
 * onFilterSports filters the result into Filter rows for a SportsAdapter. A tap goes to onSelect,
 * which sets activeSport, calls ApplyListener and starts the animated close. The close button,
 * cancelArea and back press only close. No check for a missing listener is made on creation;
 * onSelect skips the call when the listener is null.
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
import butterknife.OnClick;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.common.Lexics;
import instat.ott.model.Filter;
import instat.ott.model.sports.Sport;
import instat.ott.ui.adapter.SportsAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SportDialogFeed extends DialogFragment {


    @BindView(R.id.animArea)
    RelativeLayout animArea;
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @BindView(R.id.filterName)
    TextView filterName;
    @BindView(R.id.rView)
    RecyclerView rView;


    private Animation animationUp;
    private Animation animationDown;
    private View view = null;
    private DBService dbService;
    private List<Sport> filtersList;
    private SportsAdapter adapter;
    /**
     * Ids of the sports to show; a stored sport whose id is missing here is left out of the list.
     * It is empty unless passed to the constructor, so an instance built with the no-argument
     * constructor shows only the first row.
     */
    HashSet<Integer> sportsOnCurrentDay = new HashSet<>();
    private Sport activeSport;
    private ApplyListener listener;


    public interface ApplyListener {

        void onApply(Sport activeSport);
    }

    public SportDialogFeed () {}

    /**
     * Values set here are lost when the system rebuilds the fragment through the no-argument
     * constructor.
     */
    public SportDialogFeed(HashSet<Integer> sportsOnCurrentDay, final Sport activeSport, final ApplyListener listener) {
        this.sportsOnCurrentDay = sportsOnCurrentDay;
        this.activeSport = activeSport;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press plays the animated close instead of dismissing at once.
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
        // On phones the window is anchored to the bottom and its dim flag is cleared, leaving the
        // translucent window background to cover the screen.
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
        view = inflater.inflate(R.layout.dialog_sport_list, container, false);
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

        animArea.startAnimation(animationUp);


        filterName.setText(Lexics.getInstance().get(17927));

        closeBtn.setOnClickListener(view1 -> {
            closeDialog();
        });

        dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();

        // The query result is passed through getCopyListRealm, then filtered and shown by
        // onFilterSports.
        dbService.getAll(Sport.class).subscribe(res -> {
            List<Sport> copy = (List) dbService.getCopyListRealm(res);
            onFilterSports(copy);
        });

        return view;
    }

    private void closeDialog() {
        // dismiss waits for the slide-down animation to end, so the sheet is seen leaving before
        // the fragment goes.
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
     * Stored sports with ids 1, 2 and 3 and a sportsOnCurrentDay of {3, 1} give rows for -1, 1 and
     * 3, in the order of the stored list rather than the set. filtersList keeps every stored
     * sport, so onSelect can still resolve any id. Each call replaces the adapter, with onSelect
     * as its row listener.
     */
    private void onFilterSports(List<Sport> sports) {
        filtersList = sports;
        List<Filter> filterList = new ArrayList<>();
        filterList.add(new Filter(-1, Lexics.getInstance().get(13824)));
        Filter filter;
        for (Sport sport : sports) {
            // only sports that have events on the current day
            if (sportsOnCurrentDay.contains(sport.getId())) {
                filter = new Filter(sport, activeSport);
                filterList.add(filter);
            }
        }
        adapter = new SportsAdapter();
        adapter.setListener(this::onSelect);
        rView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(filterList);
        if (adapter.getList() != null) {
            rView.setAdapter(adapter);
        }
    }

    /**
     * A tap on cancelArea closes with the animation and reports nothing. The click handler is
     * attached by SportDialogFeed_ViewBinding.
     */
    @OnClick(R.id.cancelArea)
    public void onCancel() {

        closeDialog();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }


    /**
     * Having a click handler makes animArea consume its own taps, so those taps are not passed to
     * views beneath it. The body does nothing.
     */
    @OnClick(R.id.animArea)
    public void onAnimArea() {
    }


    /**
     * Sets activeSport from the tapped row, reports it at once and closes. An active sport row
     * selects the sport with the same id, and break leaves the loop so the report still runs. If
     * no id matches, the previous activeSport is reported. An inactive sport row reports null, the
     * same as the first row.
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
                        break;
                    }
                }
            }
            else {
                activeSport = null;
            }
        }
        if  (listener != null)
            listener.onApply(activeSport);
        closeDialog();
    }

}
