/*
 * Models a payment response and how its status, reason and client secret are read from it. The
 * "data" key may be an object or plain text, so ResponseDeserilizer splits it out. An object fills
 * statusData and the SDKdata kept in _dataObject, while a primitive becomes _dataText. getStatus
 * and getReason then prefer what came in "data" and fall back to the top-level "status" and
 * "reason". Without the deserializer, a plain-text "data" would not fit the StatusData field.
 */
package com.galsavo.ott_api.models.Payments;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Map;

public class PaymentResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("amount")
    @Expose
    private Float amount;
    @SerializedName("reason")
    @Expose
    private String reason;

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("metadata")
    @Expose
    private PaymentMetaData metadata;
    @SerializedName("charge")
    @Expose
    private String charge;
    @SerializedName("card")
    @Expose
    private PaymentCard card;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Filled from "data" only when it is an object, and holds the status nested there.
     */
    @SerializedName("data")
    @Expose
    private StatusData statusData;

    /**
     * The nested status wins: {"status":"pending","data":{"status":"succeeded"}} gives
     * "succeeded". With a text or missing "data", the top-level value is returned.
     */
    public String getStatus() {
        if(statusData != null && statusData.getStatus() != null){
            return statusData.getStatus();
        }
        return status;
    }

    /**
     * Set by the deserializer when "data" is a string, number or boolean, kept in its string form.
     */
    private String _dataText;

    public String getDataText() {
        return _dataText;
    }
    private SDKdata _dataObject;

    public void setData(SDKdata data) {
        this._dataObject = data;
    }

    public void setDataText(String dataText) {
        this._dataText = dataText;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Text from "data" wins over "reason": {"reason":"x","data":"Card declined"} returns "Card
     * declined".
     */
    public String getReason() {
        if(getDataText() != null) return getDataText();
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the "use_stripe_sdk" string from an object "data", and null otherwise.
     */
    public String getStripeClientSecret(){
        if(_dataObject != null && _dataObject.getUse_stripe_sdk() != null) return _dataObject.getUse_stripe_sdk();
        return null;
    }

    public String getId() {
        return id;
    }

    public Float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated() {
        return created;
    }


    public PaymentMetaData getMetadata() {
        return metadata;
    }

    public String getCharge() {
        return charge;
    }

    public PaymentCard getCard() {
        return card;
    }


    public class StatusData {
        @SerializedName("status")
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }
    }
    public class SDKdata{
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("use_stripe_sdk")
        @Expose
        private String use_stripe_sdk;

        public String getStatus() {
            return status;
        }

        public String getUse_stripe_sdk() {
            return use_stripe_sdk;
        }
    }

    // "data" may come either as an object (Stripe SDK data) or as plain text
    public static class ResponseDeserilizer implements JsonDeserializer<PaymentResponse> {
        @Override
        public PaymentResponse deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
            // Throws IllegalStateException if the root is not a JSON object.
            JsonObject data = json.getAsJsonObject();
            JsonObject src = data;
            // A non-object "data" is dropped from a copy before mapping, because the default
            // mapping would try to fit it into the StatusData field and fail.
            if (data.has("data") && !data.get("data").isJsonObject()) {
                src = new JsonObject();
                for (Map.Entry<String, JsonElement> e : data.entrySet())
                    if (!"data".equals(e.getKey())) src.add(e.getKey(), e.getValue());
            }
            // Uses a new Gson without this deserializer registered, so the call does not recurse.
            PaymentResponse resp = new Gson().fromJson(src, PaymentResponse.class);
            if (data.has("data")) {
                JsonElement elem = data.get("data");
                if (elem != null && elem.isJsonObject()) {
                    // The same object is read twice: once above into statusData, and again here
                    // into SDKdata, which also keeps use_stripe_sdk.
                    resp.setData(new Gson().fromJson(elem.toString(), SDKdata.class));
                } else {
                    // A JSON null "data" is neither an object nor a primitive, so both _dataText
                    // and _dataObject stay null.
                    if (elem != null && elem.isJsonPrimitive())
                        resp.setDataText(elem.getAsString());
                }
            }
            return resp;
        }
    }
}
