/*
 * Turns each repository call into a form-encoded POST through ApiService: the server method name
 * becomes the URL path and the parameter map becomes the form fields, and the stream is composed
 * with RxUtils.transformer(). Except for requestWithCallback, an ApiDisposableObserver then
 * converts the answer and posts it to the caller's LiveData as a status code, a string, a raw
 * object, a parsed bean or list, a ListModel page, or a WithErrcodeData wrapper. postValue
 * delivers these asynchronously on the main thread. Optional ToastFilters decide per error code
 * whether an error toast appears; the observer keeps a strong reference to the filter and consults
 * it through a weak one.
 */
package network;

import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import base.BaseModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import io.reactivex.Observer;

import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ListModel;
import me.goldze.mvvmhabit.http.NetWorkManager;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.http.WithErrcodeData;

import util.LogUtils;
import util.RxUtils;
import util.StringUtils;
import util.ToastUtils;

/**
 * addCommonParams, inherited from BaseModel, is called on the map by the code, string, object,
 * array, page and list requests before the POST.
 */
public class ApiRepositoryImpl extends BaseModel implements ApiRepository {
    public ApiService apiService;

    /**
     * Every request method uses the ApiService proxy made here by NetWorkManager.
     */
    public ApiRepositoryImpl() {
        apiService = NetWorkManager.getRequest(ApiService.class);
    }

    /**
     * Uses a null filter, so every message that passes the code check below is toasted.
     */
    @Override
    public void requestCode(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Integer> success) {
        requestCodeWithFilter(method, map, success, null);
    }

