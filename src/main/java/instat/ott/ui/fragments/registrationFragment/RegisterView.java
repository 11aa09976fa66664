package instat.ott.ui.fragments.registrationFragment;

import com.galsavo.ott_api.models.Location.CityItem;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface RegisterView extends MvpView {

    void onCitiesSuggestion(List<CityItem> cities);

    /**
     * code 2: the e-mail is already registered; isReturn: leave the screen after the message.
     */
    void onRegisterError(Integer code, Boolean isReturn);

    void onRegisterSuccess(String email);

    void showProgress(Boolean isShow);
}
