/*
 * Lists in-app subscription offers, one row per InAppPayment, and reports the row the user picks.
 * Each bind fills the title, two descriptions, a formatted price with currency and a localized
 * period label. A click marks that row's clickArea selected, unselects the one remembered in
 * prevSelected, and passes the offer to listener.
 */
package instat.ott.ui.adapter;

import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.model.InAppPayment;

import java.util.List;

public class SubscribePackageAdapter extends RecyclerView.Adapter<SubscribePackageAdapter.ViewHolder> {
    List<InAppPayment> inAppPayments;
    /**
     * clickArea of the last clicked row, or null before any click; the click handler uses it to
     * unselect the old row.
     */
    ConstraintLayout prevSelected;
    Listener listener;

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public interface Listener {
        void onChoose(InAppPayment type);
    }

    public SubscribePackageAdapter(List<InAppPayment> inAppPayments) {
        this.inAppPayments = inAppPayments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subscribe,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Lexics.getInstance().bindView(holder.itemLayout);
        holder.subscribeTitle.setText(inAppPayments.get(position).getTitle());
        holder.subscribeDescription.setText(inAppPayments.get(position).getDescription());
        holder.subscribeDescription2.setText(inAppPayments.get(position).getDescription2());
        // Pattern ".#" allows at most one fraction digit and needs no integer digit, so 12.34
        // shows as "12.3" and 0.5 as ".5".
        DecimalFormat df = new DecimalFormat(".#");
        holder.subscribeCost.setText(df.format(inAppPayments.get(position).getSubscriptionItem().getPrice()) +" "+ inAppPayments.get(position).getSubscriptionItem().getCurrencyIso());
        // Defaults to lexic 15109; type "TYPE_YEAR" switches to 15108 and "TYPE_PERVIEW" to 15110,
        // while any other type keeps the default.
        String period = Lexics.getInstance().get(15109);
        if (inAppPayments.get(position).getType().equals("TYPE_YEAR"))
            period = Lexics.getInstance().get(Integer.valueOf(15108));
        if (inAppPayments.get(position).getType().equals("TYPE_PERVIEW"))
            period = Lexics.getInstance().get(Integer.valueOf(15110));
        // The " / " prefix makes the period read after the cost text.
        holder.subscribePeriod.setText(" / " + period);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the same row again skips the unselect, so that row stays selected.
                if (prevSelected != null)
                    if(prevSelected!=holder.clickArea){
                        prevSelected.setSelected(false);
                    }

                holder.clickArea.setSelected(true);
                prevSelected = holder.clickArea;
                if(listener!=null)
                    listener.onChoose(inAppPayments.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return inAppPayments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        @BindView(R.id.clickArea)
        ConstraintLayout clickArea;

        @BindView(R.id.subscribeTitle)
        TextView subscribeTitle;

        @BindView(R.id.subscribeDescription)
        TextView subscribeDescription;

        @BindView(R.id.subscribeDescription2)
        TextView subscribeDescription2;

        @BindView(R.id.subscribeCost)
        TextView subscribeCost;

        @BindView(R.id.subscribePeriod)
        TextView subscribePeriod;

        @BindView(R.id.btnChoice)
        TextView btnChoice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
