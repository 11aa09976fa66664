/*
 * The constructor names the get_subscriptions procedure through BaseRequest.setProc. It wraps
 * sport, match id and type in Params, which Gson writes under params as _p_sport, _p_match_id and
 * _p_type.
 */
package com.galsavo.ott_api.models.Subscription;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the subscriptions that open a match.
 */
public class SubscriptionsRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public SubscriptionsRequest(Integer sport, Integer matchId, int type) {
        setProc("get_subscriptions");
        params = new Params(sport, matchId, type);
    }

    public static class Params {
        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        @SerializedName("_p_match_id")
        @Expose
        private Integer matchId;

        /**
         * sport and matchId are Integer and may be null; whether a null is dropped or sent as JSON
         * null depends on the Gson of the service used. type is a primitive, so it is always
         * written, as 0 when the caller passes 0.
         */
        @SerializedName("_p_type")
        @Expose
        private int type;

        public Params(Integer sport, Integer matchId, int type) {
            this.sport = sport;
            this.matchId = matchId;
            this.type = type;
        }
    }
}
