package instat.ott.eventBusMessage;

/**
 * Posted by RefreshTokenService when the session cannot be refreshed or the device check fails;
 * the screens on show answer with AuthLostDialog.
 */
public class MessageAuthLost {
}
