/*
 * Binds each SpecifyTimeBean's time string into its row's data binding. Edit and delete taps are
 * forwarded with the row position and bean to whichever listener is set, and ignored while a
 * listener is null.
 */
package com.custom.zktimehelp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.SpecifyTimeBean;
import com.custom.zktimehelp.databinding.ItemSpecifyTimeBinding;

public class SpecifyTimeAdapter extends BaseAdapter<ItemSpecifyTimeBinding> {
    public interface EditListener {
        void onEdit(int position, SpecifyTimeBean bean);
    }

    public interface DeleteListener {
        void onDelete(int position, SpecifyTimeBean bean);
    }

    public EditListener editListener;
    public DeleteListener deleteListener;

    public SpecifyTimeAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItem(@NonNull BaseViewHolder<ItemSpecifyTimeBinding> holder, int position) {
        // The click handlers capture this position and item at bind time. After a delete the rows
        // must be rebound for later positions to match.
        SpecifyTimeBean item = (SpecifyTimeBean) getItem(position);
        holder.binding.setTimeText(item.getTimeStr());
        holder.binding.setEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the tap.
                if (editListener != null) {
                    editListener.onEdit(position, item);
                }
            }
        });
        holder.binding.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position, item);
                }
            }
        });
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_specify_time;
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setEditListener(EditListener listener) {
        this.editListener = listener;
    }
}
