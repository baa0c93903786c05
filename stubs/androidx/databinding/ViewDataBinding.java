// Stand-in for the AndroidX data-binding runtime, which is not served: the base class of the generated bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are found in the plain layout by tag: the root carries "layout/NAME_0", other views "binding_N"
 * (slot N); views without such a tag go to the slot their id has in the binding's sViewsWithIds. The
 * binding class for a layout is found by name (see create).
 */
public abstract class ViewDataBinding extends BaseObservable {
    /** Tag key of the binding on its root: View takes any key from 0x02000000 up, and no resource has this one. */
    static final int BINDING_TAG = 0x7fffffff;
    private static final String[] BINDING_PACKAGES = {"com.custom.zktimehelp.databinding.", "me.goldze.mvvmhabit.databinding."};

    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Observable[] mObserved;
    private final Observable.OnPropertyChangedCallback[] mObservers;
    private final List<OnRebindCallback> mRebindCallbacks = new ArrayList<>();
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This stub runs even when the root is not attached; AndroidX instead waits until the
            // root is attached to a window.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Observable[localFieldCount];
        mObservers = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        // A callback added twice runs twice here; AndroidX's callback registry keeps one entry.
        mRebindCallbacks.add(listener);
    }

    /** Runs executeBindings now if anything is dirty, unless an OnRebindCallback's onPreBind refuses. */
    @SuppressWarnings("unchecked")
    public void executePendingBindings() {
        // This stub has no guard against a nested call made from inside executeBindings; AndroidX
        // reschedules such a call instead.
        if (!hasPendingBindings()) {
            return;
        }
        boolean halted = false;
        for (OnRebindCallback callback : mRebindCallbacks) {
            halted |= !callback.onPreBind(this);
        }
        if (halted) {
            for (OnRebindCallback callback : mRebindCallbacks) {
                callback.onCanceled(this);
            }
            return;
        }
        executeBindings();
        for (OnRebindCallback callback : mRebindCallbacks) {
            callback.onBound(this);
        }
    }

    /** Schedules executePendingBindings on the main thread, once while one is pending. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This stub posts straight to the main looper, whereas AndroidX on API 16 and later waits
        // for the next frame through Choreographer.
        mUiHandler.post(mRebindRunnable);
    }

    /** Observes the field at localFieldId in place of the earlier one; returns whether it changed. */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (mObserved[localFieldId] == observable) {
            return false;
        }
        if (mObserved[localFieldId] != null) {
            mObserved[localFieldId].removeOnPropertyChangedCallback(mObservers[localFieldId]);
        }
        mObserved[localFieldId] = observable;
        if (observable != null) {
            // This callback holds the binding strongly, so an observed field keeps the binding
            // alive; AndroidX registers a listener that holds the binding weakly.
            mObservers[localFieldId] = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(mObservers[localFieldId]);
        }
        return true;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** Fills the slots from the tree under root: "layout/..._N" and "binding_N" tags first, then ids. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is ignored here; AndroidX uses it to bind the views of included
        // layouts into their slots.
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout")) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
        return (T) create(bindingComponent, root, root.getResources().getResourceEntryName(layoutId));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(bindingComponent, root, layoutId);
    }

    /**
     * Builds the binding of layout NAME for root: NAME in CamelCase plus "BindingImpl" (or, failing
     * that, "Binding"), in the app's or the framework's databinding package, made with its
     * (DataBindingComponent, View) constructor. Null when no such class exists.
     */
    static ViewDataBinding create(Object bindingComponent, View root, String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : BINDING_PACKAGES) {
            for (String suffix : new String[] {"BindingImpl", "Binding"}) {
                Class<?> type;
                try {
                    type = Class.forName(pkg + name + suffix);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                try {
                    return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(bindingComponent, root);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + type.getName(), e);
                }
            }
        }
        return null;
    }

    protected static class IncludedLayouts {
    }
}
