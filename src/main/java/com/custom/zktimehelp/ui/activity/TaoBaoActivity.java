/*
 * Builds a Taobao cart order link from one or more product-link rows, then copies it, opens it in
 * the Taobao app, saves it to a favorites list or hands it to a delayed-open dialog. Each row in
 * bpContainer holds a link and a quantity. buildBpUri reads every row, takes the id and skuId
 * query parameters, and appends one segment per item to a fixed order-page base. It then shows the
 * result in bpUriView and keeps it as currentBpBean. A bean picked on the favorites screen
 * (request code 3) refills the rows and rebuilds the link by clicking the title view in code.
 */
package com.custom.zktimehelp.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.CollectBpListBean;
import com.custom.zktimehelp.bean.UriListBean;
import com.custom.zktimehelp.ui.dialog.DelayTaoBaoDialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import app.util.AdHelper;

import config.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import util.PreferenceHelper;
import util.ToastUtils;

public class TaoBaoActivity extends BaseActivity {

    /**
     * Replaced on every loadInterstitialAd call; the previous ad is closed and destroyed first.
     */
    public UnifiedInterstitialAD interstitialAd;

    /**
     * Rows accepted by the latest buildBpUri run; cleared at the start of each run, so it never
     * mixes two builds.
     */
    public List<UriListBean> uriList = new ArrayList<>();
    /**
     * Null until a build accepts at least one row; collectBpList does nothing while it is null.
     */
    public CollectBpListBean currentBpBean = null;
    /**
     * Overwritten with the list decoded from preferences on each collect, so earlier in-memory
     * contents are not kept.
     */
    public List<CollectBpListBean> collectBpList = new ArrayList<>();

    public LinearLayout bpContainer;
    public TextView bpTitleView, bpUriView;
    public LinearLayout bpLayout;

    /**
     * Created on first use and reused; showDelayDialog gives it the current link before each show.
     */
    public DelayTaoBaoDialog delayDialog;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundRes() {
        return R.color.bg_grey;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tao_bao;
    }

    @Override
    public void initData() {

        super.initData();
        // Shows the full-screen video ad at most once per 2 × 60 × 1000 = 120000 ms. The time is
        // saved on every entry, even when no ad runs, so entering again within two minutes of the
        // last entry skips the ad.
        long lastTime = PreferenceHelper.getInstance().getLong("last_activity_time", 0L);
        long time = System.currentTimeMillis();
        if (!Config.INSTANCE.isAdFree() && time - lastTime > (60 * 2) * 1000) {
            Log.d("adlog", "loadAdVideo");
            AdHelper.showFullScreenVideoAd(TaoBaoActivity.this);
        }
        PreferenceHelper.getInstance().putLong("last_activity_time", time);

        bpContainer = findViewById(R.id.ll_view);
        bpTitleView = findViewById(R.id.tv_bp);
        bpUriView = findViewById(R.id.tv_bp_uri);
        bpLayout = findViewById(R.id.ll_bp);
        TextView copyView = findViewById(R.id.tv_copy);
        TextView cleanView = findViewById(R.id.tv_clean);
        TextView videoView = findViewById(R.id.tv_video);
        LinearLayout toTaoBaoLayout = findViewById(R.id.ll_to_tb);
        TextView collectView = findViewById(R.id.tv_collect);
        LinearLayout timeToTaoBao = findViewById(R.id.ll_time_to_tb);

        timeToTaoBao.setOnClickListener(this::onTimeToTaoBaoClick);
        collectView.setOnClickListener(this::collectBpList);
        toTaoBaoLayout.setOnClickListener(this::openTaoBaoApp);
        videoView.setOnClickListener(this::openVideoPlayer);
        cleanView.setOnClickListener(this::clearBpRows);
        copyView.setOnClickListener(this::copyBpUri);
        bpTitleView.setOnClickListener(this::buildBpUri);

        TextView addBtn = findViewById(R.id.tv_add);
        addBtn.setOnClickListener(this::onAddButtonClick);
        // The screen starts with one empty link row.
        addBpRow(null, null);

    }

    @Override
    public void initParam() {
        super.initParam();
    }


    private void onTimeToTaoBaoClick(View view) {
        // Both values default to 0, so with nothing saved the condition is true and the delay
        // dialog opens directly; the rate prompt needs sp_ver saved as 1 and ver_app_market not 1.
        int appMarket = PreferenceHelper.getInstance().getInt("ver_app_market", 0);
        int appVer = PreferenceHelper.getInstance().getInt("sp_ver", 0);
        // The rating prompt is only shown when not yet rated and the flag is set
        if (appMarket == 1 || appVer != 1) {
            showDelayDialog();
        } else {
            showRateDialog();
        }
    }

