package instat.ott.ui.launchScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Lexics.LexicItem;
import com.galsavo.ott_api.models.Lexics.LexicsListRequest;
import com.galsavo.ott_api.models.Sport.SportItem;
import com.galsavo.ott_api.models.Sport.SportsListRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.common.AccountSession;
import instat.ott.common.LanguageHelper;
import instat.ott.common.Lexics;
import instat.ott.common.LexicsHelper;
import instat.ott.common.LocaleHelper;
import instat.ott.model.lexics.LexicBase;
import instat.ott.model.sports.Sport;
import instat.ott.preferences.QueryPreferences;
import instat.ott.ui.prefsScreen.PrefsScreenActivity;
import instat.ott.ui.tabScreen.TabScreenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Start of the app and of every restart (language change, lost session). Loads the lexics, then
 * opens the tabs when a session exists, else the log-in graph in nav_host_launch_fragment.
 */
public class LaunchActivity extends AppCompatActivity {

    private static final String IS_LOG_OUT = "is_logOut";

    private QueryPreferences queryPreferences;
    private DBService dbService;
    private boolean isLogOut = false;

    /**
     * Starts the app over: every screen above is closed.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * As newIntent, after the session is dropped: the log-in screen opens without logging in again.
     */
    public static Intent newIntentLogOut(Context context) {
        Intent intent = newIntent(context);
        intent.putExtra(IS_LOG_OUT, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryPreferences = App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences();
        dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();

        isLogOut = getIntent().getBooleanExtra(IS_LOG_OUT, false);
        if (isLogOut) {
            // The stored password is what a relogin would use, so it goes with the tokens.
            APIConfig.getInstance().setToken("");
            APIConfig.getInstance().setRefresh_token(null);
            queryPreferences.setUserPassword("");
            AccountSession.getInstance().setUserId(-1);
            AccountSession.getInstance().setUserInfoResponse(null);
        }

        LanguageHelper.setLanguageOnLaunch(queryPreferences);
        LocaleHelper.set(getResources(), queryPreferences.getLanguage());
        setContentView(R.layout.activity_launch);

        loadLexics();
    }

    /**
     * The texts of LexicsHelper's ids in the current language, kept in Realm; when the server
     * cannot be reached, the ones kept from an earlier launch are used.
     */
    private void loadLexics() {
        new API().getLexics(new LexicsListRequest(queryPreferences.getLanguage(), LexicsHelper.getList()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> void onComplete(R r) {
                List<LexicBase> list = new ArrayList<>();
                if (r instanceof Map) {
                    for (LexicItem item : ((Map<?, LexicItem>) r).values())
                        list.add(new LexicBase(item));
                }
                Lexics.getInstance()._add(list);
                dbService.setOrUpdateArray(list).subscribe(saved -> {
                }, Throwable::printStackTrace);
                onLexicsLoaded();
            }

            @Override
            public void onError(Throwable e) {
                dbService.getAll(LexicBase.class).subscribe(res -> {
                    List<LexicBase> copy = dbService.getCopyListRealm(res);
                    Lexics.getInstance()._add(copy);
                }, Throwable::printStackTrace);
                onLexicsLoaded();
            }
        });
    }

    private void onLexicsLoaded() {
        if (isFinishing() || isDestroyed()) return;

        if (!APIConfig.getInstance().getAccessToken().equals("")) {
            openMainScreen();
            return;
        }

        // With a login and password kept from the last session, the log-in screen logs in again.
        Bundle args = new Bundle();
        args.putBoolean("is_logOut", isLogOut);
        args.putBoolean("is_relogin", !isLogOut && !queryPreferences.getUserLogin().equals("")
                && !queryPreferences.getUserPassword().equals(""));
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_launch_fragment);
        host.getNavController().setGraph(R.navigation.nav_launch, args);
        findViewById(R.id.launchProgress).setVisibility(View.GONE);
    }

    /**
     * Called with a session: the sports go into Realm for the sport pickers, then the tabs open
     * (on the first run the preferences screen comes first).
     */
    public void openMainScreen() {
        new API().getSportsList(new SportsListRequest(), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> void onComplete(R r) {
                if (r instanceof List) {
                    List<Sport> sports = new ArrayList<>();
                    for (SportItem item : (List<SportItem>) r)
                        sports.add(new Sport(item));
                    // Sport has no key, so the old rows go before the new ones are written.
                    dbService.deleteAll(Sport.class).subscribe(res -> {
                    }, Throwable::printStackTrace);
                    dbService.setOrUpdateArray(sports).subscribe(saved -> {
                    }, Throwable::printStackTrace);
                }
                startMainScreen();
            }

            @Override
            public void onError(Throwable e) {
                startMainScreen();
            }
        });
    }

    private void startMainScreen() {
        Intent intent;
        if (queryPreferences.isFirstRun()) {
            queryPreferences.setFirstRun(false);
            intent = PrefsScreenActivity.newIntent(this, false);
        } else {
            intent = TabScreenActivity.newIntent(this);
        }
        startActivity(intent);
        finish();
    }
}
