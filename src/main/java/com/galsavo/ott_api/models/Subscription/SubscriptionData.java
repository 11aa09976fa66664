/*
 * Holds one subscription entry parsed by Gson: an id, three integer lexic values and a nested
 * SubscriptionPackages object. Each field has a plain getter and setter that do no checking.
 * Because the class implements Serializable, it can go through Java serialization, but that
 * succeeds only if the SubscriptionPackages instance it holds is itself serializable.
 */
package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The field is a boxed Integer, so a key absent from the JSON leaves null here, as it does for
     * lexic2 and lexic3; unboxing any of them to int then throws.
     */
    @SerializedName("lexic")
    @Expose
    private Integer lexic;

    @SerializedName("lexic2")
    @Expose
    private Integer lexic2;

    @SerializedName("lexic3")
    @Expose
    private Integer lexic3;

    /**
     * Stays null when the JSON has no packages key, and getPackages returns that null unchanged.
     */
    @SerializedName("packages")
    @Expose
    private SubscriptionPackages packages;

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

    /**
     * 
     * @return
     *     The lexic
     */
    public Integer getLexic() {
        return lexic;
    }

    /**
     * 
     * @param lexic
     *     The lexic
     */
    public void setLexic(Integer lexic) {
        this.lexic = lexic;
    }

    /**
     * 
     * @return
     *     The lexic2
     */
    public Integer getLexic2() {
        return lexic2;
    }

    /**
     * 
     * @param lexic2
     *     The lexic2
     */
    public void setLexic2(Integer lexic2) {
        this.lexic2 = lexic2;
    }

    /**
     * 
     * @return
     *     The lexic3
     */
    public Integer getLexic3() {
        return lexic3;
    }

    /**
     * 
     * @param lexic3
     *     The lexic3
     */
    public void setLexic3(Integer lexic3) {
        this.lexic3 = lexic3;
    }

    /**
     * 
     * @return
     *     The packages
     */
    public SubscriptionPackages getPackages() {
        return packages;
    }

    /**
     * 
     * @param packages
     *     The packages
     */
    public void setPackages(SubscriptionPackages packages) {
        this.packages = packages;
    }

}
