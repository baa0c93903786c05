/*
 * Runs the launch screen: startup is gated on a signing-certificate check and privacy consent, and
 * then either a splash ad is shown or the app moves to MainActivity. initData runs its checks in
 * order: signature, brought-to-front relaunch, version bookkeeping, then the consent dialog. A
 * failed signature check, a brought-to-front relaunch or a refused consent each end in finish.
 * Consent leads to SDK setup and then initSplashAd, which uses stored preferences to choose no ad,
 * an AdHelper splash or a GDT splash. loadAdConfig runs alongside and parses a pipe-separated
 * remote string into preferences for later reads.
 */
package com.custom.zktimehelp.ui.activity;

import manager.ActivityStack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import network.ConfigRepository;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.QueryPraiseBean;
import com.custom.zktimehelp.databinding.ActivitySplashBinding;
import com.custom.zktimehelp.ui.MainActivity;
import com.custom.zktimehelp.viewmodel.SplashModel;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.Bugly;

import app.util.SignatureChecker;
import app.util.AdHelper;
import app.util.CommonUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.widget.CommonDialog;

import util.PreferenceHelper;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public boolean hasNoTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        setTheme(R.style.AppTheme);
        // The verifier is given one expected certificate fingerprint. On a mismatch, the return at
        // the end of this block skips every later step, including loadAdConfig.
        SignatureChecker signatureChecker = new SignatureChecker(this, "F7:D1:45:D6:79:2C:C0:CF:27:68:D8:EF:DA:7F:45:77:01:C3:41:FD");
        if (!signatureChecker.verify()) {
            final CommonDialog cdialog = new CommonDialog();
            cdialog.setTitle("温馨提示");
            cdialog.style = CommonDialog.STYLE_LIGHT;
            String conent = "签名校验错误，是否跳转应用市场下载正版APP";
            cdialog.setContent(conent);
            cdialog.setComfirmName("跳转下载");
            cdialog.confirmTextColor = ContextCompat.getColor(this, R.color.color_8);
            cdialog.cancelTextColor = ContextCompat.getColor(this, R.color.text_black);
            cdialog.titleTextStyle = true;
            // The dialog cannot be cancelled, so the user must press one of its two buttons.
            cdialog.setCancelable(false);
            cdialog.setCancelName("退出");
            cdialog.setAutoDismiss(true);
            cdialog.setShowsDialog(true);
            cdialog.showDialog(getSupportFragmentManager());
            cdialog.setComfirmListener(v -> {
                cdialog.dismiss();
                // Opens the store details page for this package id in a new task, then closes the
                // splash.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.custom.zktimehelp"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            });
            cdialog.setCancelListener(v -> {
                cdialog.dismiss();
                finish();
            });
            return;
        }


        // This check comes before the version and consent steps, so a launch that only brought an
        // existing task forward changes no preferences and shows no dialog.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.d("adlog", "FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            // 已运行则不再打开新实例
            finish();
            return;
        }


        int versionCode = PreferenceHelper.getInstance().getInt("versionCode", 0);
        // A stored 0 means no code has been recorded yet. In either case the saved width and scale
        // are cleared and the current code is stored, so this runs once per install or upgrade.
        if (versionCode == 0 || versionCode < CommonUtils.getVersionCode(this)) {//首次安装或升级
            PreferenceHelper.getInstance().putInt("width", 0);
            PreferenceHelper.getInstance().putFloat("scale", 0);
            PreferenceHelper.getInstance().putInt("versionCode", CommonUtils.getVersionCode(this));
        }

        // Only 1 is ever written, and only on agreement. Refusing leaves 0, so the dialog comes
        // back on every launch until it is accepted.
        int privacy = PreferenceHelper.getInstance().getInt("privacy", 0);
        if (privacy == 0) {//0 未选择
            final CommonDialog cdialog = new CommonDialog();
            cdialog.setTitle("温馨提示");
            cdialog.style = CommonDialog.STYLE_LIGHT;
            String content = getResources().getString(R.string.privace_str);
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            String text = "请您阅读完整版ZK助手";
            spannable.append(text)
                    .append("《隐私政策》与")
                    .append("《用户协议》");
            // frontText begins with the builder's own text, so indexOf finds the first occurrence
            // inside the appended links, unless the resource text already contains the same words.
            // The resulting offsets are then applied to spannable itself.
            String frontText = spannable + text + "《隐私政策》与《用户协议》";
            int privacyIndex = frontText.indexOf("《隐私政策》与");
            int userIndex = frontText.indexOf("《用户协议》");

            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The page URL is the zk.site.base system property, or its built-in default,
                    // followed by privacy.html.
                    startActivity(new Intent(SplashActivity.this, BaseWebActivity.class).putExtra("url", System.getProperty("zk.site.base", "http://www.app-site.example/") + "privacy.html").putExtra("title", "隐私政策"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_8));
                    ds.setUnderlineText(false);
                }
            };
            // 7 is the length of 《隐私政策》与, so the span also covers the joining character. The 6
            // used for the agreement span is the length of 《用户协议》.
            spannable.setSpan(privacySpan, privacyIndex, privacyIndex + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan agreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(SplashActivity.this, BaseWebActivity.class).putExtra("url", System.getProperty("zk.site.base", "http://www.app-site.example/") + "agreement.html").putExtra("title", "用户协议"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_8));
                    ds.setUnderlineText(false);
                }
            };
            spannable.setSpan(agreementSpan, userIndex, userIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            cdialog.setContentSpannable(spannable);
            cdialog.setComfirmName("同意");
            cdialog.confirmTextColor = ContextCompat.getColor(this, R.color.color_8);
            cdialog.cancelTextColor = ContextCompat.getColor(this, R.color.text_black);
            cdialog.titleTextStyle = true;
            cdialog.setCancelable(false);
            cdialog.setCancelName("放弃并退出");
            cdialog.setAutoDismiss(true);
            cdialog.setShowsDialog(true);
            cdialog.showDialog(getSupportFragmentManager());
            // On this first-consent path, consent is stored and then the ad and crash SDKs are
            // initialised. The else branch below calls initSplashAd directly.
            cdialog.setComfirmListener(v -> {
                cdialog.dismiss();
                PreferenceHelper.getInstance().putInt("privacy", 1);
                //下面要初始化一些sdk信息
                AdHelper.init(SplashActivity.this);
                Bugly.init(SplashActivity.this, "YOUR_BUGLY_APP_ID", false);
                initSplashAd();
            });
            cdialog.setCancelListener(v -> {
                cdialog.dismiss();
                finish();
            });
        } else {
            initSplashAd();
        }
        // This runs whether or not the dialog is showing. The result arrives later through
        // LiveData, so the else branch's initSplashAd has already read the values stored on
        // earlier launches.
        loadAdConfig();
    }

    /**
     * The config LiveData is observed with this activity as lifecycle owner, so delivery stops
     * once the activity is destroyed.
     */
    public void loadAdConfig() {
        Log.d("adlog", "getData()");
        new ConfigRepository()
                .queryPraiseConfig(this).observe(this, new Observer<QueryPraiseBean>() {
            @Override
            public void onChanged(QueryPraiseBean bean) {
                Log.d("adlog", "onChanged");
                // A null result blanks advType. The next non-null result then finds no stored 2 or
                // 3 and does not reset times.
                if (bean == null) {
                    PreferenceHelper.getInstance().putString("advType", "");
                    Log.d("adlog", "null");
                    return;
                }
                // The version is stored even when the rate string is too short to parse.
                PreferenceHelper.getInstance().putInt("sp_ver", bean.getVer());
                // Field order: 3 ad type, 4 splash flag, 5 suspension flag, 6 vivo flag, then 7 to
                // 11 as strings and the rest as integers. A string with fewer than 6 fields is
                // skipped.
                if (!TextUtils.isEmpty(bean.getRate()) && bean.getRate().split("\\|").length >= 6) {
                    String[] config = bean.getRate().split("\\|");
                    Log.d("adlog", "config = " + bean.getRate());
                    String advType = config[3];

                    String storedAdvType = PreferenceHelper.getInstance().getString("advType", "");
                    // times is cleared only when the old type was 2 or 3 and the new one differs.
                    // Stored 2 with new 3 resets it; stored 1 with new 2 does not.
                    if (storedAdvType.equals("2") || storedAdvType.equals("3")) {//广告类型变化时重置计数
                        if (!storedAdvType.equals(advType)) {
                            PreferenceHelper.getInstance().putLong("times", 0);
                        }
                    }
                    PreferenceHelper.getInstance().putString("advType", advType);
                    String splashShow = config[4];
                    PreferenceHelper.getInstance().putString("splashIsShowAD", splashShow);
                    Log.d("adlog", "config" + config[5]);
                    String suspensionShow = config[5];
                    PreferenceHelper.getInstance().putString("suspensionIsShowAD", suspensionShow);
                    // A string of exactly 6 fields leaves vivoIsShowAD as it was.
                    if (config.length >= 7) {
                        String vivoShow = config[6];
                        // Only the exact text 29 enables the flag. An empty field or any other
                        // value stores false.
                        if (vivoShow != null && vivoShow.equals("29")) {
                            PreferenceHelper.getInstance().putBoolean("vivoIsShowAD", true);
                        } else {
                            PreferenceHelper.getInstance().putBoolean("vivoIsShowAD", false);
                        }
                        // Fields 7 to 23 are read only when the string has all 24 fields.
                        if (config.length < 24) {
                            // By this point advType, the splash and suspension flags and
                            // vivoIsShowAD are already stored, so a shorter string still updates
                            // them.
                            return;
                        }
                        PreferenceHelper.getInstance().putString("adConfig", config[7]);
                        PreferenceHelper.getInstance().putString("updateVersionCode", config[8]);
                        PreferenceHelper.getInstance().putString("updateForced", config[9]);
                        PreferenceHelper.getInstance().putString("adSwitchTime", config[10]);
                        PreferenceHelper.getInstance().putString("adResumeUpdateTime", config[11]);
                        PreferenceHelper.getInstance().putInt("isAdClickReward", Integer.parseInt(config[14]));
                        PreferenceHelper.getInstance().putInt("isOpenDialogAd", Integer.parseInt(config[16]));
                        PreferenceHelper.getInstance().putInt("isMediationAdX", Integer.parseInt(config[23]));
                        PreferenceHelper.getInstance().putInt("isAdTypeX", Integer.parseInt(config[22]));
                        PreferenceHelper.getInstance().putInt("isShowSplashAdIntervalTimeX", Integer.parseInt(config[20]));
                        PreferenceHelper.getInstance().putInt("isShowBannerX", Integer.parseInt(config[21]));

                        Log.d("adlog", config[10] + "-----------");
                    }
                }
            }
        });

    }

    /**
     * 跳转到首页
     */
    public void jumpToMainDelayed() {
        // MainActivity is started only when ActivityStack holds none, so a splash shown over a
        // running app does not add a second one.
        if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
            startActivity(MainActivity.class);
        }
        // The splash finishes 2000 ms after MainActivity is started rather than at once. The
        // Handler is bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                Log.d("adlog", "finish");
            }
        }, 2000);
    }

    /**
     * Applies the default skin, sets BaseApp.suspensionAdEnabled, and then shows a splash ad or
     * goes to MainActivity.
     */
    public final void initSplashAd() {
        // skinType 0 means no skin is stored yet. The first run then selects solid skin index 0,
        // which SkinPureActivity's solid page will preselect.
        int skinType = PreferenceHelper.getInstance().getInt("skinType", 0);
        PreferenceHelper.getInstance().getInt("permission", 0);
        if (skinType == 0) {//未选择皮肤
            PreferenceHelper.getInstance().putInt("pureskin", 0);
            PreferenceHelper.getInstance().putInt("skinType", 1);
        }
        // A missing value counts as 1, so the suspension ad stays on until a config stores another
        // value.
        BaseApp.suspensionAdEnabled = "1".equals(PreferenceHelper.getInstance().getString("suspensionIsShowAD", "1"));
        Log.d("TTAdManagerHolder", "1");
        int isAdType = PreferenceHelper.getInstance().getInt("isAdType", 0);
        // isAdType 0, the default, skips all ads and goes through jumpToMainDelayed.
        if (isAdType != 0) {//开启开屏广告
            Log.d("TTAdManagerHolder", "2");
            int isShowSplashAdIntervalTime = PreferenceHelper.getInstance().getInt("isShowSplashAdIntervalTime", 0);
            long lastSplashAdTime = PreferenceHelper.getInstance().getLong("splash_ad_time", 0);
            long now = System.currentTimeMillis();
            // The interval is in minutes, and any value above 120 collapses to 2. A setting of 30
            // gives 30 × 60 × 1000 = 1,800,000 ms, 200 gives 120,000 ms, and 0 lets almost every
            // launch pass. With no stored time, the elapsed value is the whole clock reading, so
            // the first launch passes.
            if ((now - lastSplashAdTime) > ((isShowSplashAdIntervalTime > 120 ? 2 : isShowSplashAdIntervalTime) * 60 * 1000L)) {
                int isMediationAd = PreferenceHelper.getInstance().getInt("isMediationAd", 0);
                // A value of 0 uses the AdHelper splash after a 500 ms delay; any other value uses
                // the GDT splash.
                if (isMediationAd == 0) {
                    Log.d("TTAdManagerHolder", "3");
                    dataBinding.ivSplash.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // sdkInitialized is read when the delayed task runs, not when it is
                            // posted. If it is false, the ad is skipped and MainActivity opens
                            // straight away.
                            if (AdHelper.sdkInitialized) {
                                AdHelper.loadSplashAd2(SplashActivity.this, dataBinding.splashContainer, dataBinding.ivSplash);
                            } else {
                                if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                }
                                finish();
                            }
                            Log.d("TTAdManagerHolder", "4=" + AdHelper.sdkInitialized);
                        }
                    }, 500);
                } else {//开屏广告 优量汇
                    Log.d("TTAdManagerHolder", "优量汇开屏");
                    dataBinding.ivSplash.setVisibility(View.GONE);
                    // A start failure, no ad, or the ad being dismissed each end by opening
                    // MainActivity if none exists and then finishing. The other ad callbacks only
                    // log.
                    GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID");
                    GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                        @Override
                        public void onStartSuccess() {
                            AdHelper.fetchSplashAd(SplashActivity.this, "YOUR_SPLASH_POS_ID", new SplashADListener() {
                                @Override
                                public void onADDismissed() {
                                    Log.d("TTAdManagerHolder", "ylh splash onADDismissed");
                                    if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    }
                                    finish();
                                }

                                @Override
                                public void onNoAD(AdError adError) {
                                    Log.d("TTAdManagerHolder", "ylh splash onNoAD" + adError.getErrorCode() + adError.getErrorMsg());
                                    if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    }
                                    finish();
                                }

                                @Override
                                public void onADPresent() {
                                    Log.d("TTAdManagerHolder", "ylh splash onADPresent");
                                }

                                @Override
                                public void onADClicked() {
                                    Log.d("TTAdManagerHolder", "ylh splash onADClicked");
                                }

                                @Override
                                public void onADTick(long millisUntilFinished) {
                                    Log.d("TTAdManagerHolder", "ylh splash onADTick");

                                }

                                @Override
                                public void onADExposure() {
                                    Log.d("TTAdManagerHolder", "ylh splash onADExposure");

                                }

                                @Override
                                public void onADLoaded(long expireTime) {
                                    Log.d("TTAdManagerHolder", "ylh splash onADLoaded");
                                    // The ad is attached to splashContainer only after it has
                                    // loaded.
                                    AdHelper.showSplashAdFullScreen(dataBinding.splashContainer);
                                    // Stores now, the time taken before the request rather than the
                                    // load time, so the interval counts from when initSplashAd
                                    // ran. Only this path updates splash_ad_time here.
                                    PreferenceHelper.getInstance().putLong("splash_ad_time", now);
                                }

                            });
                        }

                        @Override
                        public void onStartFailed(Exception e) {
                            Log.e("gdt onStartFailed:", e.toString());
                            if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }
                            finish();
                        }
                    });
                }
            } else {
                // The interval has not yet passed, so no ad is shown this launch.
                jumpToMainDelayed();
            }
        } else {
            jumpToMainDelayed();
        }
    }


    @Override
    public void initParam() {
        super.initParam();
    }

    public final void onPostSplash() {
    }

}
