/*
 * Hosts the account screens in a Navigation host and chooses the first screen from the TYPE extra
 * that newIntent sets. onCreate locks the orientation, inflates nav_account, replaces its start
 * destination and installs the graph, passing any BUNDLE extra as start arguments. Back on the
 * location screen pops within the graph. onResume restarts from LaunchActivity when the language
 * check asks for it, using the preferences of the Moxy-injected presenter.
 */
package instat.ott.ui.accountScreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.LanguageHelper;
import instat.ott.ui.launchScreen.LaunchActivity;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AccountActivity extends MvpAppCompatActivity implements AccountView {

    /**
     * Extra keys. TYPE carries one of the TYPE_* values below, and BUNDLE carries the arguments
     * for the start destination.
     */
    public static final String TYPE = "TYPE";
    public static final String BUNDLE = "BUNDLE";
    public static final String TYPE_EDIT = "TYPE_EDIT";
    public static final String TYPE_SUBSCRIBE = "TYPE_SUBSCRIBE";
    public static final String TYPE_CARDS = "TYPE_CARDS";


    @InjectPresenter
    AccountPresenter presenter;


    public static Intent newIntent(Context packageContext, String type ){
        Intent intent = new Intent(packageContext, AccountActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    /**
     * Same as the two-argument form, plus a bundle that onCreate passes to the start destination.
     */
    public static Intent newIntent(Context packageContext, String type, Bundle bundle ){
        Intent intent = new Intent(packageContext, AccountActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Tablets are held in landscape and phones in portrait.
        if(App.getApp().getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_account);
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.account_fragment)).getNavController();

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_account);


        // TYPE must be present, because switching on a null String throws NullPointerException.
        // Any unknown value falls back to the edit screen, the same as TYPE_EDIT.
        switch (getIntent().getStringExtra(TYPE)){
            case TYPE_EDIT: navGraph.setStartDestination(R.id.accountEditFragment); break;
            case TYPE_SUBSCRIBE: navGraph.setStartDestination(R.id.subscriptionFragment);break;
            case TYPE_CARDS: navGraph.setStartDestination(R.id.addCardFragment);break;
            default: navGraph.setStartDestination(R.id.accountEditFragment);

        }

        // Arguments are passed to setGraph only when a bundle was supplied.
        if(getIntent().getBundleExtra(BUNDLE) != null) {

            navController.setGraph(navGraph, getIntent().getBundleExtra(BUNDLE));
        }else{
            navController.setGraph(navGraph);
        }
    }


    @Override
    public void onBackPressed() {
        // From locationFragment, back returns to the previous destination in the account graph.
        // From any other destination it goes to the activity's default back handling.
        if(Navigation.findNavController(this, R.id.account_fragment).getCurrentDestination() != null && Navigation.findNavController(this, R.id.account_fragment).getCurrentDestination().getId()== R.id.locationFragment){
            Navigation.findNavController(this, R.id.account_fragment).popBackStack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // When the check reports a change, the app starts again from LaunchActivity and this
        // activity finishes, so it is not left behind it.
        if(LanguageHelper.checkLanguageOnRestart(presenter.getQueryPreferences())) {
            Intent intent = LaunchActivity.newIntent(this);
            startActivity(intent);;
            finish();
        }

    }



}
