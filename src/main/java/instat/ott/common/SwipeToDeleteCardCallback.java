/*
 * ItemTouchHelper reports a left swipe through onSwiped, which records the row in swipedPos and
 * asks the subclass for its buttons. onChildDraw draws a fresh set of buttons behind each
 * leftward-swiping row and stops the row once all of them are uncovered. While a row is open,
 * touches on the list also feed a GestureDetector. Its confirmed tap closes the row, then tests
 * each button's last drawn rectangle. swipedPos and buttons are the state these paths share, and
 * all of them run on the UI thread.
 */
package instat.ott.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import instat.ott.R;
import instat.ott.app.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-swipe callback for the card list: the row stays open over the buttons the subclass
 * supplies, a tap on a button fires its listener with the row's position, and a tap anywhere else
 * closes the row again.
 */
public abstract class SwipeToDeleteCardCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Width of each button in raw pixels, not scaled by density; for example, three buttons let a
     * row move at most 768 px.
     */
    private static final int BUTTON_WIDTH = 256;

    private final RecyclerView recyclerView;
    private final TextPaint textPaint = new TextPaint();
    private final GestureDetector gestureDetector;
    /**
     * Buttons of the open row, which tap hit-testing reads. The list is replaced on each swipe and
     * on each redraw of the open row.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * -1 means no row is swiped open.
     */
    private int swipedPos = -1;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeToDeleteCardCallback(Context context, RecyclerView recyclerView) {
        // No drag directions, and left swipe only.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;

        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400));
        // 14 times the density is 14 dp in pixels, for example 42 px at density 3.
        textPaint.setTextSize(14 * App.getApp().getResources().getDisplayMetrics().density);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Saved first because closeSwipedItem resets swipedPos to -1 before the buttons
                // are tested.
                int pos = swipedPos;
                closeSwipedItem();
                for (UnderlayButton button : buttons) {
                    // Only the first button whose rectangle contains the tap fires. A row's slots
                    // do not overlap, so at most one can match.
                    if (button.onClick(e.getX(), e.getY(), pos)) {
                        break;
                    }
                }
                // The tap counts as handled even when it missed every button, since the row has
                // closed either way.
                return true;
            }
        });
        // Touches go to the tap detector only while a row is open; the list still handles them.
        recyclerView.setOnTouchListener((View v, MotionEvent event) -> {
            if (swipedPos >= 0) gestureDetector.onTouchEvent(event);
            return false;
        });

        // Attaching here wires the callback as soon as it is built, so the subclass needs no
        // further setup call.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag is disabled, so moves are never accepted.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can return -1 for a row being removed; swipedPos then becomes -1,
        // which reads as no open row.
        int position = viewHolder.getAdapterPosition();
        // A swipe on another row rebinds the row that was open, so only one stays open. Swiping
        // the same row again keeps it open.
        if (swipedPos != position) closeSwipedItem();
        swipedPos = position;
        buttons = new ArrayList<>();
        // The buttons are rebuilt for the swiped row, so their click regions stay empty until the
        // next draw.
        instantiateUnderlayButton(viewHolder, buttons);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The row counts as swiped once it has moved 30% of its width, for example 324 px on a
        // 1080 px row.
        return 0.3f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        // Rows without an adapter position are skipped entirely, including the default drawing.
        if (pos < 0) return;
        float drawDX = dX;
        // Buttons are drawn only during a leftward swipe; drags and rows at rest use the default
        // drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = new ArrayList<>();
            // The subclass is asked for buttons on every frame, so this call must be cheap and
            // return the same buttons for the same row.
            instantiateUnderlayButton(viewHolder, rowButtons);
            // The row stops once all its buttons are uncovered.
            drawDX = Math.max(dX, -rowButtons.size() * BUTTON_WIDTH);
            View itemView = viewHolder.itemView;
            float right = itemView.getRight();
            // The first button in the list takes the rightmost slot, and each next one sits
            // BUTTON_WIDTH further left. For example, two buttons on a 1080 px row get slots
            // 824–1080 and 568–824.
            for (UnderlayButton button : rowButtons) {
                // Each button is drawn at full size even while it is only partly uncovered; the
                // row drawn on top hides the rest.
                button.onDraw(c, new RectF(right - BUTTON_WIDTH, itemView.getTop(), right, itemView.getBottom()), textPaint);
                right -= BUTTON_WIDTH;
            }
            // Only the open row's fresh buttons replace the shared list, so taps are tested
            // against rectangles from this frame.
            if (pos == swipedPos) buttons = rowButtons;
        }
        // drawDX, not dX, is passed on, so the row stops at the buttons' total width while the
        // finger can keep moving.
        super.onChildDraw(c, recyclerView, viewHolder, drawDX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Rebinding the open row puts it back in place.
     */
    private void closeSwipedItem() {
        // Guarded because -1 is not a valid position and the list may have no adapter; swipedPos
        // is cleared in both cases.
        if (swipedPos >= 0 && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(swipedPos);
        }
        swipedPos = -1;
    }

    /**
     * Fills the list with this row's buttons, rightmost first. It is called on each swipe and on
     * each drawn frame of a leftward swipe.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    public interface UnderlayButtonClickListener {
        /**
         * pos is the adapter position of the row that was open when the tap came.
         */
        void onClick(int pos);
    }

    /**
     * The click region exists only once the button has been drawn; until then a tap misses it.
     */
    public static class UnderlayButton {
        private final String text;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        /**
         * Set by onDraw to the rectangle last drawn, in the RecyclerView's coordinates, which
         * match the coordinates of the tap events.
         */
        private RectF clickRegion;

        public UnderlayButton(String text, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y, int pos) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                // clickListener must not be null, because it is called without a check.
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rectF, TextPaint textPaint) {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(rectF, p);
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Centres the text; subtracting bounds.left and bounds.bottom removes the glyphs'
            // offset from the drawing origin. For example, a 100 px-wide text in a slot centred at
            // x 952 starts near x 902.
            c.drawText(text, rectF.centerX() - bounds.width() / 2f - bounds.left,
                    rectF.centerY() + bounds.height() / 2f - bounds.bottom, textPaint);
            // The rectangle object is kept as given, so the click region is whatever was drawn
            // last.
            clickRegion = rectF;
        }
    }
}
