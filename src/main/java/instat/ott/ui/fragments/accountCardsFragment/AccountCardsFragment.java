/*
 * Shows the user's saved payment cards, lets them choose a default card, swipe a card away to
 * delete it, and add a new one through a dialog. Each resume asks the Moxy presenter for the
 * cards, and the presenter answers through the AccountCardsView callbacks. Deletion looks cards up
 * by position in the shared AccountSession card list. The presenter sets addressNeeded and
 * oldLocation, and the add-card dialog reads them when it saves. Changes to the default card,
 * loading state and Buy button visibility go to a host CardsListener.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Card.Card;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AccountSession;
import instat.ott.common.Lexics;
import instat.ott.common.SwipeToDeleteCardCallback;
import instat.ott.model.location.Location;
import instat.ott.ui.adapter.CardAdapter;
import instat.ott.ui.dialog.AddCardDialog;
import instat.ott.ui.dialog.InfoDialog;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class AccountCardsFragment extends MvpAppCompatFragment implements AccountCardsView {

    @BindView(R.id.card_recycler_view)
    RecyclerView card_recycler_view;

    @BindView(R.id.newCardBtn)
    Button newCardBtn;

    private Unbinder unbinder;
    private CardAdapter cardAdapter;
    /**
     * Host callback. It may be null, so every call site checks it first.
     */
    private CardsListener listener;

    /**
     * Last chosen country. It is passed to the add-card dialog as the preselection and is updated
     * by setCountry and by each save.
     */
    Location oldLocation;
    /**
     * Stays true until the presenter calls addressNeeded.
     */
    Boolean addressNeeded = true;




    @InjectPresenter
    AccountCardsPresenter presenter;

    @ProvidePresenter
    AccountCardsPresenter provideAccountCardsPresenter() {

        return new AccountCardsPresenter();

    }

    /**
     * The arguments bundle is empty; the listener is held only as a field.
     */
    public static AccountCardsFragment newInstance(CardsListener listener) {
        Bundle args = new Bundle();
        AccountCardsFragment fragment = new AccountCardsFragment();
        fragment.setArguments(args);
        fragment.addListener(listener);
        return fragment;
    }

    public void addListener(CardsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_account_cards_view, container, false);
        // Fills the @BindView fields and wires newCardClick; the unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);


        return v;
    }

    /**
     * Only the list's emptiness is read here: an empty list hides the host's Buy button and a
     * non-empty one shows it. The adapter, layout manager and swipe handler are built on the first
     * call after the view is created. Later calls only redraw the list.
     */
    @Override
    public void bindCard(List<Card> card) {
        if (listener != null)
            listener.showBuyButton(!card.isEmpty());
        newCardBtn.setVisibility(View.VISIBLE);
        if (cardAdapter == null) {
            cardAdapter = new CardAdapter();
            card_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            card_recycler_view.setAdapter(cardAdapter);

            // Checking a card saves it as the default through the presenter, tells the host, then
            // redraws every row so the change shows in the list.
            cardAdapter.setListener(new CardAdapter.OnCheckedListener() {
                @Override
                public void OnChecked(Card id) {
                    presenter.setDefaultCard(id);
                    if (listener != null)
                        listener.onDefaultCardChange(id);
                    cardAdapter.notifyDataSetChanged();
                }
            });

            // Built with the recycler and not stored in any field. Each row gets one red underlay
            // button labelled with lexicon entry 848.
            new SwipeToDeleteCardCallback(getContext(), card_recycler_view) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                    underlayButtons.add(new UnderlayButton(
                            Lexics.getInstance().get(848),
                            App.getApp().getColor(R.color.red_light_2),
                            new UnderlayButtonClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    // Before deleting a default card, another card is made default,
                                    // chosen by its index before the removal. If the removed card is
                                    // not first, index 0 becomes default. If it is first, index 1
                                    // does, whenever there are two or more cards. With 3 cards:
                                    // deleting the default at 2 makes 0 default, and deleting the
                                    // default at 0 makes 1 default.
                                    if (AccountSession.getInstance().getCardList().get(pos).getDefault() && pos != 0) {
                                        presenter.setDefaultCard(AccountSession.getInstance().getCardList().get(0));
                                        if (listener != null)
                                            listener.onDefaultCardChange(AccountSession.getInstance().getCardList().get(0));
                                    } else if (AccountSession.getInstance().getCardList().get(pos).getDefault() && AccountSession.getInstance().getCardList().size() > 1) {
                                        presenter.setDefaultCard(AccountSession.getInstance().getCardList().get(1));
                                        if (listener != null)
                                            listener.onDefaultCardChange(AccountSession.getInstance().getCardList().get(1));
                                    }
                                    // Deletion uses the same position, after any change of
                                    // default, so the removed card is the one that was swiped.
                                    presenter.deleteCard(AccountSession.getInstance().getCardList().get(pos));
                                }
                            }));

                }
            };
        } else {
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the add-card dialog with the presenter's locations and the remembered country. The
     * host's Buy button is hidden while the dialog is open. Cancel restores it, visible only if
     * the card list is non-empty.
     */
    @OnClick(R.id.newCardBtn)
    public void newCardClick() {
        new AddCardDialog(presenter.getLocations(),
                oldLocation,
                new AddCardDialog.OnOkClickListener() {
                    @Override
            public void onSaveClick(String number, String name, String expire, String cvv, Location location, String address, String postCode) {
                // Remembered so the next dialog preselects the same country. It is also read just
                // below for its ISO code. For an expiry of "12/25", substring(3) gives year "25"
                // and substring(0, 2) gives month "12".
                oldLocation = location;
                // Whitespace is stripped from the number, so "1234 5678" becomes "12345678", and
                // the expiry "MM/YY" gives the year and the month.
                // Country, address and post code are sent only when addressNeeded is true,
                // otherwise null.
                presenter.getCardToken(getContext(),number.replaceAll("\\s+", ""),
                        expire.substring(3), expire.substring(0, 2), name, addressNeeded ? oldLocation.getIso1() : null,
                        addressNeeded ?  address : null,  addressNeeded ?  postCode : null);
            }

                    @Override
                    public void onCancelClick() {
                        if (listener != null)
                            listener.showBuyButton(!AccountSession.getInstance().getCardList().isEmpty());
                    }
                }).show(getChildFragmentManager(), "");
        // Runs as soon as the dialog is shown, before the user does anything in it.
        if (listener != null)
            listener.showBuyButton(false);
    }

    @Override
    public void addressNeeded(Boolean value) {
        // Decides whether the next save sends country, address and post code.
        addressNeeded = value;
    }

    @Override
    public void setCountry(Location location) {
        oldLocation = location;
    }

    @Override
    public void showProgress(Boolean isShow) {
        // Loading state is only passed on to the host. Without a listener nothing is shown.
        if (listener != null)
            listener.onLoading(isShow);
    }

    @Override
    public void onError(String error) {
        // Shows the message under the title from lexicon entry 15090, then clears the loading
        // state the host may still show.
        new InfoDialog(Lexics.getInstance().get(15090), error).show(getChildFragmentManager(), "");
        showProgress(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cleared so that the next bindCard builds a new adapter and swipe handler for the new
        // RecyclerView.
        cardAdapter = null;
    }

    @Override
    public void onResume() {
        // Reloads the cards on every resume, so the list is refreshed when the user returns to the
        // screen.
        presenter.getUserCards();
        super.onResume();
    }

    /**
     * Implemented by the host. All three calls may come at any point while the fragment is shown.
     */
    public interface CardsListener {
        void onDefaultCardChange(Card card);

        void onLoading(Boolean isLoading);
        void showBuyButton(Boolean show);
    }
}
