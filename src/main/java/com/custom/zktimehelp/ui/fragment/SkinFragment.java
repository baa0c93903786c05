/*
 * Shows the skin menu. After binding, the status bar placeholder is sized to
 * BaseApp.statusBarHeight, and two areas each open SkinPureActivity with a different "flag" extra:
 * 2 from rootLayout and 1 from contentLayout.
 */
package com.custom.zktimehelp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.FragmentSkinBinding;
import com.custom.zktimehelp.ui.activity.SkinPureActivity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class SkinFragment extends BaseFragment {
    /**
     * Set in initData by rebinding the root view the base class inflated. It is null before that.
     */
    public FragmentSkinBinding binding;

    /**
     * Sends flag 2 and is reached by tapping rootLayout.
     */
    private void openColorfulSkins(View view) {
        Intent intent = new Intent(getActivity(), SkinPureActivity.class)
                .putExtra("flag", 2);
        startActivity(intent);
    }

    /**
     * Sends flag 1 and is reached by tapping contentLayout.
     */
    private void openSolidSkins(View view) {
        Intent intent = new Intent(getActivity(), SkinPureActivity.class)
                .putExtra("flag", 1);
        startActivity(intent);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_skin;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        super.initData();
        // Must run before the placeholder sizing and listeners below, since both read binding.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        binding.placeholderView.getLayoutParams().height = BaseApp.statusBarHeight;
        binding.rootLayout.setOnClickListener(view -> openColorfulSkins(view));
        binding.contentLayout.setOnClickListener(view -> openSolidSkins(view));
    }
}
