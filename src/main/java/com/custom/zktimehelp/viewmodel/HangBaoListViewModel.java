/*
 * Loads the HangBao items for one category from ConfigRepository and shows them in the
 * RecyclerView of the given item binding. loadList observes the LiveData from queryHangBaoList
 * with the activity as lifecycle owner, and each non-empty emission installs a new adapter.
 */
package com.custom.zktimehelp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.custom.zktimehelp.bean.HangBaoListBean;
import com.custom.zktimehelp.databinding.ItemHangBaoListBinding;
import com.custom.zktimehelp.ui.adapter.HangBaoListAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import network.ConfigRepository;

public class HangBaoListViewModel extends BaseViewModel<ConfigRepository> {
    public HangBaoListAdapter adapter;
    public HangBaoListViewModel(@NonNull Application application) {
        super(application, new ConfigRepository());
    }

    public void loadList(ItemHangBaoListBinding binding,String category){
        model.queryHangBaoList(getActivity(),category).observe(getActivity(),new Observer<List<HangBaoListBean>>() {
            @Override
            public void onChanged(List<HangBaoListBean> hangBaoListBeans) {
                // A null or empty result leaves whatever adapter and items the list already shows.
                if(null==hangBaoListBeans||hangBaoListBeans.size()==0)return;
                // A new adapter is made on every non-empty emission, so the adapter field holds
                // only the latest one.
                adapter=new HangBaoListAdapter(getActivity());
                adapter.setItems(hangBaoListBeans);
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }
}
