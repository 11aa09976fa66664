package com.galsavo.ott_api.models.Favorites;

/**
 * Reply of update_user_favorites; the app reads nothing from it.
 */
public class UpdateFavoritesResponse {
}
