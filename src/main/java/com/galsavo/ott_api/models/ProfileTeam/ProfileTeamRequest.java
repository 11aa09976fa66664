/*
 * Builds the get_team_info call for one team. setProc sets the procedure name, and Params carries
 * the team id and sport, written under "params" as "_p_id" and "_p_sport".
 */
package com.galsavo.ott_api.models.ProfileTeam;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileTeamRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public ProfileTeamRequest(Integer id, Integer sport) {
        setProc("get_team_info");
        params = new Params(id, sport);
    }

    public static class Params {
        @SerializedName("_p_id")
        @Expose
        private Integer id;

        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        public Params(Integer id, Integer sport) {
            this.id = id;
            this.sport = sport;
        }
    }
}
