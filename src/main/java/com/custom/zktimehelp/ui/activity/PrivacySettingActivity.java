/*
 * Lets the user turn personalised ads on or off. The switch state is stored as "1" or "0" under
 * "personal_ads_type" and, on every change, sent as a one-entry JSON array through
 * sendAdsSetting(). On open, the stored value (default "1") sets the switch.
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.custom.zktimehelp.R;

import j0.s_2;
import j0.z;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import util.PreferenceHelper;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity {

    public Switch adSwitch;

    @Override
    public boolean hasNoTitleBar() {
        return true; // the layout has its own back button and title
    }

    @Override
    public void initData() {
        super.initData();
        adSwitch = findViewById(R.id.sw_ad);
        //监听switch状态
        adSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sendAdsSetting("1");
                PreferenceHelper.getInstance().putString("personal_ads_type", "1");
            } else {
                sendAdsSetting("0");
                PreferenceHelper.getInstance().putString("personal_ads_type", "0");
            }
        });

        String ads = PreferenceHelper.getInstance().getString("personal_ads_type", "1");
        // The listener is attached first, so if this call changes the switch state it fires,
        // resending and rewriting the stored value.
        adSwitch.setChecked(ads.equals("1"));
    }

    /**
     * For "1" this yields [{"name":"personal_ads_type","value":"1"}]; on a JSON error it prints
     * the trace and returns an empty string.
     */
    public final String buildAdsJson(String value) {
        try {
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            //固定字符串
            obj.put("name", "personal_ads_type");
            obj.put("value", value); //用参数动态设置value
            array.put(obj);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void sendAdsSetting(String value) {
        String adsConfigJson = buildAdsJson(value);
        // The JSON string goes to the s_2.b_2 builder via g(), and the built result goes to z.i();
        // whatever buildAdsJson returned, including an empty string, is passed along.
        z.i(
                new s_2.b_2()
                        .g(adsConfigJson).e()
        );
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * The public (View) signature is the form an XML android:onClick handler needs.
     */
    public void close(View view) {
        finish();
    }
}
