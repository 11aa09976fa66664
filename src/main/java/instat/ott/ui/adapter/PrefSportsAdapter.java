/*
 * Shows a checkable list of sports, taking each title from Lexics by the sport's lexic key. Each
 * box starts from the sport's isChecked, and a toggle is reported to the listener by sport id. The
 * new state is not written back into the Sport. setList swaps the data without notifying, so the
 * caller must refresh the view.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.model.sports.Sport;

import java.util.List;

public class PrefSportsAdapter extends RecyclerView.Adapter<PrefSportsAdapter.ViewHolder> {

    private List<Sport> list;
    private OnSelectListener listener;

    public PrefSportsAdapter(List<Sport> list) {
        this.list = list;
    }

    public void setList(List<Sport> list) {
        this.list = list;
    }

    public List<Sport> getList() {
        return list;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_check_sport, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Sport item = list.get(position);
        holder.txtTitle.setText(Lexics.getInstance().get(item.getLexic()));
        // The old handler is removed before setChecked, so restoring state on a recycled row does
        // not report a toggle for the sport that row showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.isChecked());
        // listener is called without a null check, so setListener must run before any box can be
        // toggled.
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSelect(item.getId(), isChecked));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSelectListener {
        void onSelect(Integer sportId, Boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
