// Stand-in for the layout-manager binding of bindingcollectionadapter 2.x/3.x, which the served 4.0.0 no longer has.
package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 {

    public static void b(RecyclerView recyclerView, d_2.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }
}
