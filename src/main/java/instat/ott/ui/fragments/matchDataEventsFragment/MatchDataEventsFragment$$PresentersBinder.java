/*
 * Binds the events fragment's single Moxy presenter field, named "presenter". Moxy gets a new
 * instance from the fragment's provider method and then writes it back into the fragment's field
 * through bind.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MatchDataEventsFragment$$PresentersBinder extends moxy.PresenterBinder<MatchDataEventsFragment> {

	@Override
	public List<PresenterField<? super MatchDataEventsFragment>> getPresenterFields() {
		List<PresenterField<? super MatchDataEventsFragment>> presenters = new ArrayList<>(1);

		presenters.add(new PresenterBinder());
		return presenters;
	}

	public class PresenterBinder extends PresenterField<MatchDataEventsFragment> {
		public PresenterBinder() {
			super("presenter", null, MatchDataEventsPresenter.class);
		}

		@Override
		public void bind(MatchDataEventsFragment target, MvpPresenter presenter) {
			// The cast relies on Moxy handing back the instance that providePresenter created
			// below.
			target.presenter = (MatchDataEventsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MatchDataEventsFragment target) {
			// Delegates to the fragment's @ProvidePresenter method, so each instance is a plain
			// new MatchDataEventsPresenter.
			return target.provideMatchDataEmptyPresenter();
		}
	}

}
