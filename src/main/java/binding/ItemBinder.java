/*
 * Per-item choice of layout and binding variable. setItem must come first so the two getters
 * report its choice, and bind then fills the row's binding.
 */
package binding;

import androidx.databinding.ViewDataBinding;

/**
 * Tells an adapter which layout and binding variable an item uses.
 */
public interface ItemBinder<T> {

    /**
     * Chooses the layout and variable for the item at position; called before the getters.
     */
    void setItem(int position, T item);

    int getItemLayoutId();

    int getBindingVariable();

    /**
     * Puts item into binding; true when something was set.
     */
    boolean bind(ViewDataBinding binding, T item);
}
