/*
 * Robolectric tests of the update dialog on MainActivity. The update version and forced flag go
 * into preferences before the screen is built, and the tests check when the dialog appears, how a
 * forced update locks it, that it survives recreation, and, against a local HTTP server, that
 * downloading shows progress and ends in an install intent.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.custom.zktimehelp.ui.dialog.AppUpdateDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * Runs everything posted to the main looper, including progress updates sent from the download
     * thread.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen with the config values the splash stores; the app's own version code is 1. */
    private MainActivity openMain(String updateVersionCode, String updateForced) {
        // Written before the activity is built, because the screen reads these values while it is
        // created.
        PreferenceHelper.getInstance().putString("updateVersionCode", updateVersionCode);
        PreferenceHelper.getInstance().putString("updateForced", updateForced);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static AppUpdateDialog dialogOf(MainActivity activity) {
        return (AppUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void higherVersionDownloadsWithProgressAndInstalls() throws Exception {
        byte[] apk = new byte[50000];
        // Port 0 lets the OS choose a free port, and the loopback address keeps the server local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Serves 50000 zero bytes with a fixed length at the path the test expects for version 2.
        server.createContext("/2.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        // Points downloads at the local server; cleared in finally so other tests do not see it.
        System.setProperty("zk.update.base", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            MainActivity activity = openMain("2", "0");
            AppUpdateDialog dialog = dialogOf(activity);
            assertEquals("发现新版本v2", dialog.binding.tvCode.getText().toString());
            assertEquals(View.VISIBLE, dialog.binding.btnCancel.getVisibility());
            dialog.binding.btnUpdate.performClick();
            // Polls for up to 100 × 50 ms = 5 s, idling between rounds so the dialog's main-thread
            // callbacks run and can set apkFile.
            for (int i = 0; i < 100 && dialog.apkFile == null; i++) {
                Thread.sleep(50);
                idle();
            }
            // The saved file must have exactly the served size.
            assertEquals(apk.length, dialog.apkFile.length());
            assertEquals(100, dialog.binding.progress.getProgress());
            assertEquals("100%", dialog.binding.tvProgress.getText().toString());
            assertEquals("安装", dialog.binding.btnUpdate.getText().toString());
            // The second click on the same button installs: it should start an APK view intent
            // whose content URI comes from the app's FileProvider.
            dialog.binding.btnUpdate.performClick();
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString().startsWith("content://com.custom.zktimehelp.fileProvider/"));
        } finally {
            // Runs even if an assertion fails, so no server or property is left for later tests.
            server.stop(0);
            System.clearProperty("zk.update.base");
        }
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        AppUpdateDialog dialog = dialogOf(openMain("2", "1"));
        assertEquals(View.GONE, dialog.binding.btnCancel.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.tvHint.getVisibility());
        // A back press on a forced update must leave the dialog open.
        dialog.getDialog().onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void forcedUpdateDialogComesBackWhenTheScreenIsRecreated() {
        PreferenceHelper.getInstance().putString("updateVersionCode", "2");
        PreferenceHelper.getInstance().putString("updateForced", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Recreating rebuilds the activity, and its fragments are restored from saved state.
        controller.recreate();
        idle();
        int shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppUpdateDialog) {
                shown++;
                AppUpdateDialog dialog = (AppUpdateDialog) fragment;
                assertEquals("发现新版本v2", dialog.binding.tvCode.getText().toString());
                assertEquals(View.GONE, dialog.binding.btnCancel.getVisibility());
            }
        }
        // Exactly one: the dialog came back, and creating the screen again did not add a second
        // copy beside the restored one.
        assertEquals(1, shown);
    }

    @Test
    public void noDialogWhenNotNewer() {
        // Version "1" equals the app's own version code, so no dialog is shown even with the
        // forced flag set.
        assertNull(dialogOf(openMain("1", "1")));
    }
}
