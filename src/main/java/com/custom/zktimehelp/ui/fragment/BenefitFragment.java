/*
 * Shows a rewards screen where the user watches a rewarded video to gain uses. A tap on the task
 * card or on the button runs requestReward. It stops if the usage count is already at
 * AD_COUNT_THRESHOLD or today's quota is used up, and otherwise loads the video. The loaded ad is
 * shown, and a valid reward raises the usage counter, records one more use for today and redraws
 * the labels. The daily quota lives in preferences as a date string plus a count, and every reader
 * treats a stored date other than today as zero used.
 */
package com.custom.zktimehelp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.FragmentBenefitBinding;

import app.util.UsageCounter;

import j0.b_2;
import j0.r0_2;
import j0.y;
import j0.z;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import l0.j_2;

import me.goldze.mvvmhabit.base.BaseFragment;

import util.PreferenceHelper;
import util.ToastUtils;

import z0.a_2;
import z0.c_2;

public class BenefitFragment extends BaseFragment {

    public FragmentBenefitBinding binding;

    /**
     * Holds the yyyy-MM-dd day the stored count belongs to. A count saved under any other day is
     * read as 0.
     */
    public static final String DAILY_DATE_KEY = "daily_get_date";
    public static final String DAILY_COUNT_KEY = "daily_get_count";
    /**
     * Maximum number of rewards per day. The remaining label shows DAILY_LIMIT minus today's
     * count, so 1 used shows 3 - 1 = 2.
     */
    public static final int DAILY_LIMIT = 3;
    /**
     * requestReward refuses to load when the usage count is at or above this value. For example,
     * 100 or 101 is refused and 99 goes on.
     */
    public static final int AD_COUNT_THRESHOLD = 100;

    /**
     * Found by id instead of through the binding and may be null; updateCountText then does
     * nothing.
     */
    public TextView tvAdFreeCount;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_benefit;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Rebinds the root the base class already inflated so the typed fields can be used. It has
        // to run before the placeholder and listener setup below.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        binding.placeHolder.getLayoutParams().height = BaseApp.statusBarHeight;

        tvAdFreeCount = binding.getRoot().findViewById(R.id.tv_ad_free_count);
        // Runs before the listeners are attached, so both labels show the stored values at once.
        updateCountText();

        // One listener is shared by the card and the button, so both start the same flow.
        View.OnClickListener watchAdListener = v -> requestReward();

        CardView cardWatchAdTask = binding.getRoot().findViewById(R.id.card_watch_ad_task);
        // Each view is null-checked, so a layout without it just gets no listener.
        if (cardWatchAdTask != null) {
            cardWatchAdTask.setOnClickListener(watchAdListener);
        }

