/*
 * Shows a flat list of prepared search results as RecyclerView rows, each inflated from the
 * adapter_fav layout. onBindViewHolder hands the item at a position to the ViewHolder, which fills
 * the title, subtitle, logo, sport icon and flag. The adapter then shows the top frame only on the
 * first row and the bottom frame only on the last. A tap on a row's background reports that row's
 * ItemModel to the listener set through setListener, if there is one.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Search.ItemModel;

import instat.ott.R;
import instat.ott.common.ImageBinder;
import instat.ott.model.SearchItemModelPrepared;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * getList returns this same list object, so changes made through it appear only after the
     * adapter is notified.
     */
    private List<SearchItemModelPrepared> list;
    private OnCountryClickListener listener;

    public SearchAdapter(List<SearchItemModelPrepared> list) {
        this.list = list;
    }

    public List<SearchItemModelPrepared> getList() {
        return list;
    }

    public void setListener(OnCountryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position));
        // Both frames are set on every bind because holders are reused. With three items, row 0
        // shows upFrame, row 2 shows downFrame and row 1 shows neither; a single item shows both.
        if (position == getItemCount() - 1) {
            holder.downFrame.setVisibility(View.VISIBLE);
        } else {
            holder.downFrame.setVisibility(View.GONE);
        }
        if (position == 0) {
            holder.upFrame.setVisibility(View.VISIBLE);
        } else {
            holder.upFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSubTitle)
        TextView txtSubTitle;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgLogoCircle)
        ImageView imgLogoCircle;
        @BindView(R.id.sport_image)
        ImageView sport_image;
        @BindView(R.id.fav_background)
        RelativeLayout fav_background;
        @BindView(R.id.countryIcon)
        ImageView countryIcon;
        @BindView(R.id.downFrame)
        FrameLayout downFrame;
        @BindView(R.id.upFrame)
        FrameLayout upFrame;

        private ItemModel itemModel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SearchItemModelPrepared item) {
            itemModel = item.itemModel;
            txtTitle.setText(itemModel.getTitle());
            txtSubTitle.setText(itemModel.getSubTitle());

            // Type 3 items get the circular logo. The other logo is made INVISIBLE rather than
            // GONE, so it keeps its space in the row.
            if (itemModel.getType() != 3) {
                imgLogo.setVisibility(View.VISIBLE);
                imgLogoCircle.setVisibility(View.INVISIBLE);
                ImageBinder.bindImage(itemModel, imgLogo);
            } else {
                imgLogo.setVisibility(View.INVISIBLE);
                imgLogoCircle.setVisibility(View.VISIBLE);
                ImageBinder.bindImage(itemModel, imgLogoCircle);
            }

            ImageBinder.bindSportImage(itemModel.getSport(), sport_image);

            ImageBinder.bindFlagImage(itemModel.getCountryId(), countryIcon);

            // The listener reads the itemModel field at click time, so after the holder is rebound
            // a tap reports the new item. A tap with no listener set does nothing.
            fav_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(itemModel);
                    }
                }
            });
        }
    }

    public interface OnCountryClickListener {
        void onSelect(ItemModel itemModel);
    }
}
