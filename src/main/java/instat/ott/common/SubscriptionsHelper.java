/*
 * Flattens a Subscription into one InAppPayment per purchasable package for a given match. For
 * each SubscriptionData entry in turn it adds the monthly packages, then the yearly ones, then
 * pay-per-view, skipping every null package. Within a period the order is all, team1, team2, away,
 * home. Whole-subscription and pay-per-view entries carry a null team, while team packages carry a
 * team taken from the match.
 */
package instat.ott.common;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Subscription.Subscription;
import com.galsavo.ott_api.models.Subscription.SubscriptionData;

import instat.ott.model.InAppPayment;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsHelper {
    /**
     * subscription.getData() is iterated directly, so it must not be null, and an empty list
     * yields an empty result. match is only read when a team-level package exists. Example: one
     * entry whose month has only getAll() and whose year has only getTeam1() yields two items,
     * TYPE_MONTH with a null team, then TYPE_YEAR with match.getTeam1().
     */
    public static List<InAppPayment> prepareInAppPayments(Match match, Subscription subscription) {
        List<InAppPayment> list = new ArrayList<>();
        for (SubscriptionData data : subscription.getData()) {
            // Entries without packages contribute nothing.
            if(data.getPackages() != null){
                if(data.getPackages().getMonth() != null){
                    if(data.getPackages().getMonth().getAll() != null)
                        list.add(new InAppPayment("TYPE_MONTH", null, data,  data.getPackages().getMonth().getAll()));
                    if(data.getPackages().getMonth().getTeam1() != null)
                        list.add(new InAppPayment("TYPE_MONTH", match.getTeam1(), data, data.getPackages().getMonth().getTeam1()));
                    if(data.getPackages().getMonth().getTeam2() != null)
                        list.add(new InAppPayment("TYPE_MONTH", match.getTeam2(), data, data.getPackages().getMonth().getTeam2()));
                    if(data.getPackages().getMonth().getTeamAway() != null)
                        list.add(new InAppPayment("TYPE_MONTH", match.getTeam1(), data, data.getPackages().getMonth().getTeamAway()));
                    if(data.getPackages().getMonth().getTeamHome() != null)
                        list.add(new InAppPayment("TYPE_MONTH", match.getTeam2(), data,data.getPackages().getMonth().getTeamHome()));
                }
                if(data.getPackages().getYear() != null){
                    if(data.getPackages().getYear().getAll() != null)
                        list.add(new InAppPayment("TYPE_YEAR", null, data,  data.getPackages().getYear().getAll()));
                    if(data.getPackages().getYear().getTeam1() != null)
                        list.add(new InAppPayment("TYPE_YEAR", match.getTeam1(), data, data.getPackages().getYear().getTeam1()));
                    if(data.getPackages().getYear().getTeam2() != null)
                        list.add(new InAppPayment("TYPE_YEAR", match.getTeam2(), data, data.getPackages().getYear().getTeam2()));
                    if(data.getPackages().getYear().getTeamAway() != null)
                        list.add(new InAppPayment("TYPE_YEAR", match.getTeam1(), data, data.getPackages().getYear().getTeamAway()));
                    if(data.getPackages().getYear().getTeamHome() != null)
                        list.add(new InAppPayment("TYPE_YEAR", match.getTeam2(), data,data.getPackages().getYear().getTeamHome()));
                }
                // Pay-per-view has no period or team split, so each entry adds at most one such
                // item.
                if(data.getPackages().getPayPerView() != null)
                    list.add(new InAppPayment("TYPE_PERVIEW" ,null, data, data.getPackages().getPayPerView()));
            }
        }

        return list;
    }
}
