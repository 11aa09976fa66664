/*
 * One country of the registration list as read by Gson. Unlike Country it has no localized
 * getName, so callers choose between getNameEng and getNameRus themselves.
 */
package com.galsavo.ott_api.models.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Country of the registration list.
 */
public class CountryItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name_eng")
    @Expose
    private String nameEng;

    @SerializedName("name_rus")
    @Expose
    private String nameRus;

    /**
     * Same iso_1 key as Country.getIso1; the field and getter names keep the JSON's underscore
     * style.
     */
    @SerializedName("iso_1")
    @Expose
    private String ISO_1;

    @SerializedName("iso_2")
    @Expose
    private String ISO_2;

    /**
     * Kept as a string, as the server sends it.
     */
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;

    public Integer getId() {
        return id;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getNameRus() {
        return nameRus;
    }

    public String getISO_1() {
        return ISO_1;
    }

    public String getISO_2() {
        return ISO_2;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
