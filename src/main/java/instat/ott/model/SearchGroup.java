/*
 * Groups prepared search results under a title for the expandable list, passing both straight to
 * ExpandableGroup.
 */
package instat.ott.model;

import com.galsavo.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class SearchGroup extends ExpandableGroup<SearchItemModelPrepared> {


    public SearchGroup(String title, List<SearchItemModelPrepared> items) {
        super(title, items);
    }


}
