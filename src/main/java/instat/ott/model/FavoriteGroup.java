/*
 * Groups prepared favorite items under a title for the expandable list, passing both straight to
 * ExpandableGroup.
 */
package instat.ott.model;

import com.galsavo.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FavoriteGroup extends ExpandableGroup<FavoriteItemPrepared> {


    public FavoriteGroup(String title, List<FavoriteItemPrepared> items) {
        super(title, items);
    }


}
