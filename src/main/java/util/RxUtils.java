/*
 * RxJava helpers: one moves a request off the main thread, and the other logs a failed response.
 */
package util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.BaseResponse;

public class RxUtils {

    /**
     * Runs the request on the io scheduler and delivers its events on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        // subscribeOn places the subscription, and so the request, on io. observeOn moves every
        // later event, errors included, to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void handleErrorResponse(BaseResponse response) {
        // Logs under "HTTP" as "code <code>: <message>". A null message is written as "null".
        LogUtils.log("HTTP", "code " + response.getCode() + ": " + response.getMessage());
    }
}
