/*
 * Base Application that, once the platform's own setup is done, stores the application context in
 * DebugUtils for later use by PreferenceHelper and ToastUtils.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import util.DebugUtils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the subclass's onCreate can already use the preferences.
        DebugUtils.setContext(this);
    }

    /**
     * Start-up hook for the subclass, which calls it itself.
     */
    public void initApp() {
    }
}
