/*
 * Lets Moxy find and fill the presenter field of MatchDataEmptyFragment. getPresenterFields
 * returns a single PresenterField that gets its presenter from the fragment's
 * provideMatchDataEmptyPresenter and writes it into the fragment's presenter field.
 */
package instat.ott.ui.fragments.matchDataEmptyFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.PresenterField;

public class MatchDataEmptyFragment$$PresentersBinder extends moxy.PresenterBinder<MatchDataEmptyFragment>
{
    @Override
    public List<moxy.presenter.PresenterField<? super MatchDataEmptyFragment>> getPresenterFields()
    {
        List<moxy.presenter.PresenterField<? super MatchDataEmptyFragment>> __fields = new ArrayList<>(1);

        // One entry, since the fragment declares one injected presenter.
        __fields.add(new PresenterBinder());

        return __fields;
    }

    public class PresenterBinder extends PresenterField<MatchDataEmptyFragment>
    {
        public PresenterBinder()
        {
            super("presenter", null, MatchDataEmptyPresenter.class);
        }

        @Override
        public void bind(MatchDataEmptyFragment target, moxy.MvpPresenter presenter)
        {
            target.presenter = (MatchDataEmptyPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(MatchDataEmptyFragment target)
        {
            // Defers creation to the fragment's @ProvidePresenter method rather than the default
            // constructor.
            return target.provideMatchDataEmptyPresenter();
        }

    }
}
