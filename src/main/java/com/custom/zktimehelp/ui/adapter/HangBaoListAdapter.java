/*
 * Shows titled groups, each row holding a nested list whose items come from the bean's getData and
 * are shown through a HangbaoItemAdapter on the row's own RecyclerView.
 */
package com.custom.zktimehelp.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.HangBaoListBean;
import com.custom.zktimehelp.databinding.ItemHangBaoBinding;

/**
 * {@link HangBaoListBean} 列表的适配器，继承自 {@link BaseAdapter}，
 * 每个列表项内嵌一个 {@link HangbaoItemAdapter}。
 */
public class HangBaoListAdapter extends BaseAdapter<ItemHangBaoBinding> {

    public HangbaoItemAdapter itemAdapter;

    public HangBaoListAdapter(Context context) {
        super(context);
    }

    /**
     * 绑定数据到指定的 ViewHolder，并为其设置内嵌适配器。
     *
     * @param baseViewHolder ViewHolder 对象
     * @param position 当前数据的位置
     */
    @Override
    public void bindItem(@NonNull BaseViewHolder<ItemHangBaoBinding> baseViewHolder, int position) {
        HangBaoListBean bean = (HangBaoListBean) items.get(position);
        baseViewHolder.binding.tvTitle.setText(bean.getTitle());

        // A new nested adapter is built on every bind, so the itemAdapter field always refers to
        // the most recently bound row's adapter.
        itemAdapter = new HangbaoItemAdapter(context);
        itemAdapter.setItems(bean.getData());
        baseViewHolder.binding.recyclerView.setAdapter(itemAdapter);
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.item_hang_bao;
    }
}
