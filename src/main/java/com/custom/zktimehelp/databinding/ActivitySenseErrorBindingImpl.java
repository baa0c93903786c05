/*
 * Implements the sense-error binding. It locates twenty views and stores the view model passed
 * through setViewModel or setVariable. In executeBindings it hands four of the view model's
 * commands to four text views and sets up the RecyclerView's layout manager and divider. Two dirty
 * bits drive the work: 0x1 marks a new view model, and 0x2 is set only by invalidateAll. Setters
 * and invalidateAll mark bits under the lock and request a rebind. executeBindings takes and
 * clears the bits in one step, then applies only the parts those bits cover.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.TextBindings;
import command.BindingCommand;

import com.custom.zktimehelp.R;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySenseErrorBindingImpl extends ActivitySenseErrorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 to 19 are registered by id. Slots 1 to 5 belong to views with no entry
        // here, and the constructor clears their tags once they have been located.
        sViewsWithIds.put(R.id.time_rela, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_ms, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.float_buttons, 11);
        sViewsWithIds.put(R.id.voice_buttons, 12);
        sViewsWithIds.put(R.id.vibrator_buttons, 13);
        sViewsWithIds.put(R.id.wendingvalue, 14);
        sViewsWithIds.put(R.id.wending, 15);
        sViewsWithIds.put(R.id.avage_txt, 16);
        sViewsWithIds.put(R.id.teete, 17);
        sViewsWithIds.put(R.id.result_constraint, 18);
        sViewsWithIds.put(R.id.result, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvFirstValue;
    @NonNull
    public final android.widget.TextView tvSecondValue;

    public ActivitySenseErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array: slot 0 for the root, 1 to 5 for the bound views
        // and 6 to 19 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivitySenseErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast must stay paired with its slot.
        // For example, tvHeader comes from slot 1, recyclerView from slot 4 and tvSubtitle from
        // slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirstValue = (android.widget.TextView) bindings[2];
        this.tvFirstValue.setTag(null);
        this.tvSecondValue = (android.widget.TextView) bindings[3];
        this.tvSecondValue.setTag(null);
        // Tags are cleared only on the root and on the views in slots 1 to 5, which are the ones
        // executeBindings writes to.
        this.recyclerView.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2. The first pass therefore
        // sets up the RecyclerView, and because the 0x3 mask includes 0x2, it also applies the
        // commands of whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 59 is the only variable id this binding accepts; any other id returns false without
        // changing anything.
        if (59 == variableId) {
            setViewModel((com.custom.zktimehelp.viewmodel.SenseErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.custom.zktimehelp.viewmodel.SenseErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a pending 0x2 from invalidateAll
            // survives and the next pass still configures the RecyclerView.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, so observers of id 59 learn of
        // the change before the rebind is scheduled.
        notifyPropertyChanged(59);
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
            // Copying and clearing happen under one lock, so a setter running meanwhile either
            // lands in this pass or leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.custom.zktimehelp.viewmodel.SenseErrorViewModel viewModel = mViewModel;
        BindingCommand viewModelResetCommand = null;
        BindingCommand viewModelClearCommand = null;
        BindingCommand viewModelToggleCommand = null;
        BindingCommand viewModelApplyCommand = null;

        // True for a new view model (0x1) or a full invalidation (0x2). With a null view model all
        // four commands stay null, and null is what TextBindings receives for each view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resetCommand
                    viewModelResetCommand = viewModel.resetCommand;
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.clearCommand;
                    // read viewModel.toggleCommand
                    viewModelToggleCommand = viewModel.toggleCommand;
                    // read viewModel.applyCommand
                    viewModelApplyCommand = viewModel.applyCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindings.setCommand(this.tvFirstValue, viewModelResetCommand, false);
            TextBindings.setCommand(this.tvSecondValue, viewModelClearCommand, false);
            TextBindings.setCommand(this.tvSubtitle, viewModelToggleCommand, false);
            TextBindings.setCommand(this.tvHeader, viewModelApplyCommand, false);
        }
        // Only a full invalidation reaches this branch, because setViewModel sets 0x1 alone. The
        // linear layout manager and the 0.8f divider are therefore installed once per
        // invalidateAll, not once per view model.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
                ViewAdapter.setLineManager(this.recyclerView, LineManagers.divider(0.8f));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
