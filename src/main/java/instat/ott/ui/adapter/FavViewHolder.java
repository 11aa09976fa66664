/*
 * Child row of the expandable favorites list: bind resets the row's offsets, colours, alpha and
 * overlays, fills in the title and subtitle, and loads the logo, sport and flag images through
 * ImageBinder. Type 3 items use the circular logo view, and all other types use the square one.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.expandablerecyclerview.viewholders.ChildViewHolder;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;
import instat.ott.model.FavoriteItemPrepared;

public class FavViewHolder extends ChildViewHolder {
    public FavoritesItem getFavoritesItem() {
        return favoritesItem;
    }

    /**
     * Set on each bind and exposed through getFavoritesItem; it is null until the first bind.
     */
    private FavoritesItem favoritesItem;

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

    public FavViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * FavAdapterNew calls this first and then sets the up and down frame visibility itself, so
     * bind leaves the visibility of those frames alone and only zeroes their translation.
     */
    public void bind(FavoriteItemPrepared favoriteItemPrepared) {
        this.favoritesItem = favoriteItemPrepared.favoritesItem;
        upFrame.setTranslationX(0f);
        downFrame.setTranslationX(0f);
        // Background colour and zero offsets are restored on every bind because a recycled holder
        // may carry values from its previous item.
        fav_background.setBackgroundColor(App.getApp().getResources().getColor(R.color.gray_bg));
        fav_background.setTranslationX(0);
        remove_background.setVisibility(View.GONE);
        down_layer.setVisibility(View.GONE);
        imgLogo.setAlpha(1f);
        imgLogoCircle.setAlpha(1f);
        txtTitle.setText(favoriteItemPrepared.favoritesItem.getTitle());
        txtSubTitle.setText(favoriteItemPrepared.favoritesItem.getSubTitle());
        // The unused logo view is made INVISIBLE rather than GONE, so it still takes its space in
        // the layout; for example, type 3 shows imgLogoCircle and hides imgLogo.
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