        TextView btnWatchAd = binding.btnWatchAd;
        if (btnWatchAd != null) {
            btnWatchAd.setOnClickListener(watchAdListener);
        }
    }

    public final void requestReward() {
        int currentCount = UsageCounter.getInstance().readCount();

        if (currentCount >= AD_COUNT_THRESHOLD) {
            showToast("当前剩余次数 " + currentCount + " 次，请使用后再继续获取");
            return;
        }

        // Runs only after the threshold check passes, so the new-day reset inside
        // isDailyLimitAvailable never happens for a refused request.
        if (!isDailyLimitAvailable()) {
            return;
        }

        // getActivity is null once the fragment is detached, and then nothing is loaded.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loadRewardVideo(activity);
        }
    }

    public final void loadRewardVideo(final Activity activity) {
        // Of these callbacks only b acts: it hands the loaded ad to showRewardVideoAd. The rest
        // only log or are empty, so they change no counter.
        z.a().createAdNative(activity).loadRewardVideoAd(buildRewardAdSlot(), new y.g_2() {
            @Override
            public void a(int code, String message) {
                Log.d("BenefitFragment", "激励视频广告加载失败: " + code + ", " + message);
            }

            @Override
            public void b(r0_2 ad) {
                Log.d("BenefitFragment", "激励视频广告缓存成功");
                showRewardVideoAd(activity, ad);
            }

            @Override
            public void c(r0_2 rewardVideoAd) {
                Log.d("BenefitFragment", "激励视频广告加载成功");
            }

            @Override
            public void d() {
            }
        });
    }

    /**
     * Builds the slot object for loadRewardVideoAd. The inner config object is built first and
     * then passed to the outer builder.
     */
    public final b_2 buildRewardAdSlot() {
        j_2 adRequestConfig = new j_2.b_2()
                .g(true)
                .i("[开启悬浮]无广告")
                .h(2)
                .a();

        return new b_2.b_3()
                .g("YOUR_AD_SLOT_ID")
                .q(1)
                .o(adRequestConfig)
                .a();
    }

    /**
     * Returns whether another reward is allowed today. If the stored date is not today, it first
     * writes today's date with a count of 0; for example, yesterday with 3 becomes today with 0
     * and returns true. Otherwise the stored count is compared with DAILY_LIMIT, and a false
     * result also shows a toast.
     */
    public final boolean isDailyLimitAvailable() {
        String today = getTodayDate();
        int count = 0;

        String lastDate = PreferenceHelper.getInstance().getString(DAILY_DATE_KEY, "");
        if (today.equals(lastDate)) {
            count = PreferenceHelper.getInstance().getInt(DAILY_COUNT_KEY, 0);
        } else {
            PreferenceHelper.getInstance().putString(DAILY_DATE_KEY, today);
            PreferenceHelper.getInstance().putInt(DAILY_COUNT_KEY, count);
        }

        if (count >= DAILY_LIMIT) {
            showToast("今天已达6次上限，明天再来吧");
            return false;
        }

        return true;
    }

    /**
     * SimpleDateFormat uses the default time zone, so the day changes at local midnight.
     */
    public final String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Adds one use for today. On the same day the stored count goes up by one, so 2 becomes 3. On
     * a new day it writes today's date and starts at 1. It is called from the reward callback
     * after a valid reward.
     */
    public final void recordDailyCount() {
        String today = getTodayDate();
        String lastDate = PreferenceHelper.getInstance().getString(DAILY_DATE_KEY, "");
        int count;

        if (today.equals(lastDate)) {
            count = PreferenceHelper.getInstance().getInt(DAILY_COUNT_KEY, 0);
            count++;
        } else {
            PreferenceHelper.getInstance().putString(DAILY_DATE_KEY, today);
            count = 1;
        }

        PreferenceHelper.getInstance().putInt(DAILY_COUNT_KEY, count);
    }

    /**
     * Shows the usage count and today's remaining quota. A stored date other than today counts as
     * 0 used, so a new day shows the full DAILY_LIMIT even before isDailyLimitAvailable rewrites
     * the stored values.
     */
    public final void updateCountText() {
        if (tvAdFreeCount != null) {
            int count = UsageCounter.getInstance().readCount();
            tvAdFreeCount.setText(count + "次");
            int used = getTodayDate().equals(PreferenceHelper.getInstance().getString(DAILY_DATE_KEY, ""))
                    ? PreferenceHelper.getInstance().getInt(DAILY_COUNT_KEY, 0) : 0;
            binding.tvDailyRemaining.setText("今日剩余" + (DAILY_LIMIT - used) + "次");
        }
    }

    public void refreshCount() {
        updateCountText();
    }

    public final void showToast(String message) {
        // Sets centre gravity again before each toast shown from this screen.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(message);
    }

    /**
     * Returns without showing anything when either argument is null.
     */
    public final void showRewardVideoAd(final Activity activity, final r0_2 rewardVideoAd) {
        if (activity == null || rewardVideoAd == null) {
            return;
        }

        // The listener is attached before showRewardVideoAd below, so it is in place when the ad
        // is shown.
        rewardVideoAd.setRewardAdInteractionListener(new r0_2.a_2() {
            @Override
            public void a() {
                Log.d("BenefitFragment", "激励视频广告展示");
                c_2 mediationManager = rewardVideoAd.getMediationManager();
                // Logs ecpm, SDK name and slot id only when both the mediation manager and its
                // show-ecpm info are present.
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    a_2 ecpmInfo = mediationManager.getShowEcpm();
                    Log.d("BenefitFragment", "广告信息 - ecpm: " + ecpmInfo.getEcpm() +
                            ", sdkName: " + ecpmInfo.getSdkName() +
                            ", slotId: " + ecpmInfo.getSlotId());
                }
            }

            @Override
            public void b() {
                Log.d("BenefitFragment", "激励视频广告点击");
            }

            @Override
            public void c() {
                Log.d("BenefitFragment", "激励视频广告关闭");
            }

            @Override
            public void d() {
                Log.d("BenefitFragment", "激励视频被跳过");
            }

            @Override
            public void e() {
                Log.d("BenefitFragment", "激励视频播放错误");
            }

            @Override
            public void f(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.d("BenefitFragment", "奖励发放 - isRewardValid: " + isRewardValid);
                // Only a valid reward changes state. It passes 2 to UsageCounter.increase, raises
                // today's count by one and redraws both labels; an invalid one is only logged.
                if (isRewardValid) {
                    UsageCounter.getInstance().increase(2);
                    recordDailyCount();
                    updateCountText();
                } else {
                    Log.d("BenefitFragment", "奖励未验证通过");
                }
            }

            @Override
            public void g(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errorMsg) {
            }

            @Override
            public void onVideoComplete() {
                Log.d("BenefitFragment", "激励视频播放完成");
            }
        });

        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the screen, so a count changed elsewhere, or a new day, shows
        // up.
        updateCountText();
    }
}
