/*
 * Concrete binding for fragment_setting that connects the ten variables to their views through a
 * dirty bitmask. Each setter stores its value, sets one bit under the object lock, notifies
 * property observers and requests a rebind. executeBindings then copies and clears the mask and
 * pushes only the values whose bits were set to their views. Bit 0x400 stands for a full refresh:
 * invalidateAll sets it, and it forces every view to update. Every view reference is resolved
 * once, in the constructor, from the array that mapBindings fills.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 11 to 16 for views found by id rather than by binding tag.
        // For example, R.id.line1 lands in slot 14, which the constructor passes on as
        // appIconImage. Slots 0 to 10 are filled from the binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeHolder, 11);
        sViewsWithIds.put(R.id.qqCode, 12);
        sViewsWithIds.put(R.id.bannerOnclick, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.tvAdStrategy, 16);
    }
    /**
     * These views carry binding expressions, so this class alone keeps them. The parent class only
     * holds the id-mapped views plus bannerLayout and privacyLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.TextView displayTextView;
    @NonNull
    public final android.widget.LinearLayout qqLayout;
    @NonNull
    public final android.widget.TextView line1Text;
    @NonNull
    public final android.widget.TextView line2Text;
    @NonNull
    public final android.widget.TextView adStrategyTitle;
    @NonNull
    public final android.widget.LinearLayout adStrategyLayout;
    @NonNull
    public final android.widget.TextView versionText;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 covers slots 0 to 16: the eleven tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent arguments mix tagged slots (3 and 4 for the two layouts) with id-mapped slots
        // (11 to 16). The zero local field count matches onFieldChange, which never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The binding tags found while mapping are cleared, so the views are not mistaken for
        // unbound layout roots later.
        this.bannerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText = (android.widget.TextView) bindings[1];
        this.questionText.setTag(null);
        this.displayTextView = (android.widget.TextView) bindings[10];
        this.displayTextView.setTag(null);
        this.qqLayout = (android.widget.LinearLayout) bindings[2];
        this.qqLayout.setTag(null);
        this.line1Text = (android.widget.TextView) bindings[5];
        this.line1Text.setTag(null);
        this.line2Text = (android.widget.TextView) bindings[6];
        this.line2Text.setTag(null);
        this.adStrategyTitle = (android.widget.TextView) bindings[7];
        this.adStrategyTitle.setTag(null);
        this.adStrategyLayout = (android.widget.LinearLayout) bindings[8];
        this.adStrategyLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[9];
        this.versionText.setTag(null);
        this.privacyLayout.setTag(null);
        // Stores this binding on the root view, so library lookups on that view can find it again.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 rather than OR-ing it discards any pending per-variable bits.
                // Those bits are redundant, because 0x400 matches every mask in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are the generated BR constants
        boolean variableSet = true;
        // Dispatches by numeric id to the typed setters. A value of the wrong type throws
        // ClassCastException at the cast. An unknown id leaves every field untouched.
        if (58 == variableId) {
            setVersionSetting((android.view.View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setDisplayText((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setPluginClick((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setQqClick((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setPricyClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setPrivacySetting((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAdStrategyDialogClick((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setQuestionClick((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setXdjxcClick((android.view.View.OnClickListener) variable);
        }
        else if (56 == variableId) {
            setUserClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersionSetting(@Nullable android.view.View.OnClickListener versionSetting) {
        this.versionSettingListener = versionSetting;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears the mask
        // under the same monitor. OR-ing keeps bits from other setters that have not been flushed
        // yet.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the change before the rebind is requested. The id matches
        // the one used for this variable in setVariable.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setDisplayText(@Nullable java.lang.String displayText) {
        this.displayText = displayText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setPluginClick(@Nullable android.view.View.OnClickListener pluginClick) {
        this.pluginClickListener = pluginClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setQqClick(@Nullable android.view.View.OnClickListener qqClick) {
        this.qqClickListener = qqClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setPricyClick(@Nullable android.view.View.OnClickListener pricyClick) {
        this.pricyClickListener = pricyClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setPrivacySetting(@Nullable android.view.View.OnClickListener privacySetting) {
        this.privacySettingListener = privacySetting;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setAdStrategyDialogClick(@Nullable android.view.View.OnClickListener adStrategyDialogClick) {
        this.adStrategyDialogClickListener = adStrategyDialogClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setQuestionClick(@Nullable android.view.View.OnClickListener questionClick) {
        this.questionClickListener = questionClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setXdjxcClick(@Nullable android.view.View.OnClickListener xdjxcClick) {
        this.xdjxcClickListener = xdjxcClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setUserClick(@Nullable android.view.View.OnClickListener userClick) {
        this.userClickListener = userClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field-change callback never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen atomically. A setter that runs after this block sets its
        // bit in the fresh mask, so its change waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals fixes their values for this pass, even if a setter runs
        // while views are being updated.
        android.view.View.OnClickListener versionSettingListener = this.versionSettingListener;
        java.lang.String displayText = this.displayText;
        android.view.View.OnClickListener pluginClickListener = this.pluginClickListener;
        android.view.View.OnClickListener qqClickListener = this.qqClickListener;
        android.view.View.OnClickListener pricyClickListener = this.pricyClickListener;
        android.view.View.OnClickListener privacySettingListener = this.privacySettingListener;
        android.view.View.OnClickListener adStrategyDialogClickListener = this.adStrategyDialogClickListener;
        android.view.View.OnClickListener questionClickListener = this.questionClickListener;
        android.view.View.OnClickListener xdjxcClickListener = this.xdjxcClickListener;
        android.view.View.OnClickListener userClickListener = this.userClickListener;

        // Each test pairs one variable bit with the full-refresh bit 0x400. After setQqClick alone
        // the mask is 0x8: 0x8 & 0x408 is nonzero, so qqLayout is updated, while 0x8 & 0x401 is
        // zero, so versionText is skipped. After invalidateAll the mask is 0x400, which matches
        // all ten tests.
        if ((dirtyFlags & 0x401L) != 0) {
            this.versionText.setOnClickListener(versionSettingListener);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The TextViewBindingAdapter.setText adapter is used for the text instead of calling
            // setText directly on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayTextView, displayText);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.bannerLayout.setOnClickListener(pluginClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.qqLayout.setOnClickListener(qqClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.line1Text.setOnClickListener(pricyClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.adStrategyTitle.setOnClickListener(privacySettingListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.adStrategyLayout.setOnClickListener(adStrategyDialogClickListener);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.questionText.setOnClickListener(questionClickListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Bit 0x100 belongs to xdjxcClick, which is attached to privacyLayout.
            this.privacyLayout.setOnClickListener(xdjxcClickListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.line2Text.setOnClickListener(userClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): versionSetting
        flag 1 (0x2L): displayText
        flag 2 (0x4L): pluginClick
        flag 3 (0x8L): qqClick
        flag 4 (0x10L): pricyClick
        flag 5 (0x20L): privacySetting
        flag 6 (0x40L): adStrategyDialogClick
        flag 7 (0x80L): questionClick
        flag 8 (0x100L): xdjxcClick
        flag 9 (0x200L): userClick
        flag 10 (0x400L): null
    flag mapping end*/
}
