/*
 * Binds a search group header and animates its arrow as the group opens and closes. bind sets the
 * title and dims the header when the group has no items. expand and collapse first let the base
 * GroupViewHolder do its work, then rotate the arrow and show or hide frameExpandable.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.expandablerecyclerview.viewholders.GroupViewHolder;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.model.SearchGroup;

public class SearchTypeViewHolder extends GroupViewHolder {

    @BindView(R.id.fav_type_textView)
    TextView fav_type_textView;
    @BindView(R.id.expand_imageView)
    ImageView expand_imageView;
    @BindView(R.id.frameExpandable)
    FrameLayout frameExpandable;

    public SearchTypeViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }

    public void bind(SearchGroup group) {
        fav_type_textView.setText(group.getTitle());
        // An empty group gets 0.3 alpha on both the title colour and the arrow, and a non-empty
        // one is reset to opaque, since headers are reused between groups.
        if (group.getItems().isEmpty()) {
            fav_type_textView.setTextColor(App.getApp().getColor(R.color.white_transparent_0_3));
            expand_imageView.setAlpha(0.3f);
        } else {
            fav_type_textView.setTextColor(App.getApp().getColor(R.color.white));
            expand_imageView.setAlpha(1.0f);
        }
    }

    @Override
    public void expand() {
        super.expand();
        animateExpand();
    }

    @Override
    public void collapse() {
        super.collapse();
        animateCollapse();
    }

    private void animateExpand() {
        // Rotates from 360 to 180 degrees around the view's center over 100 ms, and fillAfter
        // keeps the arrow at 180 once the animation ends. Collapse runs the reverse, 180 to 360,
        // over 200 ms.
        RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setFillAfter(true);
        expand_imageView.setAnimation(rotate);
        frameExpandable.setVisibility(View.VISIBLE);
    }

    private void animateCollapse() {
        RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        expand_imageView.setAnimation(rotate);
        frameExpandable.setVisibility(View.GONE);

    }
}
