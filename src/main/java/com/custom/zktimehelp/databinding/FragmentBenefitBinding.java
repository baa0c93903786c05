/*
 * Declares the views of the benefit fragment layout as final fields: an ad button, a task card, an
 * icon, a task info row, a placeholder and two text views. The constructor only stores what it
 * receives. Static factories inflate or bind fragment_benefit, filling in DataBindingUtil's
 * default component when none is given.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class FragmentBenefitBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnWatchAd;
    @NonNull
    public final CardView cardWatchAdTask;
    @NonNull
    public final ImageView ivAdIcon;
    @NonNull
    public final LinearLayout llTaskInfo;
    /**
     * Typed as a plain View, so any view class placed in the layout fits here.
     */
    @NonNull
    public final View placeHolder;
    @NonNull
    public final TextView tvAdFreeCount;
    @NonNull
    public final TextView tvDailyRemaining;

    /**
     * All seven views are assigned once and never reassigned; no null check is made.
     */
    public FragmentBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnWatchAd, CardView cardWatchAdTask, ImageView ivAdIcon,
        LinearLayout llTaskInfo, View placeHolder, TextView tvAdFreeCount,
        TextView tvDailyRemaining) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWatchAd = btnWatchAd;
        this.cardWatchAdTask = cardWatchAdTask;
        this.ivAdIcon = ivAdIcon;
        this.llTaskInfo = llTaskInfo;
        this.placeHolder = placeHolder;
        this.tvAdFreeCount = tvAdFreeCount;
        this.tvDailyRemaining = tvDailyRemaining;
    }

    @Deprecated
    @NonNull
    public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentBenefitBinding>inflateInternal(inflater, R.layout.fragment_benefit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no parent layout parameters.
        return ViewDataBinding.<FragmentBenefitBinding>inflateInternal(inflater, com.custom.zktimehelp.R.layout.fragment_benefit, null, false, component);
    }

    @NonNull
    public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBenefitBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is created for the view before it is cast to this
        // type.
        return (FragmentBenefitBinding)bind(component, view, com.custom.zktimehelp.R.layout.fragment_benefit);
    }

    public static FragmentBenefitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
