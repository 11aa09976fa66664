/*
 * Gson fills the thirteen fields from the reply keys on their annotations, mapping snake_case keys
 * such as address_line1 to camelCase fields, and reads country as a nested Country object. Every
 * field except id has a getter. Only password has a setter, so it is the one field a caller can
 * change after parsing. Java serialization of a filled record also needs Country to be
 * Serializable.
 */
package com.galsavo.ott_api.models.UserInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.Location.Country;

import java.io.Serializable;

/**
 * Account data of the user, as get_user_info returns it.
 */
public class UserInfoResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("firstname")
    @Expose
    private String firstName;

    @SerializedName("lastname")
    @Expose
    private String lastName;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("country")
    @Expose
    private Country country;

    /**
     * postal_code is parsed as an Integer, so the reply must carry it as a number or a numeric
     * string, and leading zeros do not survive.
     */
    @SerializedName("postal_code")
    @Expose
    private Integer postalCode;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * city_id is read separately from the free-text city, and either one may be null.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;

    @SerializedName("address_line1")
    @Expose
    private String addressLine1;

    @SerializedName("address_line2")
    @Expose
    private String addressLine2;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The only mutator here; every other field keeps the value Gson parsed.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public Country getCountry() {
        return country;
    }

    public Integer getPostalCode() {
        return postalCode;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }
}
