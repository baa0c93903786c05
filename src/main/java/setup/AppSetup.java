/*
 * One shared AppSetup reached through getInstance; init accepts a context and does nothing with
 * it.
 */
package setup;

import android.content.Context;

/**
 * Start-up hook called by BaseApp.onCreate. Nothing in the app needs work here yet.
 */
public class AppSetup {
    private static final AppSetup INSTANCE = new AppSetup();

    public static AppSetup getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
