package util;

import android.text.TextUtils;

import java.util.ArrayList;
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
                String info = com.alibaba.fastjson.JSON.parseObject(json).getString(field);
                result = info;
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }

        T t = com.alibaba.fastjson.JSON.parseObject(json, clazz);
        return t;
    }

    /**
     * 返回封装的json数据
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        // The empty list made above is replaced by this result, so it is never returned.
        list = com.alibaba.fastjson.JSON.parseArray(json, clazz);
        return list;
    }

    /**
     * 返回某一个字段的json数据
     */
    public static <T> List<T> fromJsonListField(String json, String field, Class<T> clazz) {
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(field)) {
            // Null, not an empty list, is returned when json, field or the field's value is empty.
            List<T> list = new ArrayList<T>();
            String field_str = getJsonField(json, field);
            if (!TextUtils.isEmpty(field_str)) {
                list = com.alibaba.fastjson.JSON.parseArray(field_str, clazz);
                return list;
            }
        }
        return null;
    }

    /**
     * 返回某一个字段的json数据
     */
    public static <T> T fromJsonField(String json, String field, Class<T> clazz) {
        if (json != null) {
            // Unlike fromJsonListField, there is no emptiness check on the field value here.
            T t = com.alibaba.fastjson.JSON.parseObject(getJsonField(json, field), clazz);
            return t;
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
        String result = null;
        // Null input throws, unlike the fromJson methods, which return null.
        if (obj == null) {
            throw new RuntimeException("对象不能为空");
        }
        result = com.alibaba.fastjson.JSON.toJSONString(obj);
        return result;
    }
}
