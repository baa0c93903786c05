/*
 * Keeps the offset in a static field that is loaded lazily from preferences. setSenseNum changes
 * only that cached value, not the stored one.
 */
package config;

import util.PreferenceHelper;

/**
 * The sense-error offset in ms applied to the clock; until set, the stored "senseNum".
 */
public class SenseConfig {
    /**
     * null means the stored value has not been read yet.
     */
    private static Long senseNum;

    public static void setSenseNum(long num) {
        senseNum = num;
    }

    public static long getSenseNum() {
        if (senseNum == null) {
            senseNum = PreferenceHelper.getInstance().getLong("senseNum", 0L);
        }
        return senseNum;
    }
}
