/*
 * Inflates the pager layout and, once the base class has set up its binding and view model, hands
 * the binding to HangViewModel.bindTabs, which fills the tabs and their pages. The fragment itself
 * keeps no state.
 */
package com.custom.zktimehelp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.FragmentHangBinding;
import com.custom.zktimehelp.viewmodel.HangViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Host of the quotation pager: one HangBaoListFragment page per tab that HangViewModel loads.
 */
public class HangFragment extends BaseFragment<FragmentHangBinding, HangViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hang;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        // The base class's own data setup runs before the tabs are bound.
        super.initData();
        viewModel.bindTabs(dataBinding);
    }
}
