/*
 * Draws a tick ruler along the bottom edge of the view, mapping values from 0 to SCALE_MAX across
 * its width, with an optional highlighted tick labelled with its value. Callers switch the layers
 * and mini mode through the setters; each setter stores the new state and calls invalidate so that
 * onDraw repaints. onDraw returns without drawing while the view has zero width or height.
 * Full-scale ticks are measured from the left edge, while the highlight is measured from the right
 * edge. setPaintColors recolours the highlight tick and its label together.
 */
package com.custom.zktimehelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.custom.zktimehelp.R;

/**
 * 时间刻度显示视图
 */
public class TimeScaleView extends View {
    public static final int SCALE_MAX = 3000;
    public static final int TICK_COUNT = 30;

    public Paint scalePaint;
    public Paint highlightPaint;
    public Paint textPaint;

    public boolean showFullScale = false;
    public boolean showHighlightScale = false;
    public int highlightScaleValue = 0;
    public int currentProgress = 0;
    public boolean miniMode = false;

    public TimeScaleView(Context context) {
        super(context);
        initPaints();
    }

    public TimeScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimeScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // Stroke width and text size scale with screen density, giving 2dp lines and a default 8dp
        // label size.
        float density = getContext().getResources().getDisplayMetrics().density;
        float strokeWidth = 2 * density;

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black));
        scalePaint.setStrokeWidth(strokeWidth);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        highlightPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        textPaint.setTextSize(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPaintColors(int scaleColor, int highlightColor) {
        scalePaint.setColor(scaleColor);
        highlightPaint.setColor(highlightColor);
        textPaint.setColor(highlightColor);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = this.getWidth();
        int height = this.getHeight();
        if (width == 0 || height == 0) {
            return;
        }

        if (showFullScale) {
            drawFullScale(canvas, width, height);
        }

        // A highlight value of zero or below hides the highlight even when showHighlightScale is
        // set.
        if (showHighlightScale && highlightScaleValue > 0) {
            drawHighlightScale(canvas, width, height);
        }
    }

    public final void drawFullScale(Canvas canvas, int width, int height) {
        int normalTickHeight, longTickHeight;

        float density = getContext().getResources().getDisplayMetrics().density;
        float padding = 2 * density;

        if (miniMode) {
            normalTickHeight = (int) (1.5F * density);
            longTickHeight = (int) (3 * density);
        } else {
            normalTickHeight = (int) (7 * density);
            longTickHeight = (int) (14 * density);
        }

        // Ticks fall every 100 units; for example, with a width of 300 px, i = 5 gives 500 / 3000
        // * 300 = 50 px. At i = 30, x equals the width, and x plus half the padding exceeds it, so
        // the loop stops before drawing a tick at the right edge.
        for (int i = 1; i <= TICK_COUNT; i++) {
            float value = i * 100;
            float x = value / SCALE_MAX * width;
            if (x + padding / 2 > width) {
                break;
            }

            // Every fifth tick (500, 1000, …) is drawn at the long height; the int casts truncate,
            // so a mini tick of 1.5dp at density 1 becomes 1 px.
            if (i % 5 == 0) {
                canvas.drawLine(x, getHeight() - longTickHeight, x, height, scalePaint);
            } else {
                canvas.drawLine(x, getHeight() - normalTickHeight, x, height, scalePaint);
            }
        }
    }

    /**
     * Places the highlight by its distance from the right edge: value 750 on a 300 px width gives
     * (3000 − 750) / 3000 * 300 = 225 px. Values above SCALE_MAX give a negative x, which lies off
     * the left side of the view.
     */
    public final void drawHighlightScale(Canvas canvas, int width, int height) {
        // 计算高亮刻度位置（右移表示减小）
        float x = (SCALE_MAX - highlightScaleValue) / (float) SCALE_MAX * width;

        int tickHeight;
        float textSize;

        float density = getContext().getResources().getDisplayMetrics().density;

        if (miniMode) {
            tickHeight = (int) (3 * density);
            textSize = 6 * density;
        } else {
            tickHeight = (int) (14 * density);
            textSize = 8 * density;
        }

        // 绘制高亮刻度线
        float top = height - tickHeight;
        // The highlight line runs from height minus tickHeight down to the bottom edge.
        canvas.drawLine(x, top, x, height, highlightPaint);

        // 绘制刻度值
        if (!miniMode) {
            // Mini mode skips the label, so only the tick line appears.
            String valueText = String.valueOf(highlightScaleValue);
            float originalTextSize = textPaint.getTextSize();
            // The label size is swapped in only for this draw and restored afterwards, so that
            // textPaint keeps its configured size.
            textPaint.setTextSize(textSize);

            // 计算垂直居中的baseline
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float centerOffset = (fm.descent + fm.ascent) / 2; // 文本的垂直中心相对于基线的偏移

            // 文本在刻度线上方区域内垂直居中
            float centerHeight = top / 2;
            // For example, with ascent −8, descent 2 and top 40, centerOffset is −3 and the
            // baseline becomes 20 + 3 = 23.
            float baseline = centerHeight - centerOffset;
            canvas.drawText(valueText, x, baseline, textPaint);

            textPaint.setTextSize(originalTextSize);
        }
    }

    public void setCurrentProgress(int progress) {
        this.currentProgress = progress;
        invalidate();
    }

    public void setHighlightScaleValue(int value) {
        this.highlightScaleValue = value;
        invalidate();
    }

    public void setMiniMode(boolean isMini) {
        this.miniMode = isMini;
        invalidate();
    }

    public void setShowFullScale(boolean show) {
        this.showFullScale = show;
        invalidate();
    }

    public void setShowHighlightScale(boolean show) {
        this.showHighlightScale = show;
        invalidate();
    }

}
