/*
 * Binds a RecyclerView list and tracks which rows are selected, keeping each item's own selected
 * flag in step with a map keyed by position. setItems seeds the map from items already flagged
 * selected. Row clicks and selectPosition then add selections, and in single-select mode they
 * first unselect everything else. In multi-select mode, clicking a selected row unselects it. Each
 * click also posts the item to selectEvent and hands it to itemClickListener through the view tag,
 * when these are set through the chained setters.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview.adapter;

import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * @Description RecyclerView 支持item选中
 */
public class SingleSelectRecycleAdapter <T extends SingleSelectRecycleAdapter.SelectableItem> extends BindingRecyclerViewAdapter<T> {
    public boolean singleSelect;
    public List<T> items;
    public SingleLiveEvent<T> selectEvent;
    public View.OnClickListener itemClickListener;
    /**
     * Keys are positions: selectItem uses item.getPosition(), while clicks and selectPosition use
     * the adapter position.
     */
    public Map<Integer, T> selectedItems = new ArrayMap< >();
    /**
     * This updates only the flag and the map and does not notify the adapter, so the caller must
     * refresh the views.
     */
    public void selectItem(boolean emptyAll, T item){
        if (item == null){
            return;
        }

        // individual select, clean all selected items first.
        if (emptyAll) {
            selectedItems.clear();
        }

        // select one item, set selected item in table
        item.setSelected(true);
        selectedItems.put(item.getPosition(), item);
    }

    @Override
    public void setItems(@Nullable List<T> list) {
        // The base adapter receives the list before the selection scan.
        super.setItems(list);

        items = list;
        // The map is not cleared here, so entries from an earlier list are kept alongside those
        // seeded from the new one.
        if (items != null && items.size() > 0) {
            for (T item : items) {
                if (item.isSelected()) {
                    selectedItems.put(item.getPosition(), item);
                }
            }
        }

        notifyDataSetChanged();
    }

    public SingleLiveEvent<T> getSelectEvent() {
        return selectEvent;
    }

    public List<T> getSelectedItemList() {
        // With Integer keys, ArrayMap orders entries by ascending hash, which is the key value, so
        // selections at 2 and 5 return only the item at 2; an empty map returns an empty list.
        Collection<T> values = selectedItems != null ? selectedItems.values() : new ArrayList<>();
        List<T> selectList = new ArrayList<>();
        // only the first selected item is returned
        for (T item : values) {
            selectList.add(item);
            break;
        }
        return selectList;
    }

    public interface SelectableItem {
        public boolean isSelected();
        public void setSelected(boolean selected);
        public int getPosition();
    }

    public SingleSelectRecycleAdapter setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    public SingleSelectRecycleAdapter setSelectEvent(SingleLiveEvent<T> selectEvent) {
        this.selectEvent = selectEvent;
        return this;
    }

    public SingleSelectRecycleAdapter setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutRes, int position, T item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // The listener is reattached on every bind so that the position it captures matches the
        // row's current binding.
        bindRootClickListener(binding, position);
    }

    public View rootView;
    public final void bindRootClickListener(ViewDataBinding binding, int position){
        // The field is overwritten on each bind and holds the most recently bound row.
        rootView = binding.getRoot();
        if (rootView == null){
            return;
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickView) {
                // Uses the position captured at bind time to index the list stored by setItems.
                T item = items.get(position);
                if (selectEvent != null) {
                    selectEvent.postValue(item);
                }
                if (itemClickListener != null) {
                    // View.OnClickListener only receives the view, so the item travels in its tag.
                    clickView.setTag(item);
                    itemClickListener.onClick(clickView);
                }

                if (selectedItems.get(position) != null) {
                    // multi select: clicking an already selected item unselects it.
                    if (!singleSelect) {
                        item.setSelected(false);
                        selectedItems.remove(position);
                        notifyItemChanged(position);
                    }
                } else {
                    // if single select, all pre-selected item need to be unselected.
                    if (singleSelect) {
                        // Flags are reset before the map is cleared, so the old rows redraw as
                        // unselected on the full refresh.
                        for (T selected : selectedItems.values()) {
                            selected.setSelected(false);
                        }
                        selectedItems.clear();
                    }

                    // toggle selection (without remove from list)
                    item.setSelected(true);
                    selectedItems.put(position, item);
                    // A full refresh is used because rows that were unselected above may also need
                    // to redraw.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void selectPosition(int position) {
        // Out-of-range positions are ignored; for a list of three items, only 0 to 2 are accepted.
        if (items == null || items.size() == 0 || position < 0 || position > items.size() - 1) {
            return;
        }

        T item = items.get(position);
        // if single select, all pre-selected item need to be unselected.
        if (singleSelect) {
            for (T selected : selectedItems.values()) {
                selected.setSelected(false);
            }
            selectedItems.clear();
        }

        // toggle selection (without remove from list)
        item.setSelected(true);
        // Unlike a click, calling this on an already selected position keeps it selected, even in
        // multi-select mode.
        selectedItems.put(position, item);
        notifyDataSetChanged();
    }
}
