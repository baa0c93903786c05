/*
 * Binds each HangBaoListBean.DataDTO to a row showing its title, its current price and the
 * difference from its price field. A price of 0 hides the difference. Otherwise a rise is shown
 * with a plus sign in color_3, and a fall or no change is shown with a minus sign in text_green.
 */
package com.custom.zktimehelp.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.HangBaoListBean;
import com.custom.zktimehelp.databinding.ItemHangbaoListItemBinding;

public class HangbaoItemAdapter extends BaseAdapter<ItemHangbaoListItemBinding> {

    public HangbaoItemAdapter(Context context) {
        super(context);
    }


    /**
     * Context.getColor(int) exists only from API 23, so binding is limited to Marshmallow and
     * later.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindItem(@NonNull BaseViewHolder<ItemHangbaoListItemBinding> holder, int position) {
        // Expects the inherited items list to hold DataDTO objects; any other type fails at this
        // cast.
        HangBaoListBean.DataDTO item = (HangBaoListBean.DataDTO) items.get(position);
        holder.binding.tvTitle.setText(item.getTitle());

        holder.binding.tvNum.setText(item.getCurrentprice()+"");
        if (item.getPrice() == 0){
            holder.binding.tvFloat.setVisibility(View.GONE);
        }else {
            holder.binding.tvFloat.setVisibility(View.VISIBLE);
            // Example: price 10 and current price 12 give 10-12 = -2, so the view shows "+" and
            // the absolute value 2. Price 12 and current price 10 give "-" and 2. Equal prices
            // fall to the minus branch.
            if (item.getPrice() - item.getCurrentprice() < 0){
                holder.binding.tvFloat.setTextColor(context.getColor(R.color.color_3));
                holder.binding.tvFloat.setText("+"+ Math.abs(item.getPrice() - item.getCurrentprice()));
            }else {
                holder.binding.tvFloat.setTextColor(context.getColor(R.color.text_green));
                holder.binding.tvFloat.setText("-"+ (item.getPrice() - item.getCurrentprice()));
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hangbao_list_item;
    }
}
