/*
 * Draws a one-pixel horizontal line under each visible RecyclerView item, using the drawable that
 * the context's theme supplies for the list divider attribute. The constructor resolves that
 * drawable once, getItemOffsets reserves one pixel below every item, and onDraw paints the
 * drawable into that gap.
 */
package com.custom.zktimehelp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;

/**
 * RecyclerView的简单分割线
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	public Drawable divider;

	public SimpleDividerItemDecoration(Context context) {
		// Index 0 in the lookup below refers to the single attribute in ATTRS; the TypedArray must
		// be recycled once the drawable has been read.
		final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
		divider = styledAttributes.getDrawable(0);
		styledAttributes.recycle();

		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.diver_line));
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The one-pixel bottom offset matches the height drawn in onDraw, so the line fills the
		// reserved gap.
		outRect.set(0, 0, 0, 1);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The line starts just past the child's bottom margin and spans the parent's width
			// inside its left and right padding.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + 1;
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
