package com.galsavo.ott_api.models.UserInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveUserInfoRequestParams {

    @SerializedName("_p_user_id")
    @Expose
    private Integer userId;

    @SerializedName("_p_password")
    @Expose
    private String password;

    @SerializedName("_p_email")
    @Expose
    private String email;

    @SerializedName("_p_firstname")
    @Expose
    private String firstName;

    @SerializedName("_p_lastname")
    @Expose
    private String lastName;

    @SerializedName("_p_phone")
    @Expose
    private String phone;

    @SerializedName("_p_country_id")
    @Expose
    private Integer countryId;

    @SerializedName("_p_postal_code")
    @Expose
    private Integer postalCode;

    @SerializedName("_p_region")
    @Expose
    private String region;

    @SerializedName("_p_city")
    @Expose
    private String city;

    @SerializedName("_p_city_id")
    @Expose
    private Integer cityId;

    @SerializedName("_p_address_line1")
    @Expose
    private String addressLine1;

    @SerializedName("_p_address_line2")
    @Expose
    private String addressLine2;

    /**
     * Profile edit: first name, last name, phone and country id come from the arguments. Password,
     * email, postal code, region, city, city id and both address lines are carried over unchanged
     * from userInfo.
     */
    public SaveUserInfoRequestParams(Integer userId,
                                     UserInfoResponse userInfo,
                                     String firstName,
                                     String lastName,
                                     String phone,
                                     String countryISO,
                                     Integer countryId) {

        this.userId = userId;
        this.password = userInfo.getPassword();
        this.email = userInfo.getEmail();
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.countryId = countryId;
        this.postalCode = userInfo.getPostalCode();
        this.region = userInfo.getRegion();
        this.city = userInfo.getCity();
        this.cityId = userInfo.getCityId();
        this.addressLine1 = userInfo.getAddressLine1();
        this.addressLine2 = userInfo.getAddressLine2();
    }

    /**
     * The same as the profile-edit constructor, except that city and addressLine1 also come from
     * the arguments. cityId is still copied from userInfo rather than derived from the new city
     * text.
     */
    public SaveUserInfoRequestParams(Integer userId,
                                     UserInfoResponse userInfo,
                                     String firstName,
                                     String lastName,
                                     String phone,
                                     String countryISO,
                                     Integer countryId,
                                     String city,
                                     String addressLine1) {

        this.userId = userId;
        this.password = userInfo.getPassword();
        this.email = userInfo.getEmail();
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.countryId = countryId;
        this.postalCode = userInfo.getPostalCode();
        this.region = userInfo.getRegion();
        this.city = city;
        this.cityId = userInfo.getCityId();
        this.addressLine1 = addressLine1;
        this.addressLine2 = userInfo.getAddressLine2();
    }

    /**
     * Password change: newPassword replaces the stored password, and every other field, including
     * names and phone, is copied from userInfo.
     */
    public SaveUserInfoRequestParams(Integer userId, UserInfoResponse userInfo, String newPassword) {
        this.userId = userId;
        this.password = newPassword;
        this.email = userInfo.getEmail();
        this.firstName = userInfo.getFirstName();
        this.lastName = userInfo.getLastName();
        this.phone = userInfo.getPhone();
        // userInfo.getCountry() must be non-null here or this throws a NullPointerException. The
        // other constructors take countryId as an argument and do not read it from userInfo.
        this.countryId = userInfo.getCountry().getId();
        this.postalCode = userInfo.getPostalCode();
        this.region = userInfo.getRegion();
        this.city = userInfo.getCity();
        this.cityId = userInfo.getCityId();
        this.addressLine1 = userInfo.getAddressLine1();
        this.addressLine2 = userInfo.getAddressLine2();
    }
}
