/*
 * Wraps an advertising SDK in static helpers. Init builds a config and registers a callback that
 * records the outcome in sdkInitialized. Each load method asks getAdManager for an object, builds
 * a slot for its format, and passes the first returned ad to a bind or show method, which attaches
 * listeners and inserts the ad view into the caller's container. Full-screen and native ads are
 * cached in static fields, and showing one clears or replaces that cache and starts a load for the
 * next. Splash ads come either through loadSplashAd2 on the same manager or through createSplashAd
 * or fetchSplashAd followed by showSplashAdFullScreen, and that order is required.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.ui.MainActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import manager.ActivityStack;

import j0.e0_2;
import j0.i0_2;
import j0.p0_2;
import j0.w_2;
import j0.x;
import j0.y;
import j0.z;

import l0.j_2;

import util.DensityUtils;
import util.PreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is static, so every activity shares one cached native ad, one cached full-screen ad
 * and one SplashAD.
 */
public class AdHelper {
    /**
     * Set by the callback registered in doInitSdk: true after its a() runs, false after b(code,
     * msg).
     */
    public static boolean sdkInitialized;
    /**
     * Filled by loadNativeAd with the first ad of a non-empty result; showNativeAd renders it, and
     * releaseAds destroys and clears it.
     */
    public static p0_2 nativeExpressAd;
    /**
     * Stored when a full-screen load reaches its c callback. Cleared when that ad's a callback
     * runs, when showing throws, or by releaseAds; null makes showFullScreenVideoAd start a load.
     */
    public static i0_2 fullScreenVideoAd;
    /**
     * Holds the SplashAD from the latest createSplashAd call; showSplashAdFullScreen dereferences
     * it without a check, so createSplashAd must have run first.
     */
    public static SplashAD splashAd;
    public static final String TAG = "TTAdManagerHolder";

    /**
     * Builds a new anonymous config on each call whose overrides return fixed values; o() also
     * returns a fresh map holding the single entry mcod=1, so a caller changing it does not affect
     * later calls.
     */
    public static e0_2 buildExtraConfig() {
        return new e0_2() {
            @Override
            public y0.e_2 f() {
                return new y0.e_2() {
                    @Override
                    public boolean a() {
                        return true;
                    }

                    @Override
                    public boolean e() {
                        return false;
                    }
                };
            }

            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean h() {
                return true;
            }

            @Override
            public boolean i() {
                return true;
            }

            @Override
            public boolean l() {
                return true;
            }

            @Override
            public boolean m() {
                return true;
            }

            @Override
            public boolean n() {
                return true;
            }

            @Override
            public Map<String, Object> o() {
                Map<String, Object> params = new HashMap<>();
                params.put("mcod", "1");
                return params;
            }
        };
    }

    public static j0.s_2 buildInitConfig(Context context) {
        // Falls back to "1" when the preference has never been stored.
        String personal_ads_type = PreferenceHelper.getInstance().getString("personal_ads_type", "1");
        return new j0.s_2.b_2().c("YOUR_APP_ID")
                .d("ZK助手_android")
                .r(true)
                .p(0)
                .g(buildPersonalAdsValue(personal_ads_type))
                .o(false)
                .f(buildExtraConfig())
                .e();
    }

    /**
     * Wraps the value in a one-element JSON array; for "0" the result is
     * [{"name":"personal_ads_type","value":"0"}]. If building the JSON throws, the stack trace is
     * printed and an empty string is returned instead.
     */
    public static String buildPersonalAdsValue(String personal_ads_type) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("name", "personal_ads_type");
            jsonObject1.put("value", personal_ads_type);
            jsonArray.put(jsonObject1);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void initSdk(Context context) {
        doInitSdk(context);
        // This runs as soon as doInitSdk returns, so it does not mean initialization succeeded;
        // sdkInitialized carries the callback's outcome.
        Log.d(TAG, "initMediationAdSdk 初始化了");
    }

    public static void init(Activity activity) {
        initSdk(activity);
    }

