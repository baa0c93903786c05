/*
 * Base fragment that inflates a data-binding layout and attaches a view model kept in the
 * fragment's own ViewModelStore, while giving that view model the host activity. The view is built
 * in onCreateView and the view model in onViewCreated, so initData and onViewReady run only after
 * both exist.
 */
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
 * onCreateView inflates the layout initContentView(...) into dataBinding. onViewCreated then makes
 * the view model viewModel, with the host activity injected and set as variable initVariableId() of
 * dataBinding when initVariableId() is above 0, and runs initData() and viewModel.onViewReady().
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V dataBinding;
    public VM viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike BaseActivity there is no fallback to a plain layout: the layout must have a
        // binding class, or dataBinding is null and getRoot() throws.
        dataBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the store owner, so the view model lives as long as the fragment. Each
        // time the view is recreated it gets the current host activity again.
        viewModel = BaseViewModel.of(this, requireActivity());
        // A variable id of 0 or below leaves the binding without the view model.
        if (initVariableId() > 0) {
            dataBinding.setVariable(initVariableId(), viewModel);
        }
        initData();
        viewModel.onViewReady();
    }

    /**
     * The layout id.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The binding variable id that receives the view model; 0 for none.
     */
    public abstract int initVariableId();

    /**
     * Sets up the view; runs with dataBinding and viewModel in place.
     */
    public void initData() {
    }

    public void startActivity(Class<?> cls) {
        // Uses getContext(), which is null once the fragment is detached from its host.
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Called by BaseDialogFragment when a dialog set to reset on dismiss closes over this fragment.
     */
    public void onDialogDismissed() {
    }
}
