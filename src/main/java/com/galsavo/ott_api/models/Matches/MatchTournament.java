/*
 * Holds one tournament from JSON with English and Russian names and two flags. It picks the
 * displayed name by the language in APIConfig and orders tournaments by id.
 */
package com.galsavo.ott_api.models.Matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;

import java.io.Serializable;

public class MatchTournament implements Serializable, Comparable<MatchTournament> {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name_eng")
    @Expose
    private String nameEng;
    @SerializedName("name_rus")
    @Expose
    private String nameRus;
    @SerializedName("is_super_tournament")
    @Expose
    private boolean isSuperTournament;
    @SerializedName("roll_matches")
    @Expose
    private boolean rollMatches;

    public Integer getId() {
        return id;
    }

    /**
     * Null names become "", so getName never returns null.
     */
    private String getNameEng() {
        if(nameEng == null) return "";
        return nameEng;
    }

    private String getNameRus() {
        if(nameRus == null) return "";
        return nameRus;
    }

    public boolean isSuperTournament() {
        return isSuperTournament;
    }

    public boolean isRollMatches() {
        return rollMatches;
    }

    public String getName(){
        if(APIConfig.getInstance().getLanguage().toLowerCase().equals("ru")){
            return getNameRus();
        } else {
            return getNameEng();
        }
    }

    /**
     * Sorts in ascending id order; Integer.compare unboxes both ids, so a null id on either side
     * throws NullPointerException.
     */
    @Override
    public int compareTo(MatchTournament o) {
        return Integer.compare(getId(), o.getId());
    }
}
