/*
 * Full-screen date picker made of two horizontal lists kept in step. rvDateContainer pages through
 * month grids from MonthAdapter, and rvYMContainer shows a year-month strip from YearMonthAdapter
 * whose highlighted entry follows the month in view. initCalendar fills both lists, scrolls them
 * to checkedDay's month, and wires the scroll and click listeners, which share pos and lastPos so
 * that updates happen only when the month changes. A day tapped in a grid becomes checkedDay,
 * which survives recreation through the saved state and is passed to OnOkClickListener when OK is
 * pressed.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import instat.ott.R;
import instat.ott.common.Lexics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends DialogFragment {

    RecyclerView rvYMContainer, rvDateContainer;
    MonthAdapter monthAdapter;
    YearMonthAdapter yearMonthAdapter;
    Calendar checkedDay;

    /**
     * oldD carries the part of the date list's scroll distance that has not yet been passed on to
     * the strip; both sum and oldD are updated in dateOnScrollListener.onScrolled.
     */
    int sum = 0;
    int oldD = 0;
    /**
     * lastPos is the month index last pushed to the highlight and the date list; pos is the index
     * most recently settled on.
     */
    int lastPos = -1;
    int pos = 0;

    /**
     * When the strip stops, picks the month to center and, only if it changed, moves the highlight
     * and the date list to it.
     */
    RecyclerView.OnScrollListener monthOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if(newState == RecyclerView.SCROLL_STATE_IDLE)
            {
                LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                // If the first fully visible item is shifted left by less than half its width,
                // that item becomes pos; otherwise the item before it does. For example, with a
                // width of 200, left −80 keeps the item and left −150 takes the previous one.
                View view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                if(Math.abs(view.getLeft()) < view.getWidth()/2)
                    pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                else
                    pos = layoutManager.findFirstCompletelyVisibleItemPosition() -1 ;

                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
                // Strip entries are one ahead of month pages, so centering pos+1 centers the entry
                // for date page pos.
                centerSmoothScroller.setTargetPosition(pos+1);
                layoutManager.startSmoothScroll(centerSmoothScroller);

                // Only a change of month moves the date list, so stopping again on the same month
                // leaves it where it is.
                if (lastPos != pos){
                    yearMonthAdapter.setMainPosition(pos);
                    rvDateContainer.scrollToPosition(pos);
                    lastPos = pos;
                }
            }

        }
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    RecyclerView.OnScrollListener dateOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // When the date list stops, chooses the page covering more of the view, snaps it to
            // the center and updates the highlight if the month changed.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
            {
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                // For example, with a page width of 1000, a first visible left of −400 keeps the
                // first page (400 < 500), while −600 selects the last visible page.
                if(Math.abs(view.getLeft()) < view.getWidth() / 2)
                    pos = linearLayoutManager.findFirstVisibleItemPosition();
                else
                    pos = linearLayoutManager.findLastVisibleItemPosition();

                // Both branches snap the date list to pos; only a changed pos also updates the
                // highlight and lastPos.
                if (lastPos != pos){
                    recyclerView.smoothScrollToPosition(pos);
                    yearMonthAdapter.setMainPosition(pos);
                    lastPos = pos;
                    CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(rvYMContainer.getContext());
                    centerSmoothScroller.setTargetPosition(pos);
                    linearLayoutManager.startSmoothScroll(centerSmoothScroller);
                }
                else{
                    recyclerView.smoothScrollToPosition(pos);
                    CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(rvYMContainer.getContext());
                    centerSmoothScroller.setTargetPosition(pos);
                    linearLayoutManager.startSmoothScroll(centerSmoothScroller);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Passes a third of the date list's horizontal scroll to the strip and keeps the
            // integer remainder in oldD. With oldD at 0 and dx at 10, dF is 3 and oldD becomes 1;
            // the next dx of 10 gives (1 + 10) / 3 = 3 with a remainder of 2.
            int dF = (oldD+dx)/3;
            oldD = (oldD+dx)%3;
            sum = sum + dx - dF + oldD;
            rvYMContainer.scrollBy(dF, dy);
        }
    };

    /**
     * Month pages for the date list. ymModels has one extra entry at each end, so index i here
     * matches index i+1 there.
     */
    List<MonthModel> monthModels = new ArrayList<>();
    List<YMModel> ymModels = new ArrayList<>();

    private OnOkClickListener listener;

    public DatePickerDialog(Calendar checkedDay, OnOkClickListener listener){
        this.listener = listener;
        this.checkedDay = checkedDay;
    }

    public DatePickerDialog(){
    }

    /**
     * Restores the checkedDay saved in onSaveInstanceState. The listener is not restored, so after
     * recreation OK only dismisses.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("checkedDay"))
            checkedDay = (Calendar) savedInstanceState.getSerializable("checkedDay");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("checkedDay", checkedDay);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Themed dialog with no title, whose window and content root both fill the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(relativeLayout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        Lexics.getInstance().bindView(view);

        TextView okBtn = view.findViewById(R.id.okBtn);

        rvDateContainer = view.findViewById(R.id.rvDatesContainer);
        rvYMContainer = view.findViewById(R.id.rvYMContainer);

        // A tap on the outside area closes the dialog without calling the listener.
        view.findViewById(R.id.outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // initCalendar needs both RecyclerViews found and checkedDay non-null, because it sets
        // their adapters and reads checkedDay's fields.
        initCalendar();

        // Hands over checkedDay as last set by a day tap, or the initial value if no day was
        // tapped.
        okBtn.setOnClickListener(e -> {
            if (listener != null) {
            listener.onOkClick(this.checkedDay);
        }
            dismiss();
        });

        return view;
    }

    private void initCalendar() {
        // The strip gets 2018-12, every month of 2019 through 2022, then 2024-1, making 50
        // entries; monthModels gets only the 48 months in between.
        ymModels.add(new YMModel(2018, 12));
        for (int i = 2019; i < 2023; i++)
            for (int j = 1; j <= 12; j++){
                monthModels.add(new MonthModel(i, j));
                ymModels.add(new YMModel(i,j));
            }
        ymModels.add(new YMModel(2024, 1));

        yearMonthAdapter = new YearMonthAdapter(ymModels, checkedDay);
        rvYMContainer.setLayoutManager(new SpeedyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvYMContainer.setAdapter(yearMonthAdapter);

        monthAdapter = new MonthAdapter(monthModels, checkedDay);
        rvDateContainer.setLayoutManager(new SpeedyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvDateContainer.setAdapter(monthAdapter);

        // Stays 0, the first page, when no page matches checkedDay's year and month.
        int pos = 0;
        for (int i = 0; i < monthModels.size(); i++){
            if (checkedDay.get(Calendar.YEAR) == monthModels.get(i).getYear() &&
                    checkedDay.get(Calendar.MONTH) == monthModels.get(i).getMonth()){
                pos = i;
                break;
            }
        }
        // Seeds lastPos so that settling on the starting month does not count as a change.
        lastPos = pos;
        yearMonthAdapter.setMainPosition(pos);
        rvDateContainer.scrollToPosition(pos);
        rvYMContainer.scrollToPosition(pos);

        rvYMContainer.addOnScrollListener(monthOnScrollListener);
        rvDateContainer.addOnScrollListener(dateOnScrollListener);

        yearMonthAdapter.setListener(new YearMonthAdapter.OnClickListener() {
            @Override
            public void onSelectDate(int position) {
                Log.d("ott1275", "click position" + position);
                // Strip positions are one ahead of month pages, hence position - 1.
                DatePickerDialog.this.pos = position - 1;
                yearMonthAdapter.setMainPosition(DatePickerDialog.this.pos);
                rvDateContainer.scrollToPosition(DatePickerDialog.this.pos);

                if (lastPos != DatePickerDialog.this.pos) {
                    // Moving back scrolls the strip to pos and moving forward scrolls it to pos+2,
                    // so the neighbour on the side of travel of the tapped entry (pos+1) comes
                    // into view. For example, tapping strip entry 10 gives pos 9, and a forward
                    // move scrolls to 11.
                    if (lastPos > DatePickerDialog.this.pos)
                        rvYMContainer.scrollToPosition(DatePickerDialog.this.pos);
                    else
                        rvYMContainer.scrollToPosition(DatePickerDialog.this.pos + 2);
                }
                lastPos = DatePickerDialog.this.pos;
            }
        });

        // A day tap only records the date; the dialog stays open until OK or an outside tap.
        monthAdapter.setListener(new MonthAdapter.OnClickListener() {
            @Override
            public void onSelectDate(Calendar date) {
                checkedDay = date;
            }
        });
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    /**
     * Dismisses on an ACTION_OUTSIDE event and always reports the event as not consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
            this.dismiss();
        }
        return false;
    }

    /**
     * Of the two callbacks, only onOkClick is called in this dialog.
     */
    public interface OnOkClickListener {
        void onOkClick(Calendar date);
        void onCancelClick();
    }
}
