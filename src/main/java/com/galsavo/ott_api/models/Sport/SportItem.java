package com.galsavo.ott_api.models.Sport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sport of the sport list: name is the string id (e.g. "football"), lexic its UI name.
 */
public class SportItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("lexic")
    @Expose
    private Integer lexic;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getLexic() {
        return lexic;
    }
}
