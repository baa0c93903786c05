/*
 * Lists either solid or XuanCai skins in one RecyclerView, picked by the intent's flag extra, and
 * saves the user's choice. initParam reads the flag into skinKind, and both initTitle and initData
 * branch on it. Both kinds share the pureskin index and the skinType preference: a tap stores the
 * index and the kind, moves the adapter's highlight and posts a ConfigUpdateBean on the default
 * EventBus.
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.ConfigUpdateBean;
import com.custom.zktimehelp.databinding.ActivitySkinBinding;
import com.custom.zktimehelp.ui.adapter.SkinPureAdapter;
import com.custom.zktimehelp.ui.adapter.XuanCaiAdapter;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.base.BaseActivity;

import util.PreferenceHelper;

/**
 * 皮肤设置页面
 */
public class SkinPureActivity extends BaseActivity {
    /**
     * initParam sets this from the flag extra. Any value other than 1 or 2 leaves the list without
     * an adapter and the title unset.
     */
    public int skinKind = 0;//1 纯色  2 炫彩


    public ActivitySkinBinding binding;

    @Override
    public void initData() {
        super.initData();
        // BaseActivity is used raw here, so the typed binding is obtained by binding the base
        // class's root view again.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        // With no item animator, the full refresh after each selection redraws without item-change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        // pureskin holds one index for both kinds. skinType records which kind saved it, and 0
        // means nothing has been stored yet.
        int skinPure = PreferenceHelper.getInstance().getInt("pureskin", -1);
        int skinType = PreferenceHelper.getInstance().getInt("skinType", 0);
        if (skinKind == 1) {
            SkinPureAdapter adapter;
            // The saved index is passed only when this same kind saved it. For example, skinType 2
            // with pureskin 3 opens the solid page with nothing preselected.
            if (skinType == 1) {//已设置
                adapter = new SkinPureAdapter(this, skinPure);
            } else {
                adapter = new SkinPureAdapter(this);
            }

            final SkinPureAdapter finalAdapter = adapter;
            adapter.setColorListener(new SkinPureAdapter.ColorListener() {
                @Override
                public void onColorSelected(int position) {
                    // Both keys are written, so the next opening of either page can tell whether
                    // the index belongs to it.
                    PreferenceHelper.getInstance().putInt("pureskin", position);
                    PreferenceHelper.getInstance().putInt("skinType", 1);
                    finalAdapter.setSelectedIndex(position);
                    finalAdapter.notifyDataSetChanged();
                    // This is posted after the preferences are written, so subscribers that read
                    // them see the new skin.
                    EventBus.getDefault().post(new ConfigUpdateBean());
                }
            });
            binding.recyclerView.setAdapter(adapter);
        } else if (skinKind == 2) {
            XuanCaiAdapter adapter;
            if (skinType == 2) {//已设置
                adapter = new XuanCaiAdapter(this, skinPure);
            } else {
                adapter = new XuanCaiAdapter(this);
            }

            final XuanCaiAdapter finalAdapter = adapter;
            adapter.setListener(new XuanCaiAdapter.SelectListener() {
                @Override
                public void onSelect(int position) {
                    PreferenceHelper.getInstance().putInt("pureskin", position);
                    // Storing kind 2 here means the solid page will stop preselecting its old
                    // index.
                    PreferenceHelper.getInstance().putInt("skinType", 2);
                    finalAdapter.setSelectedIndex(position);
                    finalAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ConfigUpdateBean());
                }
            });
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_skin;
    }

    @Override
    public void initParam() {
        super.initParam();
        skinKind = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void initTitle(TextView centerTv) {
        super.initTitle(centerTv);
        if (skinKind == 1) {
            centerTv.setText("纯色皮肤");
        } else if (skinKind == 2) {
            centerTv.setText("炫彩皮肤");
        }
    }

    @Override
    public int initVariableId() {
        return 59;
    }
}
