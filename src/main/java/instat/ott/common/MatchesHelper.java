/*
 * Decides what happens when the user selects a match: choose a stream and play it live, play a
 * recording, show an info dialog, ask for a favourite team, or run the purchase flow. onSelect
 * stores the context, fragment manager, callback and match in fields, and redirect picks a branch
 * through getMatchWay. For a match that cannot be played, the steps chain through async callbacks:
 * reCheckMatchAccess reloads the match, getSubscriptions builds inAppPayments,
 * getSubscriptionsLexics loads the texts, and then a single or multi payment dialog opens. A
 * successful payment re-enters onSelect with the match marked available. The callback may be null;
 * every use is guarded.
 */
package instat.ott.common;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Lexics.LexicItem;
import com.galsavo.ott_api.models.Lexics.LexicsListRequest;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchRequest;
import com.galsavo.ott_api.models.Matches.MatchSingle;
import com.galsavo.ott_api.models.ProfileTeam.SimpleTeam;
import com.galsavo.ott_api.models.ProfileTeam.TeamsOfTournament;
import com.galsavo.ott_api.models.Subscription.Subscription;
import com.galsavo.ott_api.models.Subscription.SubscriptionData;
import com.galsavo.ott_api.models.Subscription.SubscriptionsRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.spainFeatures.SpainHelper;
import instat.ott.eventBusMessage.MessageRefreshFeed;
import instat.ott.model.Constants;
import instat.ott.model.InAppPayment;
import instat.ott.model.lexics.Lexic;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.MultiSubscribePaymentDialog;
import instat.ott.ui.dialog.PlayLiveFromDialog;
import instat.ott.ui.dialog.SingleSubscribePaymentDialog;
import instat.ott.ui.dialog.SubscribeSuccessDialog;
import instat.ott.ui.dialog.favoriteTeamOfTournamentDialog.FavoriteTeamOfTournamentDialog;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchesHelper {

    Context context;
    FragmentManager fragmentManager;
    MatchesHelper.CallBackListener callback;
    Match match;
    /**
     * Once set to true, getMatchWay skips the ChooseTeam branch for the rest of this instance's
     * life; onSelect does not reset it.
     */
    boolean isAlreadyChosen = false;
    /**
     * Filled by getSubscriptions and read by getSubscriptionsLexics and
     * showMultiSubscribePaymentDialog, so those run only after a subscriptions response.
     */
    private List<InAppPayment> inAppPayments;

    public MatchesHelper() {

    }

    /**
     * Overwrites all four fields, so reusing an instance for another match drops the previous
     * match and callback. The success path of a payment calls this again with a no-op callback.
     */
    public void onSelect(
            Context context,
            Match match,
            FragmentManager fragmentManager,
            MatchesHelper.CallBackListener callBackListener) {

        this.context = context;
        this.match = match;
        this.fragmentManager = fragmentManager;
        this.callback = callBackListener;

        redirect(match);
    }

    //=============MAIN LOGIC================

    private void redirect(Match match) {
        // Every MatchWay value has exactly one case here, and each handler reads the match field
        // rather than the argument.
        switch (getMatchWay(match)) {
            case PlayLive:
                playLive();
                break;
            case PlayStorage:
                playStorage();
                break;
            case Empty:
                showEmptyDialog();
                break;
            case NoVideo:
                showNoVideoDialog();
                break;
            case ShowSubscriptions:
                showSubscriptions();
                break;
            case ChooseTeam:
                showChooseTeamDialog();
                break;
        }
    }

    private void playLive() {
        // The dialog title is "team1 - team2". The stream type the user picks goes into the
        // intent, and the callback hears about the start only after startActivity returns.
        new PlayLiveFromDialog(match, match.getTeam1().getName() + " - " + match.getTeam2().getName(),
                new PlayLiveFromDialog.ApplyListener() {
                    @Override
                    public void onChoice(String streamType) {

                        context.startActivity(MatchScreenActivity.newIntent(context, match, streamType));
                        if (callback != null)
                            callback.onStartActivityCommand();
                    }
                }).show(fragmentManager, "");
    }

    private void playStorage() {
        context.startActivity(MatchScreenActivity.newIntent(context, match));
        if (callback != null)
            callback.onStartActivityCommand();
    }

    private void showSubscriptions() {
        // getMatchWay sends here any match that is not both available and available in the
        // country. A match that is available but blocked in the country stops silently, with no
        // dialog and no loading state.
        if (match.isAvailable() && !match.isAvailableInCountry())
            return;

        reCheckMatchAccess();
    }

    private void showChooseTeamDialog() {
        // Loading stays on while SpainHelper.isChosen works out whether a team is already chosen,
        // and every listener branch switches it off.
        if (callback != null)
            callback.onLoading(true);
        new SpainHelper().isChosen(match, new SpainHelper.Listener() {
            @Override
            public void onAlreadyChoose() {
                if (callback != null)
                    callback.onLoading(false);

                // Setting the flag before redirect stops getMatchWay from returning ChooseTeam
                // again, which would otherwise call isChosen in a loop.
                isAlreadyChosen = true;
                redirect(match);
            }

            @Override
            public void onNotChoose(TeamsOfTournament teamsOfTournament) {
                if (callback != null)
                    callback.onLoading(false);

                new FavoriteTeamOfTournamentDialog(teamsOfTournament.getMergedListOfTeam(), match.getSport(),
                        new FavoriteTeamOfTournamentDialog.ApplyListener() {
                            @Override
                            public void onApply(SimpleTeam team) {
                                // The flag is left false here, so the redirect that follows
                                // success reaches ChooseTeam again and asks SpainHelper.isChosen
                                // once more before playing.
                                SpainHelper.sendAnswer(team, new SpainHelper.SendAnswerListener() {
                                    @Override
                                    public void onSuccess() {
                                        redirect(match);
                                    }

                                    @Override
                                    public void onSendError() {

                                    }
                                });
                            }
                        }).show(fragmentManager, "");
            }

            @Override
            public void onGetError() {
                if (callback != null)
                    callback.onLoading(false);
                // A failure to load the team list ends in the generic "temporarily unavailable"
                // dialog.
                showNoPaymentOptionsDialog();
            }
        });
    }

    //=============ACTION METHODS==============

    private void reCheckMatchAccess() {
        // Reloads the match by id and sport, so the access decision uses the server's current
        // flags rather than the copy held in the list.
        MatchRequest req = new MatchRequest(match.getId(), match.getSport());
        new API().getMatch(req, new UniversalRequestAPI.OnResponse() {

                    @Override
                    public void onPrepare() {
                        if (callback != null)
                            callback.onLoading(true);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public <CR> void onComplete(CR result) {
                        MatchSingle matchSingle = (MatchSingle) result;
                        Match mMatch = matchSingle.getMatchData();

                        if (callback != null)
                            callback.onLoading(false);

                        // Same rule as showSubscriptions: a match that is available but blocked in
                        // the country ends silently.
                        if (mMatch.isAvailable() && !mMatch.isAvailableInCountry())
                            return;

                        if (mMatch.isAvailable()) {
                            // getMatchWay classifies the fresh mMatch, but the handlers it
                            // reaches, such as playLive, playStorage and the payment dialogs,
                            // still use the match field passed to onSelect.
                            AccountSession.getInstance().clearPaymentBlock();
                            redirect(mMatch);
                        } else if (AccountSession.getInstance().isPaymentBlock()) {
                            showWaitPaymentDialog();
                        } else
                            getSubscriptions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (callback != null)
                            callback.onLoading(false);

                        // An error is reported to the callback and also shown as a dialog, so
                        // callers should not show a second one.
                        if (callback != null)
                            callback.onError(e);

                        showNoPaymentOptionsDialog();
                    }
                }
        );
    }

    private void getSubscriptions() {
        SubscriptionsRequest req = new SubscriptionsRequest(match.getSport(), match.getId(), 0);
        new API().getSubscriptions(req, new UniversalRequestAPI.OnResponse() {

            @Override
            public void onPrepare() {
                if (callback != null)
                    callback.onLoading(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public <CR> void onComplete(CR result) {
                Subscription subscription = (Subscription) result;

                // Computed before the null check on data, so inAppPayments is replaced even when
                // the response leads to the no-options dialog.
                inAppPayments = SubscriptionsHelper.prepareInAppPayments(match, subscription);

                if (callback != null)
                    callback.onLoading(false);
                if (subscription.getData() != null)
                    getSubscriptionsLexics(subscription.getData());
                else
                    showNoPaymentOptionsDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callback != null)
                    callback.onLoading(false);
                if (callback != null)
                    callback.onError(e);
                showNoPaymentOptionsDialog();
            }
        });
    }


    private void getSubscriptionsLexics(List<SubscriptionData> data) {
        // Three lexic ids are added per subscription, with no de-duplication. For example, two
        // subscriptions give a six-id request.
        List<Integer> lexicIDs = new ArrayList<>();
        for (SubscriptionData item : data) {
            lexicIDs.add(item.getLexic());
            lexicIDs.add(item.getLexic2());
            lexicIDs.add(item.getLexic3());
        }

        // Texts are requested in the language stored in the query preferences.
        LexicsListRequest lexicsListRequest = new LexicsListRequest(
                App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().getLanguage(), lexicIDs);

        new API().getLexics( lexicsListRequest, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                if (callback != null)
                    callback.onLoading(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> void onComplete(R result) {
                if (callback != null)
                    callback.onLoading(false);

                // Convert raw lexics response to Lexic objects
                HashMap<String, LexicItem> lexics = (HashMap<String, LexicItem>) result;
                // With a null or empty map, loading is switched off and nothing else happens: no
                // dialog opens.
                if (lexics != null && lexics.size() > 0) {
                    List<Lexic> convertedList = new ArrayList<>();
                    for (Map.Entry<String, LexicItem> entry : lexics.entrySet()) {
                        LexicItem item = entry.getValue();
                        convertedList.add(new Lexic(item));
                    }
                    // Storing the converted items in the Lexics singleton lets later
                    // Lexics.getInstance().get lookups resolve these ids.
                    Lexics.getInstance().add(convertedList);
                    // More than one payment opens the chooser. Otherwise the single dialog opens
                    // directly with the first entry.
                    if (inAppPayments.size() > 1)
                        showMultiSubscribePaymentDialog();
                    else
                        showSingleSubscriptionDialog(inAppPayments.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null)
                    callback.onLoading(false);
                showNoPaymentOptionsDialog();
            }
        });
    }

    /**
     * On success, the success dialog's close action posts MessageRefreshFeed, sets both
     * availability flags on the local match and re-runs onSelect. getMatchWay then leads to play
     * or ChooseTeam. Because a no-op callback replaces the caller's, the caller stops getting
     * loading, error or start events.
     */
    private void showSingleSubscriptionDialog(InAppPayment inAppPayment) {
        new SingleSubscribePaymentDialog(match, inAppPayment,
                new SingleSubscribePaymentDialog.ApplyListener() {
                    @Override
                    public void onSuccessPay() {
                        new SubscribeSuccessDialog(() -> {
                            EventBus.getDefault().post(new MessageRefreshFeed());
                            match.setAvailable(true);
                            match.setAvailableInCountry(true);
                            onSelect(context, match, fragmentManager, new MatchesHelper.CallBackListener() {
                                @Override
                                public void onStartActivityCommand() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onLoading(Boolean enable) {

                                }
                            });
                        }).show(fragmentManager, "");
                    }

                    @Override
                    public void onFailPay(String error) {
                        // The payment error text is shown if present; otherwise the default error
                        // string is used.
                        new InfoDialog(Lexics.getInstance().get(737),
                                error != null ? error : App.getApp().getString(R.string.error_default))
                                .show(fragmentManager, "");
                    }
                }).show(fragmentManager, "");
    }

    private void showMultiSubscribePaymentDialog() {
        new MultiSubscribePaymentDialog(match, inAppPayments, new MultiSubscribePaymentDialog.ApplyListener() {
            @Override
            public void choice(InAppPayment inAppPayment) {

                // Picking an option goes through the same single-payment dialog as the one-option
                // case.
                showSingleSubscriptionDialog(inAppPayment);
            }
        }).show(fragmentManager, "");

    }

    //==================SUPPORT LOGIC ==================

    private MatchWay getMatchWay(Match match) {
        // Checks run in this order: both availability flags, then the team prompt, then live
        // before storage. Example: a match that is available, not in SpainHelper's set, not live
        // and in storage gives PlayStorage. If it is neither live nor in storage but has video it
        // gives NoVideo, and with no video it gives Empty.
        if (match.isAvailable() && match.isAvailableInCountry()) {

            if (SpainHelper.checkMatchInSet(match) && !isAlreadyChosen) {
                return MatchWay.ChooseTeam;
            }

            if (match.isLive() || match.isStorage()) {
                if (match.isLive()) {
                    D.d("MATCH", "LIVE");
                    return MatchWay.PlayLive;
                }
                D.d("MATCH", "STORAGE");
                return MatchWay.PlayStorage;
            } else if (match.isHasVideo()) {
                D.d("MATCH", "NO VIDEO HLS");
                return MatchWay.NoVideo;
            } else {
                D.d("MATCH", "EMPTY");
                return MatchWay.Empty;
            }


        } else {
            D.d("MATCH", "NOT AVAILABLE");
            return MatchWay.ShowSubscriptions;
        }
    }

    /**
     * Changes each match in place and returns the same list. Example, with now at 12:00: a match
     * at 11:00 that is live gets streamLife, and one that is not live gets streamFinished. A match
     * at 12:30 gets streamSoon. Matches at 13:00 or 14:00 get streamFuture, because the soon test
     * is strictly before now plus one hour. A match at exactly 12:00 counts as soon.
     */
    public static List<Match> prepareMatchesStatus(List<Match> list) {
        Date currentDate = Calendar.getInstance().getTime();
        long streamSoonDate = currentDate.getTime() + (1 * 1000 * 60 * 60); // add 1 hour

        for (Match item : list) {
            if (currentDate.getTime() > item.getDate().getTime()) {
                if (item.isLive())
                    item.setStreamType(Constants.streamLife);
                else
                    item.setStreamType(Constants.streamFinished);
            } else  if(streamSoonDate > item.getDate().getTime()){
                item.setStreamType(Constants.streamSoon);
            } else {
                item.setStreamType(Constants.streamFuture);
            }
        }
        return list;
    }

    //===========INFO DIALOGS===================

    private void showEmptyDialog() {
        // Only matches whose stream type is finished get a dialog. Any other empty match is
        // selected with no feedback.
        if (match.getStreamType() == Constants.streamFinished)
            new InfoDialog(Lexics.getInstance().get(15090),
                    Lexics.getInstance().get(15218))
                    .show(fragmentManager, "");
    }

    private void showNoVideoDialog() {
        new InfoDialog(Lexics.getInstance().get(737),
                "Match video stream is preparing. Try later.")
                .show(fragmentManager, "");
    }

    private void showNoPaymentOptionsDialog() {
        new InfoDialog(Lexics.getInstance().get(737), "Match temporary unavailable. Try later.")
                .show(fragmentManager, "");
    }

    private void showWaitPaymentDialog() {
        new InfoDialog(Lexics.getInstance().get(15213), "Payment in progress.")
                .show(fragmentManager, "");
    }

    /**
     * Each value maps to one handler in redirect.
     */
    enum MatchWay {
        PlayLive,
        PlayStorage,
        Empty,
        ShowSubscriptions,
        NoVideo,
        ChooseTeam
    }

    public interface CallBackListener {
        void onStartActivityCommand();

        void onError(Throwable e);

        /**
         * Each request switches loading on in onPrepare and back off on completion or error.
         */
        void onLoading(Boolean enable);
    }
}
