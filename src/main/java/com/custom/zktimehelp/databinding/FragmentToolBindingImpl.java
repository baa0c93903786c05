/*
 * Builds the tool layout's binding, which has no variables or expressions. The static table and
 * mapBindings collect the views into a 15-slot array; the constructor passes slots 1 to 14 to the
 * base class and keeps the root itself. The update methods only keep the dirty flag in step.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 come from this table; slot 0, the root, is found by mapBindings through
        // its tag, hence the setTag(null) on rootLayout.
        sViewsWithIds.put(R.id.placeHolder, 1);
        sViewsWithIds.put(R.id.erwei_rela, 2);
        sViewsWithIds.put(R.id.iv_qr, 3);
        sViewsWithIds.put(R.id.erweima, 4);
        sViewsWithIds.put(R.id.taobao_rela, 5);
        sViewsWithIds.put(R.id.iv_tb, 6);
        sViewsWithIds.put(R.id.taobao, 7);
        sViewsWithIds.put(R.id.jd_rela, 8);
        sViewsWithIds.put(R.id.jingdong, 9);
        sViewsWithIds.put(R.id.tm_rela, 10);
        sViewsWithIds.put(R.id.tianmao, 11);
        sViewsWithIds.put(R.id.rv_three, 12);
        sViewsWithIds.put(R.id.iv_three, 13);
        sViewsWithIds.put(R.id.jingdongplus, 14);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // The root is typed as LinearLayout; a different root type in the layout fails at this
        // cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id even though there is nothing to store, since this binding
        // defines no setters.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, a pass only clears the flags, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
