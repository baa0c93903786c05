/*
 * Concrete binding for fragment_skin. It resolves its views once and has no variables or
 * expressions to evaluate. The constructor maps the views, tags the root and calls invalidateAll,
 * which sets a single flag. executeBindings only clears that flag, so hasPendingBindings reports
 * true only between an invalidation and the next pass.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class FragmentSkinBindingImpl extends FragmentSkinBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Array slots 1 to 3 come from view ids. Slot 0, the tagged root, completes the four-slot
        // array requested from mapBindings.
        sViewsWithIds.put(R.id.placeHolder, 1);
        sViewsWithIds.put(R.id.solid_color, 2);
        sViewsWithIds.put(R.id.ful_color, 3);
    }
    @NonNull
    public final android.widget.LinearLayout skinRootLayout;

    public FragmentSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ful_color) becomes rootLayout, slot 1 becomes placeholderView and slot 2
        // (solid_color) becomes contentLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.skinRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag found during mapping. setRootTag then stores this binding on the
        // root view.
        this.skinRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use. Any nonzero value is enough for hasPendingBindings
                // to report work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. Every id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a binding pass only clears the pending flag under the same
        // lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
