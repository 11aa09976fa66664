/*
 * Tells Moxy how to fill the dialog's presenter field. getPresenterFields returns a list with one
 * PresenterField entry. That entry's providePresenter asks the dialog for a new instance through
 * its own providePresenter method, and its bind casts the resulting MvpPresenter to
 * FilterEventsPresenter and stores it in the dialog's package-private presenter field.
 */
package instat.ott.ui.dialog.filterEventsDialog;

public class FilterEventsDialog$$PresentersBinder extends moxy.PresenterBinder<FilterEventsDialog> {
    public class PresenterBinder extends moxy.presenter.PresenterField<FilterEventsDialog> {
        public PresenterBinder() {
            super("presenter", null, instat.ott.ui.dialog.filterEventsDialog.FilterEventsPresenter.class);
        }

        @Override
        public void bind(FilterEventsDialog target, moxy.MvpPresenter presenter) {
            target.presenter = (instat.ott.ui.dialog.filterEventsDialog.FilterEventsPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(FilterEventsDialog target) {
            return target.providePresenter();
        }

    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super FilterEventsDialog>> getPresenterFields() {
        java.util.List<moxy.presenter.PresenterField<? super FilterEventsDialog>> presenterFields = new java.util.ArrayList<>(1);
        presenterFields.add(new PresenterBinder());
        return presenterFields;
    }
}
