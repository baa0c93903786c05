/*
 * Shows a bottom dialog, with no dim behind it, that the user can leave only through its OK
 * button; pressing OK dismisses the dialog and then passes the clicked view to the listener given
 * to setListener.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogSystemAlertWindowBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class SystemAlertWindowPermissionDialog extends BaseDialogFragment {
    public DialogSystemAlertWindowBinding binding;
    public View.OnClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_system_alert_window;
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public boolean isDimBehind() {
        return false;
    }

    @Override
    public int getAnimationRes() {
        return R.style.dialog_common;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so OK is the only way out.
        dialog.setCancelable(false);
        binding.setOk(v -> onOkClicked(v));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    private void onOkClicked(View view) {
        // Dismissal comes first, so the listener runs while the dialog is already closing; with a
        // null listener the dialog just closes.
        dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
