// Stand-in for the weigan LoopView wheel widget, which is not served: a looping text wheel picker.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item between two lines with its neighbours above and below. A vertical drag
 * or fling turns the wheel, which wraps around and settles on the nearest item.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    // Scroll offset in pixels; item i is centred when scroll == i * itemHeight.
    private float scroll;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs go only to View, so the 18sp text size, the colours and the five visible rows
        // are fixed here, whereas the library reads them from its own XML attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scroll += dy;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, Math.round(scroll), 0, (int) -vy, 0, 0,
                        Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        scroller.forceFinished(true);
        scroll = position * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return wrap(Math.round(scroll / itemHeight));
    }

    private int wrap(int index) {
        return (index % items.size() + items.size()) % items.size();
    }

    private void snap() {
        int from = Math.round(scroll);
        int target = Math.round(scroll / itemHeight) * itemHeight;
        if (from != target) {
            scroller.startScroll(0, from, 0, target - from, 200);
        }
        scroll = from;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            // No listener is told when the wheel settles, unlike the library's
            // OnItemSelectedListener, so the choice can be read only through getSelectedItem().
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scroll = scroller.getCurrY();
            if (scroller.isFinished()) {
                snap();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, paint);
        canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, paint);
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        int first = (int) Math.floor(scroll / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            float y = cy + i * itemHeight - scroll;
            paint.setColor(Math.abs(y - cy) < itemHeight / 2f ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(wrap(i)), cx, y + baseline, paint);
        }
    }
}
