/*
 * Declares, as Retrofit annotations, the HTTP calls the client makes to its API backends. Each
 * call returns an RxJava 1 Observable that sends nothing until subscribed and then emits one
 * Response wrapping the converted body. The token calls post form-encoded fields and yield an
 * AuthResponseBearer, while most other calls take a ready-made Authorization header value and a
 * JSON body. A large group posts to the single relative path "data", so the backend routes those
 * by the body's content, and the methods taking a @Url reach whatever address the caller builds.
 * Because the result is Response<T>, HTTP error statuses arrive through onNext with a null body()
 * rather than through onError.
 */
package com.galsavo.ott_api.network;

import com.galsavo.ott_api.models.Auth.LogoutRequest;
import com.galsavo.ott_api.models.Auth.LogoutResponse;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.models.AuthBearer.CheckResponseBearer;
import com.galsavo.ott_api.models.Card.AttachCard.AttachCardRequest;
import com.galsavo.ott_api.models.Card.AttachCard.AttachCardResponse;
import com.galsavo.ott_api.models.Card.Card;
import com.galsavo.ott_api.models.Card.DeleteCardRequest;
import com.galsavo.ott_api.models.Card.SetDefaultCardRequest;
import com.galsavo.ott_api.models.Color.ProfileColor;
import com.galsavo.ott_api.models.Color.ProfileColorRequest;
import com.galsavo.ott_api.models.FacebookTokenResponse;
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
import com.galsavo.ott_api.models.MatchEvents.GetMatchEventsRequest;
import com.galsavo.ott_api.models.MatchEvents.MatchEventsResponse;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchSingle;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.models.Matches.tournamentMatches.TournamentMatchesRequest;
import com.galsavo.ott_api.models.Payments.AcknowledgeSubscriptionPurchaseRequest;
import com.galsavo.ott_api.models.Payments.AcknowledgeSubscriptionPurchaseResponse;
import com.galsavo.ott_api.models.Payments.AddGoogleSKURequest;
import com.galsavo.ott_api.models.Payments.AddGoogleSKUResponse;
import com.galsavo.ott_api.models.Payments.BindSubscriptionRequest;
import com.galsavo.ott_api.models.Payments.BindSubscriptionResponse;
import com.galsavo.ott_api.models.Payments.FinishPaymentRequest;
import com.galsavo.ott_api.models.Payments.PBWebUrlRequest;
import com.galsavo.ott_api.models.Payments.PBWebUrlResponse;
import com.galsavo.ott_api.models.Payments.PaymentRequest;
import com.galsavo.ott_api.models.Payments.PaymentTariffRequest;
import com.galsavo.ott_api.models.Payments.PaymentTariffResponse;
import com.galsavo.ott_api.models.Payments.SavePaymentConfigRequest;
import com.galsavo.ott_api.models.Payments.SavePaymentConfigResponse;
import com.galsavo.ott_api.models.Payments.SaveCacheRequest;
import com.galsavo.ott_api.models.Payments.SubscriptionRequest;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesData;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesRequest;
import com.galsavo.ott_api.models.PopupActions.PopupActionsItemsList;
import com.galsavo.ott_api.models.PopupActions.PopupActionsListRequest;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupRequest;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayer;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayerRequest;
import com.galsavo.ott_api.models.ProfileTeam.AnswerTeamRequest;
import com.galsavo.ott_api.models.ProfileTeam.AnswerTeamResponse;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeamRequest;
import com.galsavo.ott_api.models.ProfileTeam.TeamsOfTournament;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournament;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournamentRequest;
import com.galsavo.ott_api.models.Register.RegisterResponse;
import com.galsavo.ott_api.models.Search.SearchRequest;
import com.galsavo.ott_api.models.Search.SearchResponse;
import com.galsavo.ott_api.models.ServerCodeResponse;
import com.galsavo.ott_api.models.Sport.SportItem;
import com.galsavo.ott_api.models.Sport.SportsListRequest;
import com.galsavo.ott_api.models.Subscription.Subscription;
import com.galsavo.ott_api.models.Subscription.SubscriptionsRequest;
import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.Tournaments.TournamentsRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoResponse;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.models.UserPreferences.SaveUserPreferencesRequest;
import com.galsavo.ott_api.models.UserPreferences.SaveUserPreferencesResponse;
import com.galsavo.ott_api.models.UserPreferences.UserPreferences;
import com.galsavo.ott_api.models.UserPreferences.UserPreferencesRequest;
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
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Contract only: a Retrofit instance builds the implementation, and every relative path below
 * resolves against that instance's base URL, so the same interface can target different hosts
 * depending on how it is created.
 */
