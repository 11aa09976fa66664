/*
 * A full-screen dialog slides up and lets the user tick event types and the players of both teams.
 * It then hands the edited filters back through ApplyListener. All three grid adapters and the
 * three "all" checkboxes read and write one private copy of EventsFilters, so the caller's object
 * stays untouched until Apply. A change in a grid adapter re-syncs its "all" checkbox, and a
 * change in an "all" checkbox sets every entry of its filter and refreshes the matching adapter.
 * Only the three-argument constructor supplies the filters, match and listener that onCreateView
 * needs; without them the dialog closes itself at once.
 */
package instat.ott.ui.dialog.filterEventsDialog;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.model.EventsFilters;
import instat.ott.model.MatchInfoBundle;
import instat.ott.ui.adapter.FilterEventsAdapter;
import instat.ott.ui.adapter.FilterTeamPlayersAdapter;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class FilterEventsDialog extends MvpAppCompatDialogFragment implements FilterEventsView {
    @InjectPresenter
    FilterEventsPresenter presenter;
    @BindView(R.id.animArea)
    ConstraintLayout animArea;
    @BindView(R.id.eventsRecyclerView)
    RecyclerView eventsRecyclerView;
    @BindView(R.id.team1PlayersRecyclerView)
    RecyclerView team1PlayersRecyclerView;
    @BindView(R.id.team2PlayersRecyclerView)
    RecyclerView team2PlayersRecyclerView;
    
    @BindView(R.id.allEventsCheckBox)
    CheckBox allEventsCheckBox;

    @BindView(R.id.allTeam1PlayersCheckBox)
    CheckBox allTeam1PlayersCheckBox;

    @BindView(R.id.allTeam2PlayersCheckBox)
    CheckBox allTeam2PlayersCheckBox;

    private View view;
    FilterEventsAdapter filterEventsAdapter;
    FilterTeamPlayersAdapter filterTeam1PlayersAdapter, filterTeam2PlayersAdapter;
    /**
     * Each adapter and each checkbox handler edits this copy, and onApplyClick hands it back.
     */
    EventsFilters eventsFilters;
    private Animation animationUp, animationDown;
    /**
     * Read only for the two team names shown on the team checkboxes.
     */
    MatchInfoBundle matchInfoBundle;

    /**
     * Null when the fragment was built through the no-argument constructor, which onCreateView
     * treats as the signal to close.
     */
    private ApplyListener listener;


    @ProvidePresenter
    FilterEventsPresenter providePresenter() {
        return new FilterEventsPresenter();
    }


    /**
     * The argument must be non-null, because it is read for logging and then duplicated through
     * the EventsFilters copy constructor.
     */
    public FilterEventsDialog(EventsFilters eventsFilters, MatchInfoBundle matchInfoBundle, ApplyListener listener) {
        D.d("MOB-436", "isAllEventsChecked:" + eventsFilters.isAllEventsChecked());
        this.eventsFilters = new EventsFilters(eventsFilters);
        this.listener = listener;
        this.matchInfoBundle = matchInfoBundle;
    }

    /**
     * Android's fragment framework recreates fragments through this constructor, and that path
     * leaves eventsFilters, matchInfoBundle and listener null.
     */
    public FilterEventsDialog() {

    }


    @Override
    @androidx.annotation.NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is routed through closeDialog, so the slide-down animation plays before the
        // dismissal instead of the dialog vanishing at once.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }

        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window keeps its size when the soft keyboard appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        RelativeLayout layout = new RelativeLayout(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_0_7);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The window is stretched to fill the screen so the content layout can cover it.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.setContentView(layout);

        // On phones the dialog sticks to the bottom edge without dimming behind
        if(!App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            Window dlgWindow = dialog.getWindow();
            WindowManager.LayoutParams wlp = dlgWindow.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            // The mask removes only the dim bit and keeps every other window flag as it was.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dlgWindow.setAttributes(wlp);
        }

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its filters nor its listener, so it
        // closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_events_filter_list, container, false);
        // This must run before anything below touches animArea, the checkboxes or the recycler
        // views, because those fields are filled by FilterEventsDialog_ViewBinding.
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);



        // closeDialog relies on animationDown, so it may run only after this point.
        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

        animArea.startAnimation(animationUp);

        view.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            closeDialog();
        });

        // The adapters must exist before the checkboxes are set, because setChecked fires the
        // bound handler when the state changes. For example, restoring a true isAllEventsChecked
        // flips the box, which calls onAllEventsCheckedChanged, which ticks every event entry and
        // calls filterEventsAdapter.
        setAdapters();

        allEventsCheckBox.setChecked(eventsFilters.isAllEventsChecked());
        allTeam1PlayersCheckBox.setChecked(eventsFilters.isAllPlayersTeam1Checked());
        allTeam1PlayersCheckBox.setText(matchInfoBundle.getMatch().getTeam1().getName());
        allTeam2PlayersCheckBox.setChecked(eventsFilters.isAllPlayersTeam2Checked());
        allTeam2PlayersCheckBox.setText(matchInfoBundle.getMatch().getTeam2().getName());

        return view;
    }

    private void setAdapters() {
        // After a single entry is toggled, the "all" box is set to whether every entry of the
        // events filter is now checked.
        filterEventsAdapter = new FilterEventsAdapter(eventsFilters, new FilterEventsAdapter.OnCheckedChangedListener() {
            @Override
            public void onChanged() {
                D.d("MOB-436", "onChanged");
                allEventsCheckBox.setChecked(eventsFilters.isAllManualChecked(eventsFilters.getEventsFilter()));
            }
        });
        // Each grid shows two columns.
        eventsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        eventsRecyclerView.setAdapter(filterEventsAdapter);

        // The boolean is true for the first team's adapter and false for the second team's;
        // otherwise both adapters share the same filters object.
        filterTeam1PlayersAdapter = new FilterTeamPlayersAdapter(eventsFilters, true,
                new FilterTeamPlayersAdapter.OnCheckedChangedListener() {
                    @Override
                    public void onChanged() {
                        D.d("MOB-436", "onChanged");
                        allTeam1PlayersCheckBox.setChecked(eventsFilters.isAllManualChecked(eventsFilters.getPlayersTeam1Filter()));
                    }
                });
        team1PlayersRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        team1PlayersRecyclerView.setAdapter(filterTeam1PlayersAdapter);

        filterTeam2PlayersAdapter = new FilterTeamPlayersAdapter(eventsFilters, false,
                new FilterTeamPlayersAdapter.OnCheckedChangedListener() {
                    @Override
                    public void onChanged() {
                        D.d("MOB-436", "onChanged");
                        allTeam2PlayersCheckBox.setChecked(eventsFilters.isAllManualChecked(eventsFilters.getPlayersTeam2Filter()));
                    }
                });
        team2PlayersRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        team2PlayersRecyclerView.setAdapter(filterTeam2PlayersAdapter);
        
    }

    /**
     * Only the animation starts here; dismiss runs in onAnimationEnd, so the dialog stays on
     * screen until the slide-down finishes. Each call replaces the listener on the shared
     * animationDown.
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

    /**
     * Because closeDialog only starts the animation, onApply receives the edited copy before the
     * dialog is actually dismissed.
     */
    @OnClick(R.id.btnApply)
    public void onApplyClick() {
        closeDialog();
        if(listener != null) {
            listener.onApply(eventsFilters);
        }
    }

    /**
     * The flag and every entry of the model are updated before the adapter is told, so the adapter
     * sees the new state when it redraws.
     */
    @OnCheckedChanged(R.id.allEventsCheckBox)
    public void onAllEventsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        eventsFilters.setAllEventsChecked(isChecked);
        eventsFilters.setAllChecked(eventsFilters.getEventsFilter(), isChecked);
        filterEventsAdapter.notifyAllEventsChanged(isChecked);
    }

    @OnCheckedChanged(R.id.allTeam1PlayersCheckBox)
    public void onAllTeam1PlayersCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        eventsFilters.setAllPlayersTeam1Checked(isChecked);
        eventsFilters.setAllChecked(eventsFilters.getPlayersTeam1Filter(), isChecked);
        filterTeam1PlayersAdapter.notifyAllEventsChanged(isChecked);
    }

    @OnCheckedChanged(R.id.allTeam2PlayersCheckBox)
    public void onAllTeam2PlayersCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        eventsFilters.setAllPlayersTeam2Checked(isChecked);
        eventsFilters.setAllChecked(eventsFilters.getPlayersTeam2Filter(), isChecked);
        filterTeam2PlayersAdapter.notifyAllEventsChanged(isChecked);
    }

    /**
     * The progress view is looked up in the inflated view each time, so this needs onCreateView to
     * have run first.
     */
    @Override
    public void showProgress(Boolean show) {
        if (show) {
            view.findViewById(R.id.fLProgressBar).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.fLProgressBar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Keeps a retained dialog from being dismissed along with its view
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }


    /**
     * Receives the dialog's own edited copy of the filters, not the object passed to the
     * constructor.
     */
    public interface ApplyListener{
        void onApply(EventsFilters eventsFilters);
    }


}
