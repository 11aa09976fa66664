/*
 * Registers one presenter field, named "presenter", on the fragment with Moxy, which gets the
 * presenter from the fragment's provider method and then writes it back into that field.
 */
package instat.ott.ui.fragments.matchDataTournametVideos;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MatchDataTournamentVideosFragment$$PresentersBinder extends moxy.PresenterBinder<MatchDataTournamentVideosFragment> {
    @Override
    public List<PresenterField<? super MatchDataTournamentVideosFragment>> getPresenterFields() {
        List<PresenterField<? super MatchDataTournamentVideosFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<MatchDataTournamentVideosFragment> {
        public PresenterBinder() {
            super("presenter", null, MatchDataTournamentVideosPresenter.class);
        }

        @Override
        public void bind(MatchDataTournamentVideosFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns a
            // MatchDataTournamentVideosPresenter.
            target.presenter = (MatchDataTournamentVideosPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MatchDataTournamentVideosFragment target) {
            // Delegates creation to the fragment's @ProvidePresenter method, so a new presenter is
            // built there rather than by default construction.
            return target.provideMatchDataEmptyPresenter();
        }
    }
}
