package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 媒体文件扫描器，辅助刷新媒体库以识别新生成文件。
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public interface ScanCallback{
        void onScanFinished();
    }

    public MediaScannerConnection connection;
    public String path;
    //扫描完成回调
    public ScanCallback callback;

    /**
     * @param context 上下文
     * @param path    文件路径
     */
    public MediaScanner(Context context, String path) {
        this.path = path;
        // The application context keeps the connection from holding an Activity. connect() is
        // asynchronous, and scanning starts in onMediaScannerConnected.
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }


    /**
     * @param context  上下文
     * @param path     文件路径
     * @param callback 扫描完成回调
     */
    public MediaScanner(Context context, String path, ScanCallback callback) {
        this.callback = callback;
        this.path = path;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // With an empty path no scan is requested, so the scanner finishes at once: the
        // connection is closed and the callback fires.
        if (!TextUtils.isEmpty(path)) {
            connection.scanFile(path, null);
        } else {
            onScanCompleted(path, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The connection is disconnected before the callback runs, so the callback sees a finished
        // scanner.
        connection.disconnect();

        if (callback != null) {
            callback.onScanFinished();
        }
    }

}
