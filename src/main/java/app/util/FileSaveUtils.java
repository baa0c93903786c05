/*
 * Saves a bitmap as a PNG file, creating its folder first. Any failure along the way comes back as
 * null rather than an exception.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class FileSaveUtils {

    /**
     * Writes the bitmap as a PNG to path, or to title.png in the app's external pictures folder
     * when path is empty. Returns the file, or null when it cannot be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String path, String title) {
        File file = TextUtils.isEmpty(path)
                ? new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), title + ".png")
                : new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            // The mkdirs result is ignored; a folder that could not be made shows up as the stream
            // failing below, which returns null.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect. A false result from compress also
            // falls through to null.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
