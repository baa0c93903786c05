/*
 * Lets a list item write its own data into the row's ViewDataBinding.
 */
package item;

import androidx.databinding.ViewDataBinding;

/**
 * An item that fills its row's binding itself.
 */
public interface BindingItem {
    void bind(ViewDataBinding binding);
}
