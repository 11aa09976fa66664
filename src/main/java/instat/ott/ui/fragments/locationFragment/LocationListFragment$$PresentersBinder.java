/*
 * Lets Moxy create and attach the presenter for LocationListFragment: getPresenterFields returns a
 * list with a single PresenterField. That field's providePresenter asks the fragment's
 * provideCountryListPresenter for a new instance, and its bind stores the presenter Moxy supplies
 * into the fragment's package-visible presenter field.
 */
package instat.ott.ui.fragments.locationFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class LocationListFragment$$PresentersBinder extends moxy.PresenterBinder<LocationListFragment> {
  @Override
  public List<moxy.presenter.PresenterField<? super LocationListFragment>> getPresenterFields() {
    List<moxy.presenter.PresenterField<? super LocationListFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  /**
   * bind presenter LocationListPresenter to field LocationListFragment.presenter
   */
  public class PresenterBinder extends PresenterField<LocationListFragment> {
    public PresenterBinder() {
      super("presenter", null, LocationListPresenter.class);
    }

    @Override
    public void bind(LocationListFragment target, MvpPresenter presenter) {
      // The cast expects the LocationListPresenter made by providePresenter, and another type
      // would throw ClassCastException.
      target.presenter = (LocationListPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LocationListFragment target) {
      return target.provideCountryListPresenter();
    }
  }
}
