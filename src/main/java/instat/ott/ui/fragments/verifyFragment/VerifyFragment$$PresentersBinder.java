/*
 * Gives the Moxy framework the single presenter field of VerifyFragment. One descriptor creates
 * the presenter through provideVerifyPresenter and stores it, cast to VerifyPresenter, in the
 * fragment's presenter field.
 */
package instat.ott.ui.fragments.verifyFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class VerifyFragment$$PresentersBinder extends moxy.PresenterBinder<VerifyFragment> {

    public class PresenterBinder extends PresenterField<VerifyFragment> {
        public PresenterBinder() {
            super("presenter", null, VerifyPresenter.class);
        }

        @Override
        public void bind(VerifyFragment target, MvpPresenter presenter) { target.presenter = (VerifyPresenter) presenter; }

        @Override
        public MvpPresenter<?> providePresenter(VerifyFragment target) { return target.provideVerifyPresenter(); }
    }

    @Override
    public List<PresenterField<? super VerifyFragment>> getPresenterFields() {
        // Capacity 1 matches the single annotated presenter field.
        List<PresenterField<? super VerifyFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }
}
