/*
 * Turns typed text into a QR code dialog. Tapping qrText trims the input. If it is empty, it shows
 * a toast and stops; otherwise it opens a QRCodeDialog built from the text under the fragment tag
 * "QR".
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ActivityQRCodeBinding;
import com.custom.zktimehelp.ui.dialog.QRCodeDialog;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.ToastUtils;

/**
 * 二维码界面
 */
public class QRCodeActivity extends BaseActivity {
    public ActivityQRCodeBinding binding;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_q_r_code;
    }

    @Override
    public void initTitle(TextView title) {
        title.setText("二维码");
    }

    @Override
    public void initData() {
        super.initData();
        // Rebinds the base class's root view to reach the typed fields codeInput and qrText.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        binding.qrText.setOnClickListener(v -> {
            String text = binding.codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("请输入内容");
                return;
            }
            BaseDialogFragment dialog = new QRCodeDialog(text);
            // The dialog gets this activity before show() adds it through the support fragment
            // manager.
            dialog.setActivity(QRCodeActivity.this);
            dialog.show(getSupportFragmentManager(), "QR");
        });
    }

    @Override
    public int getWindowBackgroundRes() {
        return R.color.bg_grey;
    }
}
