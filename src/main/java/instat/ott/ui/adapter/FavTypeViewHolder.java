/*
 * Header row of a favorites group that shows its title, dims the title and the arrow when the
 * group has no items, and on expand or collapse turns the arrow and shows or hides
 * frameExpandable.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.expandablerecyclerview.viewholders.GroupViewHolder;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.model.FavoriteGroup;

public class FavTypeViewHolder extends GroupViewHolder {
    @BindView(R.id.fav_type_textView)
    TextView fav_type_textView;
    @BindView(R.id.expand_imageView)
    ImageView expand_imageView;
    @BindView(R.id.frameExpandable)
    FrameLayout frameExpandable;

    public FavTypeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both branches set colour and alpha, so a recycled header never keeps the dimmed look of an
     * empty group.
     */
    public void bind(FavoriteGroup group) {
        fav_type_textView.setText(group.getTitle());
        if (group.getItems().isEmpty()) {
            fav_type_textView.setTextColor(App.getApp().getColor(R.color.white_transparent_0_3));
            expand_imageView.setAlpha(0.3f);
        } else {
            fav_type_textView.setTextColor(App.getApp().getColor(R.color.white));
            expand_imageView.setAlpha(1f);
        }
    }

    @Override
    public void expand() {
        super.expand();
        // A rotation of 180 turns the arrow around while the group is expanded, and collapse
        // restores 0.
        expand_imageView.setRotation(180f);
        frameExpandable.setVisibility(View.VISIBLE);
    }

    @Override
    public void collapse() {
        // Collapse updates its own views before calling super, which is the reverse of the order
        // in expand.
        expand_imageView.setRotation(0f);
        frameExpandable.setVisibility(View.GONE);
        super.collapse();
    }
}
