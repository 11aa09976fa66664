package instat.ott.common;

/**
 * Thresholds at which the feed page switches from the flat match list to the list grouped by
 * tournament. Either one reached is enough (FeedFragment.setupMatchesList).
 */
public class Limits {

    /**
     * Number of different tournaments in a day's list.
     */
    private static final int TOURNAMENTS_GROUPING_AMOUNT = 5;

    /**
     * Number of matches in a day's list.
     */
    private static final int MATCH_GROUPING_AMOUNT = 20;

    public static int getTournamentsGroupingAmount() {
        return TOURNAMENTS_GROUPING_AMOUNT;
    }

    public static int getMatchGroupingAmount() {
        return MATCH_GROUPING_AMOUNT;
    }
}
