/*
 * Shows and hides the soft keyboard for an EditText and reports keyboard visibility, inferred from
 * layout changes of a root view. The InputMethodManager is fetched lazily and cached by the
 * synchronized show and hide methods. orientation is recorded at construction and updated by the
 * layout listener, so that the relayout caused by a rotation is not mistaken for the keyboard
 * opening or closing.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import util.DensityUtils;

/**
 * 键盘助手类，处理键盘展示、隐藏以及键盘状态变化回调。
 *
 */
public class SoftKeyboardHelper {

    public static final String TAG = "SoftKeyboard";
    public final Context context;
    public InputMethodManager inputMethodManager;
    public int orientation;

    public interface KeyboardListener {
        void onKeyboardShown(int code);

        void onKeyboardHidden(int code);
    }

    public SoftKeyboardHelper(Context context) {
        this.context = context;
        if (isPortrait()) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * hideSoftInputFromWindow works through the edit's window token, so the view must be attached
     * to a window for the hide to reach it.
     */
    public synchronized void hideKeyboard(EditText edit) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (edit != null) {
            inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * 判断当前屏幕是否为纵向。
     *
     * @return true 表示纵向。
     */
    public boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 注册键盘状态监听。
     *
     * @param view     根视图。
     * @param listener 回调实例。
     */
    public void setKeyboardListener(final View view, final KeyboardListener listener) {
        if (listener == null || view == null) {
            return;
        }
        // The listener stays on the view; each call adds another one, and nothing here removes it.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int screenHeight = DensityUtils.getScreenHeight(context);
                int currentOrientation;
                if (isPortrait()) {
                    currentOrientation = Configuration.ORIENTATION_PORTRAIT;
                } else {
                    currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
                }
                // 屏幕方向变化引起的布局变化不视为键盘变化
                if (orientation != currentOrientation) {
                    orientation = currentOrientation;
                    return;
                }

                // The keyboard counts as shown or hidden only when the view's bottom moves by more
                // than a third of the screen height. With a 1920-pixel screen the threshold is
                // 640: a bottom going from 1800 to 1000 (800 less) reports shown, going back
                // reports hidden, and a 300-pixel change reports nothing. A zero bottom, as before
                // the first layout, is ignored, and the code passed to the listener is always 0.
                int threshold = screenHeight / 3;
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > threshold) {
                    listener.onKeyboardShown(0);
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > threshold) {
                    listener.onKeyboardHidden(0);
                }
            }
        });
    }

    /**
     * The manager is created the same way as in hideKeyboard, and the synchronized modifier keeps
     * the two from creating it twice at once.
     */
    public synchronized void showKeyboard(EditText edit) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.showSoftInput(edit, 0);
    }
}
