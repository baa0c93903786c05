/*
 * Builds divider decorations for RecyclerView lists. The factory is lazy, so the line's pixel
 * thickness is worked out from the density of the list it is given.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for a RecyclerView, handed to ViewAdapter.setLineManager.
 */
public class LineManagers {

    /**
     * Called once per list, so each list gets its own decoration.
     */
    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /**
     * A light grey line of the given thickness in dp between the rows of a vertical list.
     */
    public static LineManagerFactory divider(float thicknessDp) {
        return recyclerView -> {
            GradientDrawable line = new GradientDrawable();
            line.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
            // The drawable's height is the line thickness that DividerItemDecoration uses, rounded
            // up so a thin line never drops to 0px. For example, 0.5dp at density 3 gives
            // ceil(1.5) = 2px.
            line.setSize(0, (int) Math.ceil(thicknessDp * recyclerView.getResources().getDisplayMetrics().density));
            // VERTICAL orientation draws horizontal lines across the list's width, which is why
            // the drawable's width can be 0.
            DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(line);
            return decoration;
        };
    }
}
