/*
 * A singleton whose ad-free check reads the UsageCounter on every call, with nothing cached.
 */
package config;

import app.util.UsageCounter;

public class Config {
    public static final Config INSTANCE = new Config();

    private Config() {
    }

    /**
     * True while the rewarded-ad credits last.
     */
    public boolean isAdFree() {
        return UsageCounter.getInstance().readCount() > 0;
    }
}
