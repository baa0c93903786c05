/*
 * Gathers request parameters in a keyed map and turns them into a JSON request body: callers chain
 * addParams, then build serialises the map with one shared Gson, logs the text and wraps it with
 * the JSON media type from PostJsonBody.
 */
package me.goldze.mvvmhabit.http.param;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import okhttp3.RequestBody;

import com.google.gson.Gson;

import util.LogUtils;

//获得请求参数的类
public class ParamsBuilder {
    private static Gson gson = new Gson();
    private ArrayMap<String, Object> map = new ArrayMap<>();

    private ParamsBuilder addCommonParams() {
        return addParams("token", "kyo");
    }


    /**
     * 添加参数
     */
    public ParamsBuilder addParams(@NonNull String key, Object value) {

        // An empty or null key throws before anything is stored, so the map never holds such a
        // key.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key 不能为空！");
        }
        // A repeated key replaces the earlier value.
        map.put(key, value);
        return this;
    }

    public ParamsBuilder addParams(@NonNull ArrayMap<String, Object> map) {

        for (String key : map.keySet()) {
            addParams(key, map.get(key));
        }
        return this;
    }

    public RequestBody build() {
        return toRequestBody();
    }

    public void clear() {
        if (map != null && map.size() > 0) {
            map.clear();
        }
    }

    public ParamsBuilder getEmptyRequestBody() {
        // Drops every parameter by swapping in a new map, then returns the builder rather than a
        // body.
        map = new ArrayMap<>();
        return this;
    }

    public String toJson() {
        String json = gson.toJson(map);
        LogUtils.log("http request :" + json);
        return json;
    }

    public RequestBody toRequestBody() {
        return RequestBody.create(PostJsonBody.JSON, toJson());
    }

}
