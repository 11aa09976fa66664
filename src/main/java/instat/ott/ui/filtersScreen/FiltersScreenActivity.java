/*
 * Hosts the filter screens in a navigation graph whose start screen depends on how the activity
 * was launched. newIntent packs a filter type and an argument Bundle; onCreate inflates
 * nav_filters, picks the start destination from the type and passes the Bundle to that destination
 * as its arguments. On each resume it checks the language preference obtained from the presenter
 * and, when that check reports a change, restarts the flow at LaunchActivity.
 */
package instat.ott.ui.filtersScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.LanguageHelper;
import instat.ott.ui.launchScreen.LaunchActivity;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class FiltersScreenActivity extends MvpAppCompatActivity implements FiltersScreenView {

    /**
     * Intent extra keys; FILTER_TYPE holds one of the TYPE_ values below.
     */
    public static final String FILTER_TYPE = "FILTER_TYPE";
    public static final String FILTER_BUNDLE = "FILTER_BUNDLE";
    public static final String TYPE_MAIN = "TYPE_MAIN";
    public static final String TYPE_PROFILE = "TYPE_PROFILE";
    public static final String TYPE_MATCH = "TYPE_MATCH";
    public static final String TYPE_ADDITIONAL_SEARCH = "TYPE_ADDITIONAL_SEARCH";

    private Unbinder unbinder;

    @InjectPresenter
    FiltersScreenPresenter presenter;

    @BindView(R.id.fragment)
    View fragment;

    @ProvidePresenter
    FiltersScreenPresenter providePresenter() {
        return new FiltersScreenPresenter();
    }

    public static Intent newIntent(Context context, String filterType, Bundle data) {
        Intent intent = new Intent(context, FiltersScreenActivity.class);
        intent.putExtra(FILTER_TYPE, filterType);
        intent.putExtra(FILTER_BUNDLE, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        unbinder = ButterKnife.bind(this);

        // Requires the activity_host layout to contain a NavHostFragment with id fragment.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        NavController navController = navHostFragment.getNavController();

        // Inflated here so its start destination can be changed before the graph is installed.
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_filters);
        switch (getIntent().getStringExtra(FILTER_TYPE)) {
            case TYPE_MAIN:
                navGraph.setStartDestination(R.id.mainFilterFragment);
                break;
            case TYPE_PROFILE:
                navGraph.setStartDestination(R.id.profileFilterFragment);
                break;
            case TYPE_MATCH:
                navGraph.setStartDestination(R.id.matchFilterFragment);
                break;
            case TYPE_ADDITIONAL_SEARCH:
                navGraph.setStartDestination(R.id.searchFilterFragment);
                break;
            // Unrecognised types open the main filter, so a type string "OTHER" starts at
            // mainFilterFragment.
            default:
                navGraph.setStartDestination(R.id.mainFilterFragment);
        }
        // The extra Bundle becomes the start destination's arguments; for example, TYPE_PROFILE
        // with a Bundle starts profileFilterFragment with that Bundle.
        navController.setGraph(navGraph, getIntent().getBundleExtra(FILTER_BUNDLE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate did not reach the ButterKnife.bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LanguageHelper.checkLanguageOnRestart(presenter.getQueryPreferences())) {
            // Starts LaunchActivity and closes this screen so the app is rebuilt from launch.
            startActivity(LaunchActivity.newIntent(this));
            finish();
        }
    }
}
