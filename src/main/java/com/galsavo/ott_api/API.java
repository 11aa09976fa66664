/*
 * Exposes each remote call of the client as one void method that takes request data and a
 * callback. Each newer method builds a fresh RequestAPI, picks one of its service getters, asks
 * that service for a call built from the arguments, and hands the call, the callback and sometimes
 * a response class to a UniversalRequestAPI, ServerCodeRequestAPI or StringRequestAPI wrapper.
 * Most calls read the access token from the APIConfig singleton at the moment they run, so a token
 * must be stored there first. Overloads marked deprecated instead construct a dedicated
 * per-endpoint request class with its own callback type.
 */
package com.galsavo.ott_api;

import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.Auth.LogoutRequest;
import com.galsavo.ott_api.models.AuthBearer.AuthResponseBearer;
import com.galsavo.ott_api.models.AuthBearer.CheckResponseBearer;
import com.galsavo.ott_api.models.Card.AttachCard.AttachCardRequest;
import com.galsavo.ott_api.models.Card.AttachCard.AttachCardResponse;
import com.galsavo.ott_api.models.Card.DeleteCardRequest;
import com.galsavo.ott_api.models.Card.SetDefaultCardRequest;
import com.galsavo.ott_api.models.Color.ProfileColorRequest;
import com.galsavo.ott_api.models.Favorites.FavoritesRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoriteRequest;
import com.galsavo.ott_api.models.Lexics.LexicsListRequest;
import com.galsavo.ott_api.models.Location.CitiesListRequest;
import com.galsavo.ott_api.models.Location.CountriesListRequest;
import com.galsavo.ott_api.models.MatchEvents.GetMatchEventsRequest;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.models.Matches.tournamentMatches.TournamentMatchesRequest;
import com.galsavo.ott_api.models.Payments.AcknowledgeSubscriptionPurchaseRequest;
import com.galsavo.ott_api.models.Payments.AddGoogleSKURequest;
import com.galsavo.ott_api.models.Payments.BindSubscriptionRequest;
import com.galsavo.ott_api.models.Payments.FinishPaymentRequest;
import com.galsavo.ott_api.models.Payments.PaymentRequest;
import com.galsavo.ott_api.models.Payments.PaymentResponse;
import com.galsavo.ott_api.models.Payments.PaymentTariffRequest;
import com.galsavo.ott_api.models.Payments.SavePaymentConfigRequest;
import com.galsavo.ott_api.models.Payments.SaveCacheRequest;
import com.galsavo.ott_api.models.Payments.SubscriptionRequest;
import com.galsavo.ott_api.models.PopupActions.MatchPlayerEpisodesRequest;
import com.galsavo.ott_api.models.PopupActions.PopupActionsListRequest;
import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupRequest;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayerRequest;
import com.galsavo.ott_api.models.ProfileTeam.AnswerTeamRequest;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeamRequest;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournamentRequest;
import com.galsavo.ott_api.models.Register.RegisterRequest;
import com.galsavo.ott_api.models.Search.SearchRequest;
import com.galsavo.ott_api.models.ServerCodeResponse;
import com.galsavo.ott_api.models.Sport.SportsListRequest;
import com.galsavo.ott_api.models.Subscription.SubscriptionsRequest;
import com.galsavo.ott_api.models.Tournaments.TournamentsRequest;
import com.galsavo.ott_api.models.UserInfo.SaveUserInfoRequest;
import com.galsavo.ott_api.models.UserInfo.UserInfoRequest;
import com.galsavo.ott_api.models.UserPreferences.SaveUserPreferencesRequest;
import com.galsavo.ott_api.models.UserPreferences.UserPreferencesRequest;
import com.galsavo.ott_api.models.VideoContent.LiveVideoContentRequest;
import com.galsavo.ott_api.models.VideoContent.VideoContentRequest;
import com.galsavo.ott_api.models.VideoPosition.GetVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionRequest;
import com.galsavo.ott_api.models.VideoPreview.VideoPreviewRequest;
import com.galsavo.ott_api.request.AuthRequestBearerAPI;
import com.galsavo.ott_api.request.CitiesListRequestAPI;
import com.galsavo.ott_api.request.CountryListRequestAPI;
import com.galsavo.ott_api.request.FavoritesRequestAPI;
import com.galsavo.ott_api.request.LexicsListRequestAPI;
import com.galsavo.ott_api.request.LiveVideoContentRequestAPI;
import com.galsavo.ott_api.request.LogoutRequestAPI;
import com.galsavo.ott_api.request.MatchPopupRequestApi;
import com.galsavo.ott_api.request.MatchesRequestAPI;
import com.galsavo.ott_api.request.PlayerPlayListRequestApi;
import com.galsavo.ott_api.request.PopupActionsListRequestApi;
import com.galsavo.ott_api.request.ProfileColorRequestAPI;
import com.galsavo.ott_api.request.ProfilePlayerRequestAPI;
import com.galsavo.ott_api.request.ProfileTeamRequestAPI;
import com.galsavo.ott_api.request.ProfileTournamentRequestAPI;
import com.galsavo.ott_api.request.RefreshRequestBearerTokenAPI;
import com.galsavo.ott_api.request.RegisterRequestAPI;
import com.galsavo.ott_api.request.RequestAPI;
import com.galsavo.ott_api.request.SaveUserInfoRequestAPI;
import com.galsavo.ott_api.request.SaveUserPreferencesRequestApi;
import com.galsavo.ott_api.request.SearchRequestAPI;
import com.galsavo.ott_api.request.ServerCodeRequestAPI;
import com.galsavo.ott_api.request.SportsListRequestAPI;
import com.galsavo.ott_api.request.StoreVideoPositionRequestAPI;
import com.galsavo.ott_api.request.StringRequestAPI;
import com.galsavo.ott_api.request.SubscriptionRequestAPI;
import com.galsavo.ott_api.request.TournamentsListRequestAPI;
import com.galsavo.ott_api.request.UniversalRequestAPI;
import com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse;
import com.galsavo.ott_api.request.UpdateFavoriteRequestAPI;
import com.galsavo.ott_api.request.UserInfoRequestAPI;
import com.galsavo.ott_api.request.UserPreferencesRequestApi;
import com.galsavo.ott_api.request.VideoContentRequestAPI;
import com.galsavo.ott_api.request.VideoPositionRequestAPI;
import com.galsavo.ott_api.request.VideoPreviewsRequestAPI;

