/*
 * Common view over players, teams and tournaments, giving a list each item's kind, id, titles,
 * country and favorite flag.
 */
package com.galsavo.ott_api.models.Search;

public interface ItemModel {

    Integer getId();
    Integer getSport();
    Integer getType();
    String getTitle();
    String getSubTitle();
    Integer getCountryId();

    Boolean isPlayer();
    Boolean isTeam();
    Boolean isTournament();
    Boolean isFavorite();
    void setFavorite(Boolean isFavorite);
}
