/*
 * A JSON facade: parsing goes through util.JsonUtils, while serializing calls fastjson directly.
 */
package json;

import com.alibaba.fastjson.JSON;

import util.JsonUtils;

public class JsonUtil {

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JsonUtils.fromJson(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
