/*
 * Tells the presenter framework that the fragment has one injectable presenter field, how to
 * create its presenter and how to store it back into the fragment. getPresenterFields returns that
 * single descriptor; the framework calls providePresenter when it needs a new instance and bind to
 * assign the instance it keeps.
 */
package instat.ott.ui.fragments.matchDataToVideoFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MatchDataToVideoFragment$$PresentersBinder extends moxy.PresenterBinder<MatchDataToVideoFragment> {
  
        
  @Override
  public List<PresenterField<? super MatchDataToVideoFragment>> getPresenterFields() {
    List<PresenterField<? super MatchDataToVideoFragment>> list = new ArrayList<>(1);
    // One entry because the fragment declares exactly one injected presenter field.
    list.add(new PresenterBinder());
    return list;
  }

  
    
    /**
     * Class that generates id of presenter (a field from {@link MatchDataToVideoFragment}) and manages binding/unbinding of presenter in target {@link MatchDataToVideoFragment}
     */
    public class PresenterBinder extends PresenterField<MatchDataToVideoFragment> {

      public PresenterBinder() {
        super(
                    "presenter",

                                        null,
                    
          MatchDataToVideoPresenter.class
        );
      }

      @Override
      public void bind(MatchDataToVideoFragment target, MvpPresenter presenter) {
        target.presenter = (MatchDataToVideoPresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(MatchDataToVideoFragment target) {
        return target.provideMatchDataToVideoPresenter();
      }
    }
    
  
      
}
