/*
 * Tells Moxy how to supply TournamentDialog's presenter: getPresenterFields returns a single field
 * descriptor whose providePresenter builds the instance through the dialog's own factory method
 * and whose bind stores it into the dialog's presenter field.
 */
package instat.ott.ui.dialog.tournamentDialogView;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TournamentDialog$$PresentersBinder extends moxy.PresenterBinder<TournamentDialog> {

    @Override
    public List<PresenterField<? super TournamentDialog>> getPresenterFields() {
        List<PresenterField<? super TournamentDialog>> presenters = new ArrayList<PresenterField<? super TournamentDialog>>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<TournamentDialog> {


        public PresenterBinder() {
            // Registers the field under the tag "presenter" with TournamentPresenter as its type.
            super("presenter", null, TournamentPresenter.class);
        }


        @Override
        public void bind(TournamentDialog target, MvpPresenter presenter) {
            target.presenter = (TournamentPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(TournamentDialog target) {
            return target.providePresenter();
        }

    }

}
