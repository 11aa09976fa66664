/*
 * Shows tournaments as rows with a title, subtitle, colored sport label and logo, and reports a
 * tapped tournament to the listener. The list and listener are set only by the constructor, and
 * getList returns that same list object, so callers read exactly what is shown.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;
import instat.ott.common.Lexics;

import java.util.List;

public class TournamentsAdapter extends RecyclerView.Adapter<TournamentsAdapter.ViewHolder> {

    private List<Tournament> list;
    private OnClickListener listener;

    public interface OnClickListener {
        void onSelect(Tournament tournament);
    }

    /**
     * listener may be null; the click handler checks for that before calling it.
     */
    public TournamentsAdapter(List<Tournament> list, OnClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    public List<Tournament> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tournament, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tournament item = list.get(position);
        // Title and subtitle are set on every bind, replacing whatever a reused holder showed.
        holder.txtTitle.setText(item.getTitle());
        holder.txtSubTitle.setText(item.getSubTitle());
        // Only sport values 1, 2 and 3 set the label. For any other value txtTypeSport is cleared,
        // so a reused holder does not keep the text it showed before.
        if (item.getSport() == 1) {
            // Labels come from Lexics by numeric key: sport 1 uses 15215, sport 2 uses 15217 and
            // sport 3 uses 15216, each with its own text color.
            holder.txtTypeSport.setText(Lexics.getInstance().get(Integer.valueOf(15215)));
            holder.txtTypeSport.setTextColor(App.getApp().getColor(R.color.green_text));
        } else if (item.getSport() == 2) {
            holder.txtTypeSport.setText(Lexics.getInstance().get(Integer.valueOf(15217)));
            holder.txtTypeSport.setTextColor(App.getApp().getColor(R.color.blue_text));
        } else if (item.getSport() == 3) {
            holder.txtTypeSport.setText(Lexics.getInstance().get(Integer.valueOf(15216)));
            holder.txtTypeSport.setTextColor(App.getApp().getColor(R.color.orange_text));
        } else {
            holder.txtTypeSport.setText("");
        }
        // The logo comes from ImageBinder, which is given the whole Tournament rather than a URL.
        ImageBinder.bindImage(item, holder.imgLogo);
        // The lambda captures item, so a click reports the tournament bound to this row at its
        // latest bind.
        holder.itemLayout.setOnClickListener(v -> {
            if(listener != null)
                listener.onSelect(item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemLayout)
        LinearLayout itemLayout;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSubTitle)
        TextView txtSubTitle;
        @BindView(R.id.txtTypeSport)
        TextView txtTypeSport;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
