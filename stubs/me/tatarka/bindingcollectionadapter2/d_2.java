// Stand-in for the layout-manager factories of bindingcollectionadapter 2.x/3.x, which the served 4.0.0 no longer has.
package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class d_2 {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    /** A vertical list. */
    public static LayoutManagerFactory c() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /** A vertical grid of spanCount columns. */
    public static LayoutManagerFactory a(int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