public interface RestServiceOpenId {

    /**
     * Exchanges a third-party identity token for a bearer token. All four values go as form fields
     * to "token", and Retrofit leaves any null argument out of the form rather than sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("token")
    public Observable<Response<AuthResponseBearer>> makeAuthBearer3rdToken(
            @Field("grant_type") String grantType,
            @Field("id_token") String token,
            @Field("email") String email,
            @Field("client_id") String clientId);

    /**
     * Password login on the same "token" path and encoding as the other two token calls, so the
     * server can only tell the flows apart by the grant_type value and the other fields the caller
     * passes. Annotation order here has no effect.
     */
    @POST("token")
    @FormUrlEncoded
    public Observable<Response<AuthResponseBearer>> makeAuthBearer(
            @Field("grant_type") String grantType,
            @Field("email") String email,
            @Field("password") String password,
            @Field("client_id") String clientId);

    /**
     * Renews the bearer pair from a stored refresh token. It sends neither email nor password, so
     * the refresh token and client id are the only credentials in this request.
     */
    @FormUrlEncoded
    @POST("token")
    public Observable<Response<AuthResponseBearer>> refreshAuthBearerToken(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("refresh_token") String refreshTokenValue);

    /**
     * Validates an access token by putting it in the query string rather than in an Authorization
     * header, which makes the token part of the request URL.
     */
    @GET("authorize/check-device")
    public Observable<Response<CheckResponseBearer>> checkBearerToken(@Query("access_token") String accessToken);

    /**
     * Deletes the account identified by the refresh token given as a query parameter. This DELETE
     * carries no body and sends no Authorization header.
     */
    @DELETE("account")
    public Observable<Response<ServerCodeResponse>> deleteAccount(@Query("refresh_token") String refreshToken);

    /**
     * Fetches lexicon entries without authorization. The registered converter must turn the JSON
     * object's string keys into Integer keys, for example "42" into 42.
     */
    @POST("data")
    public Observable<Response<HashMap<Integer, LexicItem>>> getLexicsList(@Body LexicsListRequest lexicsListRequest);

    @POST
    public Observable<Response<PopupActionsItemsList>> getPopupActionsList(@Url String url,
                                                                          @Header("Authorization") String token,
                                                                          @Body PopupActionsListRequest matchEventsReq);

    /**
     * Uses the same pattern as getPopupActionsList, with a caller-built URL, a caller-supplied
     * header and a JSON body; only the request and response types differ.
     */
    @POST
    public Observable<Response<MatchPlayerEpisodesData>> getPlayerPlayList(@Url String url,
                                                                           @Header("Authorization") String token,
                                                                           @Body MatchPlayerEpisodesRequest matchEventsReq);
    /**
     * GET with a caller-built URL and no body, so any group or tournament identifiers must already
     * be encoded in the URL string passed in.
     */
    @GET
    public Observable<Response<TeamsOfTournament>> getTeamsByGroup(@Url String url,
                                                                                       @Header("Authorization") String token);

    /**
     * The Authorization value is sent exactly as given, so any scheme prefix such as "Bearer "
     * must already be part of the string; nothing in this interface adds it.
     */
    @POST
    public Observable<Response<MatchPopupItem>> getMatchPopup(@Url String url,
                                                              @Header("Authorization") String token,
                                                              @Body MatchPopupRequest matchEventsReq);

