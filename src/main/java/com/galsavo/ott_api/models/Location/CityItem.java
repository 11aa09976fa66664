/*
 * One city from a get_cities reply, as Gson reads it; id and name are null when the reply omits
 * them.
 */
package com.galsavo.ott_api.models.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
