/*
 * Base for dialogs shown as fragments: subclasses supply a layout and initView, and override hooks
 * for theme, animation, bottom placement, cancelability and dimming, which onCreate,
 * onCreateDialog and onStart apply to the window. Each lifecycle callback pushes a FragmentEvent
 * into a behaviour subject so Rx streams can be bound to the dialog. show records the manager and
 * tag that the dismiss event registered in onCreate uses to match this dialog. The dismiss paths
 * end in onDismiss, whose flag makes its cleanup run once per show: releasing the dialog from
 * DialogManager, optionally notifying the current screen and calling a one-shot listener.
 */
package me.goldze.mvvmhabit.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import event.EventCallback;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.lang.reflect.Field;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;

import io.reactivex.subjects.BehaviorSubject;

import event.EventDispatcher;

import event.DialogDismissEvent;

import util.StringUtils;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener, LifecycleProvider<FragmentEvent> {
    /**
     * Replays the latest lifecycle event to each new subscriber.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public View rootView;
    public FragmentManager fragmentManager;
    /**
     * Set only by show, together with fragmentManager; the dismiss event callback compares against
     * them.
     */
    public String tag;
    public boolean cancelable = true;
    /**
     * Set in onDismiss and cleared in show, so repeated onDismiss calls during one showing do the
     * cleanup once.
     */
    public boolean dismissHandled;
    public boolean resetOnDismiss;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Set in onCreateDialog and null before it runs.
     */
    public Dialog dialog;
    public FragmentActivity ownerActivity;

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes only the observable side, so callers cannot push events of their own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Streams bound here complete when the subject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Bind the lifecycle transformer to the fragment lifecycle events.
     *
     * @return a lifecycle transformer bound to this fragment's lifecycle.
     */
    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends each stream at the event paired with the one current when it subscribed, for
        // example DESTROY_VIEW for a subscription made after CREATE_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * 获取对话框主题资源,id
     */
    public int getThemeRes() {
        if (isShowAtBottom()) {
            // onCreate applies whichever id is returned, but only when it is positive.
            return R.style.MateriaBottomDialogSheet;
        }
        return R.style.dialog_common;
    }

    /**
     * 获取对话框显示的动画资源
     */
    public int getAnimationRes() {
        // Zero means no animation of the subclass's own; onCreateDialog then sets none and onStart
        // falls back to the sheet animation.
        return 0;
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 控件初始化
     */
    public abstract void initView();

    /**
     * 是否在屏幕底部显示
     */
    public boolean isShowAtBottom() {

        return false;
    }

    /**
     * 是否允许取消
     *
     * @return 是否不能被取消，false：可以用户取消, true：不能由用户取消
     */
    public boolean isUncancelable() {

        // Read once in onCreateDialog, where true forces the cancelable flag off.
        return false;
    }

    /**
     * 是否变暗
     */
    public boolean isDimBehind() {
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a non-null container, the layout is attached to it and the container is returned.
        // initView() runs after rootView is set, so findView works inside it.
        rootView = inflater.inflate(getLayoutId(), container);
        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Showing is switched off around the super call so the base class skips its own setup of
        // the dialog; the steps below set the content view only for a view without a parent, then
        // set the owner activity and restore the saved dialog state themselves.
        boolean showsDialog = getShowsDialog();
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(showsDialog);
        View view = getView();
        if (view != null && view.getParent() == null) {
            getDialog().setContentView(view);
        }
        FragmentActivity activity = getActivity();
        if (activity != null && getDialogRef() != null) {
            getDialogRef().setOwnerActivity(activity);
        }
        if (savedInstanceState != null) {
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getThemeRes() > 0) {
            // STYLE_NO_FRAME with the chosen theme; a non-positive id keeps the default
            // DialogFragment style.
            setStyle(DialogFragment.STYLE_NO_FRAME, getThemeRes());
        }
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Because fragmentManager and tag come only from show, a dialog not shown through show
        // reacts only to events without a tag.
        EventDispatcher.register(this, new EventCallback<DialogDismissEvent>() {
            @Override
            public void onEvent(DialogDismissEvent event) {
                if (event == null)
                    return;
                // An event with a tag dismisses only the dialog shown under that tag; one without
                // a tag dismisses every dialog.
                if ((!StringUtils.isEmpty(event.tag)) && fragmentManager != null &&
                        (fragmentManager.findFragmentByTag(event.tag) == BaseDialogFragment.this)) {
                    BaseDialogFragment.this.dismissAllowingStateLoss();
                    return;
                }
                //将所有的框都关闭掉
                if (StringUtils.isEmpty(event.tag)) {
                    BaseDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });


    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        //处理动画的显示
        if (getAnimationRes() > 0) {
            dialog.getWindow().setWindowAnimations(getAnimationRes());
        }
        //控制对话框是否在屏幕下面显示
        if (isShowAtBottom()) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window spans the full width and wraps its content height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        // A dismissal from the dialog itself, such as a cancel, is routed through
        // dismissAllowingStateLoss so the fragment is removed too; the manager check skips this
        // once the fragment is detached.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (BaseDialogFragment.this != null && BaseDialogFragment.this.getFragmentManager() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });
        // Keeps a value passed to setCancelable before the dialog existed; isUncancelable() can only
        // turn it off.
        cancelable = cancelable && !isUncancelable();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The cancelable field is read at key time, so later setCancelable calls take effect;
        // while not cancelable Back and Escape are consumed, otherwise the fragment is dismissed
        // and false lets the dialog handle the key as well.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface keyDialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
                    if (!cancelable) {
                        return true;
                    }
                    BaseDialogFragment.this.dismissAllowingStateLoss();
                }
                return false;
            }
        });
        return dialog;

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);


    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDimBehind()) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // Applied only when isDimBehind() returns true.
            layoutParams.dimAmount = 0.3f;
            getDialog().getWindow().setAttributes(layoutParams);
        }
        lifecycleSubject.onNext(FragmentEvent.START);
        // Runs on every start; the sheet animation applies only when getAnimationRes() gives none.
        getDialog().getWindow().setWindowAnimations(getAnimationRes() > 0 ? getAnimationRes() : R.style.MaterialDialogSheetAnimation);

    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before the super call, so bound streams end while the
        // fragment is still in its earlier state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }

    public <T extends View> T findView(int layoutId) {
        try {
            // rootView is null until onCreateView runs, so calling this earlier throws
            // NullPointerException.
            return rootView.findViewById(layoutId);
        } catch (ClassCastException ex) {
            Log.i("BaseDialogFragment", "Could not cast View to concrete class." + ex.getMessage());
            throw ex;
        }
    }

    public Dialog getDialogRef() {
        return dialog;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Does not call the DialogFragment version; the flag is stored for onCreateDialog and the
        // key listener, and applied at once to a dialog that already exists.
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            // Walks up from the runtime class to DialogFragment to reach its private flags and
            // sets them as a shown dialog would have them, because super.show is not called.
            Class<?> c = getClass();
            while (DialogFragment.class != c) {
                c = c.getSuperclass();
            }
            if (c != null) {
                //get Field
                Field dismissedField = c.getDeclaredField("mDismissed");
                Field shownByMeField = c.getDeclaredField("mShownByMe");
                //set accessible
                dismissedField.setAccessible(true);
                shownByMeField.setAccessible(true);
                //set value
                dismissedField.setBoolean(this, false);
                shownByMeField.setBoolean(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The transaction runs in finally, so it happens even if the reflection fails.
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag(tag);
            // Another fragment under the same tag is removed only when this one is already added;
            // both branches commit allowing state loss, so a show after state saving does not
            // throw.
            if (isAdded() && prev != null && prev != this) {
                ft.remove(prev);
            }
            this.fragmentManager = fm;
            this.tag = tag;
            // Each show gets its own dismissal cleanup in onDismiss.
            dismissHandled = false;
            if (!isAdded()) {
                ft.add(this, this.tag);
                ft.commitAllowingStateLoss();
            } else {
                ft.show(this);
                ft.commitAllowingStateLoss();
            }
        }
    }

    public boolean isResetOnDismiss() {
        return resetOnDismiss;
    }

    public void setResetOnDismiss(boolean resetOnDismiss) {
        this.resetOnDismiss = resetOnDismiss;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // Without a fragment manager the fragment is not attached, so dismissal does nothing.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismiss();
        // onDismiss is called here as well as by the dialog; the dismissHandled flag keeps its
        // cleanup from repeating.
        onDismiss(dialog);
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
        onDismiss(dialog);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset by show, so the cleanup below runs once for each time this instance is shown.
        if (dismissHandled) {
            return;
        }
        dismissHandled = true;
        manager.DialogManager.getInstance().remove(this);
        // With resetOnDismiss set, the current fragment is notified if it is a BaseFragment,
        // otherwise the current activity if it is a BaseActivity.
        if (resetOnDismiss) {
            if (manager.AppManager.getInstance().getCurrentFragment() != null && manager.AppManager.getInstance().getCurrentFragment() instanceof BaseFragment) {
                ((BaseFragment) manager.AppManager.getInstance().getCurrentFragment()).onDialogDismissed();
            } else if (manager.AppManager.getInstance().getCurrentActivity() != null && manager.AppManager.getInstance().getCurrentActivity() instanceof BaseActivity) {
                ((BaseActivity) manager.AppManager.getInstance().getCurrentActivity()).onDialogDismissed();
            }
        }
        if (this.dialog != null) {
            // Detaching the listener stops a later dismissal of this dialog from routing back into
            // dismissAllowingStateLoss.
            this.dialog.setOnDismissListener(null);
        }
        if (dismissListener != null) {
            // Called once and then cleared, so a new listener must be set for each showing.
            dismissListener.onDismiss(dialog);
            dismissListener = null;
        }
    }

    public FragmentActivity getOwnerActivity() {
        // Returns only what setOwnerActivity stored, not the activity set on the dialog in
        // onActivityCreated.
        return ownerActivity;
    }

    public void setOwnerActivity(FragmentActivity activity) {
        this.ownerActivity = activity;
    }

    public void setActivity(FragmentActivity activity) {
        // Same as setOwnerActivity.
        setOwnerActivity(activity);
    }

    public boolean isShowing() {
        // False before the dialog exists.
        return getDialog() != null && getDialog().isShowing();
    }


}
