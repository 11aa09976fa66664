package com.galsavo.ott_api.models.PopupActions;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the event types of a sport; posted to each sport URL.
 */
public class PopupActionsListRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public PopupActionsListRequest() {
        setProc("get_popup_actions");
        params = new Params();
    }

    public static class Params {
        public Params() {
        }
    }
}
