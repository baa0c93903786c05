/*
 * Base screen that ties a data-binding layout, a view model kept in this activity's ViewModelStore
 * and an optional hand-built title bar together, so a subclass supplies only a layout id, a
 * binding variable id and the hooks it needs. The activity is pushed on ActivityStack when created
 * and popped when destroyed. BaseViewModel.of looks up the view model and gives it this activity
 * before initData or onViewReady runs, so both can already reach getActivity().
 */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import manager.ActivityStack;

/**
 * onCreate runs, in this order: initParam(); the layout initContentView(Bundle) inflated into
 * dataBinding (dataBinding stays null for a layout without a binding class); the view model
 * viewModel, with this activity injected and set as variable initVariableId() of dataBinding when
 * initVariableId() is above 0; the content view, under a title bar unless hasNoTitleBar() is true,
 * with initTitle() and initRightText() given its title and right text; then initData() and
 * viewModel.onViewReady().
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * Null for a layout without a binding class; code that reads it must allow for that.
     */
    public V dataBinding;
    public VM viewModel;
    /**
     * The title bar's back view; it calls onBackPressed until a subclass sets its own listener.
     */
    public View backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before any subclass hook runs; onDestroy pops this same instance.
        ActivityStack.getInstance().push(this);
        initParam();
        int layoutId = initContentView(savedInstanceState);
        // A null parent with attachToParent false gives a detached view. setContentView attaches
        // it below, or withTitleBar does first.
        dataBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        View content = dataBinding != null ? dataBinding.getRoot() : getLayoutInflater().inflate(layoutId, null);
        // Because the lookup goes through this activity's ViewModelStore, a recreated activity
        // gets the same view model back, and only its activity reference is replaced.
        viewModel = BaseViewModel.of(this, this);
        // Skipped both for a plain layout, which has nothing to bind, and for a variable id of 0.
        if (dataBinding != null && initVariableId() > 0) {
            dataBinding.setVariable(initVariableId(), viewModel);
        }
        // getWindowBackgroundRes() is called twice, so an override must return the same value on
        // both calls.
        if (getWindowBackgroundRes() != 0) {
            getWindow().setBackgroundDrawableResource(getWindowBackgroundRes());
        }
        // The bar is built before initData, so initData can already replace backView's listener or
        // change the title and right text.
        setContentView(hasNoTitleBar() ? content : withTitleBar(content));
        initData();
        // Runs last, after initData, so the view model sees a fully set-up screen.
        viewModel.onViewReady();
    }

    @Override
    protected void onDestroy() {
        // Popped before super.onDestroy, so the stack no longer holds the activity while it is
        // torn down.
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }

    /**
     * A 48dp white bar: backView on the left, the title in the middle, the right text (its clicks
     * go to onRightTextClick()) on the right; content fills the rest.
     */
    private View withTitleBar(View content) {
        // Pixels per dp. At density 2.0 the bar is 96px tall, and each bar text gets 32px of
        // padding on each side.
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        // A new back view is made each time the bar is built. Only the back text has fixed
        // content; the other two start empty until initTitle and initRightText fill them.
        backView = barText("〈", Gravity.START, bar, dp);
        backView.setOnClickListener(v -> onBackPressed());
        TextView right = barText("", Gravity.END, bar, dp);
        // The method reference passes the clicked right TextView, as a View, to onRightTextClick.
        right.setOnClickListener(this::onRightTextClick);
        // Added last, so in the FrameLayout the centred title is drawn above the back and right
        // views, which are pinned to start and end.
        initTitle(barText("", Gravity.CENTER, bar, dp));
        initRightText(right);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp));
        // Height 0 with weight 1 lets the content take all the height left below the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView barText(String text, int gravity, FrameLayout bar, float dp) {
        TextView view = new TextView(this);
        view.setText(text);
        // A plain float size is read as sp.
        view.setTextSize(17);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        // Each text wraps its width and takes the full bar height. The layout gravity places it at
        // start, centre or end, and the view's own CENTER gravity centres the glyphs within that
        // box.
        bar.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * The layout id.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The binding variable id that receives the view model; 0 for none.
     */
    public abstract int initVariableId();

    /**
     * Reads the intent; runs first.
     */
    public void initParam() {
    }

    /**
     * Sets up the screen; runs last, with dataBinding, viewModel and the content view in place.
     */
    public void initData() {
    }

    /**
     * True for a screen without the title bar.
     */
    public boolean hasNoTitleBar() {
        return false;
    }

    /**
     * A colour resource for the window background; 0 keeps the theme's.
     */
    public int getWindowBackgroundRes() {
        return 0;
    }

    public void initTitle(TextView title) {
    }

    public void initRightText(TextView right) {
    }

    public void onRightTextClick(View right) {
    }

    public void startActivity(Class<?> cls) {
        // Opens cls with no extras, starting from this activity.
        startActivity(new Intent(this, cls));
    }

    /**
     * Called by BaseDialogFragment when a dialog set to reset on dismiss closes over this screen.
     */
    public void onDialogDismissed() {
    }
}
