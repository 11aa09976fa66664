/*
 * Lists the account's saved cards as radio buttons labelled with brand and last four digits. It
 * reads AccountSession's card list on every bind and count. A card's default flag decides the
 * check, while a click only forwards the card to the listener and leaves the checked state until
 * the list is rebound.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Card.Card;

import instat.ott.R;
import instat.ott.common.AccountSession;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

     OnCheckedListener listener;
    /**
     * Position of the last bound default card, -1 until one is bound; binding an unchecked card
     * does not reset it.
     */
    int checkedPos = -1;

    public void setListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Card card = AccountSession.getInstance().getCardList().get(position);


        holder.cardsBtn.setText(card.getBrand() + " •••• "+  card.getLast4());

        // With no default flag, the card is checked only when it is the sole card.
        if(card.getDefault() != null) {
            if(card.getDefault()) {
                holder.cardsBtn.setChecked(true);
                checkedPos = position;

            }else {
                holder.cardsBtn.setChecked(false);
            }
        }else {
            holder.cardsBtn.setChecked(AccountSession.getInstance().getCardList().size() == 1);
        }


        holder.cardsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Without a listener, the adapter ignores the click.
                if(listener != null) {
                   listener.OnChecked(card);
                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return AccountSession.getInstance().getCardList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cardsBtn) RadioButton cardsBtn;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnCheckedListener {
        void OnChecked(Card card);
    }
}
