// Stand-in for the AppUpdate library's download manager, which is not served: downloads the APK over HTTP.
package v;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import u.c_2;

/** Downloads apkUrl on a background thread into the cache dir as apkName. */
public class a_2 {
    private final b_2 options;

    private a_2(b_2 options) {
        this.options = options;
    }

    public void download() {
        Handler main = new Handler(Looper.getMainLooper());
        c_2 listener = options.listener;
        File dir = options.context.getExternalCacheDir() != null
                ? options.context.getExternalCacheDir() : options.context.getCacheDir();
        File file = new File(dir, options.apkName);
        main.post(listener::start);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(options.apkUrl).openConnection();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    int max = connection.getContentLength();
                    byte[] buffer = new byte[8192];
                    int progress = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress += read;
                        int done = progress;
                        main.post(() -> listener.b(max, done));
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(() -> listener.a(file));
            } catch (Exception e) {
                main.post(() -> listener.error(e));
            }
        }).start();
    }

    public static class b_2 {
        private final Context context;
        private String apkUrl;
        private String apkName;
        private c_2 listener;

        public b_2(Activity activity) {
            context = activity.getApplicationContext();
        }

        public b_2 e(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public b_2 c(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** The notification icon: this stand-in shows no notification. */
        public b_2 u0(int smallIcon) {
            return this;
        }

        /** The three on/off options (notification, install page, toasts or logging) change nothing here. */
        public b_2 O(boolean value) {
            return this;
        }

        public b_2 t0(boolean value) {
            return this;
        }

        public b_2 r0(boolean value) {
            return this;
        }

        public b_2 S(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 h() {
            return new a_2(this);
        }
    }
}