    /**
     * First of many calls posting to "data". Retrofit builds the identical URL for each of them,
     * so only the serialized body, meaning its type and field values, lets the backend tell a
     * sports-list request from a favorites or matches request.
     */
    @POST("data")
    public Observable<Response<List<SportItem>>> getSportsList(@Header("Authorization") String token,
                                                                  @Body SportsListRequest sportsListRequest);

    @POST("data")
    public Observable<Response<List<FavoritesItem>>> getFavorites(@Header("Authorization") String token,
                                                                  @Body FavoritesRequest favoritesRequest);

    /**
     * The cities list and the countries list below send no Authorization header, so neither
     * depends on a bearer token.
     */
    @POST("data")
    public Observable<Response<List<CityItem>>> getCitiesList(@Body CitiesListRequest citiesListRequest);

    @POST("data")
    public Observable<Response<List<CountryItem>>> getCountriesList(@Body CountriesListRequest countriesListRequest);

    /**
     * Reads preferences as a list, while saveUserPreferences writes them through the same "data"
     * path with a different request type and reply type.
     */
    @POST("data")
    public Observable<Response<List<UserPreferences>>> getUserPreferences(@Header("Authorization") String token,
                                                                          @Body UserPreferencesRequest userPreferencesRequest);

    /**
     * This user-info read and saveUserInfo below form a read/write pair on "data" that is
     * separated only by the request bodies.
     */
    @POST("data")
    public Observable<Response<UserInfoResponse>> getUserInfo(@Header("Authorization") String token,
                                                              @Body UserInfoRequest userInfoRequest);

    @POST("data")
    public Observable<Response<SaveUserPreferencesResponse>> saveUserPreferences(@Header("Authorization") String token,
                                                                                 @Body SaveUserPreferencesRequest saveUserPreferencesRequest);

    @POST("data")
    public Observable<Response<SaveUserInfoResponse>> saveUserInfo(@Header("Authorization") String token,
                                                                   @Body SaveUserInfoRequest saveUserInfoRequest);

    @POST("data")
    public Observable<Response<List<Tournament>>> getTournaments(@Header("Authorization") String token,
                                                                 @Body TournamentsRequest tournamentsRequest);

    /**
     * getMatches and getTournamentMatches both return MatchesResponse, so one handler can process
     * either reply; they differ only in the request body sent.
     */
    @POST("data")
    public Observable<Response<MatchesResponse>> getMatches(@Header("Authorization") String token,
                                                            @Body MatchesRequest matchesRequest);

    @POST("data")
    public Observable<Response<MatchesResponse>> getTournamentMatches(@Header("Authorization") String token,
                                                            @Body TournamentMatchesRequest tournamentMatchesRequest);

    /**
     * Unlike the other match calls here, match events come from a caller-built URL rather than the
     * fixed "data" path.
     */
    @POST
    public Observable<Response<MatchEventsResponse>> getMatchEvents(
            @Url String url, @Header("Authorization") String token,
            @Body GetMatchEventsRequest matchEventsReq);

    /**
     * The body is a JSON array. Passing three VideoPreviewRequest objects sends one call carrying
     * a three-element array, not three calls. Nothing here ties the order of the returned list to
     * the order of the requests.
     */
    @POST("videoapi/preview")
    public Observable<Response<List<VideoPreviewItem>>> getVideoPreviews(@Header("Authorization") String token,
                                                                       @Body List<VideoPreviewRequest> requests);

    /**
     * Despite the parameter name, one ProfileColorRequest is sent and one ProfileColor is expected
     * back.
     */
    @POST("profile/color")
    public Observable<Response<ProfileColor>> getProfileColor(@Header("Authorization") String token,
                                                                                    @Body ProfileColorRequest requests);

    @POST("data")
    public Observable<Response<MatchSingle>> getMatch(@Header("Authorization") String token,
                                                      @Body MatchRequest matchRequests);

    /**
     * Search also shares "data", but its reply is a single SearchResponse object rather than a
     * list.
     */
    @POST("data")
    public Observable<Response<SearchResponse>> search(@Header("Authorization") String token,
                                                       @Body SearchRequest searchRequest);