import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of calls. Every method returns void and
 * keeps no reference to the object it creates, so a result can reach the caller only through the
 * callback passed in.
 */
public class API {

    /**
     * Legacy password login: builds an AuthRequestBearerAPI from the same four strings and takes
     * that class's own callback type, while the overload below routes the same arguments through
     * the shared UniversalRequestAPI wrapper.
     */
    @Deprecated
    public void makeAuthBearer(String token, String secret, String login, String password, AuthRequestBearerAPI.OnResponce onResponce) {
        new AuthRequestBearerAPI(token, secret, login, password, onResponce);
    }

    /**
     * Passes AuthResponseBearer.class with the call, so the wrapper gets a target type rather than
     * the plain String used by most methods here; unlike most calls below, no access token from
     * APIConfig is sent.
     */
    public void makeAuthBearer(String token, String secret, String login, String password, OnResponse onResponce) {
        new UniversalRequestAPI<AuthResponseBearer>(new RequestAPI().getAuthRestService().makeAuthBearer(token, secret, login, password), onResponce, AuthResponseBearer.class);
    }

    /**
     * Same shape as the password login, but a provider name and an id token take the place of
     * login and password; the result is typed as AuthResponseBearer as well.
     */
    public void makeAuthBearer3rdToken(String token, String secret, String provider, String idToken, OnResponse onResponce) {
        new UniversalRequestAPI<AuthResponseBearer>(new RequestAPI().getAuthRestService().makeAuthBearer3rdToken(token, secret, provider, idToken), onResponce, AuthResponseBearer.class);
    }

