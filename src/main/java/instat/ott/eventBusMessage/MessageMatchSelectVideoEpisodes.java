package instat.ott.eventBusMessage;

public class MessageMatchSelectVideoEpisodes {
    private final String type;
    private final Long time;

    /**
     * type is the video bundle type, e.g. "TYPE_LIVE_RESUME"; time is the player position in
     * milliseconds to continue from, or -1 when there is none.
     */
    public MessageMatchSelectVideoEpisodes(String type, Long time) {
        this.type = type;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public Long getTime() {
        return time;
    }
}
