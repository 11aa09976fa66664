package com.galsavo.ott_api.models.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the accent colour of a profile; type 1 tournament, 2 team, 3 player.
 */
public class ProfileColorRequest {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("sport")
    @Expose
    private Integer sport;

    @SerializedName("type")
    @Expose
    private Integer type;

    public ProfileColorRequest(Integer id, Integer sport, Integer type) {
        this.id = id;
        this.sport = sport;
        this.type = type;
    }
}
