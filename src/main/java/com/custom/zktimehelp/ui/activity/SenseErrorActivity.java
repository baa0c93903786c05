/*
 * Screen whose view logic lives in SenseErrorViewModel. The activity only supplies the layout and
 * a fixed title, and after the base setup hands the typed dataBinding to the view model.
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ActivitySenseErrorBinding;
import com.custom.zktimehelp.viewmodel.SenseErrorViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 感官误差页面
 */
public class SenseErrorActivity extends BaseActivity<ActivitySenseErrorBinding, SenseErrorViewModel> {

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sense_error;
    }

    @Override
    public void initTitle(TextView title) {
        // super.initTitle runs first, so the fixed title set afterwards is the one shown.
        super.initTitle(title);
        title.setText("感官误差");
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        //绑定数据
        viewModel.bindView(dataBinding);
    }
}
