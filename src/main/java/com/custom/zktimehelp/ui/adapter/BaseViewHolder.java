/*
 * Wraps a data binding's root view as a RecyclerView holder and keeps that binding, unchecked-cast
 * to the subclass's type.
 */
package com.custom.zktimehelp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    //ViewDataBinding
    public T binding;

    public BaseViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = (T) binding;
    }
}
