/*
 * Moxy uses this to fill ProfileFragment's presenter field. The single PresenterField asks the
 * fragment's providePresenter to build a ProfilePresenter, and bind casts the result and stores it
 * in target.presenter.
 */
package instat.ott.ui.fragments.profileFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ProfileFragment$$PresentersBinder extends moxy.PresenterBinder<ProfileFragment> {

	public class PresenterBinder extends PresenterField<ProfileFragment> {
		public PresenterBinder() {
			// The field is keyed by its name "presenter", with a null presenter id and
			// ProfilePresenter as the class Moxy creates.
			super("presenter", null, ProfilePresenter.class);
		}

		@Override
		public void bind(ProfileFragment target, MvpPresenter presenter) {
			target.presenter = (ProfilePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ProfileFragment delegated) {
			return delegated.providePresenter();
		}
	}

	@Override
	public List<PresenterField<? super ProfileFragment>> getPresenterFields() {
		// The capacity is 1 because exactly one presenter field is bound.
		List<PresenterField<? super ProfileFragment>> list = new ArrayList<>(1);
		list.add(new PresenterBinder());
		return list;
	}
}