    /**
     * The three profile calls for team, player and tournament each post one request object to
     * "data" and expect one profile object back.
     */
    @POST("data")
    public Observable<Response<ProfileTeam>> getProfileTeam(@Header("Authorization") String token, @Body ProfileTeamRequest requests);

    @POST("data")
    public Observable<Response<ProfilePlayer>> getProfilePlayer(@Header("Authorization") String token, @Body ProfilePlayerRequest requests);

    @POST("data")
    public Observable<Response<ProfileTournament>> getProfileTournament(@Header("Authorization") String token, @Body ProfileTournamentRequest requests);

    @POST("data")
    public Observable<Response<UpdateFavoritesResponse>> updateFavorite(@Header("Authorization") String token, @Body UpdateFavoriteRequest requests);

    /**
     * Posts to "videoapi", the parent of the "videoapi/preview" path, and returns a list of
     * VideoContent for a single request.
     */
    @POST("videoapi")
    public Observable<Response<List<VideoContent>>> getVideoContent(@Header("Authorization") String token,
                                                                     @Body VideoContentRequest videoContentRequest);
    /**
     * The reply body is typed as plain String, so the converter registered on the Retrofit
     * instance decides how the raw reply becomes that String. makeSubscription, saveCache and
     * finishPayment have the same shape.
     */
    @POST("account/pay")
    public Observable<Response<String>> makePayment(@Header("Authorization") String token,
                                                          @Body PaymentRequest paymentRequest);

    @POST("account/subscription")
    public Observable<Response<String>> makeSubscription(@Header("Authorization") String token,
                                                    @Body SubscriptionRequest subscriptionRequest);

    @POST("account/payments")
    public Observable<Response<String>> saveCache(@Header("Authorization") String token,
                                                    @Body SaveCacheRequest saveCacheRequest);

    @POST("data")
    public Observable<Response<Subscription>> getSubscriptions(@Header("Authorization") String token,
                                                               @Body SubscriptionsRequest subscriptionsRequest);

    @POST("account/payment/pagbrasil")
    public Observable<Response<PBWebUrlResponse>> createWebUrl(@Header("Authorization") String token,
                                                               @Body PBWebUrlRequest webUrlRequest);

    @POST("account/gpay/inappproducts")
    public Observable<Response<AddGoogleSKUResponse>> addGoogleSKU(@Header("Authorization") String token,
                                                               @Body AddGoogleSKURequest addGoogleSKURequest);

    /**
     * checkPaymentTariff and bindPaymentTariff send the same request type to the same path and
     * expect the same response type. The server can therefore distinguish them only by the field
     * values the caller puts into the PaymentTariffRequest.
     */
    @POST("data")
    public Observable<Response<PaymentTariffResponse>> checkPaymentTariff(@Header("Authorization") String token,
                                                @Body PaymentTariffRequest paymentTariffRequest);

    @POST("data")
    public Observable<Response<SavePaymentConfigResponse>> savePaymentConfig(@Header("Authorization") String token,
                                                          @Body SavePaymentConfigRequest savePaymentConfigRequest);

    /**
     * Storing and reading the playback position both return StoreVideoPositionResponse, so one
     * model parses both replies.
     */
    @POST("data")
    public Observable<Response<StoreVideoPositionResponse>> storeVideoPosition(@Header("Authorization") String token,
                                                        @Body StoreVideoPositionRequest storeVideoPositionRequest);

    @POST("data")
    public Observable<Response<StoreVideoPositionResponse>> getVideoPosition(@Header("Authorization") String token,
                                                                             @Body GetVideoPositionRequest getVideoPositionRequest);

    /**
     * The live-stream lookup returns a bare list of strings rather than a model type.
     */
    @POST("video/stream")
    public Observable<Response<List<String>>> getLiveVideoContent(@Header("Authorization") String token,
                                                                 @Body LiveVideoContentRequest request);

