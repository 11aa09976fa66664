package instat.ott.eventBusMessage;

/**
 * Tells the match lists that the hide-score setting changed, so they redraw their rows.
 */
public class MessageScoreVisibility {
}
