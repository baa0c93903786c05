/*
 * Connects a time-display layout's views to click handlers and strings set from outside, and
 * pushes only what has changed onto those views. The static table and mapBindings collect the
 * views into an 81-slot array, and the constructor hands them to the base class by position and
 * cast. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose mask matches. setVariable routes numeric variable ids to the same setters, and
 * invalidateAll sets the one bit that every mask shares, so a full pass follows.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.custom.zktimehelp.R;

public class FragmentTimeBindingImpl extends FragmentTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes tells mapBindings that there are no included layouts to resolve.
        sIncludes = null;
        // Maps view ids to slots 19 to 80 of the bindings array. Slots 0 to 18 are not listed:
        // mapBindings finds those nineteen views through the tags the layout gives to views that
        // have bindings, which is why the constructor clears nineteen tags with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number here must match the index the constructor reads and the cast it applies
        // there; top_rela lands in slot 19, which the constructor casts to ConstraintLayout.
        sViewsWithIds.put(R.id.top_rela, 19);
        sViewsWithIds.put(R.id.ll_time, 20);
        sViewsWithIds.put(R.id.count_hour, 21);
        sViewsWithIds.put(R.id.hour_point, 22);
        sViewsWithIds.put(R.id.count_min, 23);
        sViewsWithIds.put(R.id.min_point, 24);
        sViewsWithIds.put(R.id.count_second, 25);
        sViewsWithIds.put(R.id.count_point, 26);
        sViewsWithIds.put(R.id.count_hm, 27);
        sViewsWithIds.put(R.id.top_countdown_time, 28);
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.ll_layout, 30);
        sViewsWithIds.put(R.id.tv_Calibration, 31);
        sViewsWithIds.put(R.id.line_pip, 32);
        sViewsWithIds.put(R.id.btn_time_more, 33);
        sViewsWithIds.put(R.id.network_txt, 34);
        sViewsWithIds.put(R.id.network_des, 35);
        sViewsWithIds.put(R.id.ll_ad_banner, 36);
        sViewsWithIds.put(R.id.view_ad_banner, 37);
        sViewsWithIds.put(R.id.view_ad_banner_tow, 38);
        sViewsWithIds.put(R.id.btn_jianms, 39);
        sViewsWithIds.put(R.id.txt_addms, 40);
        sViewsWithIds.put(R.id.btn_addms, 41);
        sViewsWithIds.put(R.id.jiaozhun_hint, 42);
        sViewsWithIds.put(R.id.jiaozhunms, 43);
        sViewsWithIds.put(R.id.sense_hm_txt, 44);
        sViewsWithIds.put(R.id.quanwang, 45);
        sViewsWithIds.put(R.id.time_yuan, 46);
        sViewsWithIds.put(R.id.jiaozhun_time, 47);
        sViewsWithIds.put(R.id.bannerCard, 48);
        sViewsWithIds.put(R.id.bannerContainer, 49);
        sViewsWithIds.put(R.id.bannerContainers, 50);
        sViewsWithIds.put(R.id.remindCard, 51);
        sViewsWithIds.put(R.id.bianse_layout, 52);
        sViewsWithIds.put(R.id.on_time_tip, 53);
        sViewsWithIds.put(R.id.on_time_status, 54);
        sViewsWithIds.put(R.id.vibrator_button, 55);
        sViewsWithIds.put(R.id.vibrator_status, 56);
        sViewsWithIds.put(R.id.vibrator_time_tip, 57);
        sViewsWithIds.put(R.id.voice_button, 58);
        sViewsWithIds.put(R.id.voice_status, 59);
        sViewsWithIds.put(R.id.voice_time_tip, 60);
        sViewsWithIds.put(R.id.visible_layout, 61);
        sViewsWithIds.put(R.id.loop_status, 62);
        sViewsWithIds.put(R.id.reminder_jian, 63);
        sViewsWithIds.put(R.id.reminder_ms, 64);
        sViewsWithIds.put(R.id.reminder_add, 65);
        sViewsWithIds.put(R.id.reminder_hint, 66);
        sViewsWithIds.put(R.id.reminder_tip, 67);
        sViewsWithIds.put(R.id.countdown_tip, 68);
        sViewsWithIds.put(R.id.countdown_button, 69);
        sViewsWithIds.put(R.id.count_status, 70);
        sViewsWithIds.put(R.id.count_time_tip, 71);
        sViewsWithIds.put(R.id.countdownms_button, 72);
        sViewsWithIds.put(R.id.hm_red_button, 73);
        sViewsWithIds.put(R.id.time_format_txt, 74);
        sViewsWithIds.put(R.id.tv_network, 75);
        sViewsWithIds.put(R.id.switch_network_status, 76);
        sViewsWithIds.put(R.id.switch_date_show, 77);
        sViewsWithIds.put(R.id.view_ad_native, 78);
        sViewsWithIds.put(R.id.view_bottom, 79);
        // Slot 80 is the highest, so mapBindings is asked for 81 slots.
        sViewsWithIds.put(R.id.ll_pip, 80);
    }
    /**
     * Unlike the aliases below, these four views are held by this class itself and are filled from
     * slots 1, 13, 18 and 7 in the constructor body, so they stay null until super(...) has
     * returned and those assignments run.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout delayContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timeFormatContainer;
    @NonNull
    public final android.widget.TextView timeTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout smartContainer;
    // This side's names for views the base class holds under its own names (set right after super).
    public final android.widget.RelativeLayout rootLayout = relativeLayout;
    public final android.widget.ImageView ivLeft = iconThird, ivRight = iconFourth;
    /**
     * tvStart and tvPipStart each receive both a click listener and a text in executeBindings,
     * under two separate dirty bits.
     */
    public final android.widget.TextView tvBeiJing = labelThirtyThird, tvTv = labelFourth, tvStart = labelFirst, tvSystem = labelSecond,
            tvFormat = labelTwentyNinth, tvDialogTime = labelThirteenth, tvPipStart = labelTwentyFourth;
    public final androidx.constraintlayout.widget.ConstraintLayout senseLayout = layoutRowFive, loopLayout = layoutRowThree,
            loopCountLayout = layoutRowTwo, solidLayout = layoutRowSix, colorfulLayout = layoutRow;

    /**
     * Used when only the root is known: mapBindings walks the view tree and fills a fresh 81-slot
     * array (indexes 0 to 80), which the second constructor consumes.
     */
    public FragmentTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Casts every slot to the type the base class expects at that parameter position, so slot,
     * cast and parameter order must agree; a view of another type in the layout throws
     * ClassCastException here. The 0 passed to super is the number of observable fields, which is
     * why onFieldChange has nothing to handle.
     */
    public FragmentTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[48]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[72]
            , (android.widget.TextView) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[73]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.EditText) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[77]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[76]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[75]
            , (android.widget.EditText) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[78]
            , (android.view.View) bindings[79]
            , (com.custom.zktimehelp.widget.ExpandLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            );
        // The aliases already hold views here because field initializers ran as soon as super(...)
        // returned. Each view that mapBindings found by its binding tag has that tag cleared once
        // it has been collected.
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.tvBeiJing.setTag(null);
        this.tvDialogTime.setTag(null);
        this.tvSystem.setTag(null);
        this.colorfulLayout.setTag(null);
        this.loopCountLayout.setTag(null);
        this.tvStart.setTag(null);
        this.loopLayout.setTag(null);
        // These four final fields get their views here, before invalidateAll, because
        // executeBindings calls setOnClickListener or setText on them.
        this.delayContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.delayContainer.setTag(null);
        this.timeFormatContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.timeFormatContainer.setTag(null);
        this.timeTextView = (android.widget.TextView) bindings[18];
        this.timeTextView.setTag(null);
        this.smartContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.smartContainer.setTag(null);
        this.tvPipStart.setTag(null);
        this.senseLayout.setTag(null);
        this.solidLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.tvFormat.setTag(null);
        this.tvTv.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Called last so that the first pass sees every view field already set; it marks all
        // bindings for that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any bits already pending are dropped; nothing is lost
        // because every mask in executeBindings contains bit 21 (0x200000).
        synchronized(this) {
                // bit 21 forces every binding to be applied again
                mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the setters; any set bit, including the all-ones starting
            // value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter; for example, id 40 with a String
        // reaches setTimeText, which sets bit 0x20. A value of the wrong type throws
        // ClassCastException at the cast, while null passes every cast and clears that value.
        boolean variableSet = true;
        if (16 == variableId) {
            setOnColorfulClick((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setOnLoopCountClick((android.view.View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setOnTvClick((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setOnSmartClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setOnDialogTimeClick((android.view.View.OnClickListener) variable);
        }
        else if (40 == variableId) {
            setTimeText((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setFormatText((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setOnSystemClick((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setDateText((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setViewModel((com.custom.zktimehelp.viewmodel.TimeViewModel) variable);
        }
        else if (19 == variableId) {
            setOnLeftClick((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setOnBeiJingClick((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setOnLoopClick((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setOnDelayClick((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setOnTimeFormatClick((android.view.View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setOnPipStartClick((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setOnSolidClick((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setColorText((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setOnSenseClick((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setOnRightClick((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setOnStartClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Only ids that match none of the branches get here; false tells the caller that this
            // binding takes no such variable and that nothing was changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnColorfulClick(@Nullable android.view.View.OnClickListener OnColorfulClick) {
        // Every setter runs the same steps in this order: store the field, set its bit under the
        // lock, notify property listeners of its id, then ask for a rebind. The bit is set before
        // requestRebind so the scheduled pass sees it; the field itself is written outside the
        // lock.
        this.onColorfulClick = OnColorfulClick;
        synchronized(this) {
            // Bit 0 belongs to onColorfulClick alone; executeBindings tests it with mask 0x200001
            // before reattaching colorfulLayout's listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOnLoopCountClick(@Nullable android.view.View.OnClickListener OnLoopCountClick) {
        this.onLoopCountClick = OnLoopCountClick;
        synchronized(this) {
            // Bit 1 triggers only loopCountLayout's listener (mask 0x200002).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnTvClick(@Nullable android.view.View.OnClickListener OnTvClick) {
        this.onTvClick = OnTvClick;
        synchronized(this) {
            // Bit 2 triggers only tvTv's listener (mask 0x200004).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOnSmartClick(@Nullable android.view.View.OnClickListener OnSmartClick) {
        this.onSmartClick = OnSmartClick;
        synchronized(this) {
            // Bit 3 triggers only smartContainer's listener (mask 0x200008).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnDialogTimeClick(@Nullable android.view.View.OnClickListener OnDialogTimeClick) {
        this.onDialogTimeClick = OnDialogTimeClick;
        synchronized(this) {
            // Bit 4 triggers only tvDialogTime's listener (mask 0x200010).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTimeText(@Nullable java.lang.String TimeText) {
        this.timeText = TimeText;
        synchronized(this) {
            // Bit 5 triggers only timeTextView's text (mask 0x200020).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFormatText(@Nullable java.lang.String FormatText) {
        this.formatText = FormatText;
        synchronized(this) {
            // Bit 6 triggers only tvFormat's text (mask 0x200040).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setOnSystemClick(@Nullable android.view.View.OnClickListener OnSystemClick) {
        this.onSystemClick = OnSystemClick;
        synchronized(this) {
            // Bit 7 triggers only tvSystem's listener (mask 0x200080).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDateText(@Nullable java.lang.String DateText) {
        this.dateText = DateText;
        synchronized(this) {
            // Bit 8 sets tvPipStart's text, separate from bit 15 for its listener, so either one
            // can change without redoing the other.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.custom.zktimehelp.viewmodel.TimeViewModel ViewModel) {
        // Only stores the model: it sets no bit (0x200 is left unused), sends no notification and
        // requests no pass, and executeBindings never reads it.
        this.viewModel = ViewModel;
    }
    @Override
    public void setOnLeftClick(@Nullable android.view.View.OnClickListener OnLeftClick) {
        this.onLeftClick = OnLeftClick;
        synchronized(this) {
            // Bit 10 triggers only ivLeft's listener (mask 0x200400).
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnBeiJingClick(@Nullable android.view.View.OnClickListener OnBeiJingClick) {
        this.onBeiJingClick = OnBeiJingClick;
        synchronized(this) {
            // Bit 11 triggers only tvBeiJing's listener (mask 0x200800).
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOnLoopClick(@Nullable android.view.View.OnClickListener OnLoopClick) {
        this.onLoopClick = OnLoopClick;
        synchronized(this) {
            // Bit 12 triggers only loopLayout's listener (mask 0x201000).
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOnDelayClick(@Nullable android.view.View.OnClickListener OnDelayClick) {
        this.onDelayClick = OnDelayClick;
        synchronized(this) {
            // Bit 13 triggers only delayContainer's listener (mask 0x202000).
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setOnTimeFormatClick(@Nullable android.view.View.OnClickListener OnTimeFormatClick) {
        this.onTimeFormatClick = OnTimeFormatClick;
        synchronized(this) {
            // Bit 14 triggers only timeFormatContainer's listener (mask 0x204000).
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOnPipStartClick(@Nullable android.view.View.OnClickListener OnPipStartClick) {
        this.onPipStartClick = OnPipStartClick;
        synchronized(this) {
            // Bit 15 triggers only tvPipStart's listener (mask 0x208000).
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnSolidClick(@Nullable android.view.View.OnClickListener OnSolidClick) {
        this.onSolidClick = OnSolidClick;
        synchronized(this) {
            // Bit 16 triggers only solidLayout's listener (mask 0x210000).
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setColorText(@Nullable java.lang.String ColorText) {
        this.colorText = ColorText;
        synchronized(this) {
            // Bit 17 sets tvStart's text (mask 0x220000); tvStart's listener uses bit 20, so the
            // two are tracked apart.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setOnSenseClick(@Nullable android.view.View.OnClickListener OnSenseClick) {
        this.onSenseClick = OnSenseClick;
        synchronized(this) {
            // Bit 18 triggers only senseLayout's listener (mask 0x240000).
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnRightClick(@Nullable android.view.View.OnClickListener OnRightClick) {
        this.onRightClick = OnRightClick;
        synchronized(this) {
            // Bit 19 triggers only ivRight's listener (mask 0x280000).
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnStartClick(@Nullable android.view.View.OnClickListener OnStartClick) {
        this.onStartClick = OnStartClick;
        synchronized(this) {
            // Bit 20 (mask 0x300000) is the highest bit a setter uses; bit 21 belongs to
            // invalidateAll and appears in every mask.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with an observable field count of 0, nothing is registered, so no field
        // change can call for a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view update in this pass uses the same
        // value.
        android.view.View.OnClickListener onColorfulClick = this.onColorfulClick;
        android.view.View.OnClickListener onLoopCountClick = this.onLoopCountClick;
        android.view.View.OnClickListener onTvClick = this.onTvClick;
        android.view.View.OnClickListener onSmartClick = this.onSmartClick;
        android.view.View.OnClickListener onDialogTimeClick = this.onDialogTimeClick;
        java.lang.String timeText = this.timeText;
        java.lang.String formatText = this.formatText;
        android.view.View.OnClickListener onSystemClick = this.onSystemClick;
        java.lang.String dateText = this.dateText;
        android.view.View.OnClickListener onLeftClick = this.onLeftClick;
        android.view.View.OnClickListener onBeiJingClick = this.onBeiJingClick;
        android.view.View.OnClickListener onLoopClick = this.onLoopClick;
        android.view.View.OnClickListener onDelayClick = this.onDelayClick;
        android.view.View.OnClickListener onTimeFormatClick = this.onTimeFormatClick;
        android.view.View.OnClickListener onPipStartClick = this.onPipStartClick;
        android.view.View.OnClickListener onSolidClick = this.onSolidClick;
        java.lang.String colorText = this.colorText;
        android.view.View.OnClickListener onSenseClick = this.onSenseClick;
        android.view.View.OnClickListener onRightClick = this.onRightClick;
        android.view.View.OnClickListener onStartClick = this.onStartClick;

        // Each block runs when its setter's bit or the invalidateAll bit is set. For example,
        // after only setOnLeftClick the flags are 0x400: 0x400 & 0x200400 is nonzero, so ivLeft
        // gets the listener, while 0x400 & 0x280000 is zero, so ivRight is left alone.
        if ((dirtyFlags & 0x200400L) != 0) {
            this.ivLeft.setOnClickListener(onLeftClick);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            this.ivRight.setOnClickListener(onRightClick);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            this.tvBeiJing.setOnClickListener(onBeiJingClick);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            this.tvDialogTime.setOnClickListener(onDialogTimeClick);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            this.tvSystem.setOnClickListener(onSystemClick);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            this.colorfulLayout.setOnClickListener(onColorfulClick);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.loopCountLayout.setOnClickListener(onLoopCountClick);
        }
        // tvStart is updated by two blocks, its listener under bit 20 and its text under bit 17;
        // on a full pass both run, listener first.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.tvStart.setOnClickListener(onStartClick);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            TextViewBindingAdapter.setText(this.tvStart, colorText);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            this.loopLayout.setOnClickListener(onLoopClick);
        }
        if ((dirtyFlags & 0x202000L) != 0) {
            this.delayContainer.setOnClickListener(onDelayClick);
        }
        if ((dirtyFlags & 0x204000L) != 0) {
            this.timeFormatContainer.setOnClickListener(onTimeFormatClick);
        }
        // Text bindings go through TextViewBindingAdapter.setText and, like the listener calls,
        // are skipped entirely when neither their bit nor bit 21 is set, so the view keeps
        // whatever text it had.
        if ((dirtyFlags & 0x200020L) != 0) {
            TextViewBindingAdapter.setText(this.timeTextView, timeText);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.smartContainer.setOnClickListener(onSmartClick);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            this.tvPipStart.setOnClickListener(onPipStartClick);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            TextViewBindingAdapter.setText(this.tvPipStart, dateText);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            this.senseLayout.setOnClickListener(onSenseClick);
        }
        if ((dirtyFlags & 0x210000L) != 0) {
            this.solidLayout.setOnClickListener(onSolidClick);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            TextViewBindingAdapter.setText(this.tvFormat, formatText);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.tvTv.setOnClickListener(onTvClick);
        }
    }
    /**
     * Starts with all bits set; this initializer runs right after super(...) returns and before
     * the constructor body, whose invalidateAll then replaces the value with 0x200000.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
