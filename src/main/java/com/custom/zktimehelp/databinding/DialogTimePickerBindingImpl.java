/*
 * Connects the time picker dialog layout to its binding. The view tree is read into a ten-slot
 * array: eight slots go to the superclass fields and two button views are kept here. The only
 * variables are a confirm and a cancel click listener. Each setter stores its listener, raises one
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object's lock and attaches only the listeners whose bit, or the full-refresh bit, is set.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are layout view ids and values are slot indexes in the array the second constructor
        // receives. Slots 0 to 2 are not listed here; the constructor clears those three views'
        // tags after reading them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.day, 3);
        sViewsWithIds.put(R.id.hour, 4);
        sViewsWithIds.put(R.id.minutes, 5);
        sViewsWithIds.put(R.id.seconds, 6);
        sViewsWithIds.put(R.id.tv_seconds, 7);
        sViewsWithIds.put(R.id.millisecond, 8);
        sViewsWithIds.put(R.id.tv_millisecond, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    public final android.widget.TextView confirmView;

    public DialogTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one slot for each index from 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to handle. The
        // casts follow the superclass parameter order, not slot order: bindings[8] is passed third
        // and bindings[0] sixth.
        super(bindingComponent, root, 0
            , (com.weigan.loopview.LoopView) bindings[3]
            , (com.weigan.loopview.LoopView) bindings[4]
            , (com.weigan.loopview.LoopView) bindings[8]
            , (com.weigan.loopview.LoopView) bindings[5]
            , (com.weigan.loopview.LoopView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.cancelView = (android.widget.TextView) bindings[1];
        this.cancelView.setTag(null);
        this.confirmView = (android.widget.TextView) bindings[2];
        this.confirmView.setTag(null);
        this.buttonBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass attaches both listeners even if neither setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks tested in executeBindings (0x6 and 0x5), so a
                // full refresh reattaches both listeners.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 4 and 3 select confirm and cancel. Any other id returns false, telling the caller
        // this layout has no such variable, and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setConfirm((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setCancel((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirm(@Nullable android.view.View.OnClickListener Confirm) {
        this.mConfirm = Confirm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCancel(@Nullable android.view.View.OnClickListener Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Copying and zeroing the flags inside the lock keeps a setter call made during this
            // pass from being wiped: it sets fresh bits and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener confirmListener = mConfirm;
        android.view.View.OnClickListener cancelListener = mCancel;

        // 0x6 is the cancel bit 0x2 plus the full-refresh bit 0x4. After only setCancel the flags
        // are 0x2, so this test passes and the 0x5 test below fails, leaving the confirm button
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelView.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmView.setOnClickListener(confirmListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): confirm
        flag 1 (0x2L): cancel
        flag 2 (0x4L): null
    flag mapping end*/
}
