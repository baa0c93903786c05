/*
 * Shows one row per drawable in the skin_back typed array and marks the row at selectedIndex. Row
 * taps send the position to listener, and taps are ignored while none is set.
 */
package com.custom.zktimehelp.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ItemXuanTitleBinding;

public class XuanCaiAdapter extends BaseAdapter<ItemXuanTitleBinding> {
    public interface SelectListener {
        void onSelect(int position);
    }

    /**
     * Obtained in each constructor and kept for the adapter's life, because both the row count and
     * each row's background are read from it.
     */
    public TypedArray backArray = null;
    /**
     * -1 marks no row, which is what the one-argument constructor leaves in place.
     */
    public int selectedIndex = -1;
    public SelectListener listener;

    public XuanCaiAdapter(Context context, int selectedIndex) {
        super(context);
        this.selectedIndex = selectedIndex;
        backArray = context.getResources().obtainTypedArray(R.array.skin_back);
    }

    /**
     * Only stores the index; the adapter must be notified before the mark moves.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public XuanCaiAdapter(Context context) {
        super(context);
        backArray = context.getResources().obtainTypedArray(R.array.skin_back);
    }

    @Override
    public int getItemCount() {
        return backArray.length();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder<ItemXuanTitleBinding> holder, int position) {
        if (selectedIndex == position) {
            holder.binding.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.selectImage.setVisibility(View.GONE);
        }
        // Rows 1, 2 and 9 use color_2 text, and all other rows use white.
        if (position == 1 || position == 2 || position == 9) {
            holder.binding.countText.setTextColor(ContextCompat.getColor(context, R.color.color_2));
        } else {
            holder.binding.countText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // Reads the drawable resource id stored at this row's index in skin_back; 0 is the
        // fallback passed for an entry without a resource id.
        holder.binding.xuancaiLayout.setBackground(ContextCompat.getDrawable(context, backArray.getResourceId(position, 0)));
        holder.binding.rootCard.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onSelect(position);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_xuan_title;
    }
}
