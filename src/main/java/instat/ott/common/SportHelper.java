/*
 * Maps the numeric sport ids declared below to a display string, an availability flag and a
 * drawable icon, each through a switch over the same six constants. Each method unboxes its
 * Integer argument for the switch, so a null id throws NullPointerException.
 */
package instat.ott.common;

import instat.ott.R;

public class SportHelper {
    /**
     * Ids are not contiguous: 4, 5 and 8 have no constant, so they fall to the default branch of
     * every method below.
     */
    public static final int FOOTBALL = 1,
            HOCKEY = 2,
            BASKETBALL = 3,
            VOLLEYBALL = 6,
            HANDBALL = 7,
            STREETBALL = 9;

    public static String getNameRus(Integer sport_id){
        switch (sport_id){
            case FOOTBALL: return "\u0424\u0443\u0442\u0431\u043e\u043b";
            case HOCKEY: return "\u0425\u043e\u043a\u043a\u0435\u0439";
            case BASKETBALL: return "\u0411\u0430\u0441\u043a\u0435\u0442\u0431\u043e\u043b";
            case VOLLEYBALL: return "\u0412\u043e\u043b\u043b\u0435\u0439\u0431\u043e\u043b";
            case HANDBALL: return "\u0413\u0430\u043d\u0434\u0431\u043e\u043b";
            case STREETBALL: return "\u0421\u0442\u0440\u0438\u0442\u0431\u043e\u043b";
            // Any unknown id gets this fixed fallback string rather than an exception.
            default: return "\u0421\u043f\u043e\u0440\u0442 \u043d\u0435 \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u0446\u0438\u0440\u043e\u0432\u0430\u043d \u043f\u043e id";
        }
    }

    public static Boolean isAvailableSport(Integer sport_id){
        switch (sport_id){
            case FOOTBALL:
            case HOCKEY:
            case BASKETBALL:
            case VOLLEYBALL:
            case HANDBALL:
            case STREETBALL:
                return true;
            default:
                return false;
        }
    }

    @Deprecated
    public static Integer getIconById(Integer sport_id){
        switch (sport_id){
            case FOOTBALL:      return R.drawable.ic_football_icon;
            case HOCKEY:        return R.drawable.ic_hockey_icon;
            case BASKETBALL:    return R.drawable.ic_basketball_icon;
            case VOLLEYBALL:    return R.drawable.ic_volleyball_icon;
            case HANDBALL:      return R.drawable.ic_handball_icon;
            // Streetball reuses the basketball icon, and unknown ids get the football icon, so the
            // returned icon alone cannot tell an unknown id from football.
            case STREETBALL:    return R.drawable.ic_basketball_icon;
            default:            return R.drawable.ic_football_icon;
        }
    }
}
