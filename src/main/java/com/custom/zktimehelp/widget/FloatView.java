/*
 * Shows a time reading in a floating overlay window, added through WindowManager, as either a
 * compact text strip (minLayout) or a larger dial (maxLayout). Callers first call setLayout, which
 * inflates the view, binds its children and installs the touch listener, and then call
 * showFloatView, which restores width, scale and position from PreferenceHelper and adds the
 * window. One finger drags the window and two fingers pinch-resize it. Crossing width thresholds
 * switches between text and dial mode, and a text strip whose y is above statusBarHeight in
 * portrait takes a smaller "status-bar mode" style. Window geometry lives in the static
 * layoutParams, and widths measured after layout are written back to preferences ("sWidth",
 * "sStatusWidth", "width", "scale", "touchX", "touchY") for the next show. Two hint popups, one
 * for pinching and one for moving, are closed by Timers and appear only while their stored
 * counters are below 3.
 */
package com.custom.zktimehelp.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;

import java.util.Timer;
import java.util.TimerTask;

import util.PreferenceHelper;
import util.DensityUtils;

/**
 * 全局悬浮窗
 */
public class FloatView extends View {

    public static final String TAG = "FloatWindow";
    /**
     * Each pinch ACTION_MOVE changes scale by exactly this step, in the direction the current span
     * differs from the starting span, however far the fingers actually moved.
     */
    public static final float SCALE_STEP = 0.1f; //缩放步长
    /**
     * Window width in pixels after the last pinch or restore; updateTextSize divides it by the
     * screen width to size the dial text, and the next pinch starts from it.
     */
    public int currentWidth = 450;
    /**
     * Width captured at pinch start (ACTION_POINTER_DOWN); the pinch target width and the clamped
     * scale are both computed relative to it.
     */
    public int snapWidth =450;
    /**
     * Width stored under "width" on release when the dial is shown; it follows targetWidth during
     * a pinch and the measured strip width during layout refresh.
     */
    public int defaultWidth =450;
    /**
     * Measured width of the text strip; pinching below it, plus any format compensation, switches
     * to text mode, and ACTION_DOWN in text mode widens the window to at least this.
     */
    public float minWidth=450;
    /**
     * Replaced in the constructor by the screen width minus 50, so this initial value only holds
     * before construction finishes.
     */
    public float maxWidth=1050;
    /**
     * Pinch scale factor, stored under "scale" on every ACTION_UP and read back by showFloatView
     * in dial mode.
     */
    public float scale = 1;
    public float lastScale = 1;
    /**
     * 1 while dragging after ACTION_DOWN, 2 while pinching after a second finger lands, 0 after a
     * finger lifts so further moves do nothing until the next ACTION_DOWN.
     */
    public int touchMode;
    /**
     * Finger distance at the moment the second finger went down; it stays fixed for the whole
     * pinch and every move compares against it.
     */
    public float pinchSpan;
    public RelativeLayout rootLayout;
    /**
     * Text strip and dial containers; whether minLayout is visible decides the mode in nearly
     * every branch below.
     */
    public View minLayout, maxLayout;
    public boolean showing = false;
    public WindowManager windowManager;
    /**
     * Static, so every FloatView shares one set of window parameters; position and size changes
     * made by any instance apply to the same object.
     */
    public static WindowManager.LayoutParams layoutParams;
    public View contentView;
    /**
     * Raw screen coordinates of the current touch event; the drag offset applied to the window is
     * rawX - lastRawX.
     */
    public float rawX;
    public float rawY;
    /**
     * Coordinates of the previous event, copied from rawX/rawY at the end of every touch callback.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Coordinates of ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public float pressX;
    public float pressY;
    public TextView contentShortText, contentText, msShortText, msText, closeView, bottomTitle;
    public ImageView iconShort, closeShortIcon, iconView;

    public TimeScaleView fullScaleView, miniScaleView;
    public Context context;

    /**
     * Each timer runs one delayed task that dismisses its popup; a new show cancels and replaces
     * the previous timer.
     */
    public Timer tipTimer, statusTimer; // 定义弹窗消息和状态消息展示弹窗消失定时器
    //定义弹窗消息和状态消息展示弹窗的对象
    public PopupWindow tipPopup = null, statusPopup = null;
    /**
     * Receives taps, detected on ACTION_UP as moves under 3 px in both axes.
     */
    public FloatListener floatListener;
    public StatusListener statusListener;
    public FinishListener finishListener;
    //是否竖屏
    public boolean portrait = true;
    //系统状态栏高度
    public int statusBarHeight;
    //标记上一个状态
    public int statusCode = 0;

