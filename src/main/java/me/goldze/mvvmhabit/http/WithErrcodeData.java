/*
 * Holds either a result or an error code and message. Nothing here stops both being set at once.
 */
package me.goldze.mvvmhabit.http;

/**
 * A result or, on failure, the error code and message.
 */
public class WithErrcodeData<T> {
    public T data;
    public int errorCode;
    public String errorMsg;

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
