/*
 * Groups prepared match items under a title and records whether the group is a favorite and
 * whether it is live, folding both into a single output flag.
 */
package instat.ott.model;

import com.galsavo.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class MatchGroup extends ExpandableGroup<MatchItemPrepared> {

    int outputFlag = 0;
    boolean isFavorite = false;
    boolean isLive = false;

    /**
     * Kept here so that the overridden getItems returns the same list that was passed to the
     * constructor.
     */
    List<MatchItemPrepared> items;


    public MatchGroup(String title, final List<MatchItemPrepared> items, boolean isFavorite, boolean isLive) {
        super(title, items);
        this.isFavorite = isFavorite;
        this.isLive = isLive;
        this.items = items;
        setOutputFlag();
    }

    /**
     * Encodes the two booleans as favorite plus two times live: neither gives 0, favorite gives 1,
     * live gives 2 and both give 3.
     */
    private void setOutputFlag(){
        outputFlag =
                (isFavorite && isLive) ? 3 :
                        (isLive) ? 2 :
                                (isFavorite) ? 1 : 0;
    }

    public int getOutputFlag() {
        return outputFlag;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLive() {
        return isLive;
    }

    @Override
    public List<MatchItemPrepared> getItems() {
        return items;
    }
}
