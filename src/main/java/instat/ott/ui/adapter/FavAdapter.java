/*
 * Lists prepared favorites in a RecyclerView, binding each FavoriteItemPrepared into an
 * adapter_fav row through ViewHolder.bind. The first row shows its upper frame and the last shows
 * its lower frame, so a one-item list shows both. Taps on a row's background go to an optional
 * OnClickListener, and removeItem drops an entry from the backing list and animates its removal.
 * The list is held by reference, and setList only swaps that reference, so the caller has to
 * trigger a refresh afterwards.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Search.ItemModel;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;
import instat.ott.model.FavoriteItemPrepared;

import java.util.List;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.ViewHolder> {

    /**
     * Backing list shared with callers through getList and the constructor; removeItem changes it
     * in place.
     */
    private List<FavoriteItemPrepared> list;

    public FavAdapter(List<FavoriteItemPrepared> list) {
        this.list = list;
    }

    public void setList(List<FavoriteItemPrepared> list) {
        this.list = list;
    }

    public List<FavoriteItemPrepared> getList() {
        return this.list;
    }
    private FavAdapter.OnClickListener listener;

    @Override
    public FavAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fav, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(FavAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FavAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position));
        // Visibility is set on both branches because rows are recycled and would otherwise keep
        // the frame state left from an earlier position.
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
        // The listener gets the row's current adapter position together with that row's FavoritesItem.
        holder.fav_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so rows shifted
                // by removeItem still report their current index; NO_POSITION, for example during
                // a removal, is ignored.
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onSelect(current, list.get(current).favoritesItem);
                }
            }
        });
    }

    /**
     * The entry is removed from the list before notifying, so getItemCount already reflects the
     * shorter list; an index outside 0..size-1 throws IndexOutOfBoundsException from the list.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnClickListener {
        void onSelect(Integer index, FavoritesItem item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Returns the item from the latest bind, or null before the first bind.
         */
        public FavoritesItem getFavoritesItem() {
            return favoritesItem;
        }

        private FavoritesItem favoritesItem;
        private ItemModel itemModel;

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
        @BindView(R.id.countryIcon)
        ImageView countryIcon;
        @BindView(R.id.fav_background)
        RelativeLayout fav_background;
        @BindView(R.id.remove_background)
        FrameLayout remove_background;
        @BindView(R.id.down_layer)
        RelativeLayout down_layer;
        @BindView(R.id.downFrame)
        FrameLayout downFrame;
        @BindView(R.id.upFrame)
        FrameLayout upFrame;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets translation, background colour, alpha and overlay visibility before filling text
         * and images, since a recycled row may still carry values from its previous use. Type 3
         * items use the circular logo view and hide the square one, and every other type does the
         * reverse; the hidden view is made INVISIBLE, so it keeps its space in the layout.
         */
        public void bind(FavoriteItemPrepared favoriteItemPrepared) {
            this.favoritesItem = favoriteItemPrepared.favoritesItem;
            upFrame.setTranslationX(0f);
            downFrame.setTranslationX(0f);
            fav_background.setBackgroundColor(App.getApp().getResources().getColor(R.color.gray_bg));
            fav_background.setTranslationX(0);
            imgLogo.setAlpha(1f);
            imgLogoCircle.setAlpha(1f);
            remove_background.setVisibility(View.GONE);
            down_layer.setVisibility(View.GONE);
            txtTitle.setText(favoriteItemPrepared.favoritesItem.getTitle());
            txtSubTitle.setText(favoriteItemPrepared.favoritesItem.getSubTitle());
            if (favoriteItemPrepared.getFavoritesItem().getType() != 3) {
                imgLogo.setVisibility(View.VISIBLE);
                imgLogoCircle.setVisibility(View.INVISIBLE);
                ImageBinder.bindImage(favoriteItemPrepared.favoritesItem, imgLogo);
            } else {
                imgLogo.setVisibility(View.INVISIBLE);
                imgLogoCircle.setVisibility(View.VISIBLE);
                ImageBinder.bindImage(favoriteItemPrepared.favoritesItem, imgLogoCircle);
            }
            ImageBinder.bindSportImage(favoriteItemPrepared.getFavoritesItem().getSport(), sport_image);
            ImageBinder.bindFlagImage(favoriteItemPrepared.getFavoritesItem().getCountryId(), countryIcon);
        }
    }
}
