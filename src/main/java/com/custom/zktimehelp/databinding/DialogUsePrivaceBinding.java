/*
 * Declares the five views of the privacy dialog layout as final fields and offers static factories
 * that inflate or bind dialog_use_privace and return the binding built for it. The constructor
 * only stores the views it is handed; a subclass decides which view feeds each parameter. The
 * factories without a component argument fill in DataBindingUtil's default component and delegate
 * to the versions that take one.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogUsePrivaceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomLineView;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView loginView;
    @NonNull
    public final TextView policyView;

    /**
     * Each view is assigned once here and cannot change afterwards; no null check is made.
     */
    public DialogUsePrivaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bottomLineView, TextView cancelView, TextView contentView, TextView loginView,
        TextView policyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLineView = bottomLineView;
        this.cancelView = cancelView;
        this.contentView = contentView;
        this.loginView = loginView;
        this.policyView = policyView;
    }

    @Deprecated
    @NonNull
    public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogUsePrivaceBinding>inflateInternal(inflater, R.layout.dialog_use_privace, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated detached and without parent
        // layout parameters.
        return ViewDataBinding.<DialogUsePrivaceBinding>inflateInternal(inflater, com.custom.zktimehelp.R.layout.dialog_use_privace, null, false, component);
    }

    @NonNull
    public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUsePrivaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding to create for the view, and the result is
        // cast to this type.
        return (DialogUsePrivaceBinding)bind(component, view, com.custom.zktimehelp.R.layout.dialog_use_privace);
    }

    public static DialogUsePrivaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
