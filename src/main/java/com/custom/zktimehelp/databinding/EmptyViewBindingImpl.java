/*
 * Shows a title and subtitle in the empty-state layout. Setters store the string, raise a dirty
 * bit and request a rebind. executeBindings copies and clears the flags under the lock, works out
 * each view's visibility, and applies text and visibility only for strings whose bit, or the
 * full-refresh bit 0x4, is set. The constructor's invalidateAll makes the first pass update both
 * views.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.custom.zktimehelp.R;

public class EmptyViewBindingImpl extends EmptyViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image is found by id, in slot 3. Title in slot 1 and subtitle in slot 2 are
        // tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_empty, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public EmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: bindings[2] becomes subtitleView and
        // bindings[1] becomes titleView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks, 0x5 and 0x6, so a full refresh reapplies both
                // strings.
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
        // Id 7 selects the subtitle and 5 the title. Other ids return false, and a non-String
        // value fails the cast.
        if (7 == variableId) {
            setSubtitle((String) variable);
        }
        else if (5 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each text view is hidden while its text is null
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a setter call made during this pass from being lost:
            // it sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Both start at 0, which equals View.VISIBLE, but each is reassigned whenever its view is
        // updated below.
        int titleVisibility = 0;
        int subtitleVisibility = 0;

        // For example, after setTitle(null) the flags are 0x1, so this test passes and the title
        // view gets GONE. Since 0x1 & 0x6 is 0, the subtitle is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean titleNull = title == null;
            // The 0x8 and 0x10 bits go only into the local copy, and no later test reads them.
            dirtyFlags |= titleNull ? 0x10L : 0x8L;
            titleVisibility = titleNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean subtitleNull = subtitle == null;
            dirtyFlags |= subtitleNull ? 0x40L : 0x20L;
            subtitleVisibility = subtitleNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is set even when null, and the visibility computed above then hides or
            // shows the view.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
        flag 3 (0x8L): title != null
        flag 4 (0x10L): title == null
        flag 5 (0x20L): subtitle != null
        flag 6 (0x40L): subtitle == null
    flag mapping end*/
}
