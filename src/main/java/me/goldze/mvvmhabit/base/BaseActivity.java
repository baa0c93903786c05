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
 * onCreate runs, in this order: c(); the layout i(Bundle) inflated into a (a stays null for a
 * layout without a binding class); the view model b, with this activity injected and set as
 * variable m() of a when m() is above 0; the content view, under a title bar unless q() is true,
 * with j() and k() given its title and right text; then b() and b.a().
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V a;
    public VM b;
    /**
     * The title bar's back view; it calls onBackPressed until a subclass sets its own listener.
     */
    public View f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        c();
        int layoutId = i(savedInstanceState);
        a = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        View content = a != null ? a.getRoot() : getLayoutInflater().inflate(layoutId, null);
        b = BaseViewModel.of(this, this);
        if (a != null && m() > 0) {
            a.setVariable(m(), b);
        }
        if (g() != 0) {
            getWindow().setBackgroundDrawableResource(g());
        }
        setContentView(q() ? content : withTitleBar(content));
        b();
        b.a();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }

    /**
     * A 48dp white bar: back view f on the left, the title in the middle, the right text (its
     * clicks go to u()) on the right; content fills the rest.
     */
    private View withTitleBar(View content) {
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        f = barText("〈", Gravity.START, bar, dp);
        f.setOnClickListener(v -> onBackPressed());
        TextView right = barText("", Gravity.END, bar, dp);
        right.setOnClickListener(this::u);
        j(barText("", Gravity.CENTER, bar, dp));
        k(right);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView barText(String text, int gravity, FrameLayout bar, float dp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(17);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        bar.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * The layout id.
     */
    public abstract int i(Bundle savedInstanceState);

    /**
     * The binding variable id that receives the view model; 0 for none.
     */
    public abstract int m();

    /**
     * Reads the intent; runs first.
     */
    public void c() {
    }

    /**
     * Sets up the screen; runs last, with a, b and the content view in place.
     */
    public void b() {
    }

    /**
     * True for a screen without the title bar.
     */
    public boolean q() {
        return false;
    }

    /**
     * A colour resource for the window background; 0 keeps the theme's.
     */
    public int g() {
        return 0;
    }

    public void j(TextView title) {
    }

    public void k(TextView right) {
    }

    public void u(View right) {
    }

    public void B(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Called by BaseDialogFragment when a dialog set to reset on dismiss closes over this screen.
     */
    public void onDialogDismissed() {
    }
}
