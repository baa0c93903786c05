/*
 * Shows one list page set up from the fragment arguments. The "content" argument fills tvText, and
 * the "type" argument is passed together with the binding to the view model's loadList.
 */
package com.custom.zktimehelp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ItemHangBaoListBinding;
import com.custom.zktimehelp.viewmodel.HangBaoListViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HangBaoListFragment extends BaseFragment<ItemHangBaoListBinding, HangBaoListViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.item_hang_bao_list;
    }

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs arguments to be set before initData, since a null bundle fails here. Missing keys
        // fall back to empty strings.
        Bundle bundle = getArguments();
        String type = bundle.getString("type", "");
        String content = bundle.getString("content", "");
        dataBinding.tvText.setText(content);
        viewModel.loadList(dataBinding, type);
    }
}
