/*
 * Lists saved CollectBpListBean entries with a delete and a rename action on each row. Every
 * change rewrites the whole list as JSON in PreferenceHelper under collect_bp_list.
 */
package com.custom.zktimehelp.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.CollectBpListBean;
import com.custom.zktimehelp.databinding.ItemCollectBpBinding;

import com.google.gson.GsonBuilder;

import util.PreferenceHelper;

public class CollectBpAdapter extends BaseAdapter<ItemCollectBpBinding> {
    public CollectBpAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder<ItemCollectBpBinding> baseViewHolder, int position) {
        // items must contain only CollectBpListBean objects, or this cast fails.
        CollectBpListBean data = (CollectBpListBean) items.get(position);
        baseViewHolder.binding.tvTitle.setText(data.getTitle());
        baseViewHolder.binding.tvTime.setText(data.getTime());

        // The position is captured at bind time; deleteItem's range notify rebinds later rows so
        // their captured positions stay current.
        baseViewHolder.binding.tvDelete.setOnClickListener(view -> deleteItem(position, view));
        baseViewHolder.binding.tvUpdate.setOnClickListener(view -> showRenameDialog(data, baseViewHolder, view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_collect_bp;
    }

    // 删除项的方法
    private void deleteItem(int position, View view) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row from the removed position onward so their click lambdas pick up the
        // shifted positions.
        notifyItemRangeChanged(position, items.size());
        if (items.size() > 0) {
            // disableHtmlEscaping keeps characters such as < and = literal in the stored JSON.
            // When the list becomes empty, an empty string is stored instead of a JSON array.
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(items);
            PreferenceHelper.getInstance().putString("collect_bp_list", json);
        } else {
            PreferenceHelper.getInstance().putString("collect_bp_list", "");
        }
    }

    // 显示重命名对话框的方法
    private void showRenameDialog(CollectBpListBean data, BaseViewHolder<ItemCollectBpBinding> baseViewHolder, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("修改标题");
        final EditText input = new EditText(context);
        input.setHint("请输入新标题");
        input.requestFocus();
        builder.setView(input);

        // The positive button hands the typed text to renameItem; the negative button only
        // dismisses.
        builder.setPositiveButton("确定", (dialog, which) -> {
            renameItem(input, data, baseViewHolder, dialog, which);
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    // 重命名项的方法
    private void renameItem(EditText input, CollectBpListBean data, BaseViewHolder<ItemCollectBpBinding> baseViewHolder, DialogInterface dialog, int which) {
        String inputText = input.getText().toString();
        // Blank input changes nothing and shows a toast. Otherwise the bean, the visible row and
        // the stored JSON are all updated, with no adapter notify.
        if (!TextUtils.isEmpty(inputText)) {
            data.setTitle(inputText);
            baseViewHolder.binding.tvTitle.setText(inputText);
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(items);
            PreferenceHelper.getInstance().putString("collect_bp_list", json);
        } else {
            Toast.makeText(context, "请输入要修改的标题", Toast.LENGTH_SHORT).show();
        }
    }
}
