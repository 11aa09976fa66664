/*
 * A toolbar view that switches between a main header of buttons and a search header. Each
 * constructor inflates the layout, looks up the child views and wires their handlers. Button taps
 * go to the single listener given by setListener, and the two switches report to the presenter.
 * The host must call setListener before any tap and init(MvpDelegate) before any switch is
 * toggled, because the handlers use both without null checks. Search text is reported only after
 * it has stayed unchanged for one second, and the presenter pushes switch states back through
 * showHideScore and showAvailable.
 */
package instat.ott.customView.upToolBar;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import instat.ott.R;
import instat.ott.common.ActiveFilter;
import instat.ott.common.Lexics;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class UpToolBarWidget extends RelativeLayout implements UpToolBarView {
    private RelativeLayout mainHeader;
    private RelativeLayout searchHeader;

    private RelativeLayout btnBack;
    private LinearLayout groupBtns;

    private LinearLayout groupBtns2;

    private RelativeLayout filterBtn;
    private RelativeLayout editBtn;
    private Button sportBtn;
    private Button tournamentBtn;
    private RelativeLayout calendarBtn;
    private RelativeLayout searchBtn;
    private FrameLayout closeSearchBtn;
    private Button closeSearchBtn2;
    private EditText searchField;
    private ImageView voiceSearchBtn;

    private Switch showHideScore;
    private Switch showHideAvailable;

    /**
     * Receives every tap and the debounced search text; it is called without a null check.
     */
    private UpToolBarViewListener listener;

    /**
     * Left package-private so the presenters binder can assign it once the delegate is created and
     * attached.
     */
    @InjectPresenter
    UpToolBarPresenter upToolBarPresenter;

    /**
     * Moxy calls this through the binder whenever it needs a new presenter instance.
     */
    @ProvidePresenter
    UpToolBarPresenter provideUpToolBarPresenter() {
        return new UpToolBarPresenter();
    }

    /**
     * Created lazily by getMvpDelegate. Because the parent is read only at that moment,
     * mParentDelegate must already be set.
     */
    private MvpDelegate<UpToolBarWidget> mMvpDelegate;
    private MvpDelegate mParentDelegate;


    /**
     * The parent is stored before getMvpDelegate runs, so the new delegate gets it. onCreate and
     * then onAttach inject upToolBarPresenter.
     */
    public void init(MvpDelegate parentDelegate) {
        mParentDelegate = parentDelegate;
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    public MvpDelegate<UpToolBarWidget> getMvpDelegate() {
        if (mMvpDelegate != null) {
            return mMvpDelegate;
        }
        mMvpDelegate = new MvpDelegate<>(this);
        // The view id serves as this child's key under the parent delegate, so sibling widgets
        // under one parent need distinct ids.
        mMvpDelegate.setParentDelegate(mParentDelegate, String.valueOf(getId()));
        return mMvpDelegate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This reattaches only a delegate that already exists. Calling getMvpDelegate here before
        // init would build a delegate with no parent.
        if (mMvpDelegate != null) {
            mMvpDelegate.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // State is saved before detaching. getMvpDelegate creates a parentless delegate if init
        // never ran.
        getMvpDelegate().onSaveInstanceState();
        getMvpDelegate().onDetach();
    }

    @Override
    public void showHideScore(Boolean val) {
        // setChecked is called only when the switch differs from val, so the change listener fires
        // only on a real change. val is unboxed for the comparison.
        if (!(showHideScore.isChecked() == val)) {
            showHideScore.setChecked(val);
        }
    }

    @Override
    public void showAvailable(Boolean val) {
        if (!(showHideAvailable.isChecked() == val)) {
            showHideAvailable.setChecked(val);
        }
    }

    public UpToolBarWidget(Context context) {
        super(context);
        init(context);
        initAction(context);
    }

    public UpToolBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAction(context);
    }

    public UpToolBarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
        initAction(context);
    }

    /**
     * Sets up the layout only; the presenter delegate is set up separately by init(MvpDelegate).
     */
    private void init(Context context) {
        inflate(context, R.layout.view_up_tool_bar, this);

        mainHeader = findViewById(R.id.mainHeader);
        Lexics.getInstance().bindView(mainHeader.getRootView());
        searchBtn = findViewById(R.id.searchBtn);
        searchHeader = findViewById(R.id.searchHeader);
        searchField = findViewById(R.id.searchField);
        voiceSearchBtn = findViewById(R.id.voiceSearchBtn);
        closeSearchBtn = findViewById(R.id.closeSearchBtn);
        closeSearchBtn2 = findViewById(R.id.closeSearchBtn2);
        btnBack = findViewById(R.id.btnBack);
        filterBtn = findViewById(R.id.filterBtn);
        editBtn = findViewById(R.id.editBtn);
        groupBtns = findViewById(R.id.groupBtns);
        groupBtns2 = findViewById(R.id.groupBtns2);
        sportBtn = findViewById(R.id.sportBtn);
        tournamentBtn = findViewById(R.id.tournamentBtn);
        calendarBtn = findViewById(R.id.calendarBtn);
        showHideScore = findViewById(R.id.showHideScore);
        showHideAvailable = findViewById(R.id.showHideAvailable);
    }

    /**
     * Attaches all handlers. The view fields must already be found by init(Context), which every
     * constructor calls first.
     */
    private void initAction(Context context) {
        btnBack.setOnClickListener(view -> listener.onBack());
        filterBtn.setOnClickListener(view -> listener.onOpenFilters());
        editBtn.setOnClickListener(view -> listener.onOpenEdit());

        sportBtn.setOnClickListener(view -> listener.onOpenSportFilter());
        tournamentBtn.setOnClickListener(view -> listener.onOpenTournamentFilter());
        calendarBtn.setOnClickListener(view -> listener.onOpenCalendar());

        // Focus is requested before showSoftInput because the keyboard opens for the focused
        // field. The context used is the one captured from the constructor.
        searchBtn.setOnClickListener(view -> {
            mainHeader.setVisibility(GONE);
            searchHeader.setVisibility(VISIBLE);
            listener.onOpenSearch();
            searchField.requestFocus();
            InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(searchField, 0);
        });

        voiceSearchBtn.setOnClickListener(view -> listener.onOpenVoiceSearch());

        // The listener hears about the close first. Clearing the text fires afterTextChanged, so
        // about a second later an empty query is reported. The keyboard is hidden through the
        // field's window token before focus is dropped and the main header returns.
        closeSearchBtn.setOnClickListener(view -> {
            listener.onCloseSearch();

            searchField.setText("");
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            searchField.clearFocus();

            mainHeader.setVisibility(VISIBLE);
            searchHeader.setVisibility(GONE);
        });
        // Runs the same steps as the first close button.
        closeSearchBtn2.setOnClickListener(view -> {
            listener.onCloseSearch();

            searchField.setText("");
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            searchField.clearFocus();

            mainHeader.setVisibility(VISIBLE);
            searchHeader.setVisibility(GONE);
        });

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

                // Report the query only once it has stayed unchanged for a second
                String txt = editable.toString();
                // The captured text is compared with the field's text when the runnable fires. For
                // example, "a" is typed at 0 ms and "ab" at 200 ms. At 1000 ms the field reads
                // "ab", which is not "a", so nothing is sent. At 1200 ms the texts match and "ab"
                // is reported. An empty query is reported but does not reopen search.
                Runnable r = () -> {
                    if (txt.equals(searchField.getText().toString())) {
                        listener.onListenerTxtSearch(txt);
                        if (txt.length() > 0) {
                            listener.onOpenSearch();
                        }
                    }
                };
                // Each edit posts its own runnable on the current thread's looper, and none are
                // cancelled. Only the one whose text still matches acts.
                new Handler().postDelayed(r, 1000);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
        });

        // The initial states are read from ActiveFilter before the change listeners are attached,
        // so this setup does not notify the presenter.
        showHideScore.setChecked(ActiveFilter.getInstance().isHideScore());
        // upToolBarPresenter is null until init(MvpDelegate) injects it.
        showHideScore.setOnCheckedChangeListener((compoundButton, s) -> upToolBarPresenter.onShowHideChange(s));
        showHideAvailable.setChecked(ActiveFilter.getInstance().isShowAvailable());
        showHideAvailable.setOnCheckedChangeListener((compoundButton, s) -> upToolBarPresenter.onShowAvailableChange(s));
    }

    /**
     * Setting the text goes through the same one-second debounce as typing.
     */
    public void setVoiceSearchText(String text) {
        searchField.setText(text);
    }

    public void setAvailableSearch(boolean val) {
        searchBtn.setVisibility(val ? VISIBLE : GONE);
    }

    /**
     * Exactly one of the edit and filter buttons is shown.
     */
    public void setAvailableEdit(boolean val) {
        if (val) {
            editBtn.setVisibility(VISIBLE);
            filterBtn.setVisibility(GONE);

        } else {
            editBtn.setVisibility(GONE);
            filterBtn.setVisibility(VISIBLE);
        }
    }

    public void setAvailableSportTourCalBtn(boolean val) {
        groupBtns.setVisibility(val ? VISIBLE : GONE);
    }

    public void setAvailableShowHideBtn(boolean val) {
        groupBtns2.setVisibility(val ? VISIBLE : GONE);
    }

    /**
     * Reuses the close button's handler, so closing from code also notifies the listener and
     * clears the field.
     */
    public void closeSearch(){
        closeSearchBtn.callOnClick();
    }

    public void setListener(UpToolBarViewListener listener) {
        this.listener = listener;
    }

    public String getSearchFieldText() {
        return searchField.getText().toString();
    }

    public interface UpToolBarViewListener {
        void onBack();

        void onOpenFilters();

        void onOpenEdit();

        void onOpenSearch();

        void onOpenVoiceSearch();

        void onCloseSearch();

        /**
         * Called with the settled query text, which may be empty.
         */
        void onListenerTxtSearch(String txt);

        void onOpenSportFilter();

        void onOpenTournamentFilter();

        void onOpenCalendar();
    }
}
