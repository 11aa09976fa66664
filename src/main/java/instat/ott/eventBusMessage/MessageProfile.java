package instat.ott.eventBusMessage;

/**
 * Asks TabScreenActivity to open a profile. type is 1 tournament, 2 team or 3 player
 * (Constants.typeProfile*).
 */
public class MessageProfile {
    private final Integer profileId;
    private final Integer type;
    private final Integer sport;

    public MessageProfile(Integer id, Integer type, Integer sport) {
        this.profileId = id;
        this.type = type;
        this.sport = sport;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public Integer getType() {
        return type;
    }

    public Integer getSport() {
        return sport;
    }
}
