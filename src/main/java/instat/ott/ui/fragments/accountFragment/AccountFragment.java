/*
 * Inflates the account layout in the stored language, binds its views and builds a six-row menu
 * whose taps are routed to screens, dialogs or presenter calls. Data flows one way on each resume:
 * onResume asks the presenter for user info, and the presenter answers through the view methods
 * below. Log-out, account deletion and a language change all end by starting the launch screen and
 * finishing the host activity. The view bindings live from onCreateView until onDestroyView
 * releases them.
 */
package instat.ott.ui.fragments.accountFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;

import instat.ott.R;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.model.CustomMenuItem;
import instat.ott.ui.accountScreen.AccountActivity;
import instat.ott.ui.adapter.MenuAdapter;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.LanguageDialog;
import instat.ott.ui.dialog.LogOutDialog;
import instat.ott.ui.launchScreen.LaunchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

/**
 * The account tab (page 2 of the tab screen): the user's name and e-mail, and a menu that opens
 * the account screens (edit, cards, subscription), the language picker, log-out and account
 * deletion.
 */
public class AccountFragment extends MvpAppCompatFragment implements AccountFragmentView {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userEmail)
    TextView userEmail;
    @BindView(R.id.menuList)
    ListView menuList;
    /**
     * Covers the screen while a log-out or deletion request runs; toggled only by showProgress.
     */
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    /**
     * Moxy fills this before onCreateView, which already reads the presenter's preferences.
     */
    @InjectPresenter
    AccountFragmentPresenter presenter;

    private Unbinder unbinder;
    /**
     * The row objects are kept so onMenuClick can tell rows apart by reference; each onCreateView
     * replaces them with new ones.
     */
    private CustomMenuItem itemEdit, itemCards, itemSubscription, itemLanguage, itemLogOut, itemDelete;

    /**
     * Reached through the presenters binder's providePresenter.
     */
    @ProvidePresenter
    AccountFragmentPresenter provideAccountFragmentPresenter() {
        return new AccountFragmentPresenter();
    }

    public static AccountFragment newInstance() {
        // The arguments bundle is empty; nothing is read back from it.
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The locale is applied before inflating so the inflated texts use the stored language.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View v = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);

        List<CustomMenuItem> items = new ArrayList<>();
        // Labels are fixed English strings, and the order of these adds is the order of the rows
        // on screen.
        items.add(itemEdit = new CustomMenuItem("Edit profile", R.drawable.ic_account));
        items.add(itemCards = new CustomMenuItem("Cards", android.R.drawable.ic_menu_agenda));
        items.add(itemSubscription = new CustomMenuItem("Subscription", android.R.drawable.ic_menu_my_calendar));
        items.add(itemLanguage = new CustomMenuItem("Language", R.drawable.ic_flag_icon));
        items.add(itemLogOut = new CustomMenuItem("Log out", android.R.drawable.ic_lock_power_off));
        items.add(itemDelete = new CustomMenuItem("Delete account", android.R.drawable.ic_menu_delete));
        MenuAdapter adapter = new MenuAdapter(requireContext(), R.layout.adapter_menu_item, items);
        // The adapter reports a tapped row back through onMenuClick.
        adapter.setListener(this::onMenuClick);
        menuList.setAdapter(adapter);
        return v;
    }

    /**
     * Rows are matched by identity, so a row object from an earlier view's list matches none of
     * the branches and the tap is ignored.
     */
    private void onMenuClick(CustomMenuItem item) {
        if (item == itemEdit) {
            onEditBtn();
        } else if (item == itemCards) {
            startActivity(AccountActivity.newIntent(requireContext(), AccountActivity.TYPE_CARDS));
        } else if (item == itemSubscription) {
            startActivity(AccountActivity.newIntent(requireContext(), AccountActivity.TYPE_SUBSCRIBE));
        } else if (item == itemLanguage) {
            // The user's stored language is the dialog's starting choice; the picked locale goes
            // to changeLanguage, which ignores null or the current language.
            new LanguageDialog(Locale.forLanguageTag(presenter.getQueryPreferences().getUserLanguage()),
                    locale -> presenter.changeLanguage(locale)).show(getChildFragmentManager(), "");
        } else if (item == itemLogOut) {
            // Only the dialog's confirm action starts the log-out.
            new LogOutDialog(() -> presenter.logOut()).show(getChildFragmentManager(), "");
        } else if (item == itemDelete) {
            // Deletion asks for confirmation first; OK calls the presenter, and Cancel does
            // nothing.
            new InfoDialog("Delete account", "The account and its data will be deleted.", true, "Delete", "Cancel", new InfoDialog.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    presenter.deleteAccount();
                }

                @Override
                public void onCancelClick() {

                }
            }).show(getChildFragmentManager(), "");
        }
    }

    /**
     * The toolbar's edit button (TabScreenActivity) and the menu's first row.
     */
    public void onEditBtn() {
        startActivity(AccountActivity.newIntent(requireContext(), AccountActivity.TYPE_EDIT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked again on every return, since the edit screen may have saved new data.
        presenter.getUserInfo();
        // The event is reported under this class's full name.
        AnalyticsHelper.onAnalytics(getClass().getName(), AnalyticsHelper.Account);
    }

    @Override
    public void setUserInfo(UserInfoResponse userInfo) {
        // A missing part becomes empty before joining and trim removes the leftover space: first
        // "Ann" and last null gives "Ann " and then "Ann"; both null gives "".
        String name = (userInfo.getFirstName() != null ? userInfo.getFirstName() : "") + " "
                + (userInfo.getLastName() != null ? userInfo.getLastName() : "");
        userName.setText(name.trim());
        userEmail.setText(userInfo.getEmail());
    }

    @Override
    public void showProgress(Boolean show) {
        // GONE rather than INVISIBLE, so the overlay takes no space when hidden.
        fLProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLogOut() {
        // Finishing the host activity keeps Back from returning to the tabs of the ended session.
        startActivity(LaunchActivity.newIntentLogOut(requireContext()));
        requireActivity().finish();
    }

    @Override
    public void onRestart() {
        // The launch screen applies the newly stored language as the app starts over.
        startActivity(LaunchActivity.newIntent(requireContext()));
        requireActivity().finish();
    }

    @Override
    public void onError(String error) {
        // The dialog title is the Lexics text for this id; the body is the message the presenter
        // passed.
        new InfoDialog(Lexics.getInstance().get(737), error).show(getChildFragmentManager(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; unbinding clears the bound view fields.
        if (unbinder != null) unbinder.unbind();
    }
}
