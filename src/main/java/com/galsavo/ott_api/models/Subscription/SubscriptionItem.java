/*
 * Holds one purchasable item parsed by Gson: ids, a price with its currency, a product name and a
 * nested SubscriptionSubItem. The match id is the one value kept in step across objects.
 * setMatchId writes it both here and into the nested sub-item, so the sub-item must be attached
 * before setMatchId is called if it is to receive the id.
 */
package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The field keeps the JSON spelling; code reads and writes it through getMatchId and
     * setMatchId.
     */
    @SerializedName("match_id")
    @Expose
    private Integer match_id;

    @SerializedName("sub")
    @Expose
    private SubscriptionSubItem sub;

    /**
     * The price is a boxed Double, so a missing price key leaves null, and unboxing that null
     * throws NullPointerException.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("currency_iso")
    @Expose
    private String currencyIso;

    @SerializedName("currency_id")
    @Expose
    private Integer currencyId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    /**
     * 
     * @return
     *     The currencyId
     */
    public Integer getCurrencyId() {
        return currencyId;
    }

    /**
     * 
     * @param currencyId
     *     The currency_id
     */
    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * 
     * @return
     *     The currencyIso
     */
    public String getCurrencyIso() {
        return currencyIso;
    }

    /**
     * 
     * @param currencyIso
     *     The currency_iso
     */
    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The sub
     */
    public SubscriptionSubItem getSub() {
        return sub;
    }

    /**
     * 
     * @param sub
     *     The sub
     */
    public void setSub(SubscriptionSubItem sub) {
        this.sub = sub;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMatchId() {
        return match_id;
    }

    /**
     * Copies the id into sub when sub is present. When sub is null, only this object is updated,
     * and a sub attached later through setSub keeps whatever match id it already had.
     */
    public void setMatchId(Integer match_id) {
        this.match_id = match_id;
        if (sub != null) {
            sub.setMatchId(match_id);
        }
    }

    /**
     * There is no matching getter; the value is read back only when Gson serializes the field.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }
}
