/*
 * Describes to Moxy the dialog's single presenter field. Moxy creates the presenter through the
 * dialog's own providePresenter method and then writes it into the dialog's presenter field
 * through bind.
 */
package instat.ott.ui.dialog.favoriteTeamOfTournamentDialog;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class FavoriteTeamOfTournamentDialog$$PresentersBinder extends moxy.PresenterBinder<FavoriteTeamOfTournamentDialog> {

	@Override
	public List<PresenterField<? super FavoriteTeamOfTournamentDialog>> getPresenterFields() {
		List<PresenterField<? super FavoriteTeamOfTournamentDialog>> presenters = new ArrayList<>(1);
		presenters.add(new PresenterBinder());
		return presenters;
	}

	public class PresenterBinder extends PresenterField<FavoriteTeamOfTournamentDialog> {
		public PresenterBinder() {
			// Registers the field under the name "presenter" together with the presenter class it
			// holds.
			super("presenter", null, FavoriteTeamOfTournamentPresenter.class);
		}

		@Override
		public void bind(FavoriteTeamOfTournamentDialog target, MvpPresenter presenter) {
			target.presenter = (FavoriteTeamOfTournamentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FavoriteTeamOfTournamentDialog target) {
			return target.providePresenter();
		}
	}
}