    /**
     * Passes the built config to z.d first, then registers the result callback with z.h;
     * sdkInitialized stays at its default false until that callback's a() runs.
     */
    public static void doInitSdk(Context context) {
        z.d(context, buildInitConfig(context));
        z.h(new z.a_2() {
            @Override
            public void a() {
                sdkInitialized = true;
                Log.d(TAG, "初始化成功");
            }

            @Override
            public void b(int code, String msg) {
                Log.d(TAG, "初始化失败");
                sdkInitialized = false;
            }
        });
    }

    /**
     * Each load method calls this afresh and then createAdNative with its activity, so no loader
     * is kept between loads.
     */
    public static x getAdManager() {
        return z.a();
    }

    /**
     * Slot for a w by h banner, with the extra option show_adn_load_error_detail set to true next
     * to g(true).
     */
    public static j0.b_2 buildBannerAdSlot(int w, int h) {
        return new j0.b_2.b_3().g("YOUR_BANNER_CODE_ID")
                .l(w, h)
                .o(new j_2.b_2()
                        .g(true)
                        .d("show_adn_load_error_detail", Boolean.TRUE)
                        .a())
                .a();
    }

    /**
     * Loads one banner of the given size; the first ad of a non-empty result goes to showBanner,
     * while an empty list or a failure only logs and leaves the container as it was.
     */
    public static void loadBannerAd(Activity activity, ViewGroup container, LinearLayout splash_ad_top, int w, int h) {
        x adManager = getAdManager();
        y adLoader = adManager.createAdNative(activity);
        j0.b_2 adSlot = buildBannerAdSlot(w, h);
        adLoader.loadBannerExpressAd(adSlot, new y.f_2() {
            @Override
            public void a(int code, String message) {
                Log.d(TAG, "loadBannerAd广告加载失败" + code + message + ",w=" + w + ",h=" + h);
            }

            @Override
            public void b(List<p0_2> ads) {
                Log.d(TAG, "loadBannerAd广告加载成功" + ads.size() + ",w=" + w + ",h=" + h);
                if (ads.size() > 0) {
                    showBanner(activity, ads.get(0), container, splash_ad_top);
                }
            }
        });
    }

    /**
     * Unlike the banner and native slots, no size is set here; q(1) and the PRELOAD value of w_2
     * are passed instead.
     */
    public static j0.b_2 buildFullScreenAdSlot() {
        return new j0.b_2.b_3().g("YOUR_FULLSCREEN_CODE_ID")
                .q(1)
                .d(w_2.PRELOAD)
                .o(new j_2.b_2().g(true).a())
                .a();
    }

