/*
 * Static setters that add decorations, padding and an item animator to a RecyclerView.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView setters called by the generated bindings.
 */
public class ViewAdapter {

    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory factory) {
        // Adds rather than replaces: calling it twice on one list stacks two decorations.
        recyclerView.addItemDecoration(factory.create(recyclerView));
    }

    /**
     * Leaves spaceDp between the items (half on each side of every item), pads recyclerView by
     * edgeDp, and sets animator as its item animator (null for none).
     */
    public static void setItemSpacing(RecyclerView recyclerView, int spaceDp, int edgeDp, RecyclerView.ItemAnimator animator) {
        float dp = recyclerView.getResources().getDisplayMetrics().density;
        // Truncated per side. For spaceDp 10 at density 2.75, 27.5 / 2 = 13.75 becomes 13px, so
        // neighbouring items end up 26px apart.
        int half = (int) (spaceDp * dp / 2);
        int padding = (int) (edgeDp * dp);
        // Padding is set on all four sides. Outer items also keep their own half offset, so the
        // edge gap is padding + half.
        recyclerView.setPadding(padding, padding, padding, padding);
        // Another decoration is added on each call, so repeated calls add up their offsets.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, whatever its position, gets the same offset on all four sides.
                outRect.set(half, half, half, half);
            }
        });
        recyclerView.setItemAnimator(animator);
    }
}
