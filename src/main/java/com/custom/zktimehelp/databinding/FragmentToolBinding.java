/*
 * Declares the views of the tool layout as non-null fields that the constructor sets once, and
 * offers static ways to obtain a binding: inflating the layout with or without a parent, or
 * wrapping an already inflated view. The shorter inflate and bind methods pass DataBindingUtil's
 * default component to the deprecated overloads that take a component, and those call
 * ViewDataBinding with R.layout.fragment_tool.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout erweiRela;
    @NonNull
    public final TextView erweima;
    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final ImageView ivTb;
    @NonNull
    public final ImageView ivThree;
    @NonNull
    public final RelativeLayout jdRela;
    @NonNull
    public final TextView jingdong;
    @NonNull
    public final TextView jingdongplus;
    @NonNull
    public final View placeHolder;
    @NonNull
    public final RelativeLayout rvThree;
    @NonNull
    public final TextView taobao;
    @NonNull
    public final RelativeLayout taobaoRela;
    @NonNull
    public final TextView tianmao;
    @NonNull
    public final RelativeLayout tmRela;

    /**
     * Receives views that a subclass has already looked up and cast; it only stores them, so
     * callers must pass them in this parameter order. _localFieldCount tells ViewDataBinding how
     * many observable fields to track.
     */
    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout erweiRela, TextView erweima, ImageView ivQr, ImageView ivTb, ImageView ivThree
        , RelativeLayout jdRela, TextView jingdong, TextView jingdongplus, View placeHolder
        , RelativeLayout rvThree, TextView taobao, RelativeLayout taobaoRela, TextView tianmao
        , RelativeLayout tmRela) {
        super(_bindingComponent, _root, _localFieldCount);
        this.erweiRela = erweiRela;
        this.erweima = erweima;
        this.ivQr = ivQr;
        this.ivTb = ivTb;
        this.ivThree = ivThree;
        this.jdRela = jdRela;
        this.jingdong = jingdong;
        this.jingdongplus = jingdongplus;
        this.placeHolder = placeHolder;
        this.rvThree = rvThree;
        this.taobao = taobao;
        this.taobaoRela = taobaoRela;
        this.tianmao = tianmao;
        this.tmRela = tmRela;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool, null, false, component);
    }
    @Deprecated
    public static FragmentToolBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_tool instead of inflating a new one.
        return (FragmentToolBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool);
    }
}
