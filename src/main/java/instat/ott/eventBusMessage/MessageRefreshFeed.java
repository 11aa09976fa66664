package instat.ott.eventBusMessage;

/**
 * Asks FeedFragment to load the day's matches again (pull to refresh, a finished payment).
 */
public class MessageRefreshFeed {
}
