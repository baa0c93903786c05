/*
 * Subclasses call addCommonParams on their request map. Because putAll runs last, the common
 * fields replace any value the caller put under the same key, such as uuid or sign.
 */
package base;

import androidx.collection.ArrayMap;

import java.util.Map;

import app.util.CommonUtils;
import util.DebugUtils;

/**
 * Base of the repositories.
 */
public class BaseModel {

    /**
     * Adds the parameters every request carries (see CommonUtils.buildRequestParams).
     */
    protected void addCommonParams(ArrayMap<String, Object> map) {
        Map<String, Object> params = CommonUtils.buildRequestParams(DebugUtils.getContext());
        map.putAll(params);
    }
}
