/*
 * Shows the go_praise text with two buttons: one dismisses, and the other calls onConfirmed on the
 * registered PraiseListener. The confirm button does not dismiss, so closing after a confirm is
 * left to the listener or the user. initView binds the layout before onActivityCreated wires the
 * buttons.
 */
package com.custom.zktimehelp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogGoPraiseBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class GoPraiseDialog extends BaseDialogFragment {

    public DialogGoPraiseBinding binding;

    private void onPraiseClick(View view) {
        // With no listener set, the confirm button does nothing at all.
        if(listener != null){
            listener.onConfirmed();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    //好评点击回调
    public interface PraiseListener {
        void onConfirmed();
    }
    public PraiseListener listener;
    public void setItemClickListener(PraiseListener listener) {
        this.listener = listener;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.content.setText(R.string.go_praise);
        binding.next.setOnClickListener(view -> onCloseClick(view));
        binding.go.setOnClickListener(view -> onPraiseClick(view));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_go_praise;
    }

    @Override
    public boolean isUncancelable() {
        return false;
    }


}
