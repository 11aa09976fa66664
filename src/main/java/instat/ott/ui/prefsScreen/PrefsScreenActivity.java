/*
 * Activity where the user picks preferred sports and tournaments from lists, with a searchable
 * tournament list. Each selection change updates AccountSession's preferences and, while that list
 * is non-empty, sends it to the presenter to save. The presenter pushes data back through
 * renderSports and renderTournaments, reports save results through onPrefsSaved and
 * onPrefsSaveError, and toggles the progress overlay. The IS_EDIT extra chooses the mode.
 * First-run mode hides the back button and footer and opens the tab screen when done. Edit mode
 * just closes.
 */
package instat.ott.ui.prefsScreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AccountSession;
import instat.ott.common.LanguageHelper;
import instat.ott.common.Lexics;
import instat.ott.common.MetricsHelper;
import instat.ott.eventBusMessage.MessageTabChange;
import instat.ott.model.sports.Sport;
import instat.ott.ui.adapter.PrefSportsAdapter;
import instat.ott.ui.adapter.PrefTournametnsAdapter;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.launchScreen.LaunchActivity;
import instat.ott.ui.tabScreen.TabScreenActivity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class PrefsScreenActivity extends MvpAppCompatActivity implements PrefsScreenView {

    /**
     * Intent extra key read in onCreate; when the extra is absent the activity runs in first-run
     * mode.
     */
    public static final String IS_EDIT = "IS_EDIT";

    @InjectPresenter
    PrefsScreenPresenter presenter;

    @BindView(R.id.backBtn)
    RelativeLayout backBtn;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.sportsView)
    RecyclerView sportsView;
    @BindView(R.id.tournamentsView)
    RecyclerView tournamentsView;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.searchField)
    EditText searchField;
    @BindView(R.id.searchView)
    RelativeLayout searchView;

    /**
     * Created on the first renderTournaments call and reused afterwards. It is null until then,
     * which the search watcher checks.
     */
    private PrefTournametnsAdapter tournametnsAdapter;
    private Unbinder unbinder;
    /**
     * Set from the intent in onCreate. Read when saving or confirming to decide whether to start
     * the tab screen before finishing.
     */
    private Boolean isEdit = false;

    public static Intent newIntent(Context context, Boolean isEdit) {
        Intent intent = new Intent(context, PrefsScreenActivity.class);
        intent.putExtra(IS_EDIT, isEdit);
        return intent;
    }

    @ProvidePresenter
    PrefsScreenPresenter providePresenter() {
        return new PrefsScreenPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same isTablet flag also selects the tournament layout manager in renderTournaments.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_prefs_view);
        // Binding must precede any use of the @BindView fields, including header on the next line.
        // The unbinder is kept so onDestroy can release the views.
        unbinder = ButterKnife.bind(this);
        Lexics.getInstance().bindView(header.getRootView());

        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);

        // First-run mode has no back button and no footer. The tournament list gets an 8dp top
        // margin through its existing LinearLayout params.
        if (!isEdit) {
            backBtn.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tournamentsView.getLayoutParams();
            params.setMargins(0, MetricsHelper.getDP(8), 0, 0);
            tournamentsView.setLayoutParams(params);
        }

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Text can change before the first renderTournaments call, when the adapter does
                // not exist yet.
                if(tournametnsAdapter != null) {
                    tournametnsAdapter.filter(s.toString());
                    // The search bar is hidden only when the query is empty and the adapter list
                    // has three or fewer items. For example, clearing the query over 3 tournaments
                    // hides it, while any typed character keeps it visible.
                    if (s.toString().length() == 0 && tournametnsAdapter.getList().size() <= 3) {
                        searchView.setVisibility(View.GONE);
                    } else {
                        searchView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onPrefsSaved() {
        // First-run mode continues to the tab screen; edit mode only closes.
        if (!isEdit) {
            Intent intent = TabScreenActivity.newIntent(this);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onPrefsSaveError() {
        // Pressing OK in the dialog closes the activity; cancel leaves it open.
        InfoDialog dialog = new InfoDialog(
                Lexics.getInstance().get(737),
                getString(R.string.error_default),
                new InfoDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }
                    @Override
                    public void onCancelClick() {
                    }
                }
        );
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void renderSports(List<Sport> sportList) {
        PrefSportsAdapter sportsAdapter = new PrefSportsAdapter(sportList);
        // Each toggle first goes through the presenter, then the full preference list from
        // AccountSession is saved. The save is skipped when the list is empty, so an empty
        // selection is never sent.
        sportsAdapter.setListener((sportId, isSelected) -> {
            presenter.onSelectSport(sportId, isSelected);
            if (AccountSession.getInstance().getPrefs().size() > 0) {
                presenter.saveUserPreferenses(AccountSession.getInstance().getPrefs());
            }
        });
        sportsView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sportsAdapter.setList(sportList);
        if(sportsAdapter.getList() != null){
            sportsView.setAdapter(sportsAdapter);
        }
    }

    @Override
    public void renderTournaments(List<Tournament> tournamentList) {
        // The adapter, its listener and the layout manager are set up once; later calls only
        // replace the data.
        if (tournametnsAdapter == null) {
            tournametnsAdapter = new PrefTournametnsAdapter(getResources().getBoolean(R.bool.isTablet));
            tournametnsAdapter.setListener(tournament -> {
                // The tapped tournament updates the session's preferences. Saving happens only if
                // at least one preference remains.
                AccountSession.getInstance().updatePrefs(tournament);
                if (AccountSession.getInstance().getPrefs().size() > 0) {
                    presenter.saveUserPreferenses(AccountSession.getInstance().getPrefs());
                }
            });

            if (getResources().getBoolean(R.bool.isTablet)) {
                // Tablets show tournaments in two columns; phones use a single vertical list.
                tournamentsView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            } else {
                tournamentsView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }
            tournamentsView.setAdapter(tournametnsAdapter);
        }
        tournametnsAdapter.setTournaments(tournamentList);
        // An active query is reapplied to the new data so the results stay filtered. With no
        // query, a plain refresh is enough.
        if(this.searchField.getText().toString().length() != 0){
            tournametnsAdapter.filter(searchField.getText().toString());
        } else {
            tournametnsAdapter.notifyDataSetChanged();
        }

        // Same visibility rule as the text watcher, applied after new data arrives.
        if (searchField.getText().toString().length() == 0 && tournametnsAdapter.getList().size() <= 3) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }

        // Receiving tournaments ends the loading state.
        showProgress(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showProgress(Boolean show) {
        // Unboxing show throws if the caller passes null.
        if (show) {
            fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            fLProgressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.backBtn)
    public void clickBackBtn(View v) {
        finish();
    }

    @OnClick(R.id.homeBtn)
    public void clickHomeBtn(View v) {
        // Posts a MessageTabChange with only the first flag set, then closes. The other two
        // handlers set only the second or only the third flag.
        EventBus.getDefault().post(new MessageTabChange(true, false, false));
        finish();
    }

    @OnClick(R.id.favBtn)
    public void clickFavBtn(View v) {
        EventBus.getDefault().post(new MessageTabChange(false, true, false));
        finish();
    }

    @OnClick(R.id.accountBtn)
    public void clickAccountBtn(View v) {
        EventBus.getDefault().post(new MessageTabChange(false, false, true));
        finish();
    }

    @OnClick(R.id.okBtn)
    public void clickOkBtn(View v) {
        // Confirming requires at least one preference. Otherwise an info dialog is shown and the
        // screen stays open.
        if (AccountSession.getInstance().getPrefs().size() == 0) {
            InfoDialog dialog = new InfoDialog("Внимание", "Необходимо выбрать минимум один турнир");
            dialog.show(getSupportFragmentManager(), "");
        } else {
            if (!isEdit) {
                Intent intent = TabScreenActivity.newIntent(this);
                startActivity(intent);
            }
            finish();
        }
    }

    @OnClick(R.id.closeSearchBtn)
    public void clickCloseSearchBtn(View v) {
        // Clearing the text fires the watcher, which resets the filter. The keyboard is then
        // hidden and focus dropped.
        searchField.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.searchField.getWindowToken(), 0);
        this.searchField.clearFocus();
    }

    @OnClick(R.id.voiceSearchBtn)
    public void clickVoiceSearchBtn(View v) {
        // Starting speech recognition throws when no app can handle the intent; the catch shows an
        // info dialog instead.
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Request code 700 is the one matched in onActivityResult.
            startActivityForResult(intent, 700);
        } catch (Exception ex) {
            new InfoDialog(Lexics.getInstance().get(15090), Lexics.getInstance().get(15091)).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this request is used. The first recognised phrase becomes
        // the query, and the watcher then filters the list.
        if (requestCode == 700 && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchField.setText(thingsYouSaid.get(0));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When checkLanguageOnRestart returns true for the presenter's query preferences, the app
        // restarts from the launch screen and this activity closes.
        if (LanguageHelper.checkLanguageOnRestart(presenter.getQueryPreferences())){
            startActivity(LaunchActivity.newIntent(this));
            finish();
        }

    }
}
