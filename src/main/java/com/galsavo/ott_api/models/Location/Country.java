package com.galsavo.ott_api.models.Location;

import com.galsavo.ott_api.APIConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Country object nested in profile and search replies.
 */
public class Country implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name_eng")
    @Expose
    private String nameEng;

    @SerializedName("name_rus")
    @Expose
    private String nameRus;

    @SerializedName("iso_1")
    @Expose
    private String iso1;

    public Integer getId() {
        return id;
    }

    /** The two-letter code, as CountryItem's ISO_1. */
    public String getIso1() {
        return iso1;
    }

    /**
     * The Russian name when the language is "ru" in any case, else the English one; null reads as "".
     */
    public String getName() {
        String name = APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? nameRus : nameEng;
        return name == null ? "" : name;
    }
}