    /**
     * The card calls use fixed "account/..." paths. deleteCard and setDefaultCard return a bare
     * Boolean body, so the outcome is read from that value, while the HTTP status comes from the
     * Response wrapper.
     */
    @POST("account/attach-card")
    public Observable<Response<AttachCardResponse>> attachCard(@Header("Authorization") String token,
                                                @Body AttachCardRequest attachCardRequest);

    @POST("account/delete-card")
    public Observable<Response<Boolean>> deleteCard(@Header("Authorization") String token,
                                                       @Body DeleteCardRequest deleteCardRequest);

    @POST("account/set-default-card")
    public Observable<Response<Boolean>> setDefaultCard(@Header("Authorization") String token,
                                                    @Body SetDefaultCardRequest setDefaultCardRequest);

    /**
     * A GET that carries only the header. The reply must be a JSON array for it to convert to
     * List<Card>.
     */
    @GET("account/get-cards")
    public Observable<Response<List<Card>>> getCards(@Header("Authorization") String token);

    @POST("data")
    public Observable<Response<PaymentTariffResponse>> bindPaymentTariff(@Header("Authorization") String token,
                                                           @Body PaymentTariffRequest paymentTariffRequest);

    /**
     * Shares the "account/payments" path with saveCache. The server tells them apart only by the
     * body.
     */
    @POST("account/payments")
    public Observable<Response<BindSubscriptionResponse>> bindSubscription(@Header("Authorization") String token,
                                                                       @Body BindSubscriptionRequest paymentTariffRequest);

    /**
     * Posts under "event/", outside the "account/" paths used by the other payment and
     * subscription calls.
     */
    @POST("event/acknowledge_subscription_purchase")
    public Observable<Response<AcknowledgeSubscriptionPurchaseResponse>> acknowledgeSubscriptionPurchase(@Header("Authorization") String token,
                                                                       @Body AcknowledgeSubscriptionPurchaseRequest acknowledgeSubscriptionPurchaseRequest);

    @POST("v1/survey/answer")
    public Observable<Response<AnswerTeamResponse>> sendFavoriteTeamAnswer(@Header("Authorization") String token,
                                                                           @Body AnswerTeamRequest answerTeamRequest);

    /**
     * Registration is form-encoded and sends no Authorization header. Any of the seven fields
     * passed as null is omitted from the form instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("registration")
    public Observable<Response<RegisterResponse>> makeRegister(@Field("email") String email,
                                                              @Field("password") String password,
                                                              @Field("client_id") String clientId,
                                                              @Field("response_type") String responseType,
                                                              @Field("redirect_uri") String redirectUri,
                                                              @Field("scope") String scope,
                                                              @Field("lang") String lang);

    @FormUrlEncoded
    @POST("change_password")
    public Observable<Response<RegisterResponse>> changePassword(
            @Field("email") String email,
            @Query("redirect_uri") String redirectUri,
            @Query("response_type") String responseType,
            @Field("client_id") String clientId,
            @Query("state") String state,
            @Query("nonce") String nonce,
            @Field("lang") String lang);

    /**
     * The path is relative, so this call reaches the intended token endpoint only when the
     * Retrofit instance building the interface has the matching host as its base URL. All five
     * values travel as query parameters of a GET with no body.
     */
    @GET("v14.0/oauth/access_token")
    public Observable<Response<FacebookTokenResponse>> redeemFacebookToken(@Query("redirect_uri") String redirectUri,
                                                                           @Query("client_id") String clientId,
                                                                           @Query("code_verifier") String codeVerifier,
                                                                           @Query("client_secret") String clientSecret,
                                                                           @Query("code") String code);

    @POST("account/pay-finish")
    public Observable<Response<String>> finishPayment(@Header("Authorization") String token,
                                                     @Body FinishPaymentRequest finishPaymentRequest);

    /**
     * Logout also goes through "data", so it relies on the same body-based routing as the reads
     * above, with the current token in the header.
     */
    @POST("data")
    public Observable<Response<LogoutResponse>> logout(@Header("Authorization") String token,
                                                       @Body LogoutRequest logoutRequest);
}
