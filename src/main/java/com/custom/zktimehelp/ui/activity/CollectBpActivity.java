/*
 * Shows the saved favourites list and returns the tapped entry to the caller. initData() reads the
 * JSON string stored under "collect_bp_list", parses it with Gson into collectBeans, and feeds
 * that same list to a CollectBpAdapter in a vertical RecyclerView. A tap sends the item at that
 * position back with RESULT_OK and closes the screen.
 */
package com.custom.zktimehelp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.CollectBpListBean;
import com.custom.zktimehelp.databinding.ItemCollectBpBinding;
import com.custom.zktimehelp.ui.adapter.BaseAdapter;
import com.custom.zktimehelp.ui.adapter.CollectBpAdapter;
import com.custom.zktimehelp.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import com.google.gson.Gson;

import util.PreferenceHelper;

import com.google.gson.reflect.TypeToken;

/**
 * 收藏列表页面
 */

public class CollectBpActivity extends BaseActivity {

    public List<CollectBpListBean> collectBeans=new ArrayList<>();
    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collect_bp;
    }

    @Override
    public void initTitle(TextView title) {
        title.setText("收藏列表");
    }

    @Override
    public void initData() {


        Gson gson=new Gson();

        String jsonString= PreferenceHelper.getInstance().getString("collect_bp_list");
        Log.d("jsonString","jsonString= "+jsonString);
        // Empty or missing stored data shows a toast and returns before the RecyclerView gets a
        // layout manager or adapter, so the list stays blank.
        if (TextUtils.isEmpty(jsonString)){
            Toast.makeText(this,"暂无收藏内容，请先收藏！",Toast.LENGTH_SHORT).show();
            return;
        }
        // The anonymous TypeToken subclass keeps the List<CollectBpListBean> element type, which
        // generic erasure would otherwise lose, so Gson builds beans rather than maps.
        collectBeans= gson.fromJson(jsonString, new TypeToken<List<CollectBpListBean>>(){}.getType());
        Log.d("jsonString","listBeans= "+collectBeans.size());

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

        BaseAdapter<ItemCollectBpBinding> mAdapter = new CollectBpAdapter(this);
        mAdapter.setItems(collectBeans);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List items, int position) {
                Intent intent = new Intent();
                // position indexes collectBeans, the same list given to setItems(), so it matches
                // the tapped row; the bean travels back in the "collect_bean" extra.
                intent.putExtra("collect_bean", collectBeans.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onEmptyClick() {

            }
        });

    }
}
