/*
 * Decides whether a match belongs to one of two fixed tournament groups, loads the team lists of
 * both groups, tags each team with group number 1 or 2, and posts a chosen team as a survey
 * answer. Loading is a two-step chain: isChosen starts the group 1 request, and its success
 * callback starts the group 2 request, which reports the merged list to the Listener. The instance
 * field teams carries the first response into the second callback, so a second chain started on
 * the same instance before the first ends would replace it. sendAnswer is static and shares no
 * state with the chain.
 */
package instat.ott.common.spainFeatures;

import android.util.Log;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.ProfileTeam.AnswerTeamRequest;
import com.galsavo.ott_api.models.ProfileTeam.AnswerTeamResponse;
import com.galsavo.ott_api.models.ProfileTeam.SimpleTeam;
import com.galsavo.ott_api.models.ProfileTeam.TeamsOfTournament;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SpainHelper {
    private static final int primeraFederationTourGroup1Id = 131;
    private static final int primeraFederationTourGroup2Id = 2032;
    private static final int season = 30;
    private static final String startUrl = "v1/survey/teams/";
    private static final int surveyId = 1;
    /**
     * Holds both group ids as boxed Integers so checkMatchInSet can test membership with one
     * contains call.
     */
    private final static Set<Integer> group = new HashSet<>(Arrays.asList(primeraFederationTourGroup1Id, primeraFederationTourGroup2Id));
    /**
     * Filled by the group 1 callback and extended in place by the group 2 callback; it is the
     * object handed to onNotChoose.
     */
    TeamsOfTournament teams = new TeamsOfTournament();

    /**
     * A match's own group id takes priority over its tournament id, so a match in group 2032
     * passes even if its tournament id is not in the set, and a match with a group outside the set
     * fails even if its tournament id is 131.
     */
    public static boolean checkMatchInSet(Match match) {
        Log.d("Group", String.valueOf(match.getTournament().getId()));
        if (match.getGroup() != null) {
            return group.contains(match.getGroup().getId());
        } else {
            return group.contains(match.getTournament().getId());
        }
    }

    public void isChosen(Match match, Listener listener) {
        getTeamsOfGroup1(match, listener);
    }

    private void getTeamsOfGroup1(Match match, Listener listener) {
        API api = new API();
        api.getTeamsByGroup(getUrlGroup1(match), new UniversalRequestAPI.OnResponse() {
            @Override
            public <R> void onComplete(R r) {
                // Assigning the field replaces any list left from an earlier call, so results
                // never accumulate across calls.
                teams = (TeamsOfTournament) r;
                if (teams.getData() != null) {
                    for (SimpleTeam data : teams.getData()) {
                        data.setGroup(1);
                    }
                }
                // A null team list from group 1 ends the chain without requesting group 2 and is
                // reported as onAlreadyChoose.
                if (teams.getData() != null) {
                    getTeamsOfGroup2(match, listener);
                } else {
                    if (listener != null) {
                        listener.onAlreadyChoose();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null) {
                    listener.onGetError();
                }
            }

            @Override
            public void onPrepare() {

            }
        });
    }

    private void getTeamsOfGroup2(Match match, Listener listener) {
        API api = new API();
        api.getTeamsByGroup(getUrlGroup2(match), new UniversalRequestAPI.OnResponse() {
            @Override
            public <R> void onComplete(R r) {
                TeamsOfTournament response = (TeamsOfTournament) r;
                if (response.getData() != null) {
                    for (SimpleTeam data : response.getData()) {
                        data.setGroup(2);
                    }
                    // Appends into the group 1 list; that list is non-null here because this
                    // method is only reached from the non-null branch of the group 1 callback.
                    teams.getData().addAll(response.getData());
                }
                // If group 2 returns no data, the group 1 teams alone are still delivered through
                // onNotChoose.
                if (teams.getData() != null) {
                    if (listener != null) {
                        listener.onNotChoose(teams);
                    }
                } else {
                    if (listener != null) {
                        listener.onAlreadyChoose();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null) {
                    listener.onGetError();
                }
            }

            @Override
            public void onPrepare() {

            }
        });
    }

    /**
     * Builds the same path as the two methods below but takes the group id from the match, so it
     * needs match.getGroup() to be non-null; for sport 1 and group 131 it yields
     * "v1/survey/teams/1/131/30".
     */
    private String getUrl(Match match) {
        return startUrl +
                match.getSport() +
                "/" +
                match.getGroup().getId() +
                "/" +
                season;
    }

    private String getUrlGroup1(Match match) {
        return startUrl +
                match.getSport() +
                "/" +
                primeraFederationTourGroup1Id +
                "/" +
                season;
    }

    private String getUrlGroup2(Match match) {
        return startUrl +
                match.getSport() +
                "/" +
                primeraFederationTourGroup2Id +
                "/" +
                season;
    }

    /**
     * Sends the fixed survey id with the team's id; the listener only learns success or failure,
     * not the response body.
     */
    public static void sendAnswer(SimpleTeam team, SendAnswerListener listener) {
        API api = new API();
        api.sendTeamAnswer(new AnswerTeamRequest(surveyId, team.getId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public <R> void onComplete(R r) {
                AnswerTeamResponse response = (AnswerTeamResponse) r;
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null) {
                    listener.onSendError();
                }
            }

            @Override
            public void onPrepare() {

            }
        });
    }

    /**
     * onNotChoose gets the merged, group-tagged list, onAlreadyChoose fires when group 1 returns
     * null data, and onGetError fires when either request fails.
     */
    public interface Listener {

        void onNotChoose(TeamsOfTournament teams);

        void onAlreadyChoose();

        void onGetError();
    }

    public interface SendAnswerListener {

        void onSuccess();

        void onSendError();

    }

}
