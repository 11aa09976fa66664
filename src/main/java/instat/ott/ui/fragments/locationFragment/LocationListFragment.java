/*
 * Lists countries, or cities of one country, for the user to pick from, with a text field that
 * filters the list. The presenter, built around the activity-scoped SharedLocationModel, tells the
 * fragment whether it is picking countries and which country is selected. It delivers the list
 * through setupLocationList or reports failure through onError. Choosing an item writes the
 * country and city into the same shared model and pops the navigation back stack.
 */
package instat.ott.ui.fragments.locationFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.model.location.Location;
import instat.ott.model.location.SharedLocationModel;
import instat.ott.ui.adapter.LocationAdapter;
import instat.ott.ui.dialog.InfoDialog;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class LocationListFragment extends MvpAppCompatFragment implements LocationListView {
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.searchField)
    EditText searchField;
    @BindView(R.id.title)
    TextView title;
    private Unbinder unbinder;
    private LocationAdapter adapter = null;

    @InjectPresenter
    LocationListPresenter presenter;
    @ProvidePresenter
    LocationListPresenter provideCountryListPresenter() {
        // ViewModelProvider on the activity returns the same SharedLocationModel instance that
        // onSelectLocation fetches, so the presenter and the fragment share one model.
        return new LocationListPresenter(new ViewModelProvider(requireActivity()).get(SharedLocationModel.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The locale is set before inflation so layout resources resolve in the stored language,
        // and the presenter was already injected by Moxy during onCreate.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View view = inflater.inflate(R.layout.fragment_country_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until setupLocationList creates the adapter, typing has no effect. An emptied
                // field passes null rather than an empty string.
                if (adapter == null) return;
                if (s.length() > 0) {
                    adapter.search(s.toString());
                } else {
                    adapter.search(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Outside country mode the title text is replaced by a Lexics entry, and in country mode
        // the layout's text stays.
        if (!presenter.isCountrySelect()) { title.setText(Lexics.getInstance().get(15206)); }

        return view;
    }

    @Override
    public void setupLocationList(List<Location> locationList) {
        for (Location location: locationList) {
            // Items whose id equals the selected country's id are marked active and all others
            // inactive, so with no selected country every item is inactive.
            if (presenter.getSelectedCountry() != null && location.getId() == presenter.getSelectedCountry().getId()) {
                location.setActive(true);
            } else {
                location.setActive(false);
            }
        }

        // Each call replaces any previous adapter with a new one, and the progress overlay is
        // hidden even when no adapter gets attached.
        adapter = new LocationAdapter();
        adapter.setListener(this::onSelectLocation);
        rView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(locationList);
        if (adapter.getList() != null) {
            rView.setAdapter(adapter);
        }
        showProgress(false);
    }

    @Override
    public void onError() {
        InfoDialog dialog = new InfoDialog(Lexics.getInstance().get(737), getString(R.string.error_default), new InfoDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // Confirming the error dialog leaves the screen, while cancelling does nothing.
                Navigation.findNavController(requireView()).popBackStack();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    @OnClick(R.id.closeBtn)
    public void clickCloseBtn(View view) {
        Navigation.findNavController(requireView()).popBackStack();
    }

    public void onSelectLocation(Location location) {
        // Picking a country stores it and clears the city, so no earlier city remains. Picking a
        // city keeps the presenter's selected country alongside it.
        if (presenter.isCountrySelect()) {
            SharedLocationModel model = new ViewModelProvider(requireActivity()).get(SharedLocationModel.class);
            model.setCountry(location);
            model.setCity(null);
        } else {
            SharedLocationModel model = new ViewModelProvider(requireActivity()).get(SharedLocationModel.class);
            model.setCountry(presenter.getSelectedCountry());
            model.setCity(location);
        }
        Navigation.findNavController(requireView()).popBackStack();
    }

    @Override
    public void showProgress(Boolean toShow) {
        if (toShow) {
            this.fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            this.fLProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
