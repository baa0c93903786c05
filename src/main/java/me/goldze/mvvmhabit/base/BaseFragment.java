package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * onCreateView inflates the layout u(...) into a. onViewCreated then makes the view model b, with
 * the host activity injected and set as variable y() of a when y() is above 0, and runs z() and
 * b.a().
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V a;
    public VM b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        a = DataBindingUtil.inflate(inflater, u(inflater, container, savedInstanceState), container, false);
        return a.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b = BaseViewModel.of(this, requireActivity());
        if (y() > 0) {
            a.setVariable(y(), b);
        }
        z();
        b.a();
    }

    /**
     * The layout id.
     */
    public abstract int u(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The binding variable id that receives the view model; 0 for none.
     */
    public abstract int y();

    /**
     * Sets up the view; runs with a and b in place.
     */
    public void z() {
    }

    public void W(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Called by BaseDialogFragment when a dialog set to reset on dismiss closes over this fragment.
     */
    public void onDialogDismissed() {
    }
}
