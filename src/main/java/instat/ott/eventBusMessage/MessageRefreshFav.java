package instat.ott.eventBusMessage;

/**
 * Asks FavFragment to load the favourites again.
 */
public class MessageRefreshFav {
}
