/*
 * Robolectric test that gives the package a debug signature, starts SplashActivity from the
 * launcher intent, and prints the visible text of the window and of every dialog shown. It then
 * checks that the signature dialog's texts are present and that a back press leaves the dialog
 * open.
 */
package com.custom.zktimehelp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.custom.zktimehelp.ui.activity.SplashActivity;

import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher intent and prints what the screen shows (the README's start
 * command). A build here is not signed with the app's key, so the splash ends in its signature
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEndsInSignatureDialog() throws Exception {
        // The package is signed with a debug certificate, as a build made here is.
        Certificate cert = CertificateFactory.getInstance("X509")
                .generateCertificate(getClass().getResourceAsStream("/debug-cert.pem"));
        // Changes the package info that the app reads, so the signature check sees the debug
        // certificate.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.custom.zktimehelp").signatures =
                new Signature[] {new Signature(cert.getEncoded())};
        // Uses the launcher intent rather than an explicit one, so the test depends on the
        // manifest declaring SplashActivity as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.custom.zktimehelp");
        // setup() drives the activity through create, start and resume, and makes it visible.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs the tasks posted to the main looper, so work the splash posts finishes before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder("Window:");
        texts(splash.getWindow().getDecorView(), screen);
        // Covers every dialog shown in this test, not just the newest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            screen.append("\nDialog:");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        System.out.println(screen);
        assertTrue(screen.toString(), screen.toString().contains("签名校验错误"));
        assertTrue(screen.toString().contains("跳转下载") && screen.toString().contains("退出"));
        Dialog signature = ShadowDialog.getLatestDialog();
        // A back press must not dismiss the signature dialog; the assertion after the idle checks
        // that it is still showing.
        signature.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signature.isShowing());
    }

    /**
     * Walks the views depth first and appends the text of each TextView with non-empty text.
     */
    static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden text never
        // appears in the dump.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
