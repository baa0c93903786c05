/*
 * Attaches the six click listeners held by ActivitySkinFulBinding to six buttons of the skin_ful
 * layout. Each setter stores its listener, sets its own dirty bit and requests a rebind, and
 * setVariable routes ids 31 to 36 to those setters. executeBindings takes the accumulated bits and
 * calls setOnClickListener only on buttons whose own bit, or the full-invalidation bit 0x40, is
 * set. Bits follow the order in which the setters are declared (onclck4 first), not the button
 * numbers.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySkinFulBindingImpl extends ActivitySkinFulBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so the constructor takes the root and the six buttons from the
        // bindings array by slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button button1;
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.widget.Button button3;
    @NonNull
    public final android.widget.Button button4;
    @NonNull
    public final android.widget.Button button5;
    @NonNull
    public final android.widget.Button button6;

    public ActivitySkinFulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 and button1 to button6 in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySkinFulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button1 = (android.widget.Button) bindings[1];
        this.button1.setTag(null);
        this.button2 = (android.widget.Button) bindings[2];
        this.button2.setTag(null);
        this.button3 = (android.widget.Button) bindings[3];
        this.button3.setTag(null);
        this.button4 = (android.widget.Button) bindings[4];
        this.button4.setTag(null);
        this.button5 = (android.widget.Button) bindings[5];
        this.button5.setTag(null);
        this.button6 = (android.widget.Button) bindings[6];
        this.button6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x40, which every mask in executeBindings
        // includes. The first pass therefore assigns all six listeners, including null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids 31 to 36 go to onclck1 to onclck6 respectively. Any other id returns false and
        // changes nothing.
        if (34 == variableId) {
            setOnclck4((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setOnclck5((android.view.View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setOnclck6((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setOnclck1((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setOnclck2((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setOnclck3((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclck4(@Nullable android.view.View.OnClickListener Onclck4) {
        this.onclck4 = Onclck4;
        synchronized(this) {
            // OR-ing keeps bits set earlier, so when several setters are called before a pass, all
            // of them are applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 34, the same id that setVariable maps to onclck4; each setter
        // pairs its bit with its own id in the same way.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOnclck5(@Nullable android.view.View.OnClickListener Onclck5) {
        this.onclck5 = Onclck5;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnclck6(@Nullable android.view.View.OnClickListener Onclck6) {
        this.onclck6 = Onclck6;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOnclck1(@Nullable android.view.View.OnClickListener Onclck1) {
        this.onclck1 = Onclck1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnclck2(@Nullable android.view.View.OnClickListener Onclck2) {
        this.onclck2 = Onclck2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOnclck3(@Nullable android.view.View.OnClickListener Onclck3) {
        this.onclck3 = Onclck3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the flags are taken. A setter that runs afterwards
        // sets its bit again, so its value is applied by the next pass.
        android.view.View.OnClickListener onclck4 = this.onclck4;
        android.view.View.OnClickListener onclck5 = this.onclck5;
        android.view.View.OnClickListener onclck6 = this.onclck6;
        android.view.View.OnClickListener onclck1 = this.onclck1;
        android.view.View.OnClickListener onclck2 = this.onclck2;
        android.view.View.OnClickListener onclck3 = this.onclck3;

        // 0x48 is onclck1's bit 0x8 plus the full-invalidation bit 0x40. For example, after
        // setOnclck1 alone the flags are 0x8, so only this branch runs; after invalidateAll (0x40)
        // all six branches run.
        if ((dirtyFlags & 0x48L) != 0) {
            this.button1.setOnClickListener(onclck1);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.button2.setOnClickListener(onclck2);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.button3.setOnClickListener(onclck3);
        }
        // button4 pairs with bit 0x1 because onclck4's setter comes first in the flag order;
        // buttons 5 and 6 likewise use 0x2 and 0x4.
        if ((dirtyFlags & 0x41L) != 0) {
            this.button4.setOnClickListener(onclck4);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.button5.setOnClickListener(onclck5);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.button6.setOnClickListener(onclck6);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclck4
        flag 1 (0x2L): onclck5
        flag 2 (0x4L): onclck6
        flag 3 (0x8L): onclck1
        flag 4 (0x10L): onclck2
        flag 5 (0x20L): onclck3
        flag 6 (0x40L): null
    flag mapping end*/
}
