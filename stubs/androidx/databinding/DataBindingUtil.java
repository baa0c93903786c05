// Stand-in for the AndroidX data-binding runtime, which is not served: finds and creates the binding of a layout.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /** No component is ever set. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, null);
    }

    /** The binding already on root, else a new one for the layout named by root's "layout/NAME_0" tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String layout = (String) tag;
        // A tag that names no binding class makes create return null, so this stub returns null,
        // whereas AndroidX throws IllegalArgumentException.
        return (T) ViewDataBinding.create(null, root, layout.substring(layout.indexOf('/') + 1, layout.lastIndexOf('_')));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) view.getTag(ViewDataBinding.BINDING_TAG);
    }

    /** There is no BR class, so a variable id is named by its number. */
    public static String convertBrIdToString(int id) {
        return String.valueOf(id);
    }
}
