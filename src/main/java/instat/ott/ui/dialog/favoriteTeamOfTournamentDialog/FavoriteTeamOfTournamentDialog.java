/*
 * Shows teams in a two-column grid inside a full-screen dialog. Picking a team stores it and
 * enables Apply; Apply then slides the panel down, dismisses the dialog and hands the picked team
 * to the ApplyListener. Teams, sport and listener arrive only through the three-argument
 * constructor. The back button runs the same slide-down close as Apply. Moxy supplies the
 * presenter, and showProgress toggles the fLProgressBar view inside the inflated layout.
 */
package instat.ott.ui.dialog.favoriteTeamOfTournamentDialog;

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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavo.ott_api.models.ProfileTeam.SimpleTeam;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;
import instat.ott.ui.adapter.SimpleTeamAdapter;

import java.util.List;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class FavoriteTeamOfTournamentDialog extends MvpAppCompatDialogFragment implements FavoriteTeamOfTournamentView {

    @InjectPresenter
    FavoriteTeamOfTournamentPresenter presenter;

    /**
     * Moxy calls this through the presenters binder whenever it needs a new presenter for the
     * dialog.
     */
    @ProvidePresenter
    FavoriteTeamOfTournamentPresenter providePresenter() {

        return new FavoriteTeamOfTournamentPresenter();
    }

    @BindView(R.id.teamsRecyclerView)
    RecyclerView teamsRecyclerView;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.animArea)
    ConstraintLayout animArea;
    @BindView(R.id.group1TextView)
    TextView group1TextView;
    @BindView(R.id.group2TextView)
    TextView group2TextView;
    SimpleTeamAdapter simpleTeamAdapter;

    private View view;
    private ApplyListener listener;
    private Animation animationUp;
    private Animation animationDown;
    /**
     * Null until the adapter reports a click; the same callback enables Apply.
     */
    SimpleTeam selectedTeam;

    List<SimpleTeam> teams;
    int sport;



    public interface ApplyListener {
        void onApply(SimpleTeam team);
    }

    public FavoriteTeamOfTournamentDialog(List<SimpleTeam> teams, int sport, ApplyListener listener) {

        this.listener = listener;
        this.sport = sport;
        this.teams = teams;
    }

    public FavoriteTeamOfTournamentDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press animates the panel out through closeDialog instead of dismissing at once.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The empty RelativeLayout only fills the window at first; the DialogFragment later
        // installs the view from onCreateView as the dialog content.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        // A translucent black window background shades the screen behind the panel.
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_0_7);

        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.setContentView(relativeLayout);
        // On phones the window sits at the bottom and the dim flag is cleared, so only the
        // background colour darkens the screen.
        if( ! App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            final Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither its teams nor its listener, so it closes.
        if (listener == null) {
            dismiss();
            return null;
        }
        view = inflater.inflate(R.layout.dialog_favorite_team_of_tournament, container, false);
        ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);
        // Both labels share lexic 7850 and differ only by the appended number.
        group1TextView.setText(Lexics.getInstance().get(7850) + " 1");
        group2TextView.setText(Lexics.getInstance().get(7850) + " 2");
        // closeDialog uses animationDown, so it needs this view setup to have run first.
        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        animArea.startAnimation(animationUp);
        setAdapters();
        return view;
    }

    private void setAdapters() {
        simpleTeamAdapter = new SimpleTeamAdapter(teams, sport,
                new SimpleTeamAdapter.OnTeamClickListener() {
                    @Override
                    public void onSelect(SimpleTeam team) {

                        selectedTeam = team;
                        btnApply.setEnabled(true);
                    }
                });
        teamsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        teamsRecyclerView.setAdapter(simpleTeamAdapter);
    }

    private void closeDialog() {
        // Dismissal waits for the slide-down to end, so the panel is seen leaving; the animation
        // listener is replaced on each close.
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

    @OnClick(R.id.btnApply)
    public void onApplyClick() {
        closeDialog();
        // closeDialog only starts the animation, so the listener gets the team before the dialog
        // is dismissed.
        if (listener != null) listener.onApply(selectedTeam);
    }

    @Override
    public void showProgress(Boolean show) {

        // The lookup runs in the inflated view on each call, so view must already be set.
        if (show) view.findViewById(R.id.fLProgressBar).setVisibility(View.VISIBLE);
        else view.findViewById(R.id.fLProgressBar).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // With a retained instance, clearing the dismiss message keeps the dialog's dismissal
        // during view teardown from reaching the fragment, so the fragment itself is not removed.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }
}
