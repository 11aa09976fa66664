/*
 * Collects shared constants: string keys naming video types and video view modes, integer codes
 * for profile kinds and stream states, refresh and delay timings, a fixed list of tournament ids
 * tied to the watermark, and a billing key name.
 */
package instat.ott.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Constants
{

    public final static String VIDEO_VIDEO_TYPE_PLAYER = "TYPE_PLAYER";

    public final static String VIDEO_TYPE_FULL = "TYPE_FULL";

    public final static String VIDEO_TYPE_OVERVIEW = "TYPE_OVERVIEW";

    public final static String VIDEO_TYPE_GOALS = "TYPE_GOALS";


    public final static String VIDEO_TYPE_LIVE_START = "TYPE_LIVE_START";

    public final static String VIDEO_TYPE_LIVE_RESUME = "TYPE_LIVE_RESUME";

    public final static String VIDEO_TYPE_CLEAR = "TYPE_CLEAR";

    public final static String VIDEO_TYPE_LIVE = "TYPE_LIVE";

    public final static String VIDEO_VIEW_DEFAULT = "VIDEO_VIEW_DEFAULT";

    public final static String VIDEO_VIEW_SCREEN = "VIDEO_VIEW_SCREEN";

    public final static String VIDEO_VIEW_MINI_WINDOW = "VIDEO_VIEW_MINI_WINDOW";

    public final static String VIDEO_VIEW_WINDOW = "VIDEO_VIEW_WINDOW";


    /**
     * Profile type codes are 1 for tournament, 2 for team and 3 for player.
     */
    static public int typeProfileTournament = 1;
    static public int typeProfileTeam = 2;

    static public int typeProfilePlayer = 3;

    /**
     * Stream state codes run from 0 to 3 in this order: streamFuture, streamSoon, streamLife,
     * streamFinished.
     */
    static public int streamFuture = 0;



    static public int streamSoon = 1;


    static public int streamLife = 2;

    static public int streamFinished = 3;

    /**
     * Holds the same 30000 value as REFRESH_LIVE_MATCH_DATA_PERIOD, but the two are separate
     * fields, so changing one leaves the other as it is.
     */
    static public int FORA_REFRESH_EVENTS_DATA = 30000;

    static public int REFRESH_LIVE_MATCH_DATA_PERIOD = 30000; //30sec;
    static public int LIVE_PLAY_DELAY = 5000; //5sec;

    /**
     * The wrapper is unmodifiable, so add or remove calls on it throw
     * UnsupportedOperationException; the double-brace initializer builds the backing list once as
     * an anonymous ArrayList subclass.
     */
    static public List<Integer> WATERMARK_TORNAMENTS_IDS  = Collections.unmodifiableList(new ArrayList<Integer>() {{
        add(1136);
        add(5234);
        add(131);
    }});

    static public int WATERMARK_SHOW_DELAY = 10000; //10 sec;
    static public int WATERMARK_HIDE_DELAY = 10000; //10 sec;

    static public String BILLING_KEY = "BILLING_KEY";
}
