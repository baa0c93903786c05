/*
 * Empty ViewModel for the splash screen, only passing the Application to BaseViewModel.
 */
package com.custom.zktimehelp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashModel extends BaseViewModel {
    public SplashModel(@NonNull Application application) {
        super(application);
    }
}
