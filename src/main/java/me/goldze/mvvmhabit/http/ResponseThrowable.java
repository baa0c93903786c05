/*
 * Exception that carries the code and message of a failed response; getMessage returns the message
 * too.
 */
package me.goldze.mvvmhabit.http;

/**
 * A response whose code is not 0, carrying the server's code and message.
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
