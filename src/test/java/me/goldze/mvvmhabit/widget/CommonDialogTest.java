/*
 * Robolectric tests of CommonDialog shown through CommonDialog.create in a real AppCompatActivity.
 * Each test drains the main looper after creating the dialog and again after clicking confirm, so
 * that queued work has run before the state is read.
 */
package me.goldze.mvvmhabit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The framework's common dialog built through its Builder, which no screen of the app uses yet. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void builtWithoutAutoDismissStaysOnConfirm() {
        // AppCompatActivity is needed because create takes a support FragmentManager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonDialog dialog = CommonDialog.create(activity.getSupportFragmentManager(),
                new CommonDialog.Builder().content("内容").autoDismiss(false));
        // Runs whatever create posted to the main thread before tvConfirm is touched.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmClosesOnceAndTellsTheListenerOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-element array so the lambda can count dismiss calls.
        int[] dismissed = {0};
        CommonDialog dialog = CommonDialog.create(activity.getSupportFragmentManager(),
                new CommonDialog.Builder().content("内容").dismissListener(d -> dismissed[0]++));
        shadowOf(Looper.getMainLooper()).idle();
        dialog.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Exactly 1: a confirm click must not call the dismiss listener twice.
        assertEquals(1, dismissed[0]);
    }
}