    /**
     * Uses the Facebook service getter instead of the auth one and passes no response class, so it
     * follows the String form used by most calls; all five strings are forwarded in declared
     * order.
     */
    public void redeemFacebookToken(String client_id, String client_secret, String access_token, String device_id, String device_model, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getFacebookRestService().redeemFacebookToken(client_id, client_secret, access_token, device_id, device_model), onResponse);
    }

    /**
     * Legacy refresh that builds a RefreshRequestBearerTokenAPI directly; it takes refresh token,
     * client id and client secret in the same order the newer overload keeps.
     */
    @Deprecated
    public void refreshAuthBearerToken(String refreshToken, String clientId, String clientSecret, RefreshRequestBearerTokenAPI.OnResponce responce) {
        new RefreshRequestBearerTokenAPI(refreshToken, clientId, clientSecret, responce);
    }

    /**
     * Sends the refresh token with client credentials through the auth service. Nothing here
     * writes the outcome into APIConfig, so the stored access token stays as it was unless other
     * code replaces it.
     */
    public void refreshAuthBearerToken(String refreshToken, String clientId, String clientSecret, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getAuthRestService().refreshAuthBearerToken(refreshToken, clientId, clientSecret), response);
    }

    /**
     * Only the client id is passed and the result is typed as CheckResponseBearer; this method
     * reads no token from APIConfig itself.
     */
    public void checkBearerToken(String client_id, OnResponse onResponse) {
        new UniversalRequestAPI<CheckResponseBearer>(new RequestAPI().getAuthRestService().checkBearerToken(client_id), onResponse, CheckResponseBearer.class);
    }

    /**
     * Uses ServerCodeRequestAPI with its own OnResponse type and ServerCodeResponse.class, so
     * callers must supply that callback type rather than the shared one; only the user id is sent,
     * with no token from APIConfig.
     */
    public void deleteAccount(String userId, ServerCodeRequestAPI.OnResponse onResponce) {
        new ServerCodeRequestAPI<ServerCodeResponse>(new RequestAPI().getAuthRestService().deleteAccount(userId), onResponce, ServerCodeResponse.class);
    }

    /**
     * Reads the access token at call time and passes it after the group uid, whereas most
     * token-bearing calls below pass it first. The argument order follows each service method and
     * must not be swapped blindly, since both values are Strings and would still compile.
     */
    public void getTeamsByGroup(String groupUid, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getTeamsByGroup(groupUid,
                APIConfig.getInstance().getAccessToken()), onResponse);
    }

    /**
     * Calls the service method sendFavoriteTeamAnswer, whose name differs from this method's, with
     * the token first and the answer body second.
     */
    public void sendTeamAnswer(AnswerTeamRequest request, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().sendFavoriteTeamAnswer(APIConfig.getInstance().getAccessToken(), request), onResponse);
    }

    @Deprecated
    public void makeLogout(LogoutRequest request, LogoutRequestAPI.OnResponce responce) {
        // Builds a LogoutRequestAPI directly with the endpoint-specific callback instead of going
        // through the shared wrapper.
        new LogoutRequestAPI(request, responce);
    }

    /**
     * Logs out with whatever token APIConfig holds at this moment. Nothing here clears that token
     * afterwards, so later calls keep sending it unless other code replaces it.
     */
    public void makeLogout(LogoutRequest request, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().logout(APIConfig.getInstance().getAccessToken(), request), onResponse);
    }

    /**
     * Legacy registration takes a single RegisterRequest, while the replacement below takes seven
     * separate strings, so moving a caller over means unpacking the request object.
     */
    @Deprecated
    public void makeRegister(RegisterRequest request, RegisterRequestAPI.OnResponce responce) {
        new RegisterRequestAPI(request, responce);
    }

    /**
     * Sends seven fields positionally: email, password, first name, last name, phone, country,
     * city. Swapping two String arguments still compiles but sends the wrong data; no token is
     * attached.
     */
    public void makeRegister(String email, String password, String firstName, String lastName, String phone, String country, String city, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getAuthRestService().makeRegister(email, password, firstName, lastName, phone, country, city), onResponse);
    }

    /**
     * Forwards all seven strings in declared order to the auth service, including client
     * credentials and grant type, with no token from APIConfig.
     */
    public void changePassword(String remindToken, String newPassword,
                               String confimPassword, String email, String clientId, String clientSecret, String grantType, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getAuthRestService()
                .changePassword(remindToken, newPassword, confimPassword, email, clientId, clientSecret, grantType), onResponse);
    }

    @Deprecated
    public void getUserInfo(UserInfoRequest request, UserInfoRequestAPI.OnResponce responce) {
        new UserInfoRequestAPI(request, responce);
    }

    /**
     * Wraps a call that receives the current token and the request body; like most methods here it
     * passes no response class, so the wrapper is typed String.
     */
    public void getUserInfo(UserInfoRequest request, OnResponse onResponse) {

        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getUserInfo(
                APIConfig.getInstance().getAccessToken(), request), onResponse);
    }

    @Deprecated
    public void saveUserInfo(SaveUserInfoRequest request, SaveUserInfoRequestAPI.OnResponce responce) {
        new SaveUserInfoRequestAPI(request, responce);
    }

    public void saveUserInfo(SaveUserInfoRequest request, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().saveUserInfo(
                APIConfig.getInstance().getAccessToken(), request), onResponse);
    }

    @Deprecated
    public void getTournamentsList(TournamentsRequest request, TournamentsListRequestAPI.OnResponce responce) {
        new TournamentsListRequestAPI(request, responce);
    }

    /**
     * Same pattern as getUserInfo: the token is read from APIConfig when the method runs and the
     * request body is passed on unchanged.
     */
    public void getTournamentsList(TournamentsRequest request, OnResponse onResponse) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getTournaments(
                APIConfig.getInstance().getAccessToken(), request), onResponse);
    }

    /**
     * Only this legacy-style form exists for popup actions, and it is not marked deprecated, so it
     * is the sole entry point; it builds a PopupActionsListRequestApi with the endpoint-specific
     * callback.
     */
    public void getPopupActions(PopupActionsListRequest request,
                                PopupActionsListRequestApi.OnResponce responce) {
        new PopupActionsListRequestApi(request, responce);
    }

    @Deprecated
    public void getMatchPopup(final Integer sportId, MatchPopupRequest request,
                              MatchPopupRequestApi.OnResponce responce) {
        new MatchPopupRequestApi(sportId, request, responce);
    }

    /**
     * The first service argument is ApiHelper.getSportUrl(sportId), so the same request is sent
     * with a value that depends on the sport. This method does not check sportId before passing it
     * to the helper.
     */
    public void getMatchPopup(final Integer sportId, MatchPopupRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getMatchPopup(
                ApiHelper.getSportUrl(sportId), APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getPlayerPlayList(final Integer sportId, MatchPlayerEpisodesRequest request,
                                  PlayerPlayListRequestApi.OnResponce responce) {
        new PlayerPlayListRequestApi(sportId, request, responce);
    }

    /**
     * Unlike the popup call above, this one obtains its service from getRestServiceNullable, so it
     * goes through a different getter than its neighbours; changing the getter changes which
     * service builds the call.
     */
    public void getPlayerPlayList(final Integer sportId, MatchPlayerEpisodesRequest request,
                                  OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestServiceNullable().getPlayerPlayList(
                ApiHelper.getSportUrl(sportId), APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getCountriesList(CountriesListRequest request, CountryListRequestAPI.OnResponce responce) {
        new CountryListRequestAPI(request, responce);
    }

    /**
     * Sends only the request body with no access token, as the city and lexics lists below also
     * do, so nothing in these three methods depends on a token stored in APIConfig.
     */
    public void getCountriesList(CountriesListRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getCountriesList(request), response);
    }

    @Deprecated
    public void getCitiesList(CitiesListRequest request, CitiesListRequestAPI.OnResponce responce) {
        new CitiesListRequestAPI(request, responce);
    }

    /**
     * Same token-free form as the countries list; only the service method and request type differ.
     */
    public void getCitiesList(CitiesListRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getCitiesList(request), response);
    }

    @Deprecated
    public void getSportsList(SportsListRequest request, SportsListRequestAPI.OnResponce responce) {
        new SportsListRequestAPI(request, responce);
    }

    public void getSportsList(SportsListRequest request, OnResponse response) {
        // Unlike the country and city lists, the sports list does send the current access token
        // ahead of the request.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getSportsList(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getSubscriptions(SubscriptionsRequest request, SubscriptionRequestAPI.OnResponce responce) {
        new SubscriptionRequestAPI(request, responce);
    }

    public void getSubscriptions(SubscriptionsRequest request, OnResponse response) {
        // Reads the token at call time and passes it first; the result stays untyped String, like
        // the other list calls.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getSubscriptions(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getLexics(LexicsListRequest request, LexicsListRequestAPI.OnResponce responce) {
        new LexicsListRequestAPI(request, responce);
    }

    public void getLexics(LexicsListRequest request, OnResponse response) {
        // Token-free like the country and city lists: the service receives only the request.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getLexicsList(request), response);
    }

    @Deprecated
    public void makeSearch(SearchRequest request, SearchRequestAPI.OnResponce responce) {
        new SearchRequestAPI(request, responce);
    }

    public void makeSearch(SearchRequest request, OnResponse response) {
        // A new RequestAPI and wrapper are made per call, so two searches in flight share no
        // object created here.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().search(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getFavorites(FavoritesRequest request, FavoritesRequestAPI.OnResponce responce) {
        new FavoritesRequestAPI(request, responce);
    }

    public void getFavorites(FavoritesRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getFavorites(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void updateFavorite(UpdateFavoriteRequest request, UpdateFavoriteRequestAPI.OnResponce responce) {
        new UpdateFavoriteRequestAPI(request, responce);
    }

    public void updateFavorite(UpdateFavoriteRequest request, OnResponse response) {
        // Updates a favourite with the token current at call time; getFavorites above reads them
        // with a separate request type and call.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().updateFavorite(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getMatches(MatchesRequest request, MatchesRequestAPI.OnResponce responce) {
        new MatchesRequestAPI(request, responce);
    }

    /**
     * The only list call given a response class: MatchesResponse.class is passed so the wrapper
     * has that type, while the single-match and tournament-match calls below stay String.
     */
    public void getMatches(MatchesRequest request, OnResponse response) {
        new UniversalRequestAPI<MatchesResponse>(new RequestAPI().getRestService().getMatches(
                APIConfig.getInstance().getAccessToken(), request), response, MatchesResponse.class);
    }


    /**
     * No deprecated twin exists for a single match; it follows the shared token-first pattern.
     */
    public void getMatch(MatchRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getMatch(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    /**
     * Same shape as getMatch, with a tournament-specific request type and service method.
     */
    public void getTournamentMatches(TournamentMatchesRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getTournamentMatches(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getProfileColor(ProfileColorRequest request, ProfileColorRequestAPI.OnResponce responce) {
        new ProfileColorRequestAPI(request, responce);
    }

    /**
     * Token first, request second, untyped String result, like the other profile calls that
     * follow.
     */
    public void getProfileColor(ProfileColorRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getProfileColor(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getProfilePlayer(ProfilePlayerRequest request, ProfilePlayerRequestAPI.OnResponce responce) {
        new ProfilePlayerRequestAPI(request, responce);
    }

    public void getProfilePlayer(ProfilePlayerRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getProfilePlayer(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getProfileTournament(ProfileTournamentRequest request, ProfileTournamentRequestAPI.OnResponce responce) {
        new ProfileTournamentRequestAPI(request, responce);
    }

    public void getProfileTournament(ProfileTournamentRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getProfileTournament(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getProfileTeam(ProfileTeamRequest request, ProfileTeamRequestAPI.OnResponce responce) {
        new ProfileTeamRequestAPI(request, responce);
    }

    public void getProfileTeam(ProfileTeamRequest request, OnResponse response) {
        // Last of the four profile calls; each sends the current token and its own request type to
        // a matching service method.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().getProfileTeam(
                APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void storeVideoPosition(StoreVideoPositionRequest request, StoreVideoPositionRequestAPI.OnResponce responce) {
        new StoreVideoPositionRequestAPI(request, responce);
    }

    public void storeVideoPosition(StoreVideoPositionRequest request, OnResponse response) {
        // Stores a playback position with the current token. getVideoPosition below reads
        // positions back through its own request type, and the two calls share nothing created
        // here.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .storeVideoPosition(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getVideoPosition(GetVideoPositionRequest request, VideoPositionRequestAPI.OnResponce responce) {
        new VideoPositionRequestAPI(request, responce);
    }

    public void getVideoPosition(GetVideoPositionRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .getVideoPosition(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getVideoContent(VideoContentRequest request, VideoContentRequestAPI.OnResponce responce) {
        new VideoContentRequestAPI(request, responce);
    }

    public void getVideoContent(VideoContentRequest request, OnResponse response) {
        // On-demand and live content use separate request types and separate service methods,
        // though both send the token first.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .getVideoContent(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getLiveVideoContent(LiveVideoContentRequest request,
                                    LiveVideoContentRequestAPI.OnResponce responce) {
        new LiveVideoContentRequestAPI(request, responce);
    }

    public void getLiveVideoContent(LiveVideoContentRequest request, OnResponse response) {
        // Same shape as getVideoContent, routed to the live content service method.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .getLiveVideoContent(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getVideoPreviews(List<VideoPreviewRequest> request, VideoPreviewsRequestAPI.OnResponce responce) {
        new VideoPreviewsRequestAPI(request, responce);
    }

    /**
     * Forwards the whole list as one body in a single call rather than one call per item; the list
     * is passed on as is, empty or not.
     */
    public void getVideoPreviews(List<VideoPreviewRequest> request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .getVideoPreviews(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void getUserPreferences(UserPreferencesRequest request, UserPreferencesRequestApi.OnResponce responce) {
        new UserPreferencesRequestApi(request, responce);
    }

    public void getUserPreferences(UserPreferencesRequest request, OnResponse response) {
        // Reads preferences through getRestService, while saveUserPreferences below writes them
        // through getRestServiceNullable.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .getUserPreferences(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void saveUserPreferences(SaveUserPreferencesRequest request, SaveUserPreferencesRequestApi.OnResponce responce) {
        new SaveUserPreferencesRequestApi(request, responce);
    }

    public void saveUserPreferences(SaveUserPreferencesRequest request, OnResponse response) {
        // Saving uses getRestServiceNullable, so reading and saving preferences go through
        // different service getters.
        new UniversalRequestAPI<String>(new RequestAPI().getRestServiceNullable()
                .saveUserPreferences(APIConfig.getInstance().getAccessToken(), request), response);
    }

    /**
     * Has no deprecated twin; like the popup calls, it places the sport value from ApiHelper first
     * and the token second.
     */
    public void getMatchEvents(Integer sportId, GetMatchEventsRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService()
                .getMatchEvents(ApiHelper.getSportUrl(sportId), APIConfig.getInstance().getAccessToken(), request), response);
    }

    //#START API CALLS Payment
    public void makeSubscription(SubscriptionRequest request, StringRequestAPI.OnResponse response) {
        // The payment calls use StringRequestAPI with its own OnResponse and pass
        // PaymentResponse.class, so callers need that callback type rather than the shared
        // OnResponse used elsewhere.
        new StringRequestAPI<PaymentResponse>(new RequestAPI().getRestService().makeSubscription(APIConfig.getInstance().getAccessToken(), request), response, PaymentResponse.class);
    }

    public void makePayment(PaymentRequest request, StringRequestAPI.OnResponse response) {
        // Same wrapper and response type as makeSubscription; only the service method and request
        // class differ.
        new StringRequestAPI<PaymentResponse>(new RequestAPI().getRestService().makePayment(APIConfig.getInstance().getAccessToken(), request), response, PaymentResponse.class);
    }

    public void finishPayment(FinishPaymentRequest request, StringRequestAPI.OnResponse response) {
        // Third call typed as PaymentResponse through StringRequestAPI, with the token read at
        // call time.
        new StringRequestAPI<PaymentResponse>(new RequestAPI().getRestService().finishPayment(APIConfig.getInstance().getAccessToken(), request), response, PaymentResponse.class);
    }

    /**
     * The fully qualified UniversalRequestAPI names the same class as the import, so this is the
     * ordinary shared callback; getCards sends only the token, with no request body.
     */
    public void getCards(com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse response) {
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().getCards(APIConfig.getInstance().getAccessToken()), response);
    }

    public void setDefaultCard(SetDefaultCardRequest request, com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse response) {
        // Token first and request second, with an untyped String result, like deleteCard below.
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().setDefaultCard(APIConfig.getInstance().getAccessToken(), request), response);
    }

    public void deleteCard(DeleteCardRequest request, com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse response) {
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().deleteCard(APIConfig.getInstance().getAccessToken(), request), response);
    }

    public void attachCard(AttachCardRequest request, UniversalRequestAPI.OnResponse response) {
        // Passes AttachCardResponse.class, making this the only card call given a response type;
        // the other card calls use String.
        new UniversalRequestAPI<AttachCardResponse>(new RequestAPI().getRestService().attachCard(APIConfig.getInstance().getAccessToken(), request), response, AttachCardResponse.class);
    }

    /**
     * Marked deprecated although it already uses the shared wrapper; this call and
     * bindPaymentTariff below send the same PaymentTariffRequest type to different service
     * methods.
     */
    @Deprecated
    public void checkPaymentTariff(PaymentTariffRequest request, com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse response) {
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().checkPaymentTariff(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void bindPaymentTariff(PaymentTariffRequest request, UniversalRequestAPI.OnResponse response) {
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().bindPaymentTariff(APIConfig.getInstance().getAccessToken(), request), response);
    }

    public void addGoogleSKU(AddGoogleSKURequest request, com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse response) {
        // Takes its callback under the fully qualified name but builds the wrapper by the imported
        // name; both refer to the same class.
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().addGoogleSKU(APIConfig.getInstance().getAccessToken(), request), response);
    }

    @Deprecated
    public void savePaymentConfig(SavePaymentConfigRequest request, UniversalRequestAPI.OnResponse response) {
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().savePaymentConfig(APIConfig.getInstance().getAccessToken(), request), response);
    }

    public void saveCache(SaveCacheRequest request, StringRequestAPI.OnResponse response) {
        // Uses StringRequestAPI with String.class as the response type, unlike the other
        // StringRequestAPI calls, which pass PaymentResponse.class.
        new StringRequestAPI<String>(new RequestAPI().getRestService().saveCache(APIConfig.getInstance().getAccessToken(), request), response, String.class);
    }

    @Deprecated
    public void acknowledgeSubscriptionPurchase(AcknowledgeSubscriptionPurchaseRequest request, com.galsavo.ott_api.request.UniversalRequestAPI.OnResponse response) {
        // Deprecated yet still built on the shared wrapper with the current token, like the other
        // deprecated payment calls above.
        new com.galsavo.ott_api.request.UniversalRequestAPI<String>(new RequestAPI().getRestService().acknowledgeSubscriptionPurchase(APIConfig.getInstance().getAccessToken(), request), response);
    }

    /**
     * Binds a subscription through the shared wrapper with the current token; unlike
     * makeSubscription, it expects the shared OnResponse rather than the StringRequestAPI one.
     */
    public void bindSubscription(BindSubscriptionRequest request, OnResponse response) {
        new UniversalRequestAPI<String>(new RequestAPI().getRestService().bindSubscription(APIConfig.getInstance().getAccessToken(), request), response);
    }

}
