/*
 * Shows the about screen: the title 关于 and 当前版本： followed by the version name
 * CommonUtils.getVersionName returns for this activity.
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.custom.zktimehelp.R;

import app.util.CommonUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VersionSettingActivity extends BaseActivity {

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_version;
    }

    @Override
    public void initData() {
        super.initData();

        TextView ver = findViewById(R.id.tv_version);
        String version =  CommonUtils.getVersionName(this);
        ver.setText("当前版本："+version);
    }

    @Override
    public void initTitle(TextView tvTitle) {
        super.initTitle(tvTitle);
        tvTitle.setText("关于");
    }
}
