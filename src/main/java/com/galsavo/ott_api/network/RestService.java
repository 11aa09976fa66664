/*
 * Declares the Retrofit HTTP calls of the client, each returning an RxJava 1 Observable of
 * Response<T>. Because of the Response wrapper, non-2xx replies arrive through onNext with body()
 * null and an errorBody(), while network failures still go to onError. Retrofit observables are
 * cold, so each subscription sends a new request and nothing is sent before subscribing. Most
 * calls POST to the relative path "data", and since path and method match, the JSON body type is
 * the only thing that separates them on the wire. Authenticated calls pass the token in the
 * x-auth-token header. Token acquisition uses form-encoded posts to "auth/token", and three calls
 * take their target URL at call time.
 */
package com.galsavo.ott_api.network;

import com.galsavo.ott_api.models.Auth.AuthRequest;
import com.galsavo.ott_api.models.Auth.AuthResponse;
import com.galsavo.ott_api.models.Auth.LogoutRequest;
import com.galsavo.ott_api.models.Auth.LogoutResponse;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.models.Color.ProfileColor;
import com.galsavo.ott_api.models.Color.ProfileColorRequest;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Favorites.FavoritesRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoriteRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoritesResponse;
import com.galsavo.ott_api.models.Lexics.LexicItem;
import com.galsavo.ott_api.models.Lexics.LexicsListRequest;
import com.galsavo.ott_api.models.Location.CitiesListRequest;
import com.galsavo.ott_api.models.Location.CityItem;
import com.galsavo.ott_api.models.Location.CountriesListRequest;
import com.galsavo.ott_api.models.Location.CountryItem;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesRequest;
import com.galsavo.ott_api.models.PopupActions.PopupActionsItemsList;
import com.galsavo.ott_api.models.PopupActions.PopupActionsListRequest;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupRequest;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayer;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayerRequest;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeamRequest;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournament;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournamentRequest;
import com.galsavo.ott_api.models.Register.RegisterRequest;
import com.galsavo.ott_api.models.Register.RegisterResponse;
import com.galsavo.ott_api.models.Search.SearchRequest;
import com.galsavo.ott_api.models.Search.SearchResponse;
import com.galsavo.ott_api.models.Sport.SportItem;
import com.galsavo.ott_api.models.Sport.SportsListRequest;
import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.Tournaments.TournamentsRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoResponse;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.models.VideoContent.LiveVideoContentRequest;
import com.galsavo.ott_api.models.VideoContent.VideoContent;
import com.galsavo.ott_api.models.VideoContent.VideoContentRequest;
import com.galsavo.ott_api.models.VideoPosition.GetVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionResponse;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewItem;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface RestService {
    /**
     * Has no token header, because this call is the one that obtains a session; the body alone
     * carries the credentials.
     */
    @POST("data")
    Observable<Response<AuthResponse>> makeAuth(@Body AuthRequest body);

    @FormUrlEncoded
    @POST("auth/token")
    Observable<Response<AuthResponseBearer>> makeAuthBearer(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("client_id") String clientId);

    /**
     * Posts to the same endpoint as makeAuthBearer but sends refresh_token in place of username
     * and password, so the caller must already hold a refresh token from an earlier bearer
     * response.
     */
    @FormUrlEncoded
    @POST("auth/token")
    Observable<Response<AuthResponseBearer>> refreshAuthBearerToken(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("refresh_token") String refreshToken);

    @POST("data")
    Observable<Response<RegisterResponse>> makeRegister(@Body RegisterRequest body);

    /**
     * Sends the current token in the header so the server can identify which session the logout
     * body refers to.
     */
    @POST("data")
    Observable<Response<LogoutResponse>> logout(
            @Header("x-auth-token") String token,
            @Body LogoutRequest body);

    @POST("data")
    Observable<Response<List<SportItem>>> getSportsList(
            @Header("x-auth-token") String token,
            @Body SportsListRequest body);

    @POST("data")
    Observable<Response<SearchResponse>> search(
            @Header("x-auth-token") String token,
            @Body SearchRequest body);

    @POST("data")
    Observable<Response<ProfilePlayer>> getProfilePlayer(
            @Header("x-auth-token") String token,
            @Body ProfilePlayerRequest body);

    @POST("data")
    Observable<Response<ProfileTeam>> getProfileTeam(
            @Header("x-auth-token") String token,
            @Body ProfileTeamRequest body);

    @POST("data")
    Observable<Response<ProfileTournament>> getProfileTournament(
            @Header("x-auth-token") String token,
            @Body ProfileTournamentRequest body);

    @POST("data")
    Observable<Response<UserInfoResponse>> getUserInfo(
            @Header("x-auth-token") String token,
            @Body UserInfoRequest body);

    @POST("data")
    Observable<Response<SaveUserInfoResponse>> saveUserInfo(
            @Header("x-auth-token") String token,
            @Body SaveUserInfoRequest body);

    /**
     * Reads the stored playback position and parses the reply into the same
     * StoreVideoPositionResponse type that storeVideoPosition uses.
     */
    @POST("data")
    Observable<Response<StoreVideoPositionResponse>> getVideoPosition(@Header("x-auth-token") String token,
                                                                      @Body GetVideoPositionRequest position);

    @POST("data")
    Observable<Response<StoreVideoPositionResponse>> storeVideoPosition(@Header("x-auth-token") String token,
                                                                        @Body StoreVideoPositionRequest position);

    /**
     * The countries list and the cities list below send no x-auth-token, so they can be called
     * before the user is signed in.
     */
    @POST("data")
    Observable<Response<List<CountryItem>>> getCountriesList(@Body CountriesListRequest body);

    @POST("data")
    Observable<Response<List<CityItem>>> getCitiesList(@Body CitiesListRequest body);

    /**
     * Uses its own "profile/color" path rather than "data", and still needs the token header.
     */
    @POST("profile/color")
    Observable<Response<ProfileColor>> getProfileColor(
            @Header("x-auth-token") String token,
            @Body ProfileColorRequest body);

    @POST("data")
    Observable<Response<List<FavoritesItem>>> getFavorites(
            @Header("x-auth-token") String token,
            @Body FavoritesRequest body);

    @POST("data")
    Observable<Response<List<Tournament>>> getTournaments(
            @Header("x-auth-token") String token,
            @Body TournamentsRequest body);

    /**
     * The body is a JSON array rather than an object, so several previews are requested in one
     * call; the reply list is parsed as a separate array of VideoPreviewItem.
     */
    @POST("videoapi/preview")
    Observable<Response<List<VideoPreviewItem>>> getVideoPreviews(
            @Header("x-auth-token") String token,
            @Body List<VideoPreviewRequest> body);

    /**
     * The reply must be a JSON object whose keys Gson can convert to Integer; a non-numeric key
     * makes parsing fail and reaches the subscriber through onError. No token is sent.
     */
    @POST("data")
    Observable<Response<HashMap<Integer,LexicItem>>> getLexicsList(@Body LexicsListRequest body);

    /**
     * Changes a favorite on the server and returns its own UpdateFavoritesResponse instead of a
     * refreshed favorites list.
     */
    @POST("data")
    Observable<Response<UpdateFavoritesResponse>> updateFavorite(@Header("x-auth-token") String token,
                                               @Body UpdateFavoriteRequest body);

    /**
     * Posts to "videoapi" and expects a JSON array of VideoContent entries.
     */
    @POST("videoapi")
    Observable<Response<List<VideoContent>>> getVideoContent(@Header("x-auth-token") String token, @Body VideoContentRequest request);

    /**
     * Posts to "video/stream"; the reply is parsed as a plain JSON array of strings.
     */
    @POST("video/stream")
    Observable<Response<List<String>>> getLiveVideoContent(@Header("x-auth-token") String token, @Body LiveVideoContentRequest request);

    @POST("data")
    Observable<Response<MatchesResponse>> getMatches(@Header("x-auth-token") String token, @Body MatchesRequest request);

    @POST
    Observable<Response<MatchPopupItem>> getMatchPopup(@Url String url, @Header("x-auth-token") String token, @Body MatchPopupRequest popupRequest);

    /**
     * Resolves its target from the url argument in the same way as getMatchPopup, with the token
     * in the header and a PopupActionsListRequest body.
     */
    @POST
    Observable<Response<PopupActionsItemsList>> getPopupActionsList(@Url String url, @Header("x-auth-token") String token,
                                                                    @Body PopupActionsListRequest request);

    /**
     * Also resolves its target from the url argument; the reply is parsed as a
     * MatchPlayerEpisodesData object.
     */
    @POST
    Observable<Response<MatchPlayerEpisodesData>> getPlayerPlayList(@Url String url, @Header("x-auth-token") String token,
                                                                    @Body MatchPlayerEpisodesRequest request);

}
