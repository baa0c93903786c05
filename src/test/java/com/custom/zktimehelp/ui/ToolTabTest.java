/*
 * Robolectric tests for the tools tab and the three screens it opens: a QR code generator, an
 * order-link builder with favourites and a timed opener, and a tap-timing trainer. tap() clicks
 * and then drains the main looper so the click's effects are complete before checks run. Tests
 * read app state through public fields of activities, dialogs and view models, and read stored
 * data through PreferenceHelper. Keys such as "collect_bp_list" and "sp_ver" are written first
 * where a screen's behaviour depends on them. openTaoBao fills link rows and generates the order
 * link that the favourites and timed-opener tests build on.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.CollectBpListBean;
import com.custom.zktimehelp.databinding.ActivitySenseErrorBinding;
import com.custom.zktimehelp.databinding.DialogTimePickerBindingImpl;
import com.custom.zktimehelp.databinding.ItemCollectBpBinding;
import com.custom.zktimehelp.databinding.ItemSenseErrorBinding;
import com.custom.zktimehelp.ui.activity.CollectBpActivity;
import com.custom.zktimehelp.ui.activity.QRCodeActivity;
import com.custom.zktimehelp.ui.activity.SenseErrorActivity;
import com.custom.zktimehelp.ui.activity.TaoBaoActivity;
import com.custom.zktimehelp.ui.activity.VideoPlayerActivity;
import com.custom.zktimehelp.ui.adapter.BaseAdapter;
import com.custom.zktimehelp.ui.dialog.DelayTaoBaoDialog;
import com.custom.zktimehelp.ui.dialog.QRCodeDialog;
import com.custom.zktimehelp.ui.dialog.TaoBaoTimePickerDialog;
import com.custom.zktimehelp.ui.fragment.ToolFragment;
import com.custom.zktimehelp.viewmodel.SenseErrorViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import config.SenseConfig;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolTabTest {
    /**
     * Two product links; only the second has a skuId. In the generated link they become "123_2_0"
     * and "456_1_789", that is, id_count_sku, with 0 when no skuId is given.
     */
    private static final String ITEM_1 = "https://item.taobao.com/item.htm?id=123";
    private static final String ITEM_2 = "https://detail.tmall.com/item.htm?id=456&skuId=789";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolFragment fragment = new ToolFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        // Parallel arrays: tile i must start screens[i]. getNextStartedActivity consumes each
        // intent, so every check sees only its own tap.
        View[] tiles = {fragment.binding.erweiRela, fragment.binding.taobaoRela, fragment.binding.rvThree};
        Class<?>[] screens = {QRCodeActivity.class, TaoBaoActivity.class, SenseErrorActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // J16

    @Test
    public void typedTextBecomesAQrCodeThatDecodesBackAndIsSaved() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The input has surrounding spaces and non-ASCII characters, and the decoded text equals
        // the trimmed input. This shows the content is trimmed before encoding and survives as
        // UTF-8.
        activity.binding.codeInput.setText("  https://example.com/?q=二维码  ");
        tap(activity.binding.qrText);
        QRCodeDialog dialog = (QRCodeDialog) activity.getSupportFragmentManager().findFragmentByTag("QR");
        // The image is read back as ARGB ints and decoded with ZXing. The PURE_BARCODE hint tells
        // the reader the bitmap holds only an unrotated code, so it skips locating it.
        Bitmap bitmap = ((BitmapDrawable) dialog.binding.qrCodeImage.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals("https://example.com/?q=二维码", decoded);

        // Grants whatever permission the dialog reports needing, so the save goes ahead;
        // savingWithoutThePermissionAsksFirstAndSavesNothing covers the refusal path.
        shadowOf(activity.getApplication()).grantPermissions(dialog.storagePermission());
        tap(dialog.binding.subtitleText);
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is the prefix followed by the saved file's path, ending in zk_qr_ plus digits
        // and .png. Stripping the prefix gives the path used to check the file is non-empty. The
        // dialog closes after saving.
        assertTrue(toast, toast.startsWith("保存成功:") && toast.matches(".*/zk_qr_\\d+\\.png"));
        assertTrue(new File(toast.substring("保存成功:".length())).length() > 0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("QR"));
    }

    @Test
    public void qrDialogKeepsItsCodeAndSavesAfterTheScreenIsRecreated() {
        // recreate() destroys and rebuilds the activity; the restored dialog found under "QR" must
        // still hold its content "x" and be able to save.
        ActivityController<QRCodeActivity> controller = Robolectric.buildActivity(QRCodeActivity.class).setup();
        controller.get().binding.codeInput.setText("x");
        tap(controller.get().binding.qrText);
        controller.recreate();
        idle();
        QRCodeDialog dialog = (QRCodeDialog) controller.get().getSupportFragmentManager().findFragmentByTag("QR");
        assertEquals("x", dialog.content);
        shadowOf(controller.get().getApplication()).grantPermissions(dialog.storagePermission());
        tap(dialog.binding.subtitleText);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功:"));
    }

    @Test
    public void emptyTextIsRefused() {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Whitespace alone counts as empty after trimming: a toast appears and no dialog is added.
        activity.binding.codeInput.setText("   ");
        tap(activity.binding.qrText);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("QR"));
    }

    @Test
    public void savingWithoutThePermissionAsksFirstAndSavesNothing() {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        activity.binding.codeInput.setText("x");
        tap(activity.binding.qrText);
        QRCodeDialog dialog = (QRCodeDialog) activity.getSupportFragmentManager().findFragmentByTag("QR");
        tap(dialog.binding.subtitleText);
        // Without the permission, an alert explaining the storage permission appears and the QR
        // dialog stays added.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("存储权限"));
        assertTrue(dialog.isAdded());
    }

    // J17

    private static TaoBaoActivity openTaoBao(String... rows) {
        // rows holds pairs of link and count. The first row already exists, so each later pair
        // first taps tv_add to append a row, which is then filled at index i / 2. An odd number of
        // arguments would throw on rows[i + 1]. tv_bp then generates the link.
        TaoBaoActivity activity = Robolectric.buildActivity(TaoBaoActivity.class).setup().get();
        for (int i = 0; i < rows.length; i += 2) {
            if (i > 0) {
                tap(activity.findViewById(R.id.tv_add));
            }
            View row = activity.bpContainer.getChildAt(i / 2);
            ((EditText) row.findViewById(R.id.edit_uri)).setText(rows[i]);
            ((EditText) row.findViewById(R.id.edit_num)).setText(rows[i + 1]);
        }
        tap(activity.findViewById(R.id.tv_bp));
        return activity;
    }

    @Test
    public void twoLinksBecomeTheOrderLinkThatIsCopiedAndCollected() {
        // Clearing the stored favourites keeps the saved JSON down to this test's entry.
        PreferenceHelper.getInstance().putString("collect_bp_list", "");
        TaoBaoActivity activity = openTaoBao(ITEM_1, "2", ITEM_2, "");
        // ITEM_1 with count 2 gives 123_2_0. ITEM_2 with an empty count gives 456_1_789, so an
        // empty count defaults to 1. Items are joined by commas.
        String link = "https://h5.m.taobao.com/cart/order.html?buyParam=123_2_0,456_1_789";
        assertEquals(link, activity.bpUriView.getText().toString());
        assertEquals(View.VISIBLE, activity.bpLayout.getVisibility());

        tap(activity.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Collecting stores JSON titled by the number of items, here 2, along with the raw links.
        tap(activity.findViewById(R.id.tv_collect));
        String json = PreferenceHelper.getInstance().getString("collect_bp_list");
        assertTrue(json, json.contains("\"2件商品链接\"") && json.contains(ITEM_2));
    }

    @Test
    public void anEmptyFirstRowAddsNoCommaBeforeTheFirstItem() {
        // The empty first row is skipped, so the parameter starts directly with the second item.
        TaoBaoActivity activity = openTaoBao("", "1", ITEM_2, "1");
        assertEquals("https://h5.m.taobao.com/cart/order.html?buyParam=456_1_789", activity.bpUriView.getText().toString());
    }

    @Test
    public void aLinkWithoutProductIdIsRefused() {
        // A link without an id parameter produces a toast, and the result layout stays GONE.
        TaoBaoActivity activity = openTaoBao("https://item.taobao.com/item.htm?spm=1", "1");
        assertEquals("商品链接不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.bpLayout.getVisibility());
    }

    @Test
    public void tutorialVideoPlaysTheBundledCourse() {
        TaoBaoActivity activity = Robolectric.buildActivity(TaoBaoActivity.class).setup().get();
        tap(activity.findViewById(R.id.tv_video));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Pins the generated resource id. The expected URI below is built from the id, not the
        // resource name.
        assertEquals(2131755008, R.raw.course);
        assertEquals("android.resource://com.custom.zktimehelp/" + R.raw.course, shadowOf(player.videoView).getVideoURIString());
        // The back button finishes the player.
        tap(player.findViewById(R.id.mBackIV));
        assertTrue(player.isFinishing());
    }

    @Test
    public void favouritesAreRenamedDeletedAndPickedAgain() {
        PreferenceHelper.getInstance().putString("collect_bp_list", "");
        // Saves an ITEM_1 entry, then edits the same row to ITEM_2, regenerates and saves again,
        // so the list holds two entries.
        TaoBaoActivity taobao = openTaoBao(ITEM_1, "1");
        tap(taobao.findViewById(R.id.tv_collect));
        ((EditText) taobao.bpContainer.getChildAt(0).findViewById(R.id.edit_uri)).setText(ITEM_2);
        tap(taobao.findViewById(R.id.tv_bp));
        tap(taobao.findViewById(R.id.tv_collect));

        ArrayList<View> right = new ArrayList<>();
        // The list button is found by its visible text. It starts CollectBpActivity for a result,
        // and that same request intent is used to build the list screen.
        taobao.getWindow().getDecorView().findViewsWithText(right, "收藏列表", View.FIND_VIEWS_WITH_TEXT);
        tap(right.get(0));
        Intent request = shadowOf(taobao).getNextStartedActivityForResult().intent;
        CollectBpActivity list = Robolectric.buildActivity(CollectBpActivity.class, request).setup().get();
        idle();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertEquals(2, recycler.getChildCount());

        // Row 0 is the newest entry (ITEM_2): after row 1 is deleted, the stored JSON keeps ITEM_2
        // and loses ITEM_1.
        ItemCollectBpBinding newest = DataBindingUtil.getBinding(recycler.getChildAt(0));
        tap(newest.tvUpdate);
        // Renaming opens an alert whose view is an EditText; the positive button applies the new
        // title to the row.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("我的收藏");
        tap(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("我的收藏", newest.tvTitle.getText().toString());

        tap(((ItemCollectBpBinding) DataBindingUtil.getBinding(recycler.getChildAt(1))).tvDelete);
        String json = PreferenceHelper.getInstance().getString("collect_bp_list");
        assertTrue(json, json.contains("我的收藏") && json.contains(ITEM_2) && !json.contains(ITEM_1));

        // Picking a row sets RESULT_OK and finishes. Robolectric does not route the result on its
        // own, so receiveResult hands it back and the builder regenerates the link from ITEM_2
        // with count 1.
        tap(recycler.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        shadowOf(taobao).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();
        assertEquals("https://h5.m.taobao.com/cart/order.html?buyParam=456_1_789", taobao.bpUriView.getText().toString());
    }

    @Test
    public void anEmptyStoredFavouritesListOpensAndShowsRowsAppendedLater() {
        // A stored empty array must open without rows, and items appended to the adapter
        // afterwards must bind in order.
        PreferenceHelper.getInstance().putString("collect_bp_list", "[]");
        CollectBpActivity list = Robolectric.buildActivity(CollectBpActivity.class).setup().get();
        idle();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        CollectBpListBean first = new CollectBpListBean();
        first.setTitle("1件商品链接");
        CollectBpListBean second = new CollectBpListBean();
        second.setTitle("2件商品链接");
        ((BaseAdapter<?>) recycler.getAdapter()).appendItems(new ArrayList<>(Arrays.asList(first, second)));
        idle();
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("2件商品链接", ((ItemCollectBpBinding) DataBindingUtil.getBinding(recycler.getChildAt(1))).tvTitle.getText().toString());
    }

    @Test
    public void timedOpenerCountsDownToThePickedTimeAndOpensTheLink() {
        // With sp_ver 0 the timed opener opens directly;
        // timedOpenerAsksForARatingFirstWhenTheFlagIsSet shows that 1 leads to a rating prompt
        // instead.
        PreferenceHelper.getInstance().putInt("sp_ver", 0);
        TaoBaoActivity activity = openTaoBao(ITEM_1, "1");
        // Drops anything started earlier, so the checks at the end see only the opener's launches.
        shadowOf(activity).clearNextStartedActivities();
        tap(activity.findViewById(R.id.ll_time_to_tb));
        DelayTaoBaoDialog dialog = (DelayTaoBaoDialog) activity.getSupportFragmentManager().findFragmentByTag("bp");
        // The dialog is fetched once and checked on each reopen, so cancelling and reopening must
        // show the same instance with the default 150 ms offset.
        for (int opened = 0; opened < 2; opened++) {
            assertEquals("150", dialog.binding.txtAddMs.getText().toString());
            assertEquals("提前150毫秒跳转", dialog.binding.jiaozhunHint.getText().toString());
            tap(dialog.binding.tvCancel);
            tap(activity.findViewById(R.id.ll_time_to_tb));
        }
        tap(dialog.binding.tvTime);
        TaoBaoTimePickerDialog picker = (TaoBaoTimePickerDialog) dialog.getChildFragmentManager().findFragmentByTag("bptimessss");

        // The target is two minutes ahead, rounded down to the minute. The first wheel selects
        // today (0) or tomorrow (1) when adding two minutes crosses midnight, the second wheel the
        // hour and the fourth wheel the minute. targetTime must equal this exact instant, with
        // seconds and milliseconds at zero.
        Calendar now = Calendar.getInstance();
        Calendar target = (Calendar) now.clone();
        target.add(Calendar.MINUTE, 2);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        picker.binding.loopFirst.setCurrentPosition(target.get(Calendar.DATE) == now.get(Calendar.DATE) ? 0 : 1);
        picker.binding.loopSecond.setCurrentPosition(target.get(Calendar.HOUR_OF_DAY));
        picker.binding.loopFourth.setCurrentPosition(target.get(Calendar.MINUTE));
        tap(((DialogTimePickerBindingImpl) picker.binding).confirmView);
        assertEquals(target.getTimeInMillis(), dialog.targetTime);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(target.getTime()), dialog.binding.tvTime.getText().toString());

        tap(dialog.binding.tvDelayToTb);
        // It fires 150 ms (the default offset) before the target.
        long left = target.getTimeInMillis() - 150 - System.currentTimeMillis();
        // Idles the looper to 100 ms before the firing time, for example 119750 ms when left is
        // 119850. The countdown then shows zeros except for milliseconds, and nothing has been
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left - 100));
        assertTrue(dialog.binding.tvDelayToTb.getText().toString().matches("0天0时0分0秒\\d+毫秒"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The timer took its length at the tap, before `left` was read: on a busy machine over 100 ms before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Newest first: the link 5 ms after Taobao's start screen.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.bpUriView.getText().toString(), open.getDataString());
        assertEquals("com.taobao.taobao", open.getPackage());
        assertEquals("com.taobao.tao.welcome.Welcome", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingTaobaoOrALinkItCannotOpenToastsInsteadOfCrashing() {
        PreferenceHelper.getInstance().putInt("sp_ver", 0);
        TaoBaoActivity activity = openTaoBao(ITEM_1, "1");
        tap(activity.findViewById(R.id.ll_time_to_tb));
        DelayTaoBaoDialog dialog = (DelayTaoBaoDialog) activity.getSupportFragmentManager().findFragmentByTag("bp");
        // Makes startActivity throw when no activity resolves. The first tap, with nothing
        // installed, must therefore toast instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(dialog.binding.tvTextOpenTb);
        assertEquals("请检查是否安装淘宝", ShadowToast.getTextOfLatestToast());
        // Taobao is installed, but nothing of it takes the order link.
        ComponentName welcome = new ComponentName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(welcome);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(welcome, filter);
        // The welcome screen now resolves, but the link launch still fails. The short idle lets
        // that delayed second launch run, so two toasts have been shown in all.
        tap(dialog.binding.tvTextOpenTb);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void timedOpenerWithoutALinkOnlyToasts() {
        PreferenceHelper.getInstance().putInt("sp_ver", 0);
        TaoBaoActivity activity = Robolectric.buildActivity(TaoBaoActivity.class).setup().get();
        tap(activity.findViewById(R.id.ll_time_to_tb));
        // With no generated link, a toast appears and no "bp" dialog is added.
        assertEquals("请先生成有效BP链接", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bp"));
    }

    @Test
    public void timedOpenerAsksForARatingFirstWhenTheFlagIsSet() {
        // With sp_ver 1 and no rating recorded, an alert takes the place of the dialog; its
        // positive button stores 1 under "ver_app_market".
        PreferenceHelper.getInstance().putInt("sp_ver", 1);
        PreferenceHelper.getInstance().putInt("ver_app_market", 0);
        TaoBaoActivity activity = openTaoBao(ITEM_1, "1");
        tap(activity.findViewById(R.id.ll_time_to_tb));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bp"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, PreferenceHelper.getInstance().getInt("ver_app_market", 0));
    }

    // J13

    private static SenseErrorViewModel simulate(SenseErrorActivity activity, long... errors) throws Exception {
        // For each value, the first tap starts a run. The timer is then cancelled so currentTime
        // stops moving, and the pause lets a tick already under way finish before currentTime is
        // set error ms before targetTime. The second tap records it: a positive value is an early
        // tap, a negative value a late one.
        SenseErrorViewModel viewModel = activity.viewModel;
        for (long error : errors) {
            tap(activity.dataBinding.tvSubtitle);
            // Stop the simulated clock and let the tap land `error` ms before the target.
            viewModel.timer.cancel();
            Thread.sleep(20);
            viewModel.currentTime = viewModel.targetTime - error;
            tap(activity.dataBinding.tvSubtitle);
        }
        return viewModel;
    }

    @Test
    public void trainerRecordsTapsComputesTheResultAndStoresIt() throws Exception {
        SenseErrorActivity activity = Robolectric.buildActivity(SenseErrorActivity.class).setup().get();
        idle();
        SenseErrorViewModel viewModel = simulate(activity, 30, -20, 10, 40, 600);
        ActivitySenseErrorBinding binding = activity.dataBinding;
        // Records are newest first: index 0 holds 600 (the last tap) and index 3 holds -20 (the
        // second).
        assertEquals(5, viewModel.records.size());
        assertEquals("快了600毫秒", viewModel.records.get(0).getTitle());
        assertEquals("慢了20毫秒", viewModel.records.get(3).getTitle());
        // 600 is dropped as an outlier; the rest average to (30 - 20 + 10 + 40) / 4.
        assertEquals("15毫秒", binding.avageText.getText().toString());

        // The header applies the result, storing 15 under "senseNum" and in SenseConfig.
        tap(binding.tvHeader);
        assertEquals(15L, PreferenceHelper.getInstance().getLong("senseNum", 0));
        assertEquals(15L, SenseConfig.getSenseNum());
    }

    @Test
    public void aWindowThatReachesTheLastValueCountsItsOwnEnd() throws Exception {
        SenseErrorActivity activity = Robolectric.buildActivity(SenseErrorActivity.class).setup().get();
        idle();
        // Sorted, the values are -400, -250, 200, 210 and 220. The expected 210 is the mean of
        // 200, 210 and 220, the run at the sorted end, with -400 and -250 left out.
        simulate(activity, -400, -250, 200, 210, 220);
        assertEquals("210毫秒", activity.dataBinding.avageText.getText().toString());
    }

    @Test
    public void leavingTheTrainerMidRunStopsItsClock() throws Exception {
        ActivityController<SenseErrorActivity> screen = Robolectric.buildActivity(SenseErrorActivity.class).setup();
        idle();
        tap(screen.get().dataBinding.tvSubtitle);
        SenseErrorViewModel viewModel = screen.get().viewModel;
        // Destroying mid-run must stop the clock. After a short settle, two readings 100 ms apart
        // have to match.
        screen.pause().stop().destroy();
        Thread.sleep(30);
        long stopped = viewModel.currentTime;
        Thread.sleep(100);
        assertEquals(stopped, viewModel.currentTime);
    }

    @Test
    public void fewerThanFiveRecordsGiveNoResultAndNothingIsApplied() throws Exception {
        // The preset 7 shows that a refused apply leaves the stored value untouched.
        PreferenceHelper.getInstance().putLong("senseNum", 7L);
        SenseErrorActivity activity = Robolectric.buildActivity(SenseErrorActivity.class).setup().get();
        idle();
        SenseErrorViewModel viewModel = simulate(activity, 30, 20, 10, 40, 50);
        // All five values lie close together and average (30 + 20 + 10 + 40 + 50) / 5 = 30.
        assertEquals("30毫秒", activity.dataBinding.avageText.getText().toString());

        RecyclerView recycler = activity.dataBinding.recyclerView;
        // Removing one row leaves four records, too few for a result. The text falls back to the
        // no-data label, and applying only toasts.
        tap(((ItemSenseErrorBinding) DataBindingUtil.getBinding(recycler.getChildAt(0))).removeButton);
        assertEquals(4, viewModel.records.size());
        assertEquals("无", activity.dataBinding.avageText.getText().toString());
        tap(activity.dataBinding.tvHeader);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(7L, PreferenceHelper.getInstance().getLong("senseNum", 0));
    }
}
