/*
 * Declares what a binding-based list adapter exposes: its ItemBinder, the items with lookup by
 * position, and the two per-row steps of inflating a binding for a layout id and binding one item
 * into it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * An adapter whose rows are data-binding layouts chosen by an ItemBinder.
 */
public interface BindingAdapterInterface<T> {

    ItemBinder<T> getItemBinder();

    void setItemBinder(ItemBinder<T> itemBinder);

    void setItems(List<T> items);

    T getItem(int position);

    ViewDataBinding createBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup);

    void bind(ViewDataBinding binding, int variableId, int layoutRes, int position, T item);
}