    /**
     * The flag decides whether c shows the ad as soon as it is stored: showFullScreenVideoAd
     * passes true when it has nothing cached, and its own shown callback passes false to prefetch
     * the next ad.
     */
    public static void loadFullScreenAd(Activity activity, boolean show) {
        Log.d(TAG, "loadInterstitialFullAd" + show);
        x adManager = getAdManager();
        y adLoader = adManager.createAdNative(activity);
        j0.b_2 adSlot = buildFullScreenAdSlot();
        adLoader.loadFullScreenVideoAd(adSlot, new y.d_2() {
            @Override
            public void a(int code, String message) {
                Log.d(TAG, "广告加载失败" + code + message);
            }

            @Override
            public void b(i0_2 ad) {
                Log.d(TAG, "广告加载成功");
            }

            @Override
            public void c(i0_2 ad) {
                Log.d(TAG, "广告缓存成功=" + show);
                // Replaces any earlier cached ad; showFullScreenVideoAd reads this field.
                fullScreenVideoAd = ad;
                if (show) {
                    showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void d() {
                Log.d(TAG, "广告缓存成功");
            }
        });
    }

    /**
     * Width comes from the caller and height is passed as 0, with b(1) set as well.
     */
    public static j0.b_2 buildNativeAdSlot(int width) {
        return new j0.b_2.b_3().g("YOUR_NATIVE_CODE_ID")
                .l(width, 0)
                .b(1)
                .o(new j_2.b_2().g(true).a())
                .a();
    }

    public static void loadNativeAd(Activity activity, ViewGroup container, boolean show) {
        x adManager = getAdManager();
        y adLoader = adManager.createAdNative(activity);
        // Screen width less a 30dp margin; on a 1080-pixel-wide screen where 30dp converts to 90
        // pixels, the slot is 990 pixels wide.
        int width = DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 30.0F);
        j0.b_2 adSlot = buildNativeAdSlot(width);
        adLoader.loadNativeExpressAd(adSlot, new y.f_2() {
            @Override
            public void a(int code, String message) {
                Log.d(TAG, "loadNativeAd onError=" + code + message);
            }

            @Override
            public void b(List<p0_2> ads) {
                Log.d(TAG, "loadNativeAd onNativeExpressAdLoad");
                // Overwrites the cached native ad that showNativeAd reads. The next showNativeAd
                // call displays this one. An empty list, as for the banner, leaves all as it was.
                if (ads.size() == 0) {
                    return;
                }
                nativeExpressAd = ads.get(0);
                if (show) {
                    showNativeAd(activity, container);
                }
            }
        });
    }

    public static void showBanner(Activity activity, p0_2 expressAd, ViewGroup container, LinearLayout splash_ad_top) {
        bindBannerAd(activity, expressAd, container, splash_ad_top);
    }

    public static void showSplashAd(Activity activity, j0.f_2 splashAd2, FrameLayout mSplashContainer, ImageView mSplashSkipViewAd) {
        bindSplashAd(activity, splashAd2, mSplashContainer, mSplashSkipViewAd);
    }

    /**
     * Only the code id and size are set; loadSplashAd2 passes the full screen width and height.
     */
    public static j0.b_2 buildSplashAdSlot(int w, int h) {
        Log.d(TAG, "w=" + w + ",h=" + h);
        return new j0.b_2.b_3().g("YOUR_SPLASH_CODE_ID")
                .l(w, h)
                .a();
    }

    /**
     * Requests a splash ad sized to the whole screen. On b the ad goes to showSplashAd, d only
     * logs, and a and c, which log render and load failure, leave the splash the same way the
     * close callback in bindSplashAd does.
     */
    public static void loadSplashAd2(Activity activity, FrameLayout mSplashContainer, ImageView mSplashSkipViewAd) {
        x adManager = getAdManager();
        y adLoader = adManager.createAdNative(activity);
        j0.b_2 adSlot = buildSplashAdSlot(DensityUtils.getScreenWidth(activity), DensityUtils.getScreenHeight(activity));
        adLoader.loadSplashAd(adSlot, new y.a_2() {
            @Override
            public void a(j0.f_2 splashAd, j0.d_2 error) {
                Log.d(TAG, "onSplashRenderFail");
                // A finishing activity is left alone, so a screen already on its way out does not
                // start MainActivity again.
                if (!activity.isFinishing()) {
                    // MainActivity is started only when ActivityStack finds no instance, so a
                    // second one is not stacked on an existing one.
                    if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    activity.finish();
                }
            }

            @Override
            public void b(j0.f_2 splashAd) {
                showSplashAd(activity, splashAd, mSplashContainer, mSplashSkipViewAd);
            }

            @Override
            public void c(j0.d_2 error) {
                Log.d(TAG, "onSplashLoadFail");
                if (!activity.isFinishing()) {
                    if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    activity.finish();
                }
            }

            @Override
            public void d(j0.f_2 splashAd) {
                Log.d(TAG, "onSplashLoadSuccess");
            }
        }, 3500);
    }

    /**
     * Animates alpha from 0 to 1 over 500ms, the same duration fadeOutAndRemove and the native
     * slide-in use.
     */
    public static void fadeIn(View view) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.start();
    }

