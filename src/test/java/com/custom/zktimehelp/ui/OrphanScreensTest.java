/*
 * Covers screens that no tab opens: the quotation pager fed by a local BackendServer, a countdown
 * screen, a static info page and a privacy dialog. openQuotation starts the server, points the
 * zk.api.base property at its port and reinitialises NetWorkManager before adding the fragment;
 * stopServer undoes both after each test. Replies come back on other threads, so waitFor polls
 * with real sleeps and looper idles. row forces a RecyclerView to lay out so that its holders
 * exist.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.FragmentHangBinding;
import com.custom.zktimehelp.databinding.ItemHangBaoBinding;
import com.custom.zktimehelp.databinding.ItemHangbaoListItemBinding;
import com.custom.zktimehelp.ui.activity.JingDongPlusActivity;
import com.custom.zktimehelp.ui.adapter.BaseViewHolder;
import com.custom.zktimehelp.ui.dialog.UsePrivaceDialog;
import com.custom.zktimehelp.ui.fragment.HangBaoListFragment;
import com.custom.zktimehelp.ui.fragment.HangFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import me.goldze.mvvmhabit.http.NetWorkManager;

@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // Cleared so that the address of this test's server does not carry into later tests.
        System.clearProperty("zk.api.base");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 150 times at 50 ms, about 7.5 s, sleeping real time for the network thread
        // and moving the looper on for callbacks; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private FragmentHangBinding openQuotation(String dataFile) throws Exception {
        // A port of 0 is passed, and the real port is read back with getPort to build the base
        // URL.
        server = new BackendServer(0, dataFile);
        server.start();
        System.setProperty("zk.api.base", "http://localhost:" + server.getPort() + "/");
        // init comes after the property is set, so that it picks up this server's address.
        NetWorkManager.getInstance().init();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HangFragment fragment = new HangFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.dataBinding;
    }

    @SuppressWarnings("unchecked")
    private static <B> B row(RecyclerView list, int position) {
        // Measuring at 1080 wide and up to 4000 high and then laying out makes the list bind
        // holders; without this step, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The holder is cast to BaseViewHolder, and its binding to whatever type the caller
        // expects.
        return (B) ((BaseViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals the given string.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void quotationPagerShowsTheServersTabsAndPrices() throws Exception {
        FragmentHangBinding binding = openQuotation("stubs/backend/backend.json");
        // The stub data gives two tabs; the first page shows the update time and a 手机 group whose
        // first item rises by 200 and whose second falls by 100.
        waitFor(() -> binding.tablayout.getTabCount() == 2);
        assertEquals("数码", binding.tablayout.getTabAt(0).getText().toString());
        assertEquals("食品", binding.tablayout.getTabAt(1).getText().toString());

        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) binding.hangViewpager.getAdapter();
        HangBaoListFragment page = (HangBaoListFragment) pages.getItem(0);
        // Each page loads its own data, so the test waits until the page's binding exists and its
        // list has an adapter.
        waitFor(() -> page.dataBinding != null && page.dataBinding.recyclerView.getAdapter() != null);
        assertEquals("2024-01-01 10:00", page.dataBinding.tvText.getText().toString());
        // Each group row holds its own nested RecyclerView of items, which row lays out in the
        // same way.
        ItemHangBaoBinding group = row(page.dataBinding.recyclerView, 0);
        assertEquals("手机", group.tvTitle.getText().toString());
        ItemHangbaoListItemBinding rising = row(group.recyclerView, 0);
        assertEquals("旗舰机", rising.tvTitle.getText().toString());
        assertEquals("5999", rising.tvNum.getText().toString());
        assertEquals("+200", rising.tvFloat.getText().toString());
        ItemHangbaoListItemBinding falling = row(group.recyclerView, 1);
        assertEquals("1999", falling.tvNum.getText().toString());
        assertEquals("-100", falling.tvFloat.getText().toString());
        // A falling price keeps its change text visible.
        assertEquals(View.VISIBLE, falling.tvFloat.getVisibility());

        HangBaoListFragment food = (HangBaoListFragment) pages.getItem(1);
        waitFor(() -> food.dataBinding != null && food.dataBinding.recyclerView.getAdapter() != null);
        assertEquals("茶叶", this.<ItemHangBaoBinding>row(food.dataBinding.recyclerView, 0).tvTitle.getText().toString());
    }

    @Test
    public void quotationPagerComesBackWithItsPagesAfterItsViewIsRebuilt() throws Exception {
        // The fragment is recovered from its binding's root view.
        HangFragment fragment = (HangFragment) FragmentManager.findFragment(openQuotation("stubs/backend/backend.json").getRoot());
        waitFor(() -> fragment.dataBinding.tablayout.getTabCount() == 2);
        FragmentManager manager = fragment.getParentFragmentManager();
        // Replacing it with a blank fragment on the back stack destroys HangFragment's view but
        // keeps the fragment; popping rebuilds the view, and the pager must then show its pages
        // and item text again.
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        manager.popBackStackImmediate();
        waitFor(() -> fragment.dataBinding.tablayout.getTabCount() == 2 && showsText(fragment.dataBinding.hangViewpager, "旗舰机"));
    }

    @Test
    public void quotationPagerStaysEmptyWithoutTabs() throws Exception {
        File data = File.createTempFile("backend", ".json");
        data.deleteOnExit();
        // The data file holds an empty JSON object, so there are no tabs to show.
        Files.write(data.toPath(), "{}".getBytes());
        FragmentHangBinding binding = openQuotation(data.getPath());
        // A fixed wait is used because there is nothing to poll for: the pager is expected to stay
        // without an adapter.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(binding.hangViewpager.getAdapter());
        assertEquals(0, binding.tablayout.getTabCount());
    }

    @Test
    public void testScreenCountsDownToTheNextHalfHourAndStopsWhenClosed() throws Exception {
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        TextView time = screen.get().findViewById(R.id.mytime);
        waitFor(() -> time.getText().length() > 0);
        // The countdown must read a remaining time of at most half an hour: 00:00:00 to 00:29:59,
        // or exactly 00:30:00.
        assertTrue(time.getText().toString(), time.getText().toString().matches("倒计时：00:([0-2]\\d:\\d\\d|30:00)"));
        screen.destroy();
        // Destroying the screen must end its TimerThread; the wait checks every live thread until
        // none is of that type.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof TestActivity.TimerThread));
    }

    @Test
    public void jingDongPlusScreenShowsItsPage() {
        JingDongPlusActivity activity = Robolectric.buildActivity(JingDongPlusActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // Both expected texts must appear somewhere under the content view.
        assertTrue(showsText(content, "JD-PLUS综合分查询"));
        assertTrue(showsText(content, "在京东App的“我的”页面可查看PLUS综合分"));
    }

    @Test
    public void usePrivaceDialogShowsItsText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UsePrivaceDialog dialog = new UsePrivaceDialog();
        // show commits its transaction asynchronously, so the looper is idled before the binding
        // and dialog are checked.
        dialog.show(activity.getSupportFragmentManager(), "UsePrivace");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog.binding);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(activity.getString(R.string.privace_str), dialog.binding.contentView.getText().toString());
    }
}
