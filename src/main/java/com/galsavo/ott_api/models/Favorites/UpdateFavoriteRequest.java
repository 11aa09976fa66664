/*
 * Body of update_user_favorites. The constructor sets proc and turns the Boolean flag into an
 * action word; Params carries user, action, sport, type and id under _p_ keys.
 */
package com.galsavo.ott_api.models.Favorites;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds (isFavorite true, action "add") or removes (action "remove") one favorite; type as in
 * FavoritesItem.
 */
public class UpdateFavoriteRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public UpdateFavoriteRequest(Integer userId, Integer id, Integer type, Integer sport, Boolean isFavorite) {
        setProc("update_user_favorites");
        // Only Boolean.TRUE gives "add"; false and null both give "remove", so a missing flag
        // removes the favorite.
        this.params = new Params(userId, Boolean.TRUE.equals(isFavorite) ? "add" : "remove", sport, type, id);
    }

    public static class Params {
        @SerializedName("_p_user_id")
        @Expose
        private Integer userId;

        @SerializedName("_p_action")
        @Expose
        private String action;

        @SerializedName("_p_sport")
        @Expose
        private Integer sport;

        @SerializedName("_p_type")
        @Expose
        private Integer type;

        @SerializedName("_p_id")
        @Expose
        private Integer id;

        /**
         * The order differs from the outer constructor: sport comes before type here and id is
         * last, so a new caller must match this order.
         */
        public Params(Integer userId, String action, Integer sport, Integer type, Integer id) {
            this.userId = userId;
            this.action = action;
            this.sport = sport;
            this.type = type;
            this.id = id;
        }
    }
}
