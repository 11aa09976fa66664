/*
 * Shows a full-window dialog, anchored to the bottom on phones, where the user picks one
 * tournament of a given sport or clears the pick, then applies it. Opening the view slides a panel
 * up and asks the presenter for tournaments, which arrive through the TournamentView callback
 * bindTournamentsList and fill a FilterAdapter list. Taps go to onSelect, which updates
 * activeTournament, and the search field narrows the adapter. Apply hands activeTournament to the
 * ApplyListener, and each close path runs closeDialog, which dismisses only after the slide-down
 * ends.
 */
package instat.ott.ui.dialog.tournamentDialogView;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;
import instat.ott.customView.clearableEditText.ClearableEditText;
import instat.ott.model.Filter;
import instat.ott.model.sports.Sport;
import instat.ott.ui.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class TournamentDialog extends MvpAppCompatDialogFragment implements TournamentView {
    @InjectPresenter
    TournamentPresenter presenter;

    private Sport activeSport;
    private Tournament activeTournament;
    /**
     * Tournaments last passed to bindTournamentsList; onSelect searches this list to map a tapped
     * filter back to its Tournament.
     */
    private List<Tournament> filtersList;

    @BindView(R.id.animArea)
    RelativeLayout animArea;

    private Animation animationDown;
    private Animation animationUp;

    /**
     * Set only by the three-argument constructor, so a null listener marks an instance built by
     * the empty constructor.
     */
    private ApplyListener listener;
    /**
     * Stays null until the first tournament list arrives, which is why the search watcher checks
     * it.
     */
    private FilterAdapter adapter;

    @ProvidePresenter
    TournamentPresenter providePresenter() {
        return new TournamentPresenter();
    }

    private View view;

    /**
     * Arguments are held in fields, not a Bundle, so they are lost when the fragment is rebuilt
     * through the empty constructor.
     */
    public TournamentDialog(Sport sport, Tournament tournament, ApplyListener listener) {
        this.activeSport = sport;
        this.activeTournament = tournament;
        this.listener = listener;
    }

    public TournamentDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses run the slide-down animation instead of closing at once.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_NOTHING keeps the keyboard from resizing or panning the window when the search
        // field gets focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_0_7);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setContentView(relativeLayout);
        // set place animation on bottom or fullscreen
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Recreated by the system, the dialog has lost its listener, so it closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_tournament_filter_list, container, false);
        ButterKnife.bind(this, view);

        Lexics.getInstance().bindView(view);

        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        animArea.startAnimation(animationUp);
        view.findViewById(R.id.applyBtn).setOnClickListener(v -> {
            if (listener != null) {
                // activeTournament may be null here, meaning no tournament is picked.
                listener.onApply(activeTournament);
            }
            this.closeDialog();
        });

        view.findViewById(R.id.closeBtn).setOnClickListener((View view) -> closeDialog());

        ClearableEditText searchEditText = view.findViewById(R.id.searchField);

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter == null)
                    return;
                // Clearing the text passes null to search instead of an empty string.
                if (s.length() > 0) {
                    adapter.search(s.toString());
                } else {
                    adapter.search(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The list is filled later, when bindTournamentsList is called with the result.
        presenter.getTournaments(activeSport);
        return view;
    }

    private void closeDialog() {
        // The listener is set on each call, and dismiss runs in onAnimationEnd so the panel
        // finishes sliding out before the dialog goes away.
        animationDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                TournamentDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        animArea.startAnimation(animationDown);
    }


    @Override
    public void bindTournamentsList(List<Tournament> tournaments) {
        this.filtersList = tournaments;
        List<Filter> filters = new ArrayList<>();

        // Leading entry with id -1; onSelect treats that id as clearing the pick.
        filters.add(new Filter(-1, Lexics.getInstance().get(15116)));
        for (Tournament tournament : tournaments) {
            filters.add(new Filter(tournament, activeTournament));
        }
        this.adapter = new FilterAdapter();

        adapter.setListener((Filter filter) -> {
            onSelect(filter);
        });
        RecyclerView rv = view.findViewById(R.id.rView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(filters);
        // The adapter is attached only if setList left it holding a list.
        if (adapter.getList() != null) {
            rv.setAdapter(adapter);
        }
        showProgress(false);
    }

    @Override
    public void showProgress(Boolean isShow) {
        if (isShow) {
            view.findViewById(R.id.fLProgressBar).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.fLProgressBar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment, clearing the dismiss message keeps the view teardown from
        // sending a dismiss for the dialog.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Id -1 clears the pick; an active filter selects the tournament whose id equals its id and
     * whose sport equals its subId; an inactive one clears the pick. If no tournament matches,
     * activeTournament keeps its old value. Example: an active filter with id 7 and subId 2
     * selects the tournament with id 7 and sport 2.
     */
    private void onSelect(Filter filter) {
        if (filter.getId() == -1) {
            this.activeTournament = null;
        } else {
            if (filter.isActive()) {
                for (Tournament tournament : filtersList) {
                    if (tournament.getId() == filter.getId() && tournament.getSport() == filter.getSubId()) {
                        this.activeTournament = tournament;
                        return;
                    }
                }
            } else {
                this.activeTournament = null;
            }
        }
    }

    /**
     * Receives the picked tournament, or null when none is picked, when Apply is tapped.
     */
    public interface ApplyListener {
        void onApply(Tournament tournament);
    }
}
