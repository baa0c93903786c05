/*
 * Holds one decoded reply, set by the JSON converter through reflection; it has getters only.
 */
package me.goldze.mvvmhabit.http;

/**
 * The response envelope: {"code":0,"message":"...","data":...}; code 0 means success.
 */
public class BaseResponse {
    /**
     * Stays 0 when the reply has no "code" field, so such a reply counts as success.
     */
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
