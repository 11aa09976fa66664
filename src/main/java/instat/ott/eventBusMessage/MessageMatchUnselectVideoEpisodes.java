/*
 * An event bus message carrying one flag, isWatchAll, which is false unless the boolean
 * constructor sets it.
 */
package instat.ott.eventBusMessage;

public class MessageMatchUnselectVideoEpisodes {
    public MessageMatchUnselectVideoEpisodes() {
    }

    public MessageMatchUnselectVideoEpisodes(boolean isWatchAll) {
        this.isWatchAll = isWatchAll;
    }

    boolean isWatchAll = false;

    public boolean isWatchAll() {
        return isWatchAll;
    }
}