    private void collectBpList(View view) {
        if (currentBpBean != null) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            String jsonString = PreferenceHelper.getInstance().getString("collect_bp_list");
            Log.d("jsonString", "jsonString= " + jsonString);
            if (TextUtils.isEmpty(jsonString)) {
                collectBpList.clear();
            } else {
                collectBpList = gson.fromJson(jsonString, new CollectBpListTypeToken().getType());
            }
            // The newest entry goes first; nothing checks for duplicates, so each click adds
            // another copy of the same bean.
            collectBpList.add(0, currentBpBean);
            String json = gson.toJson(collectBpList);
            PreferenceHelper.getInstance().putString("collect_bp_list", json);
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the Taobao welcome screen by explicit class name, then 5 ms later sends the link to
     * the same package. The link text is read before the delay, so it is the one shown at click
     * time. A launch failure, such as the app not being installed, reaches the catch and shows the
     * install hint.
     */
    private void openTaoBaoApp(View view) {
        String url = bpUriView.getText().toString();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.taobao.taobao");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome");
            startActivity(intent);
            new Handler().postDelayed(() -> openTaoBaoUrl(url), 5);
        } catch (Exception e) {
            Toast.makeText(this, "请检查是否安装淘宝", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Limits the VIEW intent to the Taobao package, so no other app handles the link.
     */
    private void openTaoBaoUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.taobao.taobao");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openVideoPlayer(View view) {
        hideKeyboard();
        Intent intent = new Intent(TaoBaoActivity.this, VideoPlayerActivity.class);
        startActivity(intent);
    }

    /**
     * Leaves exactly one blank row and hides the result area.
     */
    private void clearBpRows(View view) {
        bpContainer.removeAllViews();
        addBpRow(null, null);
        bpLayout.setVisibility(View.GONE);
    }

    /**
     * Copies whatever text the result view holds, even when the result area is hidden.
     */
    private void copyBpUri(View view) {
        String copyText = bpUriView.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copyText);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("复制成功");
    }


    /**
     * Example: a row whose link has id=123 and skuId=456 with quantity 2, then a row with id=789,
     * no skuId and an empty quantity, give the base followed by 123_2_456,789_1_0. The title
     * becomes 2件商品链接.
     */
    private void buildBpUri(View view) {
        hideKeyboard();
        bpLayout.setVisibility(View.GONE);
        int count = bpContainer.getChildCount();
        // Kept as the message when no row has a link; it is replaced once any non-empty link lacks
        // an id.
        String errorText = "请输入淘宝网页版商品链接";
        uriList.clear();
        currentBpBean = null;
        String baseBp = "https://h5.m.taobao.com/cart/order.html?buyParam=";
        for (int i = 0; i < count; i++) {
            View rowView = bpContainer.getChildAt(i);
            EditText uriInput = rowView.findViewById(R.id.edit_uri);
            EditText numInput = rowView.findViewById(R.id.edit_num);

            String uriString = uriInput.getText().toString();
            String numValue = numInput.getText().toString();
            // An empty quantity becomes 1 and is written back into the field. This also happens
            // for rows whose link is empty.
            if (TextUtils.isEmpty(numValue)) {
                numValue = "1";
                numInput.setText(numValue);
            }
            // Rows with an empty link are skipped without an error.
            if (!TextUtils.isEmpty(uriString)) {
                Uri uri = Uri.parse(uriString);
                String itemId = uri.getQueryParameter("id");
                String skuId = uri.getQueryParameter("skuId");

                if (TextUtils.isEmpty(itemId)) {
                    errorText = "商品链接不正确";
                } else {
                    // The comma goes before every accepted item except the first; it is keyed on
                    // uriList, so rejected rows do not shift it. A missing skuId is written as 0.
                    if (!uriList.isEmpty()) {
                        itemId = "," + itemId;
                    }
                    // Each item is appended as id_num_skuId
                    baseBp += itemId + "_" + numValue + "_" + (skuId == null ? "0" : skuId);

                    UriListBean bean = new UriListBean(uriString, numValue);
                    uriList.add(bean);
                    Log.d("edituri", baseBp);
                }
            }
        }
        // Any accepted row counts as success, even if other rows had bad links; those rows are
        // left out of the link.
        if (uriList.size() > 0) {
            bpLayout.setVisibility(View.VISIBLE);
            bpUriView.setText(baseBp);
            currentBpBean = new CollectBpListBean();
            currentBpBean.setTitle(uriList.size() + "件商品链接");
            long timeMillis = System.currentTimeMillis();
            // The time is formatted with the device's default locale and time zone.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis));
            currentBpBean.setTime("时间：" + time);
            currentBpBean.setUri_list(uriList);
        } else {
            Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
        }

    }

    private void onAddButtonClick(View view) {
        hideKeyboard();
        addBpRow(null, null);
    }

