/*
 * Robolectric tests for the settings tab. Each test hosts SettingFragment in a bare
 * AppCompatActivity through open(), clicks views from its data binding, and checks the Intent
 * started, the dialog added or the text shown. click() drains the main looper and then pops the
 * next started activity, so each assertion sees only what that one click launched. Web and API
 * base URLs come from the zk.web.base and zk.api.base system properties, which tests set before
 * opening the tab and clear afterwards. openWithConfig serves a JSON file from a local
 * BackendServer and waits for the fetched QQ code to appear.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogAdStrategyBindingImpl;
import com.custom.zktimehelp.databinding.FragmentSettingBindingImpl;
import com.custom.zktimehelp.ui.activity.BaseWebActivity;
import com.custom.zktimehelp.ui.activity.PrivacySettingActivity;
import com.custom.zktimehelp.ui.activity.VersionSettingActivity;
import com.custom.zktimehelp.ui.dialog.AdStrategyDialog;
import com.custom.zktimehelp.ui.dialog.GoPraiseDialog;
import com.custom.zktimehelp.ui.fragment.SettingFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import me.goldze.mvvmhabit.http.NetWorkManager;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {
    /**
     * Set by every open() call; click() and the assertions use whichever activity and fragment
     * were opened last.
     */
    private AppCompatActivity activity;
    private SettingFragment fragment;

    /**
     * Runs every task queued on the main looper, so posted work such as fragment transactions,
     * click handlers and network callbacks has finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh activity on each call, and commitNow attaches the fragment synchronously. The
     * result is cast to the generated Impl class so that fields such as mboundView-style views and
     * the item views can be reached directly.
     */
    private FragmentSettingBindingImpl open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new SettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return (FragmentSettingBindingImpl) fragment.binding;
    }

    /**
     * Returns null when the click started no activity, which lets tests tell a dialog or no-op
     * apart from navigation.
     */
    private Intent click(View view) {
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsPageDialogOrIntent() {
        // Set before the tab opens and cleared at the end; each expected URL below is this base
        // followed by a page path.
        System.setProperty("zk.web.base", "http://localhost:1/");
        FragmentSettingBindingImpl binding = open();
        assertEquals("http://localhost:1/question.html?type=1", click(binding.questionText).getStringExtra("url"));
        assertEquals("http://localhost:1/agreement.html", click(binding.line2Text).getStringExtra("url"));
        assertEquals("http://localhost:1/privacy.html", click(binding.line1Text).getStringExtra("url"));
        assertEquals(PrivacySettingActivity.class.getName(), click(binding.adStrategyTitle).getComponent().getClassName());
        assertEquals(VersionSettingActivity.class.getName(), click(binding.versionText).getComponent().getClassName());
        assertEquals("market://details?id=com.scjl.littlemasteralbum", click(binding.privacyLayout).getDataString());
        assertTrue(click(binding.qqLayout).getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));
        // This item shows a dialog instead of starting an activity, so the check is a lookup in
        // the fragment's child manager under the tag "AdStrategy".
        click(binding.adStrategyLayout);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("AdStrategy"));
        // "1.0" is the same version name the version page shows behind its prefix in
        // versionPageShowsTheVersionName.
        assertEquals("1.0", binding.displayTextView.getText().toString());
        System.clearProperty("zk.web.base");
    }

    @Test
    public void adStrategyDialogOpensAgainAfterAChoice() {
        FragmentSettingBindingImpl binding = open();
        click(binding.adStrategyLayout);
        // A second click while the dialog is already up must still leave one showing instance
        // under the tag.
        click(binding.adStrategyLayout);
        AdStrategyDialog dialog = (AdStrategyDialog) fragment.getChildFragmentManager().findFragmentByTag("AdStrategy");
        assertTrue(dialog.isShowing());
        // A one-element array, so the lambda can increment a counter captured from the enclosing
        // method.
        int[] dismissed = {0};
        // Each pass reopens the dialog, puts a counting listener on it, then clicks mboundView1 in
        // the dialog's binding. Two dismissals mean a choice closes the dialog and it can be shown
        // and chosen from again.
        for (int i = 0; i < 2; i++) {
            click(binding.adStrategyLayout);
            dialog.setOnDismissListener(d -> dismissed[0]++);
            click(((DialogAdStrategyBindingImpl) dialog.binding).mboundView1);
        }
        assertEquals(2, dismissed[0]);
    }

    @Test
    public void qqCodeComesFromTheConfig() throws Exception {
        // The path is resolved against the test's working directory.
        FragmentSettingBindingImpl binding = openWithConfig("stubs/backend/backend.json");
        assertEquals("123456789", binding.qqCodeText.getText().toString());
        assertTrue(click(binding.qqLayout).getDataString().contains("groupkey"));
    }

    @Test
    public void aRateEndingWithTheSeparatorStillShowsTheQqCode() throws Exception {
        // The rate value is the code followed by the "|" separator with nothing after it. The code
        // before the separator must still fill qqCodeText, and rateText must become the empty
        // string.
        File data = File.createTempFile("backend", ".json");
        Files.write(data.toPath(), "{\"queryZKConfig\":{\"code\":0,\"data\":{\"rate\":\"123456789|\",\"ver\":2}}}".getBytes("UTF-8"));
        FragmentSettingBindingImpl binding = openWithConfig(data.getPath());
        assertEquals("123456789", binding.qqCodeText.getText().toString());
        assertEquals("", fragment.rateText);
    }

    /** Opens the tab against a backend serving the given data file, once the QQ code has come. */
    private FragmentSettingBindingImpl openWithConfig(String dataFile) throws Exception {
        // Port 0 lets the system pick a free port, and getPort() reads it back for the base URL.
        BackendServer server = new BackendServer(0, dataFile);
        server.start();
        System.setProperty("zk.api.base", "http://localhost:" + server.getPort() + "/");
        // Called after the property is set, so a base read during init sees this server.
        NetWorkManager.getInstance().init();
        try {
            FragmentSettingBindingImpl binding = open();
            // Polls up to 100 times at 50 ms, about 5 s in all, draining the looper each time so
            // the response delivered to the main thread gets applied. If the text stays empty it
            // returns anyway and leaves the caller's assertion to fail.
            for (int i = 0; i < 100 && binding.qqCodeText.getText().length() == 0; i++) {
                Thread.sleep(50);
                idle();
            }
            return binding;
        } finally {
            server.stop();
            System.clearProperty("zk.api.base");
        }
    }

    @Test
    public void praiseStoresPressAndChangesTheBanner() {
        FragmentSettingBindingImpl binding = open();
        // The praise dialog is added to the activity's own fragment manager under "praise", not to
        // the fragment's child manager.
        binding.bannerLayout.performClick();
        idle();
        GoPraiseDialog dialog = (GoPraiseDialog) activity.getSupportFragmentManager().findFragmentByTag("praise");
        assertEquals(activity.getString(R.string.go_praise), dialog.binding.content.getText().toString());
        // The go button opens the market page for the app's own package, stores 1 under "press",
        // changes the banner text and dismisses the dialog.
        assertEquals("market://details?id=com.custom.zktimehelp", click(dialog.binding.go).getDataString());
        assertEquals(1, PreferenceHelper.getInstance().getInt("press", -1));
        assertEquals("首页广告已移出", binding.bannerText.getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("praise"));
        // A newly opened tab reads the stored flag, so the changed banner text persists across
        // openings.
        assertEquals("首页广告已移出", open().bannerText.getText().toString());
    }

    @Test
    public void praiseNextOnlyCloses() {
        // Starting from 0 makes the empty banner text below depend only on what the next button
        // does.
        PreferenceHelper.getInstance().putInt("press", 0);
        FragmentSettingBindingImpl binding = open();
        binding.bannerLayout.performClick();
        idle();
        GoPraiseDialog dialog = (GoPraiseDialog) activity.getSupportFragmentManager().findFragmentByTag("praise");
        // Next starts no activity, closes the dialog and leaves both the flag and the banner
        // unchanged.
        assertNull(click(dialog.binding.next));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("praise"));
        assertEquals(0, PreferenceHelper.getInstance().getInt("press", -1));
        assertEquals("", binding.bannerText.getText().toString());
    }

    @Test
    public void webPageLoadsTheServedPage() throws Exception {
        // A JDK HttpServer on loopback with port 0 (any free port) and backlog 0 (system default).
        // It serves fixed bytes under /question.html with an exact content length.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] page = "<html><body>教程</body></html>".getBytes(StandardCharsets.UTF_8);
        server.createContext("/question.html", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        System.setProperty("zk.web.base", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            // The question item's intent carries the page URL as the "url" extra, and the same
            // intent then launches BaseWebActivity.
            Intent intent = click(open().questionText);
            BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
            WebView webView = web.agentWeb.getWebView();
            // The shadow records the URL last passed to loadUrl, which must equal the extra.
            String url = shadowOf(webView).getLastLoadedUrl();
            assertEquals(intent.getStringExtra("url"), url);
            // Robolectric's WebView fetches nothing: the page it was pointed at is read here.
            try (InputStream in = new URL(url).openStream()) {
                assertEquals(page.length, in.readAllBytes().length);
            }
            // The WebView supplied by agentWeb must sit directly inside the layout's webContainer.
            assertEquals(web.binding.webContainer, webView.getParent());
        } finally {
            server.stop(0);
            System.clearProperty("zk.web.base");
        }
    }

    @Test
    public void versionPageShowsTheVersionName() {
        // Launched on its own; the text is a fixed prefix followed by the version name "1.0".
        VersionSettingActivity version = Robolectric.buildActivity(VersionSettingActivity.class).setup().get();
        assertEquals("当前版本：1.0", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
    }
}
