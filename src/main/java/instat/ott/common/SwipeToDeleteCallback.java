/*
 * Left-swipe handler for a RecyclerView: it slides a row by a damped distance and paints action
 * buttons into the gap on the RecyclerView canvas, and subclasses supply the buttons through
 * instantiateUnderlayButton. While a swipe is drawn, onChildDraw builds that row's buttons into
 * buttonsBuffer; onSwiped then adopts them as the open row's buttons and records swipedPos. A
 * touch listener on the RecyclerView sends taps inside the open row to a GestureDetector, which
 * checks the buttons' click regions, and a touch outside the row closes it. Closing goes through
 * recoverQueue, whose positions recoverSwipedItem rebinds with notifyItemChanged.
 */
package instat.ott.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.ui.adapter.FavAdapter;
import instat.ott.ui.adapter.FavTypeViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Shared by all instances and replaced by each constructor, so every UnderlayButton draws its
     * label with the paint of the most recently built callback.
     */
    private static TextPaint mTextRemove;
    /**
     * Static and mutable: the FavAdapter constructor sets it to 164 for every instance from then
     * on, and button drawing, hit regions and the swipe threshold all read it.
     */
    public static int BUTTON_WIDTH = 256;

    /**
     * The RecyclerView given to this instance's constructor, used by attachSwipe and the recovery
     * fallback.
     */
    private RecyclerView myRecyclerView;
    private List<UnderlayButton> buttons;
    private final GestureDetector gestureDetector;
    /**
     * Adapter position of the open row, or negative when no row is open.
     */
    private int swipedPos = -1;
    /**
     * Starts at 0.5 and is replaced in onSwiped by half the total button width; for example, two
     * buttons of 256 give 256.
     */
    private float swipeThreshold = 0.5f;
    /**
     * Maps an adapter position to the buttons built for it while drawing; it is cleared on every
     * swipe so buttons from other rows are not reused.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer;
    /**
     * Positions whose rows must be rebound to undo the swipe drawing; recoverSwipedItem drains it.
     */
    private final Queue<Integer> recoverQueue;
    private final Typeface typeface;
    private final float density;
    /**
     * Null with the two-argument constructor, in which case recovery notifies the RecyclerView's
     * own adapter.
     */
    private FavAdapter favAdapter;

    public SwipeToDeleteCallback(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);

        myRecyclerView = recyclerView;

        buttons = new ArrayList<>();
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tap coordinates are relative to the RecyclerView, the same space the button
                // rectangles were drawn in. The first button whose region contains the tap handles
                // it, and then only swipedPos is cleared; the row is not rebound.
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        swipedPos = -1;
                        return true;
                    }
                }
                // A tap that hits no button closes the open row by rebinding it.
                if(swipedPos != -1) {
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
                return true;
            }
        };

        gestureDetector = new GestureDetector(context, gestureListener);

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no open row every event passes straight through, and returning false lets
                // the RecyclerView keep handling touches normally.
                if (swipedPos < 0) return false;
                Point point = new Point((int) event.getRawX(), (int) event.getRawY());

                RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
                View swipedItem = swipedViewHolder.itemView;
                Rect rect = new Rect();
                // Raw coordinates and the global visible rect are both in screen space, so only
                // the vertical position decides whether the touch is on the open row.
                swipedItem.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    if (rect.top < point.y && rect.bottom > point.y)
                        gestureDetector.onTouchEvent(event);
                    else {
                        // Touching any other row closes the open one.
                        recoverQueue.add(swipedPos);
                        swipedPos = -1;
                        recoverSwipedItem();
                    }
                }
                return false;
            }
        };

        // Replaces any touch listener already set on the RecyclerView.
        myRecyclerView.setOnTouchListener(onTouchListener);
        mTextRemove = new TextPaint();
        mTextRemove.setAntiAlias(true);
        mTextRemove.setColor(Color.WHITE);

        typeface = ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400);
        mTextRemove.setTypeface(typeface);

        density = App.getApp().getResources().getDisplayMetrics().density;

        buttonsBuffer = new HashMap<>();
        // queue that ignores positions already waiting for recovery
        recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer o) {
                if (contains(o))
                    return false;
                else
                    return super.add(o);
            }
        };

        attachSwipe();
    }

    public SwipeToDeleteCallback(Context context, RecyclerView recyclerView, FavAdapter favAdapter) {
        super(0, ItemTouchHelper.LEFT);

        myRecyclerView = recyclerView;
        this.favAdapter = favAdapter;
        // Narrower buttons for this variant; because the field is static, this width then applies
        // to every instance.
        BUTTON_WIDTH = 164;
        buttons = new ArrayList<>();
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        swipedPos = -1;
                        return true;
                    }
                }
                if(swipedPos != -1) {
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
                return true;
            }
        };

        gestureDetector = new GestureDetector(context, gestureListener);

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (swipedPos < 0) return false;
                Point point = new Point((int) event.getRawX(), (int) event.getRawY());

                RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
                View swipedItem = swipedViewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    if (rect.top < point.y && rect.bottom > point.y)
                        gestureDetector.onTouchEvent(event);
                    else {
                        recoverQueue.add(swipedPos);
                        swipedPos = -1;
                        recoverSwipedItem();
                    }
                }
                return false;
            }
        };

        myRecyclerView.setOnTouchListener(onTouchListener);
        mTextRemove = new TextPaint();
        mTextRemove.setAntiAlias(true);
        mTextRemove.setColor(Color.WHITE);

        typeface = ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400);
        mTextRemove.setTypeface(typeface);

        density = App.getApp().getResources().getDisplayMetrics().density;

        buttonsBuffer = new HashMap<>();
        // queue that ignores positions already waiting for recovery
        recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer o) {
                if (contains(o))
                    return false;
                else
                    return super.add(o);
            }
        };

        attachSwipe();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false never reorders items; drag is already disabled by the zero drag flags.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows held by FavTypeViewHolder cannot be swiped; all other rows can swipe left.
        if (viewHolder instanceof FavTypeViewHolder) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        int position = viewHolder.getAdapterPosition();

        // A different row was open, so it is queued for closing; a -1 queued here is skipped by
        // recoverSwipedItem.
        if (swipedPos != position)
            recoverQueue.add(swipedPos);

        swipedPos = position;

        // Takes the buttons built while this row was drawn; if none were built, the current list
        // is emptied.
        if (buttonsBuffer.containsKey(swipedPos))
            buttons = buttonsBuffer.get(swipedPos);
        else
            buttons.clear();

        buttonsBuffer.clear();
        // Example: one button at width 164 gives a threshold of 82.
        swipeThreshold = 0.5f * buttons.size() * BUTTON_WIDTH;
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default escape velocity, so slower flings still count as swipes.
        return defaultValue * 0.1f;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return defaultValue * 5;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A row with no adapter position stores that negative value as the closed state and skips
        // drawing, including the default translation in super.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        float drawDX = dX;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // Buttons are rebuilt from the subclass on every frame of a left swipe and stored per
            // position for onSwiped.
            List<UnderlayButton> buffer = new ArrayList<>();

            instantiateUnderlayButton(viewHolder, buffer);

            buttonsBuffer.put(pos, buffer);

            // The row moves a damped distance: dX = -540 with one button of 256 on a 1080-wide row
            // gives -540*0.33*256/1080 = -42.24.
            float translationX = dX * 0.33F * buffer.size() * BUTTON_WIDTH / itemView.getWidth();
            itemView.findViewById(R.id.remove_background).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.fav_background).setBackgroundColor(0);
            itemView.findViewById(R.id.fav_background).setTranslationX(translationX * 0.75F);
            // Both logos fade linearly and reach alpha 0 once translationX reaches -30.
            itemView.findViewById(R.id.imgLogoCircle).setAlpha(1- translationX /-30F);
            itemView.findViewById(R.id.imgLogo).setAlpha(1- translationX /-30F);
            itemView.findViewById(R.id.down_layer).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.down_layer).setTranslationX(1.5F * translationX);
            itemView.findViewById(R.id.remove_background).setTranslationX(1.5F * translationX);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#3F3F3F"));
            c.drawRect(new RectF((16*density), itemView.getTop(), itemView.getWidth() - (16*density), itemView.getBottom()),paint);

            FrameLayout downFrame = itemView.findViewById(R.id.downFrame);
            FrameLayout upFrame = itemView.findViewById(R.id.upFrame);

            // A visible downFrame or upFrame is shifted back by the offset, and it widens the
            // bottom or top button margin, respectively, from 8dp to 12dp.
            if (downFrame.getVisibility() == View.VISIBLE || upFrame.getVisibility() == View.VISIBLE) {
                if(downFrame.getVisibility() == View.VISIBLE && upFrame.getVisibility() == View.VISIBLE) {
                    downFrame.setTranslationX(-translationX);
                    upFrame.setTranslationX(-translationX);
                    drawButtons(c, itemView, buffer, pos, 3*translationX, 12, 12);
                } else if (downFrame.getVisibility() == View.VISIBLE ) {
                    downFrame.setTranslationX(-translationX);
                    drawButtons(c, itemView, buffer, pos, 3*translationX, 8, 12);
                } else if (upFrame.getVisibility() == View.VISIBLE) {
                    upFrame.setTranslationX(-translationX);
                    drawButtons(c, itemView, buffer, pos, 3*translationX, 12, 8);
                }
            } else {
                drawButtons(c, itemView, buffer, pos, 3*translationX, 8, 8);
            }
            // super gets the damped offset, so in the example above the row slides about 42px
            // while the finger moved 540.
            drawDX = translationX;
        }

        // Once the row has settled at zero and is no longer touched, it is queued and rebound so
        // the adapter redraws the views changed above.
        if (dX == 0 && !isCurrentlyActive) {
            recoverQueue.add(pos);
            recoverSwipedItem();
        }

        super.onChildDraw(c, recyclerView, viewHolder, drawDX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the queue in order, skips negative positions, and notifies the favAdapter when one
     * was given, otherwise the RecyclerView's adapter.
     */
    private void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int position = recoverQueue.poll();
            if(position > -1) {
                if(favAdapter != null) {
                    favAdapter.notifyItemChanged(position);
                } else {
                    myRecyclerView.getAdapter().notifyItemChanged(position);
                }
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX, int topMargin, int bottomMargin) {
        float right = itemView.getRight();
        // dX is negative here, so each button steps left by an equal share. With 3*-42.24 and one
        // button the step is 126.72, and on a row whose right edge is 1080 the button spans 953.28
        // to 1209.28.
        float dButtonWidth = (-1) * dX / buffer.size();

        for (UnderlayButton button : buffer) {
            right -= dButtonWidth;
            // Each button is BUTTON_WIDTH wide; the first in the list sits rightmost and each
            // later one sits a step further left.
            button.onDraw(c, new RectF(right, itemView.getTop() + topMargin*density, right + BUTTON_WIDTH, itemView.getBottom() - bottomMargin*density), pos);
        }
    }

    public void attachSwipe(){
        // Each call creates and attaches a new helper, and both constructors already call this
        // once.
        new ItemTouchHelper(this).attachToRecyclerView(myRecyclerView);
    }

    /**
     * Called on every drawing frame of a left swipe; implementations append this row's buttons to
     * the given list, and the first one is drawn rightmost.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    public static class UnderlayButton {
        private final String text;
        private final int color;
        /**
         * Null until the button is first drawn, so a button that was never drawn never reports a
         * click.
         */
        private RectF clickRegion;
        private final UnderlayButtonClickListener clickListener;
        private int pos;
        private FavAdapter clickedFavAdapter;

        public UnderlayButton(String text, int color, FavAdapter clickedFavAdapter, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.color = color;
            this.clickListener = clickListener;
            this.clickedFavAdapter = clickedFavAdapter;
        }

        public UnderlayButton(String text, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rectF, int pos) {
            Paint p = new Paint();

            p.setColor(color);
            c.drawRect(rectF, p);

            // Label size is 14dp converted to pixels, set on the shared static paint at each draw.
            mTextRemove.setTextSize(14*App.getApp().getResources().getDisplayMetrics().density);

            Rect rect = new Rect();
            float cHeight = rectF.height();
            float cWidth = rectF.width();
            mTextRemove.setTextAlign(Paint.Align.LEFT);
            mTextRemove.getTextBounds(text, 0, text.length(), rect);
            // Centres the label from its bounds: a 256-wide button with text width 100 and bounds
            // left 2 gives x = 128-50-2 = 76. y uses half the height plus half the text height,
            // minus the bounds bottom.
            float x = cWidth / 2f - rect.width() / 2f - rect.left;
            float y = cHeight / 2f + rect.height() / 2f - rect.bottom;
            c.drawText(text, rectF.left + x, rectF.top + y,  mTextRemove);

            clickRegion = rectF;
            this.pos = pos;
        }
    }
}