    /**
     * The positive button opens the store page only when an app can resolve the market intent. It
     * still saves ver_app_market as 1, so later clicks on the timed button go straight to the
     * delay dialog. The negative button opens the delay dialog without saving anything, so the
     * prompt comes back next time.
     */
    public final void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("评价免费用");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("跳转应用市场五星好评和写使用评价，免费开启定时跳下单页功能");
        builder.setPositiveButton("跳转评价",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    PreferenceHelper.getInstance().putInt("ver_app_market", 1);
                }
            });
        builder.setNegativeButton("放弃机会",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showDelayDialog();
                }
            });
        builder.create().show();
    }

    /**
     * Null or empty arguments leave the fields blank. Each row's delete handler captures its own
     * rowView, so it removes that row only.
     */
    public void addBpRow(String uriValue, String numValue) {
        View rowView = getLayoutInflater().inflate(R.layout.view_bp, null);
        ImageView deleteButton = rowView.findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener((view) -> removeBpView(rowView, view));
        EditText uriInput = rowView.findViewById(R.id.edit_uri);
        if (!TextUtils.isEmpty(uriValue)) {
            uriInput.setText(uriValue);
        }
        EditText numInput = rowView.findViewById(R.id.edit_num);
        if (!TextUtils.isEmpty(numValue)) {
            numInput.setText(numValue);
        }
        bpContainer.addView(rowView);
    }

    /**
     * Removing the last row leaves the container empty; buildBpUri then shows the default error
     * until a row is added again.
     */
    private void removeBpView(View viewRow, View view) {
        bpContainer.removeView(viewRow);
    }

    /**
     * Request code 3 must match the check in onActivityResult.
     */
    @Override
    public void onRightTextClick(View button) {
        Intent intent = new Intent(TaoBaoActivity.this, CollectBpActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void initTitle(TextView tvTitle) {
        tvTitle.setText("单链/多链");
    }

    @Override
    public void initRightText(TextView rightText) {
        rightText.setText("收藏列表");
    }

    /**
     * Expects a Serializable extra named collect_bean. The rows are rebuilt in the saved order,
     * and performClick runs buildBpUri at once. That replaces currentBpBean with a fresh bean
     * carrying the current time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            CollectBpListBean dataBean = (CollectBpListBean) data.getSerializableExtra("collect_bean");
            if (dataBean != null) {
                bpContainer.removeAllViews();
                bpLayout.setVisibility(View.GONE);

                for (int i = 0; i < dataBean.getUri_list().size(); i++) {
                    addBpRow(dataBean.getUri_list().get(i).getUri(), dataBean.getUri_list().get(i).getNum());
                }
                bpTitleView.performClick();
            }

        }
        Log.d("RESULT_OK", "resultCode = " + resultCode);
    }

    /**
     * Any earlier ad is torn down before a new one is built. The ad is shown only from
     * onRenderSuccess, after loadAD finishes, not when this method returns.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (interstitialAd == null) {
            interstitialAd =
                new UnifiedInterstitialAD(this, "YOUR_INTERSTITIAL_AD_POS_ID", new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        Log.d("adlog", "onADReceive");
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onRenderSuccess() {
                        // Showing waits for render success; a render failure or an onNoAD error
                        // only logs.
                        Log.d("adlog", "onRenderSuccess=" + interstitialAd.isValid());
                        interstitialAd.show();
                    }

                    @Override
                    public void onRenderFail() {
                        Log.d("adlog", "onRenderFail");
                    }

                    @Override
                    public void onADExposure() {
                        Log.d("adlog", "onADExposure");
                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADClosed() {
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADOpened() {
                        Log.d("adlog", "onADOpened");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        String msg = adError.getErrorMsg();
                        int code = adError.getErrorCode();
                        Log.d("adlog", "adError=" + msg + code);
                    }
                });
        }

        VideoOption.Builder videoBuilder = new VideoOption.Builder();
        videoBuilder.setAutoPlayPolicy(1).setAutoPlayMuted(true)
            .setDetailPageMuted(false);

        VideoOption option = videoBuilder.build();
        // Video plays automatically and muted, while the detail page keeps sound.
        interstitialAd.setVideoOption(option); //  视频相关设置，传递给广告:
        interstitialAd.loadAD();
    }

    /**
     * Static route into the delay dialog, with the same empty-link check.
     */
    public static void showDelayDialogOf(TaoBaoActivity activity) {
        activity.showDelayDialog();
    }

    /**
     * Returns null until loadInterstitialAd has run.
     */
    public static UnifiedInterstitialAD getInterstitialAd(TaoBaoActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm =
            (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The result text is empty until the first successful build, so the dialog cannot open without
     * a link. The tag "bp" is used on every show.
     */
    public final void showDelayDialog() {
        String uriText = bpUriView.getText().toString();
        if(TextUtils.isEmpty(uriText)) {
            Toast.makeText(this, "请先生成有效BP链接", Toast.LENGTH_SHORT).show();
            return;
        }

        if (delayDialog == null) {
            delayDialog = new DelayTaoBaoDialog();
        }
        delayDialog.setUrl(uriText);
        delayDialog.show(this.getSupportFragmentManager(), "bp");
    }



}
