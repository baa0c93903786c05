/*
 * RxJava observer for BaseResponse streams. Code 0 counts as success and the data is passed on,
 * cast to T. Any other code is turned into a ResponseThrowable and passed to onError by a direct
 * call from onNext, so the stream itself stays open.
 */
package me.goldze.mvvmhabit.http;

import io.reactivex.observers.DisposableObserver;

import util.LogUtils;
import util.StringUtils;
import util.ToastUtils;

/**
 * Code 0 hands the payload to onResult; any other code toasts the message (if isShowToast allows)
 * and goes to onError as a ResponseThrowable.
 */
public abstract class ApiDisposableObserver<T> extends DisposableObserver<BaseResponse> {

    public abstract void onResult(T t);

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseResponse response) {
        int code = response.getCode();
        if (code == 0) {
            // The cast is unchecked: the data comes from a field typed Object, so a wrong T only
            // fails where onResult uses the value.
            onResult((T) response.getData());
            return;
        }
        // No toast for an empty or null message, even when the code allows one.
        if (isShowToast(code) && !StringUtils.isEmpty(response.getMessage())) {
            ToastUtils.show(response.getMessage());
        }
        // Called directly, not by the stream, so a subclass's onError sees server errors and
        // transport errors alike.
        onError(new ResponseThrowable(code, response.getMessage()));
    }

    @Override
    public void onError(Throwable e) {
        // Unless overridden, errors are only logged under the tag "HTTP".
        LogUtils.log("HTTP", String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * 3006 is the silent code: it never toasts.
     */
    public boolean isShowToast(int code) {
        return code != 3006;
    }
}
