/*
 * Wraps the event types read from the "data" array. The getter returns the stored list itself, and
 * the setter lets a caller swap in another list after loading.
 */
package com.galsavo.ott_api.models.PopupActions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupActionsItemsList {

    @SerializedName("data")
    @Expose
    private List<PopupActionsItem> popupActionsItemList;

    public List<PopupActionsItem> getPopupActionsItemList() {
        return popupActionsItemList;
    }

    public void setPopupActionsItemList(List<PopupActionsItem> popupActionsItemList) {
        this.popupActionsItemList = popupActionsItemList;
    }
}
