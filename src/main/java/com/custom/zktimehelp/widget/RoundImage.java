/*
 * Clips the image to a rounded rectangle covering the whole view. setRadius redraws at once with
 * the new corner radius, and a radius of 0 gives plain square corners.
 */
package com.custom.zktimehelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片，按 setRadius 的像素半径裁剪
 */
public class RoundImage extends ImageView {
    public float radius;
    public final Path clipPath = new Path();

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so a resized view is clipped
        // correctly.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // The clip is set before the image is drawn, so everything the base class paints stays
        // inside it.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
