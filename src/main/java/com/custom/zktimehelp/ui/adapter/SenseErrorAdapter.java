/*
 * Binds each SenseErrorItemBean to its row's data binding and numbers the rows in reverse. Rows
 * are drawn grey when the absolute value of num is 500 or more. Remove taps go to removeListener
 * with the row's position.
 */
package com.custom.zktimehelp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.SenseErrorItemBean;
import com.custom.zktimehelp.databinding.ItemSenseErrorBinding;

public class SenseErrorAdapter extends BaseAdapter<ItemSenseErrorBinding> {
    public RemoveListener removeListener;


    public SenseErrorAdapter(Context context) {
        super(context);
    }


    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public interface RemoveListener {
        void onRemove(int pos);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder<ItemSenseErrorBinding> holder,
                         int position) {
        SenseErrorItemBean item = (SenseErrorItemBean) getItem(position);
        // The sequence is written into the bean on each bind. With 5 items, position 0 gets "5"
        // and position 4 gets "1".
        item.setSequence(items.size() - position + "");
        holder.binding.setItem(item);
        // Example: num -499 stays black, while 500 or -500 turns grey.
        if (Math.abs(item.getNum()) < 500) {
            holder.binding.sequenceText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        } else {
            holder.binding.sequenceText.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
        }
        holder.binding.setRemoveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects removeListener to be set before a row is tapped. The position is the one
                // captured at bind time, so the rows must be rebound after a removal for later
                // positions to match.
                removeListener.onRemove(position);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_sense_error;
    }
}
