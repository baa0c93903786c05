/*
 * Shows a message, given to the constructor, in a dialog with a close button. initView binds the
 * layout first, and onActivityCreated then puts the message in tvContent and makes the close
 * button dismiss the dialog. The window behind the dialog is not dimmed.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogAdRewardBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class AdRewardDialog extends BaseDialogFragment {

    /**
     * Assigned only in initView, from the base class's rootView, and null before that.
     */
    public DialogAdRewardBinding binding;
    public String message;

    public AdRewardDialog(String message) {
        this.message = message;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.tvContent.setText(message);
        binding.cancel.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_reward;
    }

    @Override
    public boolean isDimBehind() {
        return false;
    }

    @Override
    public boolean isUncancelable() {
        return false;
    }


}
