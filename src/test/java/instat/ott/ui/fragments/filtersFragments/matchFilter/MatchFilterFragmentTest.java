package instat.ott.ui.fragments.filtersFragments.matchFilter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import instat.ott.R;
import instat.ott.TestSupport;
import instat.ott.common.ActiveFilter;
import instat.ott.ui.filtersScreen.FiltersScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The match filter screen: the seconds around an event and the episode format, kept in
 * ActiveFilter.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFilterFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login();
    }

    /** ActiveFilter lives as long as the process: leave the defaults to the other tests. */
    @After
    public void tearDown() {
        ActiveFilter.getInstance().setPopupActionList(new ArrayList<>());
        ActiveFilter.getInstance().setSecBefore(ActiveFilter.getSecBeforeConst());
        ActiveFilter.getInstance().setSecAfter(ActiveFilter.getSecAfterConst());
    }

    /** Presses Apply, then runs the main looper so ButterKnife takes the next click. */
    private static void apply(FiltersScreenActivity activity) {
        activity.findViewById(R.id.btnApply).performClick();
        TestSupport.settle(() -> true);
    }

    @Test
    public void badSecondsAreRefusedAndAChosenActionIsKept() {
        FiltersScreenActivity activity = Robolectric.buildActivity(FiltersScreenActivity.class,
                FiltersScreenActivity.newIntent(RuntimeEnvironment.getApplication(), FiltersScreenActivity.TYPE_MATCH, null)).setup().get();
        RadioGroup actions = activity.findViewById(R.id.playerActsRadioGroup);
        TestSupport.settle(() -> actions.findViewById(3559) != null);
        EditText before = activity.findViewById(R.id.secBeforeEditText);
        EditText after = activity.findViewById(R.id.secAfterEditText);
        RadioButton all = activity.findViewById(R.id.viewFormatAll);
        RadioButton selected = activity.findViewById(R.id.viewFormatSelected);
        assertTrue(all.isChecked());

        // a bad value: both fields go back to the defaults, nothing is kept, the screen stays
        before.setText("2x");
        after.setText("9");
        apply(activity);
        assertEquals("6", before.getText().toString());
        assertEquals("6", after.getText().toString());
        assertFalse(activity.isFinishing());

        // "selected" with no action ticked falls back to "all" and keeps nothing
        selected.setChecked(true);
        apply(activity);
        assertTrue(all.isChecked());
        assertFalse(activity.isFinishing());
        assertEquals(1, (int) ActiveFilter.getInstance().getPopupType());

        // one action name ticked: that action of every sport that has it
        selected.setChecked(true);
        ((CheckBox) actions.findViewById(3559)).setChecked(true);
        before.setText("-4");
        after.setText("8");
        apply(activity);
        assertTrue(activity.isFinishing());
        assertEquals(3, (int) ActiveFilter.getInstance().getPopupType());
        assertEquals(Collections.singletonList(1), ActiveFilter.getInstance().getIdsOfPopupActions(1));
        assertEquals(Collections.singletonList(21), ActiveFilter.getInstance().getIdsOfPopupActions(2));
        assertNull(ActiveFilter.getInstance().getIdsOfPopupActions(3));
        assertEquals(-4, (int) ActiveFilter.getInstance().getSecBefore());
        assertEquals(8, (int) ActiveFilter.getInstance().getSecAfter());
    }
}
