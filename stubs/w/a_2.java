// Stand-in for the AppUpdate library's APK helper, which is not served: opens the system installer.
package w;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class a_2 {
    public static final Installer a = new Installer();

    public static class Installer {
        /** Opens the package installer for file, shared through the FileProvider of authority. */
        public void e(Context context, String authority, File file) {
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
