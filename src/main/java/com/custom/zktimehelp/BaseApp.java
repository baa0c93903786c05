/*
 * Application subclass that prepares process-wide state before any screen appears. A static block
 * registers default header and footer factories for every SmartRefreshLayout. onCreate then runs a
 * fixed sequence: ad and Bugly setup gated on a stored privacy value, the helper and setup
 * singletons, the crash screen, the network manager, and last the status bar measurement. The
 * getResources and onConfigurationChanged overrides work together to hold the font scale at its
 * default, so system text-size settings don't resize layouts. statusBarHeight is a shared static
 * that holds the measured height once onCreate has finished.
 */
package com.custom.zktimehelp;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.Bugly;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import app.util.AdHelper;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.NetWorkManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import util.PreferenceHelper;

import app.util.MusicPlayer;
import common.AppInitHelper;
import setup.AppSetup;

public class BaseApp extends BaseApplication {

    public static boolean suspensionAdEnabled = true;

    /**
     * -1 means the height has not been measured yet; initApp() overwrites it during onCreate.
     */
    public static int statusBarHeight = -1;//默认

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                // Runs each time a layout needs a header: sets purple_200 as the primary colour
                // and white as the accent, then returns a classic header.
                refreshLayout.setPrimaryColorsId(R.color.purple_200, android.R.color.white);
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void initApp() {
        // getIdentifier returns 0 when the platform has no such dimen, and the check below uses
        // that to choose the fallback.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            Log.d("xqxc", "状态栏-方法2:" + statusBarHeight);
        } else {
            // Fallback used when the system dimen is missing: the app's dp35 value, truncated to
            // whole pixels by getDimensionPixelOffset.
            statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.dp35);
            Log.d("xqxc", "状态栏-方法3:" + statusBarHeight);
        }
        // Logs the final value, whichever branch set it.
        Log.d("xqxc", "状态栏-方法1:" + statusBarHeight);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than 1, such as 1.3 from a large-text setting, is replaced by a fresh
        // default Configuration whose fontScale is 1. This check runs on every getResources call,
        // including the calls in initApp.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void initCrashConfig() {
        // Configures the crash screen to show error details and a restart button and to track
        // activities, with a 2000 ms minimum interval between handled crashes.
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .apply();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //判断控制过程中是否调整了字体大小
        if (newConfig.fontScale != 1) {
            // Called only for its side effect: the getResources override resets the font scale
            // before the superclass handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Ad and Bugly setup runs straight after the superclass, ahead of the other helpers.
        initTTAD();

        AppInitHelper.init(getApplicationContext());

        AppSetup.getInstance().init(this.getApplicationContext());

        initCrashConfig();

        NetWorkManager.getInstance().init();

        // Runs last, so statusBarHeight is still -1 while the earlier init steps run.
        initApp();
    }

    //广告
    private void initTTAD() {
        // Nothing below runs while the stored privacy value is 0, its default. Otherwise each
        // X-suffixed preference, defaulting to 0, is copied to the matching key without the
        // suffix.
        Log.d("TTAdManagerHolder", "-----------------------1");
        //要先获取隐私弹窗状态，才能下一步操作
        if (!(PreferenceHelper.getInstance().getInt("privacy", 0) == 0)) {
            //同步广告相关配置
            int isMediationAd = PreferenceHelper.getInstance().getInt("isMediationAdX", 0);
            int isAdType = PreferenceHelper.getInstance().getInt("isAdTypeX", 0);

            int splashAdInterval = PreferenceHelper.getInstance().getInt("isShowSplashAdIntervalTimeX", 0);
            int isShowBanner = PreferenceHelper.getInstance().getInt("isShowBannerX", 0);

            PreferenceHelper.getInstance().put("isMediationAd", isMediationAd);
            PreferenceHelper.getInstance().put("isAdType", isAdType);
            PreferenceHelper.getInstance().put("isShowSplashAdIntervalTime", splashAdInterval);
            PreferenceHelper.getInstance().put("isShowBanner", isShowBanner);
            // The SDK is skipped only when isMediationAd is 1 and isShowBanner is 0. For example,
            // 1 and 1, or 0 and 0, both initialize it.
            if ((isMediationAd != 1 || isShowBanner != 0)) {
                AdHelper.initSdk(this);
                Log.d("TTAdManagerHolder", "-----------------------2");
            }
            // Bugly starts whenever the privacy value is non-zero, whatever the ad flags are.
            Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so this shutdown does
        // not run when a real device kills the process.
        MusicPlayer.shutdown();
    }
}
