/*
 * Runs the main filter screen, which stages edits to the shared ActiveFilter and writes them back
 * only when the user applies. onCreateView copies the filter's two switch flags and its sport and
 * tournament into working fields and shows them. The switch listeners and the sport and tournament
 * dialogs change only those working fields. clickBtnApply writes all four back and finishes the
 * activity, while clickBackBtn finishes it and leaves ActiveFilter as it was. Picking a sport
 * clears the tournament, and picking a tournament looks up its sport in DBService.
 */
package instat.ott.ui.fragments.filtersFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.common.ActiveFilter;
import instat.ott.common.Lexics;
import instat.ott.model.sports.Sport;
import instat.ott.ui.dialog.SportDialog;
import instat.ott.ui.dialog.tournamentDialogView.TournamentDialog;

import moxy.MvpAppCompatFragment;

public class MainFilterFragment extends MvpAppCompatFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so these are usable only while the view exists.
     */
    @BindView(R.id.isHideScore)
    Switch isHideScore;
    @BindView(R.id.isShowAvailable)
    Switch isShowAvailable;
    @BindView(R.id.sportType)
    TextView sportType;
    @BindView(R.id.tournamentType)
    TextView tournamentType;


    private Sport sport;
    private Tournament tournament;
    private Boolean _isHideScore;
    private Boolean _isShowAvailable;

    private Unbinder unbinder;

    /**
     * These start as empty objects, but onCreateView replaces them with the filter's values, which
     * may be null.
     */
    Sport tempChoiceSport = new Sport();
    Tournament  tempChoiceTournament = new Tournament();


    public MainFilterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        // Staging the values locally is what lets Back leave the shared filter untouched.
        _isHideScore = ActiveFilter.getInstance().isHideScore();
        _isShowAvailable = ActiveFilter.getInstance().isShowAvailable();
        // The chained assignment puts the same object in both fields; after this only the temp
        // fields follow the dialogs.
        tempChoiceSport = sport = ActiveFilter.getInstance().getSport();
        tempChoiceTournament = tournament = ActiveFilter.getInstance().getTournament();


        // The checked state is set before the listeners are attached, so loading these values does
        // not fire the listeners.
        isHideScore.setChecked(_isHideScore);
        isShowAvailable.setChecked(_isShowAvailable);

        isHideScore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            _isHideScore = isChecked;
        });

        isShowAvailable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            _isShowAvailable = isChecked;

        });

        // A null sport or tournament is shown as the " — " placeholder, which the dialog callbacks
        // also use.
        sportType.setText(tempChoiceSport != null ? tempChoiceSport.getName() : " — ");
        tournamentType.setText(tempChoiceTournament != null ? tempChoiceTournament.getTitle() : " — ");

        return view;
    }


    @OnClick(R.id.backBtn)
    public void clickBackBtn(View view) {
        // Closes the screen without touching ActiveFilter, so any staged edits are lost.
        requireActivity().finish();
    }

    @OnClick(R.id.btnApply)
    public void clickBtnApply(View view) {
        // Writes every staged value, nulls included, so a sport chosen without a tournament stores
        // a null tournament.
        ActiveFilter.getInstance().setHideScore(_isHideScore);
        ActiveFilter.getInstance().setShowAvailable(_isShowAvailable);
        ActiveFilter.getInstance().setSport(tempChoiceSport);
        ActiveFilter.getInstance().setTournament(tempChoiceTournament);

        requireActivity().finish();
    }


    @OnClick(R.id.sportBtn)
    public void clickSportBtn(View view) {
        // The dialog gets the current working sport, and its callback receives the selection,
        // which may be null.
        new SportDialog(tempChoiceSport, (Sport selectedSport) -> {
            tempChoiceSport = selectedSport;
            sportType.setText(selectedSport != null ? selectedSport.getName() : " — ");
            // A new sport invalidates the previously chosen tournament
            tempChoiceTournament = null;
            tournamentType.setText(" — ");
        }).show(getChildFragmentManager(), "");
    }

    @OnClick(R.id.tournamentBtn)
    public void clickTournamentBtn(View view) {
        // The working sport is passed too, and it can be null after a sport pick that returned
        // null.
        new TournamentDialog(tempChoiceSport, tempChoiceTournament, (Tournament selectedTournaments) -> {
            tempChoiceTournament = selectedTournaments;
            tournamentType.setText(selectedTournaments != null ? selectedTournaments.getTitle() : " — " );
            if (tempChoiceTournament != null) {
                // Pick the sport that belongs to the chosen tournament
                DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();
                // The lookup is asynchronous, so tempChoiceSport keeps the previous sport until
                // this emits; an Apply pressed before then stores the old sport with the new
                // tournament.
                dbService.getObjectByParamInt(Sport.class, "id", tempChoiceTournament.getSport())
                        .subscribe(sport -> {
                            // Stores the result of getCopyObjRealm rather than the emitted object
                            // itself.
                            tempChoiceSport = (Sport) dbService.getCopyObjRealm(sport);
                            sportType.setText(tempChoiceSport != null ? tempChoiceSport.getName() : " — ");
                        });
            }
        }).show(getChildFragmentManager(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a teardown where onCreateView never reached bind; unbind clears
        // the bound views and click listeners.
        if (unbinder != null) unbinder.unbind();
    }
}
