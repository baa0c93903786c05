/*
 * Static screen that inflates activity_jing_dong_plus, sets a fixed title and a grey window
 * background, and adds no data loading or listeners of its own.
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.custom.zktimehelp.R;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 京东plus
 */

public class JingDongPlusActivity extends BaseActivity {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_jing_dong_plus;
    }

    @Override
    public void initTitle(TextView title) {
        title.setText("JD-PLUS综合分查询");

    }

    @Override
    public int getWindowBackgroundRes() {
        return R.color.bg_grey;
    }
}