    public static void bindBannerAd(Activity activity, p0_2 expressAd, ViewGroup container, LinearLayout splash_ad_top) {
        // Returns without doing anything unless the ad, container and activity are non-null and
        // the activity is not finishing.
        if (expressAd != null && container != null && activity != null && !activity.isFinishing()) {
            expressAd.setExpressInteractionListener(new p0_2.b_2() {
                @Override
                public void b(View view, String message, int code) {
                    Log.d(TAG, "loadBannerAd 广告渲染失败");
                }

                @Override
                public void c(View view, int type) {
                    Log.d(TAG, "loadBannerAd onAdClicked");
                    // Records in preferences that a banner was clicked; this code only ever writes
                    // true.
                    PreferenceHelper.getInstance().putBoolean("AdClicked", true);
                }

                @Override
                public void d(View view, float width, float height) {
                    Log.d(TAG, "loadBannerAd 广告渲染成功");
                }

                @Override
                public void e(View view, int type) {
                    if (expressAd != null) {
                        z0.c_2 mediationManager = expressAd.getMediationManager();
                        // The ecpm, SDK name and slot id are logged only when the mediation
                        // manager returns show ecpm data.
                        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                            z0.a_2 ecpmInfo = mediationManager.getShowEcpm();
                            Log.d(TAG, "loadBannerAd ecpm=" + ecpmInfo.getEcpm()
                                    + ",sdkName=" + ecpmInfo.getSdkName()
                                    + ",slotId=" + ecpmInfo.getSlotId()
                            );
                        }
                    }
                }
            });
            expressAd.setDislikeCallback(activity, new j0.u_2.a_2() {
                @Override
                public void onShow() {
                    Log.d(TAG, "loadBannerAd onShow");
                }

                @Override
                public void a(int position, String value, boolean enforce) {
                    Log.d(TAG, "loadBannerAd 用户点击了dislike按钮");
                    // Dislike hides both the container and the splash_ad_top row but leaves the ad
                    // view inside the container.
                    container.setVisibility(View.GONE);
                    splash_ad_top.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "loadBannerAd onCancel");
                }
            });
            View expressAdView = expressAd.getExpressAdView();
            container.setVisibility(View.VISIBLE);
            // Skips insertion when the view is null or already a child of this container, so
            // binding the same ad again does not add it twice.
            if (expressAdView != null && expressAdView.getParent() != container) {
                Log.d(TAG, "loadBannerAd container.getChildCount()=" + container.getChildCount()+",container.getWidth()="
                        +container.getWidth()+",h="+container.getHeight());
                expressAdView.setAlpha(0f);
                // Together with the removal after addView this trims older children: [A] becomes
                // [A,N] then [N], and [A,B] becomes [B], then [B,N], then [N]. The new view is the
                // only child whenever the container started with two children or fewer.
                if (container.getChildCount() > 1) {
                    container.removeViewAt(0);
                }
                container.addView(expressAdView);
                fadeIn(expressAdView);
                if (container.getChildCount() > 1) {
                    container.removeView(container.getChildAt(0));
                }
            } else {
                Log.d(TAG, "loadBannerAd null view");
            }
        }
    }

    /**
     * With nothing cached this starts a load with show=true; if the field is still null when that
     * call returns the method stops, and the load's c callback calls back in once an ad is stored.
     */
    public static void showFullScreenVideoAd(Activity activity) {
        if (activity != null && fullScreenVideoAd == null) {
            loadFullScreenAd(activity, true);
        }
        if (activity == null || fullScreenVideoAd == null) {
            Log.d(TAG, "showInterstitialFullAd: activity or mFullScreenVideoAd is null");
            return;
        }
        
        try {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new i0_2.a_2() {
                @Override
                public void a() {
                    // Safely check mediation info
                    try {
                        // Reads the field into a local so the null check and the calls after it
                        // see the same ad even if the field is cleared meanwhile.
                        i0_2 ad = fullScreenVideoAd;
                        if (ad != null) {
                            z0.c_2 mediationManager = ad.getMediationManager();
                            if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                                z0.a_2 ecpmInfo = mediationManager.getShowEcpm();
                                Log.d(TAG, "ecpm=" + ecpmInfo.getEcpm()
                                        + ",sdkName=" + ecpmInfo.getSdkName()
                                        + ",slotId=" + ecpmInfo.getSlotId()
                                );
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error getting mediation info: " + e.getMessage());
                    }
                    // Load next ad after current one is shown; the shown one is not shown again
                    fullScreenVideoAd = null;
                    loadFullScreenAd(activity, false);
                }

                @Override
                public void b() {
                    Log.d(TAG, "广告点击");
                }

                @Override
                public void c() {
                    Log.d(TAG, "广告关闭");
                }

                @Override
                public void d() {
                    Log.d(TAG, "广告跳过");
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "广告视频播放完成");
                }
            });
            
            // Show the ad
            fullScreenVideoAd.showFullScreenVideoAd(activity);
            
        } catch (Exception e) {
            Log.e(TAG, "Error showing full screen ad: " + e.getMessage());
            // Clearing the field on failure makes the next call load a fresh ad instead of
            // retrying the one that threw.
            fullScreenVideoAd = null;
        }
    }

    /**
     * Follows the same pattern as showFullScreenVideoAd: with nothing cached it calls loadNativeAd
     * with show=true and returns if the field is still null, leaving that load's callback to call
     * back in.
     */
    public static void showNativeAd(Activity activity, ViewGroup container) {
        if (activity != null && nativeExpressAd == null) {
            loadNativeAd(activity, container, true);
            Log.d(TAG, "loadNativeAd null1");
        }
        if (activity == null || nativeExpressAd == null) {
            Log.d(TAG, "loadNativeAd null2");
            return;
        }
        nativeExpressAd.setExpressInteractionListener(new p0_2.b_2() {
            @Override
            public void b(View view, String message, int code) {
                Log.d(TAG, "loadNativeAd onRenderFail");
            }

            @Override
            public void c(View view, int type) {
                Log.d(TAG, "loadNativeAd onAdClicked");
            }

            @Override
            public void e(View view, int type) {
                Log.d(TAG, "loadNativeAd onAdShow");
                p0_2 ad = nativeExpressAd;
                if (ad != null) {
                    z0.c_2 mediationManager = ad.getMediationManager();
                    if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                        z0.a_2 ecpmInfo = mediationManager.getShowEcpm();
                        Log.d(TAG, "loadNativeAd ecpm=" + ecpmInfo.getEcpm()
                                + ",sdkName=" + ecpmInfo.getSdkName()
                                + ",slotId=" + ecpmInfo.getSlotId()
                        );
                    }
                }
                // Each show triggers a load with show=false, so one ad is kept ready in the field
                // for the following showNativeAd call.
                loadNativeAd(activity, container, false);
            }

            @Override
            public void d(View view, float width, float height) {
                Log.d(TAG, "loadNativeAd onRenderSuccess");
            }
        });

        nativeExpressAd.setDislikeCallback(activity, new j0.u_2.a_2() {
            @Override
            public void onShow() {
                Log.d(TAG, "loadNativeAd onShow");
            }

            @Override
            public void a(int position, String value, boolean enforce) {
                // Dislike empties and hides the whole container, while the banner's dislike only
                // hides it.
                container.removeAllViews();
                container.setVisibility(View.GONE);
                Log.d(TAG, "loadNativeAd onSelected");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "loadNativeAd onCancel");
            }
        });

        nativeExpressAd.render();
        View expressAdView = nativeExpressAd.getExpressAdView();

        if (expressAdView != null && expressAdView.getParent() != container) {
            expressAdView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The size is read each time the outline is requested, giving a rounded
                    // rectangle with a 10dp radius over the view's current bounds.
                    outline.setRoundRect(0, 0, expressAdView.getWidth(), expressAdView.getHeight(), DensityUtils.dp2px(activity, 10.0F));
                }
            });
            // Logged before the view is added to the container, so these values may differ from
            // the laid-out size.
            Log.d(TAG, "loadNativeAd getOutline,w=" + expressAdView.getWidth() + ",h=" + expressAdView.getHeight());
            expressAdView.setClipToOutline(true);
            expressAdView.setBackgroundResource(R.drawable.bg_white_16);
            // Starts the view one container-width to the right, which the translationX animation
            // below brings back to 0.
            expressAdView.setTranslationX(container.getWidth());
            container.addView(expressAdView);
            fadeIn(expressAdView);
            // Slides in from the right edge over the same 500ms as the fade.
            ObjectAnimator.ofFloat(expressAdView, "translationX", 0f).setDuration(500).start();
            container.setVisibility(View.VISIBLE);
            // The old ad at index 0 fades out over 500ms while the new one fades and slides in;
            // fadeOutAndRemove removes it only if the container still has more than one child when
            // the fade ends.
            if (container.getChildCount() > 1) {
                fadeOutAndRemove(container, container.getChildAt(0));
            }

        } else {
            Log.d(TAG, "loadNativeAd null view");
        }
    }

    /**
     * Creates the SplashAD with a fetch delay of 3000, which also stores it in splashAd, then
     * fetches the full-screen ad without showing it; showSplashAdFullScreen shows it later.
     */
    public static void fetchSplashAd(Activity activity, String posId, SplashADListener adListener) {
        SplashAD splashAD = createSplashAd(activity, posId, adListener, 3000);
        splashAD.fetchFullScreenAdOnly();
    }

    public static void showSplashAdFullScreen(FrameLayout container) {
        // The download-confirm listener is attached only while DownloadConfirm.enabled is true.
        if (DownloadConfirm.enabled) {
            splashAd.setDownloadConfirmListener(DownloadConfirm.listener);
        }
        splashAd.showFullScreenAd(container);
        // Logs the ECPM values and two extra-info keys only after showFullScreenAd has been
        // called.
        Log.i(TAG, "SplashADFetch" + " expireTimestamp: " + 0
                + ", eCPMLevel = " + splashAd.getECPMLevel()
                + ", ECPM: " + splashAd.getECPM()
                + ", testExtraInfo:" + splashAd.getExtraInfo().get("mp")
                + ", request_id:" + splashAd.getExtraInfo().get("request_id")
        );
    }

    public static SplashAD createSplashAd(Activity activity, String posId, SplashADListener adListener, Integer fetchDelay) {
        // A null fetchDelay becomes 0, and the new instance replaces any earlier splashAd.
        splashAd = new SplashAD(activity, posId, adListener, fetchDelay == null ? 0 : fetchDelay);
        Log.d(TAG, "SplashADFetch:" + splashAd.getECPM());
        return splashAd;
    }

    public static void bindSplashAd(Activity activity, j0.f_2 splashAd2, FrameLayout mSplashContainer, ImageView mSplashSkipViewAd) {
        // isFinishing is called on the activity inside this guard, so the activity must be
        // non-null; a null ad or container makes the method return silently.
        if (splashAd2 != null && mSplashContainer != null && !activity.isFinishing()) {
            splashAd2.setSplashAdListener(new j0.f_2.a_2() {
                @Override
                public void b(j0.f_2 ad) {
                    if (splashAd2 != null) {
                        z0.c_2 mediationManager = splashAd2.getMediationManager();
                        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                            z0.a_2 ecpmInfo = mediationManager.getShowEcpm();
                            Log.d(TAG, "ecpm=" + ecpmInfo.getEcpm()
                                    + ",sdkName=" + ecpmInfo.getSdkName()
                                    + "slotId=" + ecpmInfo.getSlotId()
                            );
                            // The show time is stored only when ecpm info is available, so a show
                            // without it leaves the previous splash_ad_time in place.
                            PreferenceHelper.getInstance().putLong("splash_ad_time", System.currentTimeMillis());
                        }
                    }
                }

                @Override
                public void c(j0.f_2 ad) {
                    Log.d(TAG, "onSplashAdClick");
                }

                @Override
                public void a(j0.f_2 ad, int closeType) {
                    Log.d(TAG, "onSplashAdClose");
                    // Closing the splash takes the same exit as the failure callbacks in
                    // loadSplashAd2.
                    if (!activity.isFinishing()) {
                        if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        }
                        activity.finish();
                    }
                }
            });
            splashAd2.showSplashView(mSplashContainer);
            // Hides the caller's own skip view once the ad view is shown; a null skip view is
            // allowed.
            if(mSplashSkipViewAd!=null)
                mSplashSkipViewAd.setVisibility(View.GONE);
        }
    }

    /**
     * Dropping the references makes the next showFullScreenVideoAd or showNativeAd call load a new
     * ad.
     */
    public static void releaseAds() {
        // The native ad is destroyed before its reference is dropped, while the full-screen
        // reference is only cleared.
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    /**
     * Fades the view out over 500ms and removes it from the container once the fade ends.
     */
    public static void fadeOutAndRemove(ViewGroup container, View view) {
        // 创建淡出动画
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(500);

        // 在动画结束时执行移除视图的操作
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal is skipped when only one child or none is left, so the last view in a
                // container stays even if it faded; with [A,N] A is removed, while a lone A stays
                // at alpha 0.
                if (container != null && view != null && container.getChildCount() > 1) {
                    container.removeView(view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // 启动动画
        fadeOut.start();
    }
}
