/*
 * The body of init is empty, so calling it has no effect.
 */
package common;

import android.content.Context;

/**
 * Start-up hook called by BaseApp.onCreate. Nothing in the app needs work here yet.
 */
public class AppInitHelper {

    public static void init(Context context) {
    }
}