    /**
     * Posts only a status code. Example: a reply with code 1001 and message "busy" calls
     * RxUtils.handleErrorResponse, toasts "busy" unless the filter refuses 1001, and posts 1001; a
     * reply with code 0 or 3006 posts its code with no toast.
     */
    @Override
    public void requestCodeWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Integer> success
            , ToastFilter filter) {
        // A null map is replaced so addCommonParams and postForm always have a map to fill.
        if (map == null) {
            map = new ArrayMap<>();
        }
        addCommonParams(map);
        // null when no filter was given. The weak reference alone would let a filter that nothing
        // else refers to (such as the flag variants' own) be collected, so the observer holds it.
        WeakReference<ToastFilter> wr = wrapFilter(filter);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    final ToastFilter held = filter; // keeps the filter until the answer

                    // The code and toast handling happen in onNext below, which receives the whole
                    // BaseResponse.
                    @Override
                    public void onResult(Object t) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // success may be null when the caller only wants the toast side effects,
                        // so each post is guarded.
                        if (success != null) {
                            success.postValue(-2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            if (success != null) {
                                success.postValue(-1);
                            }
                            return;
                        }
                        int code = response.getCode();
                        String msg = response.getMessage();
                        if (StringUtils.isEmpty(msg)) {
                            msg = response.getMessage();
                        }
                        // Codes 0 and 3006 are never toasted here, and any other code is toasted
                        // only when it comes with a message.
                        if (code != 0
                                && code != 3006
                                && !StringUtils.isEmpty(msg)) {
                            RxUtils.handleErrorResponse(response);
                            // the filter is released only once it has allowed the toast
                            if (wr == null || wr.get() == null || wr.get().shouldShowToast(code)) {
                                ToastUtils.show(msg);
                                if (wr != null && wr.get() != null) {
                                    wr.clear();
                                }
                            }
                        }
                        // The code is posted for every non-null response, whether or not a toast
                        // was shown.
                        if (success != null) {
                            success.postValue(code);
                        }
                    }
                });
    }

    /**
     * Uses no filter.
     */
    @Override
    public void requestString(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<String> success) {
        requestStringWithFilter(method, map, success, null);
    }

    /**
     * Unlike the code variant, success is used without a null check, so a LiveData has to be
     * passed.
     */
    @Override
    public void requestStringWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<String> success
            , ToastFilter filter) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        // Logging before addCommonParams records only the caller's own parameters.
        Log.i("TAG", JSON.toJSONString(map));
        addCommonParams(map);
        WeakReference<ToastFilter> wr = wrapFilter(filter);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    final ToastFilter held = filter; // keeps the filter until the answer

                    @Override
                    public void onResult(Object t) {
                        if (t == null) {
                            success.postValue("");
                        } else {
                            // Strings pass through unchanged; anything else is posted as the
                            // output of JSON.toJSONString.
                            if (t instanceof String) {
                                success.postValue((String) t);
                            } else {
                                success.postValue(JSON.toJSONString(t));
                            }
                        }
                    }

                    // Overrides the base observer's toast decision: the filter answers the first
                    // call, then the reference is cleared, so any later call gets the inherited
                    // answer.
                    @Override
                    public boolean isShowToast(int code) {
                        if (wr != null && wr.get() != null) {
                            boolean show = wr.get().shouldShowToast(code);
                            wr.clear();
                            return show;
                        }
                        return super.isShowToast(code);
                    }

                    // Posts the same empty string that a null result gives, then runs the base
                    // error handling.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("HTTP", method + "---->接口错误返回:" + e);
                        success.postValue("");
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses no filter.
     */
    @Override
    public void requestObject(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Object> success) {
        requestObjectWithFilter(method, map, success, null);
    }

    /**
     * The result object is posted exactly as received, without JSON conversion.
     */
    @Override
    public void requestObjectWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Object> success
            , ToastFilter filter) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        Log.i("TAG", JSON.toJSONString(map));
        addCommonParams(map);
        // Unlike wrapFilter, this wraps a null filter too; get() then returns null and isShowToast
        // takes the inherited answer.
        WeakReference<ToastFilter> wr = new WeakReference<>(filter);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    final ToastFilter held = filter; // keeps the filter until the answer

                    @Override
                    public void onResult(Object t) {
                        if (success != null) {
                            success.postValue(t);
                        }
                    }

                    @Override
                    public boolean isShowToast(int code) {
                        if (wr != null && wr.get() != null) {
                            boolean show = wr.get().shouldShowToast(code);
                            wr.clear();
                            return show;
                        }
                        return super.isShowToast(code);
                    }

                    // Posting null lets observers see that the request ended before the base
                    // handler runs.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("HTTP", method + "---->接口错误返回:" + e);
                        if (success != null) {
                            success.postValue(null);
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * Converts the answer to a List of clazz; any failure posts an empty ArrayList instead of
     * null.
     */
    @Override
    public <T> void requestArray(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<List<T>> success
            , Class<T> clazz) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        addCommonParams(map);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object t) {
                        // A JSONException thrown during conversion is routed to onError, so observers get an
                        // empty list instead.
                        try {
                            // The untyped answer is rebound to clazz by writing it as JSON text
                            // and parsing that text as an array.
                            String json = JSON.toJSONString(t);
                            List<T> data = JSON.parseArray(json, clazz);
                            success.postValue(data);
                        } catch (JSONException e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then observers get the empty list.
                        super.onError(e);
                        success.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Uses no filter.
     */
    @Override
    public <T> void requestData(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<T> success
            , Class<T> clazz) {
        requestDataWithFilter(method, map, success, clazz, null);
    }

    /**
     * Posts the answer parsed as one clazz instance, or null for a null answer, a parse failure or
     * a request error.
     */
    @Override
    public <T> void requestDataWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<T> success
            , Class<T> clazz
            , ToastFilter filter) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        Log.i("TAG", JSON.toJSONString(map));
        WeakReference<ToastFilter> wf = wrapFilter(filter);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    final ToastFilter held = filter; // keeps the filter until the answer

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("HTTP", method + "---->接口错误返回:" + e);
                        success.postValue(null);
                        super.onError(e);
                    }

                    @Override
                    public void onResult(Object t) {
                        // A null answer is posted directly instead of parsing the text "null".
                        if (t == null) {
                            LogUtils.log("HTTP", method + "---->接口返回:null");
                            success.postValue(null);
                            return;
                        }
                        String str = JSON.toJSONString(t);
                        LogUtils.log("HTTP", method + "---->接口返回:" + str);
                        // Any exception from parsing goes through this observer's onError, which
                        // logs it and posts null.
                        try {
                            T ret = JSON.parseObject(str, clazz);
                            success.postValue(ret);
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    // The same one-time filter check as in the string and object variants.
                    @Override
                    public boolean isShowToast(int code) {
                        if (wf != null && wf.get() != null) {
                            boolean show = wf.get().shouldShowToast(code);
                            wf.clear();
                            return show;
                        }
                        return super.isShowToast(code);
                    }
                });
    }

    /**
     * With showToast false every error toast is suppressed; with true the filter allows a toast
     * for any code it is asked about.
     */
    @Override
    public <T> void requestDataWithFlag(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<T> success
            , Class<T> clazz
            , boolean showToast) {
        this.requestDataWithFilter(method, map
                , success, clazz, new ToastFilter() {
                    @Override
                    public boolean shouldShowToast(int code) {
                        return showToast;
                    }
                });
    }

    /**
     * Requests the page after v's current one, with pageSize and pageNum added to the map.
     * Example: pageNum 2, pageSize 20, more true sends pageNum 3; if 20 items come back more stays
     * true, and if 7 come back it becomes false. v.replace receives the new model before it is
     * posted, so v carries the state that the next call reads.
     */
    @Override
    public <T> void loadNextPage(String method
            , ArrayMap<String, Object> map
            , ListModel v
            , MutableLiveData liveV
            , Class<T> clazz) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        // Page 0 always loads; after that, a page is requested only while the last load reported
        // more.
        if (v.pageNum == 0 || v.more) {
            map.put("pageSize", v.pageSize);
            map.put("pageNum", v.pageNum + 1);
            addCommonParams(map);
            apiService.postForm(method, map)
                    .compose(RxUtils.transformer())
                    .subscribe(new ApiDisposableObserver<Object>() {
                        @Override
                        public void onResult(Object t) {
                            String json = JSON.toJSONString(t);
                            // The page is parsed as a raw ListModel first, and its dataList is
                            // rebound to clazz in a second pass.
                            final ListModel model = JSON.parseObject(json, ListModel.class);
                            if (model != null) {
                                if (model.dataList == null || model.dataList.isEmpty()) {
                                    model.more = false;
                                } else {
                                    String listJson = JSON.toJSONString(model.dataList);
                                    model.dataList = JSON.parseArray(listJson, clazz);
                                    // A full page means more may follow and a short page ends
                                    // paging; a pageSize of 0 makes any non-empty page count as
                                    // full.
                                    model.more = model.dataList.size() >= model.pageSize;
                                }
                            }
                            // A null model is not filtered out: it reaches replace and the
                            // LiveData as it is.
                            v.replace(model);
                            liveV.postValue(model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Errors post ListModel.emptyData(), so null from this method means
                            // only that no page was requested.
                            liveV.postValue(ListModel.emptyData());
                        }
                    });
        } else {
            liveV.postValue(null);
        }
    }

    /**
     * The same page parsing as loadNextPage for a single request; this method adds no page
     * parameters and updates no ListModel.
     */
    @Override
    public <T> void requestList(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<ListModel<T>> liveV
            , Class<T> clazz) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        addCommonParams(map);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object t) {
                        String json = JSON.toJSONString(t);
                        final ListModel model = JSON.parseObject(json, ListModel.class);
                        if (model != null) {
                            if (model.dataList == null || model.dataList.isEmpty()) {
                                model.more = false;
                            } else {
                                String listJson = JSON.toJSONString(model.dataList);
                                model.dataList = JSON.parseArray(listJson, clazz);
                                model.more = model.dataList.size() >= model.pageSize;
                            }
                        }
                        liveV.postValue(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors post ListModel.emptyData() rather than null.
                        liveV.postValue(ListModel.emptyData());
                    }
                });
    }

    /**
     * Uses no filter.
     */
    @Override
    public <T> void requestErrcode(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<WithErrcodeData<T>> success
            , Class<T> clazz) {
        requestErrcodeWithFilter(method, map, success, clazz, null);
    }

    /**
     * Turns the boolean into a filter that gives the same answer for every code.
     */
    @Override
    public <T> void requestErrcodeWithFlag(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<WithErrcodeData<T>> success
            , Class<T> clazz
            , boolean showToast) {
        this.requestErrcodeWithFilter(method, map
                , success, clazz, new ToastFilter() {
                    @Override
                    public boolean shouldShowToast(int code) {
                        return showToast;
                    }
                });
    }

    /**
     * Posts a WithErrcodeData: after a good answer its data holds the parsed clazz instance, and
     * after a failure it carries errorCode and errorMsg. A null answer posts null, not an empty
     * wrapper.
     */
    @Override
    public <T> void requestErrcodeWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<WithErrcodeData<T>> success
            , Class<T> clazz
            , ToastFilter filter) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        Log.i("TAG", JSON.toJSONString(map));
        WeakReference<ToastFilter> wf = wrapFilter(filter);
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    final ToastFilter held = filter; // keeps the filter until the answer

                    @Override
                    public void onResult(Object t) {
                        if (t == null) {
                            LogUtils.log("HTTP", method + "---->接口返回:null");
                            success.postValue(null);
                        } else {
                            String str = JSON.toJSONString(t);
                            LogUtils.log("HTTP", method + "---->接口返回:" + str);
                            try {
                                WithErrcodeData<T> withErrcodeData = new WithErrcodeData<>();
                                T ret = JSON.parseObject(str, clazz);
                                withErrcodeData.setData(ret);
                                success.postValue(withErrcodeData);
                            } catch (Exception e) {
                                // A parse exception goes to onError below; unless it is a
                                // ResponseThrowable, it is reported with code 6666 and its own
                                // message.
                                onError(e);
                            }
                        }

                    }

                    @Override
                    public boolean isShowToast(int code) {
                        if (wf != null && wf.get() != null) {
                            boolean show = wf.get().shouldShowToast(code);
                            wf.clear();
                            return show;
                        }
                        return super.isShowToast(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        WithErrcodeData<T> withErrcodeData = new WithErrcodeData<>();
                        // A ResponseThrowable keeps its own code and message; any other throwable
                        // gets the fixed code 6666.
                        if (e instanceof ResponseThrowable) {
                            withErrcodeData.setErrorCode(((ResponseThrowable) e).code);
                            withErrcodeData.setErrorMsg(((ResponseThrowable) e).message);
                        } else {
                            withErrcodeData.setErrorCode(6666);
                            withErrcodeData.setErrorMsg(e.getMessage());
                        }
                        LogUtils.log("HTTP", method + "---->接口错误返回:" + e);
                        // The wrapper is posted before the base handler runs.
                        success.postValue(withErrcodeData);
                        super.onError(e);
                    }
                });
    }

    /**
     * The caller's Observer gets the raw BaseResponse stream: no conversion, no filter, and the
     * map is sent as given, only a null map being replaced.
     */
    @Override
    public void requestWithCallback(String method, ArrayMap<String, Object> map, Observer callback) {
        if (map == null) {
            map = new ArrayMap<>();
        }
        Log.i("TAG", JSON.toJSONString(map));
        apiService.postForm(method, map)
                .compose(RxUtils.transformer())
                .subscribe(callback);
    }

    /**
     * Answers per error code whether a toast appears; returning false suppresses it for that
     * request.
     */
    public interface ToastFilter {
        boolean shouldShowToast(int code);
    }

    /**
     * Returns null for a null filter, which is why each caller checks the reference for null
     * before calling get().
     */
    public final WeakReference<ToastFilter> wrapFilter(ToastFilter filter) {
        WeakReference<ToastFilter> wr = null;
        if (filter != null) {
            wr = new WeakReference<>(filter);
        }
        return wr;
    }
}
