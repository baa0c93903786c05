/*
 * View-model base that carries an optional model and the activity of its screen. Its static of
 * method is how BaseActivity and BaseFragment get their view model: it reads the concrete class
 * from the owner's generic superclass, fetches or creates it through ViewModelProvider, and then
 * gives it the activity.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import base.BaseModel;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    public M model;
    /**
     * Set by BaseActivity and BaseFragment each time their view is created.
     */
    FragmentActivity activity;

    /**
     * The one-argument constructor is the one AndroidViewModelFactory calls, so model stays null
     * for view models made through of.
     */
    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * The activity that owns this view model, or the activity of the owning fragment.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Hook run after the owner's initData().
     */
    public void onViewReady() {
    }

    /**
     * The view model of owner's second type argument (BaseViewModel when owner gives none), with
     * activity injected.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM of(ViewModelStoreOwner owner, FragmentActivity activity) {
        // Only the owner's direct superclass is inspected. An owner that extends a non-generic
        // subclass of BaseActivity falls back to BaseViewModel.
        Type type = owner.getClass().getGenericSuperclass();
        // Index 1 is the second type argument, the view model. For a screen declared with
        // <SomeBinding, SomeViewModel> this yields SomeViewModel, which must be a concrete class.
        Class<VM> modelClass = (Class<VM>) (type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class);
        // The provider returns the instance already stored in owner under this class, if there is
        // one. Otherwise the factory creates it, which needs a public constructor taking only an
        // Application.
        VM viewModel = new ViewModelProvider(owner,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(modelClass);
        // Set on every call, so a view model that outlives a recreated screen points at the new
        // activity.
        viewModel.activity = activity;
        return viewModel;
    }
}
