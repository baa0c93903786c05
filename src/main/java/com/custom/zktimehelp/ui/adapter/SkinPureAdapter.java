/*
 * Shows one swatch per entry of the skin_title array, coloured from the skin_color array, with a
 * mark on the row at selectedIndex. A tap on either the swatch or its title sends the row position
 * to colorListener, and taps are ignored while no listener is set.
 */
package com.custom.zktimehelp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ItemSkinTitleBinding;

public class SkinPureAdapter extends BaseAdapter<ItemSkinTitleBinding> {
    public interface ColorListener {
        void onColorSelected(int position);
    }

    /**
     * Both arrays are loaded in the constructor. The row count comes from titles, so colors needs
     * at least as many entries as titles.
     */
    public int[] colors = null;
    public String[] titles = null;
    /**
     * -1 marks no row, which is what the one-argument constructor leaves in place.
     */
    public int selectedIndex = -1;
    public ColorListener colorListener;

    public SkinPureAdapter(Context context, int selectedIndex) {
        super(context);
        this.selectedIndex = selectedIndex;
        colors = context.getResources().getIntArray(R.array.skin_color);
        titles = context.getResources().getStringArray(R.array.skin_title);
    }

    public SkinPureAdapter(Context context) {
        super(context);
        colors = context.getResources().getIntArray(R.array.skin_color);
        titles = context.getResources().getStringArray(R.array.skin_title);
    }

    /**
     * Only stores the index; the caller must notify the adapter for the mark to move.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setColorListener(ColorListener listener) {
        this.colorListener = listener;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void bindItem(BaseViewHolder<ItemSkinTitleBinding> holder, int position) {
        // The first two swatches use black text and all later ones use white.
        if (position < 2) {
            holder.binding.countText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        } else {
            holder.binding.countText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (selectedIndex == position) {
            holder.binding.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.selectImage.setVisibility(View.GONE);
        }
        holder.binding.windowCard.setCardBackgroundColor(colors[position]);
        holder.binding.bottomTitle.setText(titles[position]);
        holder.binding.windowCard.setOnClickListener(v -> {
            onCardClick(position, v);
        });
        holder.binding.bottomTitle.setOnClickListener(v -> {
            onTitleClick(position, v);
        });
    }

    /**
     * The card and the title report the same callback, so either tap selects the same position.
     */
    private void onCardClick(int position, View v) {
        if (colorListener != null) {
            colorListener.onColorSelected(position);
        }
    }

    private void onTitleClick(int position, View v) {
        if (colorListener != null) {
            colorListener.onColorSelected(position);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_skin_title;
    }
}
