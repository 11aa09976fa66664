/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single
 * PresenterField: providePresenter asks the fragment for a new presenter, and bind stores the
 * resolved presenter in the fragment's package-private field.
 */
package instat.ott.ui.fragments.matchDataTabsFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MatchDataTabsFragment$$PresentersBinder extends moxy.PresenterBinder<MatchDataTabsFragment> {
  @Override
  public List<PresenterField<? super MatchDataTabsFragment>> getPresenterFields() {
    List<PresenterField<? super MatchDataTabsFragment>>presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<MatchDataTabsFragment> {
    public PresenterBinder() {
      // The tag "presenter" names the field, and the class tells Moxy which presenter type this
      // field holds.
      super("presenter", null, MatchDataTabsPresenter.class);
    }

    @Override
    public void bind(MatchDataTabsFragment target,
        MvpPresenter presenter) {
      target.presenter = (MatchDataTabsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        MatchDataTabsFragment target) {
      MatchDataTabsPresenter presenter = target.provideMatchDataTabsPresenter();
      return presenter;
    }
  }
}
