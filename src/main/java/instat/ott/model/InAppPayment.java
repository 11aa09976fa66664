/*
 * Describes one purchasable subscription option: its kind (month, per view or year), an optional
 * team, and three lexic ids that supply its title and description texts. The constructor copies
 * the lexic ids from the subscription data, then writes the data's id and the computed title into
 * the SubscriptionItem passed in, so the caller's item is changed in place.
 */
package instat.ott.model;

import com.galsavo.ott_api.models.Matches.MatchTeam;
import com.galsavo.ott_api.models.Subscription.SubscriptionData;
import com.galsavo.ott_api.models.Subscription.SubscriptionItem;

import instat.ott.common.Lexics;

import java.io.Serializable;

public class InAppPayment implements Serializable
{

    public static final String TYPE_MONTH = "TYPE_MONTH";
    public static final String TYPE_PERVIEW = "TYPE_PERVIEW";
    public static final String TYPE_YEAR = "TYPE_YEAR";

    private String type = TYPE_MONTH;
    private Integer lexic;
    private Integer lexic2;
    private Integer lexic3;
    private SubscriptionItem subscriptionItem;
    private MatchTeam team = null;

    /**
     * getTitle must run after team and the lexic fields are set, because it reads them; neither
     * item nor subscriptionItem may be null.
     */
    public InAppPayment(String type, MatchTeam team, SubscriptionData item, SubscriptionItem subscriptionItem)
    {
        this.type = type;
        this.team = team;
        this.lexic = item.getLexic();
        this.lexic2 = item.getLexic2();
        this.lexic3 = item.getLexic3();
        this.subscriptionItem = subscriptionItem;
        subscriptionItem.setId(item.getId());
        this.subscriptionItem.setProductName(getTitle());
    }

    public String getType()
    {
        return type;
    }


    public MatchTeam getTeam()
    {
        return team;
    }

    public Integer getLexic()
    {
        return lexic;
    }

    public Integer getLexic2()
    {
        return lexic2;
    }

    public Integer getLexic3()
    {
        return lexic3;
    }


    public SubscriptionItem getSubscriptionItem() {
        return subscriptionItem;
    }

    /**
     * A team's name takes priority. Otherwise the text for lexic is used, unless it is blank after
     * trimming, in which case the text for lexic2 is used.
     */
    public String getTitle()
    {

        if (team != null)
        {
            return team.getName();
        } else if (Lexics.getInstance().get(lexic).trim().equals("") )
        {   // use lexic2
            return Lexics.getInstance().get(lexic2);
        } else
        {
            return Lexics.getInstance().get(lexic);
        }
    }

    /**
     * When the text for lexic is blank, the texts shift up by one: the title uses lexic2, this
     * method uses lexic3, and getDescription2 returns an empty string. Otherwise the title, this
     * method and getDescription2 use lexic, lexic2 and lexic3 in that order.
     */
    public String getDescription()
    {
        if (Lexics.getInstance().get(lexic).trim().equals("") )
        {
                return Lexics.getInstance().get(lexic3);
        } else
        {
            return Lexics.getInstance().get(lexic2);
             }
    }

    public String getDescription2()
    {
        if (Lexics.getInstance().get(lexic).trim().equals("") )
        {
            return "";
        } else
        {
            return Lexics.getInstance().get(lexic3);
        }
    }
}