    /**
     * Only the first instance creates layoutParams; later instances reuse the same static object
     * and inherit its last position and size.
     */
    public FloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }
        this.context = context;
        // For example, a 1080 px wide screen gives a maxWidth of 1030.
        maxWidth = DensityUtils.getScreenWidth(context) - 50;
        //初始化状态栏高度
        statusBarHeight = BaseApp.statusBarHeight;
    }

    /**
     * Notified with the clicked view when either close control is tapped, before release() tears
     * the window down.
     */
    public interface FinishListener {
        void onFinish(View view);
    }

    /**
     * 悬浮窗口点击事件监听
     */
    public interface FloatListener {
        void onFloatClick(View view);
    }

    /**
     * Receives statusCode, which the shown code sets to 0 or 2.
     */
    public interface StatusListener {
        void onStatusChanged(int code);
    }

    /**
     * 释放窗口
     */
    public void release() {
        // The window is removed only if a content view was inflated; the showing flag changes only
        // in that case.
        if (contentView != null) {
            windowManager.removeView(contentView);
            showing = false;
        }
        // Cancelling both timers keeps a pending task from dismissing a popup after the window is
        // gone.
        if (tipTimer!=null){
            tipTimer.cancel();
        }
        if (tipPopup!=null){
            tipPopup.dismiss();
        }
        if (statusTimer!=null){
            statusTimer.cancel();
        }
        if (statusPopup!=null){
            statusPopup.dismiss();
        }
    }

    /**
     * 计算两个触点之间的距离用于实现多点缩放
     */
    public final float calculateSpan(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1, so the event must carry at least two
        // pointers; for example, points (0,0) and (300,400) give 500.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 展示缩放提示弹窗，5 秒后自动消失
     */
    public void showTipPopup(View root) {
        // 加载自定义布局的 view
        LayoutInflater inflater = LayoutInflater.from(context);
        // A view is inflated on each call, but the PopupWindow is built only on the first call,
        // with that first view as its content.
        View popupView = inflater.inflate(R.layout.popup_scale_tip, null, false);
        //实例化popupwindow
        if (tipPopup == null) {
            tipPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        }
        // Not touchable, and the interceptor consumes every touch, so the hint never reacts to
        // input of its own.
        tipPopup.setTouchable(false);
        tipPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // A transparent background drawable makes the popup itself draw nothing around its layout.
        tipPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //PopupWindow获取焦点 设置成false
        tipPopup.setFocusable(false);

        //root view 获取屏幕位置
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        // Logs the window height next to minLayout's height before the window is doubled.
        Log.d("wmParams","wmParams.height = " + layoutParams.height + ",root.getHeight() = " + minLayout.getHeight());
        // The window is doubled in height so the tip popup has room below minLayout inside the
        // overlay. The dismiss listener shrinks it back.
        layoutParams.height = minLayout.getHeight() + minLayout.getHeight();
        //先加高窗口 给弹窗留出显示空间
        windowManager.updateViewLayout(contentView, layoutParams);

        // Anchored to the root, which is now twice minLayout's height. An offset of (2 - height)
        // places the popup just under minLayout.
        tipPopup.showAsDropDown(root, 0, 2 - minLayout.getHeight(), Gravity.BOTTOM);

        //弹窗关闭后 复原窗口高度
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The height is restored only in text mode and at or below the status bar. In
                // status-bar mode the height is left for the status code path.
                if (minLayout.isShown() && layoutParams.y >= statusBarHeight){
                    // Restores the usual text-mode height, the strip plus 20dp, which is the
                    // height used by every other text-mode path.
                    layoutParams.height = minLayout.getHeight() + DensityUtils.dp2px(context, 20.0f);
                    windowManager.updateViewLayout(contentView, layoutParams);//更新视图显示效果
                }
            }
        });
        //设置弹窗定时器
        if (tipTimer != null) {
            // Cancelling the older timer leaves only the latest 5 second countdown able to dismiss
            // the popup.
            tipTimer.cancel();
        }
        tipTimer = new Timer();
        // Captured in a final local so the task cancels its own timer even if tipTimer has since
        // been replaced.
        final Timer timer = tipTimer;
        tipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("timerLog","1");
                // The timer has done its one task, so its thread ends here.
                timer.cancel();
                if (tipPopup != null && null != tipPopup.getContentView()) {
                    // TimerTask runs on the timer's background thread, so dismiss is posted to the
                    // popup view's UI thread.
                    tipPopup.getContentView().post(new Runnable() {
                        @Override
                        public void run() {
                            tipPopup.dismiss();
                        }
                    });
                }
            }
        }, 5000);
    }

    /**
     * 展示状态栏模式下的移动提示弹窗，7 秒后自动消失
     */
    public void showStatusMovePopup(View viewParent) {

        // The window is doubled in height first so the move hint, shown below the strip, has room
        // inside the overlay.
        layoutParams.height = minLayout.getHeight() + minLayout.getHeight();
        windowManager.updateViewLayout(contentView, layoutParams);

        Log.d("adlog","initStatusMoveTipPopWindow");

        // 加载自定义布局的 view
        LayoutInflater inflater = LayoutInflater.from(context);

        // A fresh hint view is inflated each call; its child sizes are set here, but the popup
        // keeps the view it was first built with.
        View popupView = inflater.inflate(R.layout.popup_status_move_tip, null, false);

        View dashLine = popupView.findViewById(R.id.view_dash);
        ImageView moveIcon = popupView.findViewById(R.id.iv_move_tip);

        ViewGroup.LayoutParams dashParams = dashLine.getLayoutParams();
        // The dashed line matches the strip's current width, and the move icon is twice as wide.
        dashParams.width = minLayout.getWidth();
        dashLine.setLayoutParams(dashParams);

        ViewGroup.LayoutParams moveParams = moveIcon.getLayoutParams();
        moveParams.width = minLayout.getWidth() * 2;
        moveIcon.setLayoutParams(moveParams);

        //实例化popupwindow
        if (statusPopup == null){
            // Built once, with a fixed height of 100dp and a width that wraps its content.
            statusPopup = new PopupWindow(popupView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dp2px(context, 100.0f),
                    false);
        }

        statusPopup.setTouchable(false);
        // As with the pinch hint, all touches are swallowed so the hint takes no input.
        statusPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        statusPopup.setClippingEnabled(false); // 允许显示在窗口范围外
        statusPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        statusPopup.setFocusable(false);

        int[] location = new int[2];
        contentShortText.getLocationOnScreen(location);
        Log.d("wmParams","wmParams.height = " + layoutParams.height + ",root.getHeight() = " + minLayout.getHeight());
        // Shifted left by 7dp plus half of minLayout's width so the hint is centred under the
        // status-bar text.
        statusPopup.showAsDropDown(contentShortText, -(DensityUtils.dp2px(context, 7.0f) + minLayout.getWidth()/2), 0, Gravity.BOTTOM);

        //弹窗关闭后 复原窗口高度
        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the height only while the strip is still shown and still in the
                // status-bar band, the opposite of the pinch hint's condition, which leaves this
                // height to the drag and refresh paths otherwise.
                if (minLayout.isShown() && layoutParams.y < statusBarHeight){
                    layoutParams.height = minLayout.getHeight() + DensityUtils.dp2px(context, 20.0f);
                    windowManager.updateViewLayout(contentView, layoutParams);//更新视图显示效果
                }
            }
        });

        //设置弹窗定时器
        if (statusTimer != null) {
            // Same pattern as the pinch hint timer, with a 7 second delay and the status timer and
            // popup.
            statusTimer.cancel();
        }
        statusTimer = new Timer();
        final Timer timer = statusTimer;
        statusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("timerLog","1");
                // The timer has run its single task, so it is cancelled here to end its thread.
                timer.cancel();
                if (statusPopup != null && null != statusPopup.getContentView()) {
                    // Dismiss is posted to the popup view's UI thread because the timer task runs
                    // on a background thread.
                    statusPopup.getContentView().post(new Runnable() {
                        @Override
                        public void run() {
                            statusPopup.dismiss();
                        }
                    });
                }
            }
        }, 7000);

    }

    /**
     * Looks up child views by id in contentView, so the layout inflated by setLayout must contain
     * every one of these ids.
     */
    public final void bindViews() {
        rootLayout = contentView.findViewById(R.id.root);
        minLayout = contentView.findViewById(R.id.layout_01);
        maxLayout = contentView.findViewById(R.id.layout_02);
        contentShortText = contentView.findViewById(R.id.tv_content_s);
        contentText = contentView.findViewById(R.id.tv_content);
        msShortText = contentView.findViewById(R.id.tv_ms_s);
        msText = contentView.findViewById(R.id.tv_ms);
        bottomTitle = contentView.findViewById(R.id.zk_bottom_title);
        iconView = contentView.findViewById(R.id.iv_icon);
        iconShort = contentView.findViewById(R.id.iv_icon_s);
        closeView = contentView.findViewById(R.id.iv_close);
        closeShortIcon = contentView.findViewById(R.id.iv_close_s);
        fullScaleView = contentView.findViewById(R.id.scaleView);
        miniScaleView = contentView.findViewById(R.id.sScaleView);
        // Pushes the stored scale preferences into both scale views before the window is shown.
        applyScaleSettings();
        // Both close controls behave the same way: they notify finishListener, if set, and then
        // release the window.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null){
                    finishListener.onFinish(v);
                }
                release();
            }
        });
        closeShortIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null){
                    finishListener.onFinish(v);
                }
                release();
            }
        });
    }

    /**
     * 浮窗是否显示
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * 根据触摸位移更新窗口位置，并限制在屏幕范围内
     */
    public final void updateWindowPosition() {
        // In landscape the reported display width and height are swapped and statusBarHeight moves
        // from one to the other; for example, 1080 by 2340 with a 80 px bar gives a width of 2420
        // and a height of 1000.
        int screenWidth = 0;
        int screenHeight = 0;
        if (portrait) {
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();
        } else {
            screenWidth = windowManager.getDefaultDisplay().getHeight() + statusBarHeight;
            screenHeight = windowManager.getDefaultDisplay().getWidth() - statusBarHeight;
        }
        // Moves by the delta since the previous event; outside a touch, rawX equals lastRawX
        // because the touch listener copies it at its end, so calls from resetPosition and
        // switchOrientation only clamp and restyle.
        layoutParams.x = Math.round(layoutParams.x + this.rawX - this.lastRawX);
        layoutParams.y = Math.round(layoutParams.y + this.rawY - this.lastRawY);
        // x is clamped to [0, screen width − visible width]. The visible width is minLayout's
        // width in text mode, otherwise the whole window's width.
        if (layoutParams.x < 0) {
            layoutParams.x = 0;
        } else if (layoutParams.x > screenWidth - (minLayout.isShown() ? minLayout.getWidth() : layoutParams.width)) {
            layoutParams.x = screenWidth - (minLayout.isShown() ? minLayout.getWidth() : layoutParams.width);
        }

        // The upper y bound is statusBarHeight + screenHeight − window height, plus 20dp in text
        // mode, because the text-mode window is 20dp taller than the strip; for example, 80 + 2340
        // − 200 + 60 gives 2280.
        if (layoutParams.y < 0) {
            layoutParams.y = 0;
        } else if (layoutParams.y > statusBarHeight + screenHeight - layoutParams.height + (minLayout.isShown() ? DensityUtils.dp2px(context, 20.0f) : 0)) {
            layoutParams.y = statusBarHeight + screenHeight - layoutParams.height + (minLayout.isShown() ? DensityUtils.dp2px(context, 20.0f) : 0);
        }
        // Only the text strip restyles by position; the dial keeps its look wherever it is
        // dragged.
        if (minLayout.isShown()){
            // Status-bar mode applies only in portrait: icons hidden, default typeface, 14sp text.
            if (layoutParams.y < statusBarHeight && portrait){
                //状态栏模式
                closeShortIcon.setVisibility(View.GONE);
                iconShort.setVisibility(View.GONE);

                msShortText.setTypeface(Typeface.DEFAULT);
                contentShortText.setTypeface(Typeface.DEFAULT);
                msShortText.setTextSize(14f);
                contentShortText.setTextSize(14f);
                // Width is the two text widths plus 15dp, read from the current layout pass, so
                // they still reflect the sizes set before this call.
                minLayout.setLayoutParams(new RelativeLayout.LayoutParams(contentShortText.getWidth() + msShortText.getWidth() + DensityUtils.dp2px(context, 15.0f),
                        minLayout.getLayoutParams().height));

            } else {
                //离开状态栏时 关闭移动提示弹窗
                if (statusPopup != null) {
                    statusPopup.dismiss();
                    if (statusTimer != null) {
                        statusTimer.cancel();
                    }
                }

                // Icons come back, with monospaced 18sp text, for the normal floating strip.
                if (!closeShortIcon.isShown()){
                    closeShortIcon.setVisibility(View.VISIBLE);
                    iconShort.setVisibility(View.VISIBLE);
                }
                msShortText.setTypeface(Typeface.MONOSPACE);
                contentShortText.setTypeface(Typeface.MONOSPACE);
                contentShortText.setTextSize(18f);
                msShortText.setTextSize(18f);

                // The ms text counts only while shown, so a hidden ms field adds 0 to the width.
                int msTextWidth = 0;
                if (msShortText.isShown()) {
                    msTextWidth = msShortText.getWidth();
                }
                int sWidth;
                // Strip width is content text + ms text + close icon + app icon + 20dp padding,
                // the same formula used in every other normal-mode path.
                sWidth = contentShortText.getWidth() + msTextWidth
                        + closeShortIcon.getWidth() + iconShort.getWidth() + DensityUtils.dp2px(context, 20f);
                minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        sWidth, minLayout.getLayoutParams().height));
                minLayout.requestLayout();
                Log.e(TAG, "onTouch: sWidth：：：" + sWidth);
            }
        }
        // All changes to x, y and the strip above take effect only through this update call.
        windowManager.updateViewLayout(contentView, layoutParams);
    }

    /**
     * 位置复位
     */
    public void resetPosition() {
        // Puts the window 20dp from the left edge and 20dp below the status bar, and stores that
        // position so the next showFloatView restores it.
        layoutParams.x = DensityUtils.dp2px(context, 20.0f);
        layoutParams.y = DensityUtils.dp2px(context, 20.0f) + statusBarHeight;

        PreferenceHelper.getInstance().putInt("touchX", layoutParams.x);
        PreferenceHelper.getInstance().putInt("touchY", layoutParams.y);

        // Clamps and restyles for the new position; y is below the status bar, so the strip gets
        // the normal style, and the refresh then remeasures widths.
        this.updateWindowPosition();
        this.scheduleLayoutRefresh();
    }

    public void setFinishFloatListener(FinishListener listener){
        finishListener = listener;
    }

    public void setFloatStatusListener(StatusListener listener){
        statusListener = listener;
    }

    /**
     * 根据传过来的id加载layout
     */
    public void setLayout(int layoutId) {
        // Inflated without a parent; must be called before showFloatView, which does nothing while
        // contentView is null.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        bindViews();
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //拿到触摸真正的位置
                rawX = event.getRawX();
                rawY = event.getRawY();

                // ACTION_MASK strips the pointer index bits so ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP match whichever finger they refer to.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // 第一个触点按下
                    case MotionEvent.ACTION_DOWN: {
                        touchMode = 1;// 移动模式
                        pressX = rawX;
                        pressY = rawY;

                        // A press in text mode first widens the window to at least minWidth so the
                        // whole strip can be touched.
                        if (minLayout.isShown() && layoutParams.width < (int) minWidth){
                            layoutParams.width = (int) minWidth;
                            windowManager.updateViewLayout(contentView, layoutParams);//更新视图显示效果
                        }
                        break;
                    }

                    // 已有一个触点时 另一个触点按下
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // The pinch measures against the width and finger span captured here for
                        // its whole duration.
                        touchMode = 2;// 缩放模式
                        snapWidth = currentWidth;
                        //两根手指的距离
                        pinchSpan = calculateSpan(event);
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_UP: {
                        // With touchMode 0, moves by the remaining finger neither drag nor pinch;
                        // text is resized to the final scale.
                        touchMode = 0;
                        updateTextSize(scale);
                        break;
                    }

                    // 触摸结束
                    case MotionEvent.ACTION_UP: {
                        // Each release starts from statusCode 0, and only the status-bar branch
                        // below raises it to 2.
                        statusCode = 0;
                        //位移很小时视为点击
                        if (Math.abs(rawX - pressX) < 3f && Math.abs(rawY - pressY) < 3f) {
                            if (floatListener != null) {
                                floatListener.onFloatClick(view);
                            }
                        }

                        // A stored width of 0 tells showFloatView to restore text mode; otherwise
                        // it holds the dial width.
                        if (minLayout.getVisibility() == VISIBLE){
                            PreferenceHelper.getInstance().putInt("width",0);
                        } else {
                            PreferenceHelper.getInstance().putInt("width", defaultWidth);
                        }

                        PreferenceHelper.getInstance().putFloat("scale", scale);

                        // Portrait saves the window position directly.
                        if (portrait) {
                            PreferenceHelper.getInstance().putInt("touchX", layoutParams.x);
                            PreferenceHelper.getInstance().putInt("touchY", layoutParams.y);
                        } else {
                            // In landscape, x and y are recomputed from the last delta, touchY is
                            // not written, and touchX is written only when x is past the
                            // right-edge limit.
                            int screenWidth = windowManager.getDefaultDisplay().getWidth();
                            int screenHeight = windowManager.getDefaultDisplay().getHeight();
                            layoutParams.x = Math.round(layoutParams.x + rawX - lastRawX);
                            layoutParams.y = Math.round(layoutParams.y + rawY - lastRawY);
                            if (layoutParams.x < 0) {
                                layoutParams.x = 0;
                            } else if (layoutParams.x > screenWidth - (minLayout.isShown() ? minLayout.getWidth() : layoutParams.width)) {
                                PreferenceHelper.getInstance().putInt("touchX", screenWidth - (minLayout.isShown() ? minLayout.getWidth() : layoutParams.width));
                            }
                        }

                        // After a release, the text strip is restyled for the band it ended in and
                        // the window is resized to fit it.
                        if (minLayout.isShown()){
                            if (layoutParams.y < statusBarHeight && portrait){
                                //状态栏模式
                                closeShortIcon.setVisibility(View.GONE);
                                iconShort.setVisibility(View.GONE);

                                msShortText.setTypeface(Typeface.DEFAULT);
                                contentShortText.setTypeface(Typeface.DEFAULT);
                                msShortText.setTextSize(14f);
                                contentShortText.setTextSize(14f);

                                // A non-zero sStatusWidth only gates the resize; the new strip
                                // width is taken from the live text widths, not from the stored
                                // value.
                                int sWidth = PreferenceHelper.getInstance().getInt("sStatusWidth", 0);
                                if (sWidth != 0) {
                                    minLayout.setLayoutParams(new RelativeLayout.LayoutParams(contentShortText.getWidth() + msShortText.getWidth() + DensityUtils.dp2px(context, 15.0f),
                                            minLayout.getLayoutParams().height));
                                }

                                // The window takes the strip's measured width and the strip height
                                // plus 20dp.
                                layoutParams.width = minLayout.getWidth();
                                layoutParams.height = minLayout.getHeight() + DensityUtils.dp2px(context, 20.0f);
                                windowManager.updateViewLayout(contentView, layoutParams);
                                // The status-mode width is stored for showFloatView and later
                                // status-mode pinches to reuse.
                                PreferenceHelper.getInstance().putInt("sStatusWidth", contentShortText.getWidth() + msShortText.getWidth() + DensityUtils.dp2px(context, 15.0f));

                                // The pinch hint is closed when the strip is parked in the status
                                // bar.
                                if (tipPopup != null) {
                                    tipPopup.dismiss();
                                    if (bottomTitle != null) {
                                        tipTimer.cancel();
                                    }
                                }

                                //移动提示最多展示3次
                                if (statusPopup == null || !statusPopup.isShowing()) {
                                    int count = PreferenceHelper.getInstance().getInt("status_move_tip_count", 0);
                                    if (count < 3){
                                        PreferenceHelper.getInstance().putInt("status_move_tip_count", count + 1);
                                        showStatusMovePopup(rootLayout);
                                    }
                                }
                                statusCode = 2;

                            } else {

                                // Normal text mode restores the icons and the larger monospaced
                                // text, then resizes the window to the computed strip width.
                                if (!closeShortIcon.isShown()){
                                    closeShortIcon.setVisibility(View.VISIBLE);
                                    iconShort.setVisibility(View.VISIBLE);
                                }
                                msShortText.setTypeface(Typeface.MONOSPACE);
                                contentShortText.setTypeface(Typeface.MONOSPACE);
                                contentShortText.setTextSize(18f);
                                msShortText.setTextSize(18f);

                                int msTextWidth = 0;
                                if (msShortText.isShown()) {
                                    msTextWidth = msShortText.getWidth();
                                }
                                int sWidth = contentShortText.getWidth() + msTextWidth
                                        + closeShortIcon.getWidth() + iconShort.getWidth() + DensityUtils.dp2px(context, 20f);

                                minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                        sWidth, minLayout.getLayoutParams().height));

                                layoutParams.width = sWidth;
                                // Height is the strip plus 20dp, the text-mode window height used
                                // elsewhere.
                                layoutParams.height = minLayout.getHeight() + DensityUtils.dp2px(context, 20.0f);
                                windowManager.updateViewLayout(contentView, layoutParams);

                                Log.e(TAG, "onTouch: mContentView：：：" + rootLayout.getHeight());
                                Log.e(TAG, "onTouch: wmParams.height：：：" + layoutParams.height);
                            }
                        }
                        // Reports 0 or 2 to statusListener on every release.
                        FloatView.this.statusListener.onStatusChanged(statusCode);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {

                        // Drag: updateWindowPosition applies the delta from lastRawX/lastRawY, and
                        // the values re-read afterwards come from the same event.
                        if (touchMode == 1) {
                            updateWindowPosition();
                            rawX = event.getRawX();
                            rawY = event.getRawY();
                        } else if (touchMode == 2) {
                            //手指之间的距离
                            float span = calculateSpan(event);

                            if (span > pinchSpan) {
                                scale += SCALE_STEP;
                            } else if (span < pinchSpan) {
                                scale -= SCALE_STEP;
                            }

                            // Width follows the change in finger span divided by 1.2; for example,
                            // snapWidth 450, starting span 300 and current span 420 give 450 + 100
                            // = 550.
                            float targetWidth = (snapWidth + (span - pinchSpan)/1.2f);
                            // Time formats above 3 raise the text-mode threshold by 22dp.
                            int format = PreferenceHelper.getInstance().getInt("timeFormatItem", 0);
                            int compensation = 0;
                            if (format > 3){
                                compensation = DensityUtils.dp2px(context,22.0f);
                            }
                            // Below maxWidth there are three bands: under minWidth − 2 +
                            // compensation switches to text mode, under minWidth clamps, and
                            // anything higher shows the dial; the middle band exists only when
                            // compensation is 0, for example 448 up to 450 with minWidth 450.
                            if (targetWidth < maxWidth){
                                if ( (targetWidth < (minWidth - 2)+ compensation) ){
                                    // Leaves only the switch case; lastRawX/lastRawY are still
                                    // saved after the switch.
                                    if (minLayout.isShown()){
                                        break;
                                    }
                                    //切换到文本模式
                                    contentShortText.setText(contentText.getText().toString());
                                    msShortText.setText(msText.getText().toString());
                                    if (msText.getVisibility() == GONE){
                                        msShortText.setVisibility(View.GONE);
                                    } else {
                                        msShortText.setVisibility(View.VISIBLE);
                                    }
                                    minLayout.setVisibility(VISIBLE);
                                    maxLayout.setVisibility(GONE);
                                    // Width snaps to minWidth and scale follows; for example,
                                    // minWidth 450 against snapWidth 600 gives 0.75.
                                    targetWidth = minWidth;
                                    scale = targetWidth/snapWidth;
                                    Log.e(TAG, "onTouch: 状态4:" + scale + "width = " + targetWidth + ",minWidth=" + minWidth + ",format=" + format);
                                    // Remeasures the strip after layout once it is visible.
                                    scheduleLayoutRefresh();
                                } else if (targetWidth < minWidth) {
                                    if (minLayout.isShown()){
                                        break;
                                    }
                                    targetWidth = minWidth;
                                    scale = targetWidth/snapWidth;
                                    Log.e(TAG, "onTouch: 状态1：：：" + scale);
                                } else {
                                    //切换到表盘模式
                                    minLayout.setVisibility(View.INVISIBLE);
                                    maxLayout.setVisibility(VISIBLE);
                                    Log.e(TAG, "onTouch: 状态2:" + scale);
                                    contentShortText.setText(contentText.getText().toString());
                                    msShortText.setText(msText.getText().toString());
                                    if (msText.getVisibility() == GONE){
                                        msShortText.setVisibility(View.GONE);
                                    } else {
                                        msShortText.setVisibility(View.VISIBLE);
                                    }
                                    int msTextWidth = 0;
                                    if (msShortText.isShown()) {
                                        msTextWidth = msShortText.getWidth();
                                    }
                                    int sWidth;
                                    sWidth = contentShortText.getWidth() + msTextWidth
                                            + closeShortIcon.getWidth() + iconShort.getWidth() + DensityUtils.dp2px(context, 20);
                                    // minWidth becomes the strip's measured width, so the next
                                    // switch threshold tracks the current text.
                                    minWidth = sWidth;
                                    minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                            sWidth, minLayout.getLayoutParams().height));
                                    // Setting 4, above the limit of 3 checked in showFloatView,
                                    // stops the pinch hint from being shown again.
                                    PreferenceHelper.getInstance().putInt("tip_count", 4);
                                    // Both hints are closed once the dial is shown.
                                    if (tipPopup != null) {
                                        tipPopup.dismiss();
                                        if (bottomTitle != null) {
                                            tipTimer.cancel();
                                        }
                                    }
                                    if (statusPopup != null) {
                                        statusPopup.dismiss();
                                        if (statusTimer != null) {
                                            statusTimer.cancel();
                                        }
                                    }
                                }
                            } else if (targetWidth >= maxWidth){
                                if (span > pinchSpan){
                                    targetWidth = maxWidth;
                                    scale = maxWidth/ snapWidth;
                                    Log.e(TAG, "onTouch: 状态3:::" + scale);
                                }
                            }
                            // Window height follows mode: text mode is the strip's layout height
                            // plus 20dp, and dial mode is half the width plus 6dp.
                            lastScale = scale;
                            layoutParams.width = (int) targetWidth;
                            if (minLayout.isShown()){
                                layoutParams.height = minLayout.getLayoutParams().height + DensityUtils.dp2px(context, 20.0f);
                                // In the status-bar band during a pinch, the strip uses the stored
                                // sStatusWidth when one exists.
                                if (layoutParams.y < statusBarHeight && portrait){
                                    //状态栏模式
                                    closeShortIcon.setVisibility(View.GONE);
                                    iconShort.setVisibility(View.GONE);

                                    msShortText.setTypeface(Typeface.DEFAULT);
                                    contentShortText.setTypeface(Typeface.DEFAULT);
                                    msShortText.setTextSize(14f);
                                    contentShortText.setTextSize(14f);

                                    int sWidth = PreferenceHelper.getInstance().getInt("sStatusWidth", 0);
                                    if (sWidth != 0) {
                                        minLayout.setLayoutParams(new RelativeLayout.LayoutParams(sWidth,
                                                minLayout.getLayoutParams().height));
                                    }
                                }
                            } else {
                                // For example, a 600 px dial gives a height of 300 px plus 6dp.
                                layoutParams.height = (int) targetWidth / 2 + DensityUtils.dp2px(context, 6.0f);
                            }

                            // defaultWidth and currentWidth follow the target, so the release
                            // handler and the next pinch start from this width.
                            defaultWidth = (int) targetWidth;
                            windowManager.updateViewLayout(contentView, layoutParams);//更新视图显示效果
                            currentWidth = defaultWidth;

                            // Dial text size is derived from currentWidth, which has just been
                            // updated.
                            updateTextSize(scale);
                        }
                        break;
                    }
                }
                //保存最近坐标
                lastRawX = rawX;
                lastRawY = rawY;
                return true;
            }
        });
    }

    /**
     * 设置浮窗点击回调事件
     *
     * @param listener FloatView.FloatListener的实现类
     */
    public void setOnFloatListener(FloatListener listener) {
        this.floatListener = listener;
    }

    /**
     * 设置时间刻度显示
     */
    public void setScaleVisibility(boolean show) {
        // Scale views show only when show is true and either the full scale is enabled or the
        // highlight is enabled with a positive value; with the defaults (false, true, 168) they
        // show whenever show is true.
        boolean showFull = PreferenceHelper.getInstance().getBoolean("showFullScale", false);
        boolean showHighlight = PreferenceHelper.getInstance().getBoolean("showHighlightScale", true);
        int highlightValue = PreferenceHelper.getInstance().getInt("highlightScaleValue", 168);
        boolean fullVisible = showFull && show;
        boolean highlightVisible = showHighlight && highlightValue > 0 && show;
        if (fullScaleView != null) {
            fullScaleView.setVisibility(fullVisible || highlightVisible ? VISIBLE : GONE);
        }
        if (miniScaleView != null) {
            miniScaleView.setVisibility(fullVisible || highlightVisible ? VISIBLE : GONE);
        }
        // The bottom title is shown exactly when the scale views are hidden, including every call
        // with show set to false.
        boolean isShowTitle = !(fullVisible || highlightVisible ) || !show;
        if (bottomTitle != null) {
            bottomTitle.setVisibility(isShowTitle ? VISIBLE : GONE);
        }

    }

    /**
     * Re-reads the stored scale preferences into both scale views without changing their
     * visibility.
     */
    public void reloadScaleSettings() {
        applyScaleSettings();
    }

    /**
     * 显示浮窗视图
     */
    public void showFloatView() {
        // Returns early without a content view and when already showing, so repeated calls add the
        // window only once.
        if (contentView == null) {
            return;
        }
        if (showing) {
            Log.d(TAG, "FloatView is already showing, skip duplicate show()");
            return;
        }
        // API 26 and later use TYPE_APPLICATION_OVERLAY for app overlays, while older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // "width" of 0 means restore text mode, and a non-zero value is the dial width; "sWidth"
        // is the last stored strip width.
        int dialWidth = PreferenceHelper.getInstance().getInt("width",0);
        int sWidth = PreferenceHelper.getInstance().getInt("sWidth",0);
        Log.d("widsdLog","widsd = " + dialWidth + ",sWidth = " + sWidth);
        if (dialWidth == 0) {
            // Both screen-size branches set the same 18sp.
            if (DensityUtils.getScreenWidth(context) >= 1440) {
                contentShortText.setTextSize(18f);
                msShortText.setTextSize(18f);
            } else {
                contentShortText.setTextSize(18f);
                msShortText.setTextSize(18f);
            }

            // A stored strip width seeds all four width fields; without one, the width comes from
            // minLayout's inflated layout params.
            if (sWidth != 0) {
                minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        sWidth, minLayout.getLayoutParams().height));
                layoutParams.width = sWidth;
                minWidth = snapWidth = defaultWidth = currentWidth = sWidth;
            } else {
                layoutParams.width = minLayout.getLayoutParams().width;

                minWidth = snapWidth = defaultWidth = currentWidth = layoutParams.width;

            }
            maxLayout.setVisibility(View.GONE);
            minLayout.setVisibility(View.VISIBLE);
            // Text-mode window height: the strip plus 20dp.
            layoutParams.height = minLayout.getLayoutParams().height + DensityUtils.dp2px(context, 20.0f);
        } else {
            // In dial mode the hidden strip is given the stored sWidth, which can be 0.
            minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    sWidth, minLayout.getLayoutParams().height));

            float savedScale = PreferenceHelper.getInstance().getFloat("scale",0f);
            maxLayout.setVisibility(View.VISIBLE);
            minLayout.setVisibility(View.INVISIBLE);

            // Set before updateTextSize because dial text size is computed from currentWidth.
            currentWidth = dialWidth;
            if (savedScale == 0) {
                // 没有记录的缩放系数 按宽度计算
                scale = (float) dialWidth/this.snapWidth;
                updateTextSize(scale);
            } else {
                updateTextSize(savedScale);
            }

            layoutParams.width = dialWidth;
            // Dial height is half its width plus 6dp.
            layoutParams.height = dialWidth / 2 + DensityUtils.dp2px(context, 6.0f);
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app underneath; the layout flags let the
        // window sit over the status bar, which status-bar mode depends on.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // On Android 11 and later, setFitInsetsTypes(0) stops system insets from shifting the
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layoutParams.setFitInsetsTypes(0);
        }
        layoutParams.alpha = 1f;
        // Top-left gravity makes x and y offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // statusBarHeight is read again from BaseApp in case it was 0 when the view was
        // constructed.
        if (statusBarHeight == 0) {
            statusBarHeight = BaseApp.statusBarHeight;
        }
        int touchX = PreferenceHelper.getInstance().getInt("touchX", 0);
        // With no stored position, the window starts at the left edge just below the status bar,
        // in normal text mode.
        int touchY = PreferenceHelper.getInstance().getInt("touchY", statusBarHeight);
        layoutParams.x = touchX;
        layoutParams.y = touchY;
        Log.d("touchYLog","touchY=" + statusBarHeight);

        // Read before adding the window, because posted tasks below may write this key.
        int statusbarWidth = PreferenceHelper.getInstance().getInt("sStatusWidth",0);

        windowManager.addView(contentView, layoutParams);
        if (dialWidth == 0) {
            Log.d("layout01Log","3");
            // A text strip restored above the status bar hides its icons, and gets the status-bar
            // style only if a status width was stored.
            if (layoutParams.y < statusBarHeight) {
                closeShortIcon.setVisibility(View.GONE);
                iconShort.setVisibility(View.GONE);

                if (statusbarWidth != 0) {
                    msShortText.setTypeface(Typeface.DEFAULT);
                    contentShortText.setTypeface(Typeface.DEFAULT);
                    msShortText.setTextSize(14f);
                    contentShortText.setTextSize(14f);
                    minLayout.setLayoutParams(new RelativeLayout.LayoutParams(statusbarWidth,
                            minLayout.getLayoutParams().height));
                    Log.d("layout01Log","sStatusWidth = " + statusbarWidth);
                    msShortText.requestLayout();
                    msShortText.invalidate();

                    statusCode = 2;
                    // Status-bar mode is reported as soon as the window is shown in it.
                    statusListener.onStatusChanged(statusCode);

                    //移动提示最多展示3次
                    if (statusPopup == null || !statusPopup.isShowing()) {
                        int count = PreferenceHelper.getInstance().getInt("status_move_tip_count", 0);
                        // The move hint counter is raised immediately, and the hint appears 200 ms
                        // later.
                        if (count < 3){
                            PreferenceHelper.getInstance().putInt("status_move_tip_count", count + 1);
                            // Handler() binds to the calling thread's looper, so showFloatView
                            // must run on a looper thread. The delay lets the added window lay out
                            // before the hint measures minLayout.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showStatusMovePopup(rootLayout);
                                }
                            }, 200);
                        }
                    }
                }
            }
        }
        // Set only after addView, so release and the delayed refresh see the window as attached.
        showing = true;

        //首次显示时 布局完成后记录文本模式宽度
        if(dialWidth == 0) {
            // A posted task runs after layout, so the widths read here are measured values; they
            // set all width fields, resize the window and are stored.
            closeShortIcon.post(new Runnable() {
                @Override
                public void run() {
                    int msTextWidth = 0;
                    if (msShortText.isShown()) {
                        msTextWidth = msShortText.getWidth();
                    }
                    int sWidth;

                    sWidth = contentShortText.getWidth() + msTextWidth
                            + closeShortIcon.getWidth() + iconShort.getWidth() + DensityUtils.dp2px(context, 20f);
                    minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                            sWidth, minLayout.getLayoutParams().height));

                    layoutParams.width = sWidth;
                    layoutParams.height = minLayout.getLayoutParams().height + DensityUtils.dp2px(context, 20.0f);
                    minWidth = sWidth;
                    snapWidth = sWidth;
                    defaultWidth = sWidth;
                    currentWidth = sWidth;
                    windowManager.updateViewLayout(contentView, layoutParams);

                    PreferenceHelper.getInstance().putInt("sWidth", sWidth);
                    // sStatusWidth here is the content width plus one seventh of it; for example,
                    // 350 px gives 400.
                    PreferenceHelper.getInstance().putInt("sStatusWidth", contentShortText.getWidth() + contentShortText.getWidth()/7);
                }
            });
        } else {
            // In dial mode the stored strip width becomes the text-mode threshold and the dial
            // width becomes the pinch base.
            minWidth = sWidth;
            snapWidth = dialWidth;
        }

        // A status-mode width is measured once after layout when none was stored.
        if (statusbarWidth == 0){
            contentShortText.post(new Runnable() {
                @Override
                public void run() {
                    PreferenceHelper.getInstance().putInt("sStatusWidth", contentShortText.getWidth() + contentShortText.getWidth()/7);
                }
            });

        }

        //缩放提示最多展示3次
        int tipCount = PreferenceHelper.getInstance().getInt("tip_count", 0);
        // The pinch hint is offered only when its counter is below 3 and the window is not in the
        // status-bar band; the counter is raised before the delayed show.
        if (tipCount < 3) {
            if (layoutParams.y >= statusBarHeight){
                PreferenceHelper.getInstance().putInt("tip_count", tipCount + 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTipPopup(rootLayout);
                    }
                }, 100);
            }
        }

        // The delayed refresh remeasures the final sizes, and the scale views start hidden with
        // the bottom title shown.
        scheduleLayoutRefresh();
        setScaleVisibility(false);
    }

    public void switchOrientation() {
        // Toggles between portrait and landscape measurement, then reclamps the position with the
        // swapped dimensions and remeasures.
        portrait ^= true;
        updateWindowPosition();
        scheduleLayoutRefresh();
    }

    /**
     * Only sets the flag; the window is not repositioned until the next drag or refresh.
     */
    public void resetPortrait(){
        this.portrait = true;
    }

    /**
     * Reads the same keys and defaults as setScaleVisibility; the full view is set to normal mode
     * and the small view to mini mode.
     */
    public final void applyScaleSettings() {
        boolean showFull = PreferenceHelper.getInstance().getBoolean("showFullScale", false);
        boolean showHighlight = PreferenceHelper.getInstance().getBoolean("showHighlightScale", true);
        int highlightValue = PreferenceHelper.getInstance().getInt("highlightScaleValue", 168);
        if (fullScaleView != null) {
            fullScaleView.setShowFullScale(showFull);
            fullScaleView.setShowHighlightScale(showHighlight);
            fullScaleView.setHighlightScaleValue(highlightValue);
            fullScaleView.setMiniMode(false);
        }
        if (miniScaleView != null) {
            miniScaleView.setShowFullScale(showFull);
            miniScaleView.setShowHighlightScale(showHighlight);
            miniScaleView.setHighlightScaleValue(highlightValue);
            miniScaleView.setMiniMode(true);
        }
    }

    /**
     * 刷新文本大小，并延迟刷新布局尺寸
     */
    public void scheduleLayoutRefresh() {
        //设置内容view的字体大小
        updateTextSize(scale);

        // Handler() uses the calling thread's looper; after 150 ms the views have laid out at the
        // new text size, so the widths read inside are current.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the work if the window was released while the task waited.
                if (!showing) {
                    return;
                }
                // A strip that is GONE becomes INVISIBLE so it takes part in layout and its
                // children can be measured, while staying hidden.
                if (!minLayout.isShown()){
                    minLayout.setVisibility(View.INVISIBLE);
                }
                int msTextWidth = 0;
                if (msShortText.isShown()) {
                    msTextWidth = msShortText.getWidth();
                }
                int sWidth;

                // minWidth is remeasured with the usual strip formula whatever mode the window is
                // in.
                sWidth = contentShortText.getWidth() + msTextWidth
                        + closeShortIcon.getWidth() + iconShort.getWidth() + DensityUtils.dp2px(context, 20.0f);
                minWidth = sWidth;

                int format = PreferenceHelper.getInstance().getInt("timeFormatItem", 0);
                int compensation;

                // In text mode the window stays doubled while either hint popup is showing, so the
                // popup keeps its room.
                if (minLayout.isShown()) {
                    if (tipPopup == null || !tipPopup.isShowing()){
                        if (statusPopup == null || !statusPopup.isShowing()){
                            layoutParams.height = minLayout.getLayoutParams().height + DensityUtils.dp2px(context, 20.0f);
                        } else {
                            layoutParams.height = minLayout.getHeight() + minLayout.getHeight();
                        }
                    } else{
                        layoutParams.height = minLayout.getHeight() + minLayout.getHeight();
                    }
                    if (layoutParams.y < statusBarHeight && portrait) {

                        // In the status-bar band the window is first widened to at least minWidth,
                        // then restyled.
                        if (layoutParams.width < (int) minWidth) {
                            layoutParams.width = (int) minWidth;
                            windowManager.updateViewLayout(contentView, layoutParams);//更新视图显示效果
                        }
                        closeShortIcon.setVisibility(View.GONE);
                        iconShort.setVisibility(View.GONE);

                        msShortText.setTypeface(Typeface.DEFAULT);
                        contentShortText.setTypeface(Typeface.DEFAULT);
                        msShortText.setTextSize(14f);
                        contentShortText.setTextSize(14f);

                        contentShortText.setVisibility(VISIBLE);
                        contentShortText.requestLayout();

                        // The first pass adds 25dp using widths from before the 14sp change; the
                        // posted pass remeasures with 15dp and stores sStatusWidth.
                        minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                contentShortText.getWidth() + msShortText.getWidth() + DensityUtils.dp2px(context, 25.0f), minLayout.getLayoutParams().height));
                        windowManager.updateViewLayout(contentView, layoutParams);

                        //布局完成后按实际文本宽度再调整一次
                        rootLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                        contentShortText.getWidth() + msShortText.getWidth() + DensityUtils.dp2px(context, 15.0f), minLayout.getLayoutParams().height));
                                windowManager.updateViewLayout(contentView, layoutParams);

                                PreferenceHelper.getInstance().putInt("sStatusWidth", contentShortText.getWidth() + msShortText.getWidth() + DensityUtils.dp2px(context, 15.0f));

                            }
                        });
                    } else {
                        // Normal text mode makes every width field follow the measured strip, then
                        // repeats the measurement after layout in case the text widths changed.
                        defaultWidth = sWidth;
                        snapWidth = sWidth;
                        currentWidth = sWidth;
                        contentShortText.requestLayout();
                        msShortText.requestLayout();

                        minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                sWidth, minLayout.getLayoutParams().height));
                        layoutParams.width = sWidth;
                        windowManager.updateViewLayout(contentView, layoutParams);

                        rootLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                //布局完成后按实际尺寸再调整一次
                                int msTextWidth = 0;
                                if (msShortText.isShown()) {
                                    msTextWidth = msShortText.getWidth();
                                }
                                int sWidth;

                                sWidth = contentShortText.getWidth() + msTextWidth
                                        + closeShortIcon.getWidth() + iconShort.getWidth() + DensityUtils.dp2px(context, 20.0f);
                                snapWidth = sWidth;
                                defaultWidth = sWidth;
                                currentWidth = sWidth;
                                minLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                        sWidth, minLayout.getLayoutParams().height));
                                layoutParams.width = sWidth;
                                windowManager.updateViewLayout(contentView, layoutParams);
                            }

                        });
                    }
                    // In text mode the stored sWidth is the plain measured width.
                    compensation = 0;
                } else {
                    // In dial mode the strip copies the dial's ms visibility so its measured width
                    // matches what text mode would show.
                    if (msText.getVisibility() == GONE) {
                        msShortText.setVisibility(View.GONE);
                    } else {
                        msShortText.setVisibility(View.VISIBLE);
                    }
                    contentShortText.setVisibility(View.VISIBLE);
                    contentShortText.requestLayout();
                    msTextWidth = 0;
                    if (msShortText.isShown()) {
                        msTextWidth = msShortText.getWidth();
                    }
                    sWidth = contentShortText.getWidth() + msTextWidth + closeShortIcon.getWidth() + iconShort.getWidth()
                            + DensityUtils.dp2px(context, 20);

                    // Compensation is 20 px, or 22dp for formats above 3, added only to the stored
                    // sWidth.
                    compensation = 20;
                    if (format > 3) {
                        compensation = DensityUtils.dp2px(context, 22.0f);
                    }
                    minWidth = sWidth;
                    // A dial narrower than the strip is widened to the strip width plus 20; for
                    // example, sWidth 500 against currentWidth 450 gives width 520 and height 250
                    // + 6dp.
                    if (currentWidth < minWidth) {
                        snapWidth = sWidth;
                        currentWidth = sWidth + 20;
                        defaultWidth = currentWidth;

                        updateTextSize(1.0f);
                        layoutParams.width = sWidth + 20;
                        layoutParams.height = (int) (minWidth / 2) + DensityUtils.dp2px(context, 6.0f);
                        windowManager.updateViewLayout(contentView, layoutParams); //更新视图显示效果
                    } else {
                        // Otherwise the dial keeps its current width, and its height is recomputed
                        // as half that width plus 6dp.
                        minWidth = sWidth;
                        snapWidth = sWidth;
                        defaultWidth = currentWidth;
                        updateTextSize(1.0f);

                        layoutParams.width = currentWidth;
                        layoutParams.height = currentWidth / 2 + DensityUtils.dp2px(context, 6.0f);
                        windowManager.updateViewLayout(contentView, layoutParams); //更新视图显示效果
                    }
                }

                // 记录显示宽
                if (minLayout.getVisibility() == VISIBLE) {
                    PreferenceHelper.getInstance().putInt("width", 0);
                } else {
                    PreferenceHelper.getInstance().putInt("width", defaultWidth);
                }

                // showFloatView reads this value as the text-mode width, and in dial mode as
                // minWidth.
                PreferenceHelper.getInstance().putInt("sWidth", sWidth + compensation);

                contentShortText.setVisibility(View.VISIBLE);
                // The time format decides whether milliseconds show: 0, 2, 4 and 7 show them, 1,
                // 3, 5 and 6 hide them, and other values leave them unchanged.
                switch (format) {
                    case 0:
                    case 2:
                    case 4:
                    case 7:
                        msShortText.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                        msShortText.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }, 150);

    }

    /**
     * 根据缩放系数调整文本大小：contentText、msText、bottomTitle
     */
    public final void updateTextSize(float scale) {
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Ratio of window width to screen width; for example, 540 over 1080 gives 0.5.
        float scaleValue = (float) (currentWidth * 1.0 / screenWidth);
        // Strip text is 14sp whenever y is above the status bar height and 18sp otherwise; both
        // screen-size branches set the same size.
        if (minLayout.getVisibility() == VISIBLE) {

            if (layoutParams.y < statusBarHeight){
                contentShortText.setTextSize(14f);
                msShortText.setTextSize(14f);
            } else {
                if (screenWidth >= 1440){
                    contentShortText.setTextSize(18f);
                    msShortText.setTextSize(18f);
                } else{
                    contentShortText.setTextSize(18f);
                    msShortText.setTextSize(18f);
                }
                Log.d("TAG", "1scale====" + scale + " ,widsd ===" + screenWidth);
            }

        } else {

            // Dial text starts at 50 × ratio with a floor of 20; for example, a ratio of 0.5 gives
            // 25.
            float contentTextSize = 50 * scaleValue;
            if (contentTextSize < 20) {
                contentTextSize = 20;
            }
            // Countdown forces format 0, format 6 is sized as 3, and format 7 is sized as 0 and
            // then reduced by 0.85.
            int textFormat = PreferenceHelper.getInstance().getInt("timeFormatItem", 0);
            if (PreferenceHelper.getInstance().getBoolean("isCountDown", false)){
                textFormat = 0;
            }
            if (textFormat == 6){
                textFormat = 3;
            }
            float formatScale = 1.0f;
            if (textFormat == 7){
                textFormat = 0;
                formatScale = 0.85f;
            }

            // Each format step adds 11.5 × ratio; for example, ratio 0.5 with format 3 gives 25 +
            // 17.25 = 42.25, and format 7 gives 25 × 0.85 = 21.25.
            contentTextSize = contentTextSize + (textFormat * scaleValue * 11.5f);
            contentTextSize *= formatScale;

            // The main text and the ms text always share one size in the dial.
            contentText.setTextSize(contentTextSize);
            msText.setTextSize(contentTextSize);
            Log.d("TAG", "2scale====" + scaleValue + " ,widsd ===" + screenWidth);

            // The bottom title drops from 11 to 9 when the dial is narrower than 60% of the
            // screen.
            if (scaleValue < 0.6){
                bottomTitle.setTextSize(9);
            } else {
                bottomTitle.setTextSize(11);
            }

        }
    }

}
