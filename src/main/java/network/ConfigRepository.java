/*
 * Builds three configuration and quotation queries on ApiRepository. Each starts from
 * CommonUtils.buildRequestParams(context) and returns a new MutableLiveEvent that the request
 * fills later. Callers get the event at once and have to observe it to receive the list or the
 * bean.
 */
package network;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.custom.zktimehelp.bean.HangBaoListBean;
import com.custom.zktimehelp.bean.HangBaoTabBean;
import com.custom.zktimehelp.bean.QueryPraiseBean;

import base.BaseModel;

import app.util.CommonUtils;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.MutableLiveEvent;

public class ConfigRepository extends BaseModel {
    /**
     * Set on the first getInstance call and returned by later calls.
     */
    public static ConfigRepository instance;
    public ApiRepository repository;

    public ConfigRepository() {
        repository = new ApiRepositoryImpl();
    }

    /**
     * Adds the name to the common parameters and asks the quotation method for a HangBaoListBean
     * list; a failure yields an empty list.
     */
    public MutableLiveEvent<List<HangBaoListBean>> queryHangBaoList(Context context, String name) {
        MutableLiveEvent<List<HangBaoListBean>> success = new MutableLiveEvent<>();
        ArrayMap<String, Object> map = CommonUtils.buildRequestParams(context);
        map.put("name", name);
        repository.requestArray(ApiPaths.QUOTATION, map, success, HangBaoListBean.class);
        return success;
    }

    public MutableLiveEvent<List<HangBaoTabBean>> queryHangBaoTabs(Context context) {
        MutableLiveEvent<List<HangBaoTabBean>> success = new MutableLiveEvent<>();
        repository.requestArray(ApiPaths.TABS, CommonUtils.buildRequestParams(context), success, HangBaoTabBean.class);
        return success;
    }

    /**
     * A failed or unparsable answer leaves null in the returned event.
     */
    public MutableLiveEvent<QueryPraiseBean> queryPraiseConfig(Context context) {
        MutableLiveEvent<QueryPraiseBean> success = new MutableLiveEvent<>();
        repository.requestData(ApiPaths.QUERY_ZK_CONFIG, CommonUtils.buildRequestParams(context), success, QueryPraiseBean.class);
        return success;
    }

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static ConfigRepository getInstance() {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                instance = new ConfigRepository();
            }
        }

        return instance;
    }
}
