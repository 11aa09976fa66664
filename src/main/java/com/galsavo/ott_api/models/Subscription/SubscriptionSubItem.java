/*
 * Holds one match id that Gson writes as match_id. There is a setter but no getter, so the value
 * is only filled in and serialized.
 */
package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionSubItem implements Serializable {

    @SerializedName("match_id")
    @Expose
    private Integer matchId;

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }
}
