/*
 * Builds the settings screen. initData binds the layout and turns two stored choices into labels:
 * whether the praise flow removed the home ad, and the ad strategy. Each row is wired to a handler
 * that opens a web page, an activity, a market page or a dialog. loadPraiseRate then observes the
 * praise config and, on arrival, fills the QQ code label and keeps the second part in rateText for
 * the QQ row. The praise and ad strategy dialogs report back through PraiseDialogListener and
 * AdStrategyListener, which write to this fragment's binding.
 */
package com.custom.zktimehelp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import network.ConfigRepository;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.QueryPraiseBean;
import com.custom.zktimehelp.databinding.FragmentSettingBinding;
import com.custom.zktimehelp.ui.activity.BaseWebActivity;
import com.custom.zktimehelp.ui.activity.PrivacySettingActivity;
import com.custom.zktimehelp.ui.activity.VersionSettingActivity;
import com.custom.zktimehelp.ui.dialog.AdStrategyDialog;
import com.custom.zktimehelp.ui.dialog.GoPraiseDialog;

import app.util.CommonUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

import util.PreferenceHelper;

public class SettingFragment extends BaseFragment {
    /**
     * Public so the dialog listeners can update labels. It is set in initData and stays null
     * before that.
     */
    public FragmentSettingBinding binding;
    /**
     * Second part of the praise rate, passed to openQqQrCode. It stays empty until the config
     * arrives or if the rate has no pipe.
     */
    public String rateText = "";

    /**
     * The web pages share a base taken from the zk.web.base system property, with a built-in
     * fallback, and the page name is appended to it.
     */
    private void openQuestionPage(View view) {
        Intent intentQuestion = new Intent(getActivity(), BaseWebActivity.class)
                .putExtra("url", System.getProperty("zk.web.base", "http://www.helpsite.example/") + "question.html?type=1")
                .putExtra("title", "教程与问题");
        startActivity(intentQuestion);
    }

    private void openAgreementPage(View view) {
        Intent intentAgreement = new Intent(getActivity(), BaseWebActivity.class)
                .putExtra("url", System.getProperty("zk.web.base", "http://www.helpsite.example/") + "agreement.html")
                .putExtra("title", "用户协议");
        startActivity(intentAgreement);
    }

    /**
     * A new dialog is made on each tap, and the listener gets that dialog so it can dismiss it
     * after confirming.
     */
    private void openPraiseDialog(View view) {
        GoPraiseDialog goPraiseDialog = new GoPraiseDialog();
        goPraiseDialog.setOwnerActivity(getActivity());
        goPraiseDialog.setItemClickListener(new PraiseDialogListener(this, goPraiseDialog));
        goPraiseDialog.show(getFragmentManager(), "praise");
    }

    private void openAlbumApp(View view) {
        // Opens the market page of a different package than the one PraiseDialogListener uses.
        CommonUtils.openAppMarket(getActivity(), "com.scjl.littlemasteralbum");
    }

    private void openQqGroup(View view) {
        CommonUtils.openQqQrCode(getActivity(), rateText);
    }

    private void openPrivacyPage(View view) {
        Intent intentPrivacy = new Intent(getActivity(), BaseWebActivity.class)
                .putExtra("url", System.getProperty("zk.web.base", "http://www.helpsite.example/") + "privacy.html")
                .putExtra("title", "隐私政策");
        startActivity(intentPrivacy);
    }

    private void openPrivacySetting(View view) {
        startActivity(new Intent(getActivity(), PrivacySettingActivity.class));
    }

    private void openVersionSetting(View view) {
        startActivity(new Intent(getActivity(), VersionSettingActivity.class));
    }

    /**
     * The dialog comes from initData and is reused, and a fresh listener is set on every open.
     */
    private void openAdStrategyDialog(AdStrategyDialog adStrategyDialog, View view) {
        adStrategyDialog.setListener(new AdStrategyListener(this));
        adStrategyDialog.show(getChildFragmentManager(), "AdStrategy");
    }

    public void loadPraiseRate() {
        ConfigRepository repository = new ConfigRepository();
        LiveData<QueryPraiseBean> source = repository.queryPraiseConfig(getActivity());
        // Uses this fragment as lifecycle owner, so updates stop once it is destroyed. The
        // observer writes to binding, which initData sets before calling this.
        source.observe(this, new Observer<QueryPraiseBean>() {
            @Override
            public void onChanged(QueryPraiseBean data) {
                if (data == null) {
                    return;
                }
                // The rate has the form "shown|extra". For "abc|xyz", qqCodeText shows "abc" and
                // rateText becomes "xyz"; for "abc|", rateText becomes "". The pipe is escaped
                // because split takes a regex, and the limit -1 keeps empty fields at the end.
                if (!TextUtils.isEmpty(data.getRate()) && data.getRate().contains("|")) {
                    binding.qqCodeText.setText(data.getRate().split("\\|", -1)[0]);
                    rateText = data.getRate().split("\\|", -1)[1];
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        super.initData();
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        binding.placeHolderView.getLayoutParams().height = BaseApp.statusBarHeight;
        // PraiseDialogListener writes 1 here. Any other value, including the -1 default, clears
        // the label.
        if (PreferenceHelper.getInstance().getInt("press", -1) == 1){
            binding.bannerText.setText("首页广告已移出");
        }else {
            binding.bannerText.setText("");
        }
        binding.setQuestionClick(view -> openQuestionPage(view));
        binding.setUserClick(view -> openAgreementPage(view));
        binding.setPluginClick(view -> openPraiseDialog(view));
        binding.setXdjxcClick(view -> openAlbumApp(view));
        binding.setQqClick(view -> openQqGroup(view));
        binding.setDisplayText(CommonUtils.getVersionName(getActivity()));
        binding.setPricyClick(view -> openPrivacyPage(view));
        binding.setPrivacySetting(view -> openPrivacySetting(view));
        binding.setVersionSetting(view -> openVersionSetting(view));
        // Made once per initData and captured by the click lambda, so every open reuses this
        // instance.
        AdStrategyDialog adStrategyDialog = new AdStrategyDialog();
        binding.setAdStrategyDialogClick(view -> openAdStrategyDialog(adStrategyDialog, view));
        // A missing value defaults to 0, the fixed banner label. The labels match
        // AdStrategyListener, so the text looks the same after a change.
        int adStrategy = PreferenceHelper.getInstance().getInt("AdStrategy", 0);
        if (adStrategy == 0) {
            binding.adStrategyText.setText("固定:首页横幅");
        } else {
            binding.adStrategyText.setText("插入:启动+点击悬浮");
        }
        // Runs last, after binding is ready, because the observer may write to binding.qqCodeText.
        loadPraiseRate();
    }
}
