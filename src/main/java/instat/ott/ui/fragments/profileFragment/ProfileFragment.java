/*
 * Shows a profile header (logo, title, subtitle, country flag, favorite state, tinted card) above
 * a paged list of matches, acting as the view for ProfilePresenter. newInstance navigates here
 * with three ints, and providePresenter reads them back to build the presenter. The presenter then
 * calls setData, setProfileColor, setupMatchesList and showProgress. The progress overlay's
 * visibility doubles as the busy flag: scrolling asks for more matches only while it is hidden. An
 * ActiveFilter timestamp taken when the view is created is checked in onResume, and EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package instat.ott.ui.fragments.profileFragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Search.ItemModel;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.ImageBinder;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.MatchesHelper;
import instat.ott.common.MetricsHelper;
import instat.ott.common.SportHelper;
import instat.ott.eventBusMessage.MessageScoreVisibility;
import instat.ott.model.Constants;
import instat.ott.ui.adapter.MatchesAdapter;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends MvpAppCompatFragment implements ProfileView {
	public static final String EXTRA_PARAM_ID = "extra_param_id";
	public static final String EXTRA_PARAM_TYPE = "extra_param_type";
	public static final String EXTRA_PARAM_SPORT = "extra_param_sport";
	/**
	 * This is returned by ButterKnife.bind in onCreateView and released in onDestroyView, which
	 * nulls every bound view field.
	 */
	private Unbinder unbinder;

	@InjectPresenter
	ProfilePresenter presenter;

	/**
	 * This holds the ActiveFilter change time the current list reflects; onResume reloads when
	 * ActiveFilter reports a different change, then stores the new time.
	 */
	private Long filterTime;

	@BindView(R.id.imgLogo)
	ImageView imgLogo;
	@BindView(R.id.txtTitle)
	TextView txtTitle;
	@BindView(R.id.txtSubTitle)
	TextView txtSubTitle;
	@BindView(R.id.countryIcon)
	ImageView countryIcon;
	@BindView(R.id.btnAddFollow)
	Button btnAddFollow;
	@BindView(R.id.btnRemoveFollow)
	Button btnRemoveFollow;
	@BindView(R.id.btnAddFavorite)
	LinearLayout btnAddFavorite;
	@BindView(R.id.btnRemoveFavorite)
	LinearLayout btnRemoveFavorite;
	@BindView(R.id.emptyList)
	TextView emptyList;
	@BindView(R.id.fLProgressBar)
	FrameLayout fLProgressBar;
	@BindView(R.id.rView)
	RecyclerView rView;
	@BindView(R.id.header)
	RelativeLayout header;
	@BindView(R.id.cardView)
	LinearLayout cardView;

	/**
	 * The adapter is built lazily on the first setupMatchesList and nulled in onDestroyView, so a
	 * recreated view gets a new adapter and layout manager.
	 */
	private MatchesAdapter adapter;

	@ProvidePresenter
	ProfilePresenter providePresenter() {
		// These are the three ints stored by newInstance; Bundle.getInt yields 0 for any key that
		// was never put.
		return new ProfilePresenter(getArguments().getInt(EXTRA_PARAM_ID),
				getArguments().getInt(EXTRA_PARAM_TYPE),
				getArguments().getInt(EXTRA_PARAM_SPORT));
	}

	/**
	 * This does not return a fragment; it navigates to the profile destination with the arguments.
	 * A null Integer argument throws NullPointerException when unboxed by putInt.
	 */
	public static void newInstance(View view, Integer id, Integer type, Integer sport) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_PARAM_ID, id);
		args.putInt(EXTRA_PARAM_TYPE, type);
		args.putInt(EXTRA_PARAM_SPORT, sport);
		Navigation.findNavController(view).navigate(R.id.profileFragment, args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The locale is applied before inflation so the layout's resources resolve in the language
		// the presenter reports.
		LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		unbinder = ButterKnife.bind(this, view);

		Lexics.getInstance().bindView(view);
		// This is paired with unregister in onDestroyView; registering twice without it would make
		// EventBus throw.
		EventBus.getDefault().register(this);
		filterTime = ActiveFilter.getInstance().getChanged();

		header.setOnClickListener(v -> {

		});

		return view;
	}

	@Override
	public void setupMatchesList(List<Match> list) {
		// The empty-list label shows only when the list has zero matches, for example after a
		// filter leaves nothing.
		emptyList.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);

		// One-time setup per view: the click listener, layout manager and adapter are attached
		// only when no adapter exists yet.
		if (adapter == null) {
			adapter = new MatchesAdapter(false);
			adapter.setListener(match ->
				{
					new MatchesHelper().onSelect(getContext(), match, getChildFragmentManager(),
							new MatchesHelper.CallBackListener() {
								@Override
								public void onLoading(Boolean isVisible) {
									// MatchesHelper's loading callback drives the same overlay
									// that pauses paging.
									showProgress(isVisible);
								}

								@Override
								public void onStartActivityCommand() {

								}

								@Override
								public void onError(Throwable throwable) {

								}
							});
				});

			// Tablets get a 5-column grid, phones a single column. GridLayoutManager extends
			// LinearLayoutManager, so the cast in onScrolled works for both.
			if (App.getApp().getResources().getBoolean(R.bool.isTablet))
				rView.setLayoutManager(new GridLayoutManager(getContext(), 5));
			else
				rView.setLayoutManager(new LinearLayoutManager(getContext()));
			rView.setAdapter(adapter);
		}

		// The whole list is replaced, so notifyDataSetChanged redraws every row rather than
		// individual positions.
		adapter.setList(list);
		adapter.setEndFavoritePosition(0);
		adapter.notifyDataSetChanged();

		initScrollListener();
		// Hiding the overlay here also re-enables paging in onScrolled.
		showProgress(false);
	}

	@Override
	public void setProfileColor(String color) {
		// The card background is wrapped and tinted with the parsed color. Color.parseColor
		// accepts forms like "#1E88E5" and throws IllegalArgumentException on an unknown format.
		Drawable background = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.card_profile_bg));
		int colorInt = Color.parseColor(color);
		DrawableCompat.setTint(background, colorInt);
		cardView.setBackground(background);
	}

	private void initScrollListener() {
		rView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// Paging trigger: with 20 items it fires once position 19 is fully visible and no
				// progress is showing. It passes false, whereas onResume passes true.
				if (!isProgress() && manager != null && manager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
					presenter.getMatches(false);
				}
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stopping the fragment is reported to the presenter as onPause.
		presenter.onPause();
	}

	@Override
	public void showProgress(Boolean value) {
		if (value) {
			fLProgressBar.setVisibility(View.VISIBLE);
		} else {
			fLProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * The overlay's visibility is the only loading state the fragment keeps.
	 */
	private Boolean isProgress() {
		return fLProgressBar.getVisibility() == View.VISIBLE;
	}

	@OnClick(R.id.btnAddFavorite)
	public void clickAddFavorite(View view) {
		// The presenter toggles the favorite first, then the buttons mirror the state read back
		// from it. If the data is null, the add button is shown.
		presenter.changeFavorite();
		if (presenter.getData() != null && presenter.getData().isFavorite()) {
			btnRemoveFavorite.setVisibility(View.VISIBLE);
			btnAddFavorite.setVisibility(View.GONE);
		} else {
			btnRemoveFavorite.setVisibility(View.GONE);
			btnAddFavorite.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.btnRemoveFavorite)
	public void clickRemoveFavorite(View view) {
		// This runs the same toggle as clickAddFavorite, so either button flips the state and both
		// read the result from the presenter.
		presenter.changeFavorite();
		if (presenter.getData() != null && presenter.getData().isFavorite()) {
			btnRemoveFavorite.setVisibility(View.VISIBLE);
			btnAddFavorite.setVisibility(View.GONE);
		} else {
			btnRemoveFavorite.setVisibility(View.GONE);
			btnAddFavorite.setVisibility(View.VISIBLE);
		}
	}


	@OnClick(R.id.btnAddFollow)
	public void clickAddFollow(View view) {
		// The follow buttons only swap visibility; no presenter call is made.
		btnAddFollow.setVisibility(View.GONE);
		btnRemoveFollow.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.btnRemoveFollow)
	public void clickRemoveFollow(View view) {
		btnAddFollow.setVisibility(View.VISIBLE);
		btnRemoveFollow.setVisibility(View.GONE);
	}

	@Override
	public void setData(ItemModel item) {
		// The event label names the class and id. The type label is chosen by comparing against
		// Constants.typeProfileTeam, then typeProfilePlayer, with a third label for any other
		// type.
		AnalyticsHelper.onAnalytics(getClass().getName() + ":id=" + item.getId(), "Профайл type: " +
				(item.getType().intValue() == Constants.typeProfileTeam ? "Команда" : item.getType().intValue() == Constants.typeProfilePlayer ? "Игрок" : "Турнир") +
				" sport: " +
				SportHelper.getNameRus(item.getSport()) +
				" country: " + item.getCountryId() +
				" title: " + item.getTitle() +
				" id: " + item.getId());

		// This checks the presenter's stored data, not the item argument. Any non-player logo is
		// scaled to 0.9 and sized by MetricsHelper.getDP(129) on both sides.
		if (presenter.getData().getType().intValue() != Constants.typeProfilePlayer) {
			imgLogo.setScaleX(0.9f);
			imgLogo.setScaleY(0.9f);
			imgLogo.getLayoutParams().width = MetricsHelper.getDP(129);
			imgLogo.getLayoutParams().height = MetricsHelper.getDP(129);
		}

		ImageBinder.bindImage(item, imgLogo);
		txtTitle.setText(item.getTitle());
		txtSubTitle.setText(item.getSubTitle());
		ImageBinder.bindFlagImage(item.getCountryId(), countryIcon);
		// The initial favorite buttons come from the item, while later clicks use the presenter's
		// data.
		if (item.isFavorite()) {
			btnRemoveFavorite.setVisibility(View.VISIBLE);
			btnAddFavorite.setVisibility(View.GONE);
		} else {
			btnRemoveFavorite.setVisibility(View.GONE);
			btnAddFavorite.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		// Dropping the adapter makes the next onCreateView build a fresh one bound to the new
		// RecyclerView.
		adapter = null;
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is reloaded only when the filter changed while this fragment was away, and the
		// stored time then advances so the next resume does not reload again.
		if (ActiveFilter.getInstance().isChanged(filterTime)) {
			presenter.getMatches(true);
			filterTime = ActiveFilter.getInstance().getChanged();
		}
	}

	/**
	 * This runs on the main thread because it touches the adapter. The null check covers a message
	 * arriving when no list has been set up.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getAction(MessageScoreVisibility message) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
