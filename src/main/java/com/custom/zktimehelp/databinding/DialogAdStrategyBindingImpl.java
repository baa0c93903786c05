/*
 * Concrete binding for dialog_ad_strategy that locates the layout's views once, keeps the two
 * click listeners in fields and applies them to the two clickable rows on the next rebind. Setters
 * record a dirty bit under the object lock and request a rebind. executeBindings later takes and
 * clears the bits in one locked step, then reapplies only the listener whose own bit, or the
 * full-invalidate bit, is set. invalidateAll runs at construction so the first pass applies both
 * listeners.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class DialogAdStrategyBindingImpl extends DialogAdStrategyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the view ids that fill slots 3, 4 and 5 of the bindings array; slot 0 is the root,
        // and slots 1 and 2 are filled without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one_layout, 3);
        sViewsWithIds.put(R.id.banner_ture, 4);
        sViewsWithIds.put(R.id.interstitial_ture, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public DialogAdStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the highest slot plus one, because the other constructor reads
        // indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogAdStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Resets the tag mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both listeners, even if they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the all-views bit 0x4, which both masks in executeBindings
                // include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setBanner and id 12 to setInterstitial, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false. A value of the wrong type fails the
        // cast with ClassCastException.
        if (2 == variableId) {
            setBanner((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setInterstitial((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable android.view.View.OnClickListener Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // Example: after setBanner alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the
            // banner row is updated, while 0x1 & 0x6 is zero, so the interstitial row is left
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setInterstitial(@Nullable android.view.View.OnClickListener Interstitial) {
        this.mInterstitial = Interstitial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs meanwhile sets a fresh
            // bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener banner = mBanner;
        android.view.View.OnClickListener interstitial = mInterstitial;
        // 0x5 combines the banner bit 0x1 with the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(banner);
        }
        // 0x6 combines the interstitial bit 0x2 with the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(interstitial);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): interstitial
        flag 2 (0x4L): null
    flag mapping end*/
}
