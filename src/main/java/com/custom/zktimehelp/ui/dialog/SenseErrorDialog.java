/*
 * Bottom-anchored dialog that offers two choices and forwards each tap to a SenseErrorListener:
 * the later text calls onCancel and the at-once text calls onConfirm. initView binds the layout,
 * and onActivityCreated then wires the clicks, so a listener must be set through setSenseListener
 * before the user can tap.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogSenseErrorBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class SenseErrorDialog extends BaseDialogFragment {
    public DialogSenseErrorBinding binding;
    public SenseErrorListener listener;

    public interface SenseErrorListener {
        void onConfirm();
        void onCancel();
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back press and outside touches do not dismiss it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        binding.laterText.setOnClickListener(this::onCancelClicked);
        binding.atonceText.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        listener.onConfirm();
    }

    private void onCancelClicked(View view) {
        listener.onCancel();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public boolean isUncancelable() {
        return false;
    }

    public void setSenseListener(SenseErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sense_error;
    }

}
