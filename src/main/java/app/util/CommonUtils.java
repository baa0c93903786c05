/*
 * Static helpers built on the package info, on a per-install uuid and sign kept in
 * PreferenceHelper, and on launching other apps by URI. buildRequestParams reads the uuid and sign
 * at call time, so a sign saved with saveSign goes out only on requests built after it. getUuid
 * creates the uuid on first use and returns the stored one afterward. pingDelays starts the system
 * ping and blocks until it ends, so it belongs off the main thread.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import util.PreferenceHelper;
import util.ToastUtils;

public class CommonUtils {

    /**
     * Any exception, such as the package not being found, yields null, which the two version
     * getters turn into 0 and "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The form fields every request carries: the install's uuid, the package, its version code
     * and the last sign from saveSign ("" before the first).
     */
    public static ArrayMap<String, Object> buildRequestParams(Context context) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uuid", getUuid());
        map.put("packageName", context.getPackageName());
        map.put("versionCode", getVersionCode(context));
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        return map;
    }

    /**
     * Two decimals with a '.' separator whatever the locale, e.g. 24.6912 gives "24.69".
     */
    public static String formatTwoDecimals(double value) {
        // Locale.US keeps the separator a dot in locales that would print a comma, such as
        // "24,69".
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * A random UUID made on the first call and kept in the preferences.
     */
    public static String getUuid() {
        String uuid = PreferenceHelper.getInstance().getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // Stored at once, so every later call and buildRequestParams return this same value.
            PreferenceHelper.getInstance().putString("uuid", uuid);
        }
        return uuid;
    }

    public static void saveSign(String sign) {
        PreferenceHelper.getInstance().putString("sign", sign);
    }

    public static void openAppMarket(Context context, String pkg) {
        openUri(context, "market://details?id=" + pkg, "未安装应用市场");
    }

    /**
     * Opens QQ's join-group page for the group key.
     */
    public static void openQqQrCode(Context context, String key) {
        try {
            String url = "http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&jump_from=webapi&k=" + key;
            // The inner URL is encoded so its own &-separated parameters travel as a single value
            // of the outer url parameter.
            openUri(context, "mqqopensdkapi://bizAgent/qm/qr?url=" + URLEncoder.encode(url, "UTF-8"),
                    "未安装手机QQ或安装的版本不支持");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openUri(Context context, String uri, String failMessage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught and shown as a toast; any other exception from
            // startActivity reaches the caller.
            ToastUtils.show(failMessage);
        }
    }

    /**
     * Blocking: pings the host of the setting zk.ping.host three times and returns each reply's
     * time in ms. A run with no reply gives [-100]; a ping that cannot run gives an empty list.
     */
    public static List<Double> pingDelays() {
        List<Double> delays = new ArrayList<>();
        String host = System.getProperty("zk.ping.host", "www.timecheck.example");
        try {
            // -c 3 sends three requests and -w 5 ends the run after 5 s at most. stderr is merged
            // so error output is read with the rest and cannot sit in an unread pipe.
            Process process = new ProcessBuilder("ping", "-c", "3", "-w", "5", host)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                int index = line.indexOf("time=");
                if (index >= 0) {
                    // Takes the text after "time=" up to the first space. For example, "... ttl=55
                    // time=23.4 ms" gives 23.4.
                    delays.add(Double.parseDouble(line.substring(index + 5).split(" ")[0]));
                }
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            // On a failure, any times parsed so far are returned, without the -100 marker.
            return delays;
        }
        if (delays.isEmpty()) {
            // -100 marks a ping that ran but got no reply; real times are never negative.
            delays.add(-100d);
        }
        return delays;
    }
}
