/*
 * Child row for the expandable search list, holding the same nine views as the flat list row. bind
 * fills the title, subtitle, one of two logos, the sport icon and the country flag. The frames and
 * the click on fav_background are left to SearchAdapterNew, which sets them after calling bind.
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
import com.galsavo.ott_api.models.Search.ItemModel;

import instat.ott.R;
import instat.ott.common.ImageBinder;
import instat.ott.model.SearchItemModelPrepared;

public class SearchViewHolder extends ChildViewHolder {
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

    public SearchViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * item.itemModel must be non-null, since its getters are called without a check.
     */
    public void bind(SearchItemModelPrepared item) {
        itemModel = item.itemModel;
        txtTitle.setText(itemModel.getTitle());
        txtSubTitle.setText(itemModel.getSubTitle());

        // Type 3 shows the circular logo and hides the square one as INVISIBLE, keeping its space;
        // every other type does the reverse.
        if (itemModel.getType() != 3) {
            imgLogo.setVisibility(View.VISIBLE);
            imgLogoCircle.setVisibility(View.INVISIBLE);
            ImageBinder.bindImage(itemModel, imgLogo);
        } else {
            imgLogo.setVisibility(View.INVISIBLE);
            imgLogoCircle.setVisibility(View.VISIBLE);
            ImageBinder.bindImage(itemModel, imgLogoCircle);
        }

        // Both images are chosen by id: the sport icon by the sport and the flag by the country.
        ImageBinder.bindSportImage(itemModel.getSport(), sport_image);
        ImageBinder.bindFlagImage(itemModel.getCountryId(), countryIcon);

    }

}
