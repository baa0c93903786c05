/*
 * Thin wrappers over fastjson's JSON class that turn JSON text into objects, lists or a single
 * field's value, and objects back into text. getJsonField underlies both field variants, which
 * reparse the extracted field text as an object or an array. Null handling differs by method: the
 * readers return null, while toJson throws.
 */
package util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.List;

/**
 * Json工具类
 */
public class JsonUtils {
    
    public static String getJsonField(String json, String field) {
        // Null is returned for an empty json or field, and when JSONException is thrown.
        String result = null;
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(field)) {
            try {
                result = JSON.parseObject(json).getString(field);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }

        // Parse errors from fastjson are not caught here and reach the caller.
        return JSON.parseObject(json, clazz);
    }

    /**
     * 返回封装的json数据
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    /**
     * 返回某一个字段的json数据
     */
    public static <T> List<T> fromJsonListField(String json, String field, Class<T> clazz) {
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(field)) {
            // The field's value comes back as its JSON text, which is then reparsed as an array of
            // clazz.
            String fieldValue = getJsonField(json, field);
            if (!TextUtils.isEmpty(fieldValue)) {
                return JSON.parseArray(fieldValue, clazz);
            }
        }
        return null;
    }

    /**
     * 返回某一个字段的json数据
     */
    public static <T> T fromJsonField(String json, String field, Class<T> clazz) {
        if (json != null) {
            // Only json is null-checked here. An empty json or field makes getJsonField return
            // null, and that null is passed to parseObject.
            return JSON.parseObject(getJsonField(json, field), clazz);
        }
        return null;
    }

    /**
     * 将对象转为JSON字符串
     *
     * @param obj
     *            对象
     * @return json字符串
     */
    public static String toJson(Object obj) {
        if (obj == null) {
            // A null object throws instead of being serialized.
            throw new RuntimeException("对象不能为空");
        }
        return JSON.toJSONString(obj);
    }
}
