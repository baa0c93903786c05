/*
 * Declares the hang fragment layout's view pager, placeholder view and TabLayout as final fields,
 * with static factories that inflate or bind fragment_hang and return its binding. Factories
 * without a component argument pass DataBindingUtil's default component on to the versions that
 * take one.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.custom.zktimehelp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHangBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager hangViewpager;
    @NonNull
    public final View placeHolder;
    @NonNull
    public final TabLayout tablayout;

    /**
     * Stores the three views once; they cannot be swapped later.
     */
    public FragmentHangBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager hangViewpager, View placeHolder, TabLayout tablayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hangViewpager = hangViewpager;
        this.placeHolder = placeHolder;
        this.tablayout = tablayout;
    }

    @Deprecated
    @NonNull
    public static FragmentHangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentHangBinding>inflateInternal(inflater, R.layout.fragment_hang, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no parent layout parameters.
        return ViewDataBinding.<FragmentHangBinding>inflateInternal(inflater, com.custom.zktimehelp.R.layout.fragment_hang, null, false, component);
    }

    @NonNull
    public static FragmentHangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHangBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is created before the cast to this type.
        return (FragmentHangBinding)bind(component, view, com.custom.zktimehelp.R.layout.fragment_hang);
    }

    public static FragmentHangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
