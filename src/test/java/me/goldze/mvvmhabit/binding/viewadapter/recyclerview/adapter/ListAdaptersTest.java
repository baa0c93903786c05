/*
 * Robolectric tests of two RecyclerView adapters. The first builds a
 * WithEmptyviewBindingRecyclerViewAdapter. It lays out a window-less RecyclerView by hand after
 * each change and reads the binding on each child view to tell the empty row from item rows. The
 * second builds a SingleSelectRecycleAdapter and clicks a row view that it wired up directly. It
 * then checks that the earlier selection is cleared and that observers were told.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ItemXuanTitleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import binding.ItemBinder;
import me.goldze.mvvmhabit.databinding.XqxcEmptyLayoutBinding;

/** The framework's list adapters, which no screen of the app uses yet. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * set-up Activity to use as the context for views and inflation.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * RecyclerView creates its child views only during layout, and this list has no window to lay
     * it out. The tests therefore measure and lay it out themselves at an exact 480 by 800 pixels
     * before counting or inspecting children.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void emptyRowGivesWayToTheItems() {
        // No items are set yet, so the first layout below must show the adapter's empty row.
        WithEmptyviewBindingRecyclerViewAdapter<String> adapter = new WithEmptyviewBindingRecyclerViewAdapter<>();
        // Only getItemLayoutId feeds an assertion, the ItemXuanTitleBinding check at the end; the
        // other methods are empty or return fixed values.
        adapter.setItemBinder(new ItemBinder<String>() {
            public void setItem(int position, String item) {}
            public int getItemLayoutId() { return R.layout.item_xuan_title; }
            public int getBindingVariable() { return 0; }
            public boolean bind(ViewDataBinding binding, String item) { return false; }
        });
        // Each item's id is its position, so "a" and "b" get ids 0 and 1.
        adapter.setItemIdProvider((position, item) -> position);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);
        // With no items, the only child carries the framework's empty-layout binding rather than
        // an item binding.
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(0)) instanceof XqxcEmptyLayoutBinding);
        adapter.setRefreshing(false);
        // The second identical call checks that a repeated setRefreshing(false) still leaves
        // exactly one row, as the count below asserts.
        adapter.setRefreshing(false);
        layout(list);
        assertEquals(1, list.getChildCount());
        adapter.setItems(Arrays.asList("a", "b"));
        layout(list);
        // Two items give two children, so the empty row has been replaced, not kept alongside
        // them.
        assertEquals(2, list.getChildCount());
        // Index 1 is the row for "b"; its binding type proves the item layout from the binder was
        // used.
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(1)) instanceof ItemXuanTitleBinding);
    }

    /**
     * Minimal selectable item; the adapter reads and writes the selected flag, while the position
     * is fixed at construction.
     */
    static class Row implements SingleSelectRecycleAdapter.SelectableItem {
        boolean selected;
        final int position;
        Row(int position, boolean selected) { this.position = position; this.selected = selected; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public int getPosition() { return position; }
    }

    @Test
    public void tapOnAnotherRowRedrawsTheRows() {
        SingleSelectRecycleAdapter<Row> adapter = new SingleSelectRecycleAdapter<>();
        // With single selection on, selecting one row must clear any other, so row 0 starts
        // selected to be cleared later.
        adapter.setSingleSelect(true);
        Row first = new Row(0, true);
        adapter.setItems(new ArrayList<>(Arrays.asList(first, new Row(1, false))));
        // A one-element array lets the anonymous observer increment a counter that the test reads
        // afterwards.
        int[] redraws = {0};
        // Counts both a full change and a range change, so the test passes whichever notify call
        // the adapter makes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { redraws[0]++; }
            @Override public void onItemRangeChanged(int start, int count) { redraws[0]++; }
        });
        // A standalone row binding with no parent stands in for the view of row 1; only its root's
        // click matters.
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_xuan_title, null, false);
        adapter.bindRootClickListener(row, 1);
        // performClick runs the listener set by bindRootClickListener synchronously, so the checks
        // below see its effects at once.
        row.getRoot().performClick();
        assertFalse(first.isSelected());
        assertTrue(redraws[0] > 0);
    }
}
