/*
 * Contract for calling a named server method with a parameter map and getting the outcome later,
 * through a LiveData or an Rx Observer. Each call returns at once; ApiRepositoryImpl fills the
 * LiveData with postValue when the answer or the error arrives, so callers observe it instead of
 * reading a return value. The WithFilter variants take an ApiRepositoryImpl.ToastFilter that
 * decides per error code whether a toast is shown, and the WithFlag variants turn a boolean into
 * such a filter.
 */
package network;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.Observer;

import me.goldze.mvvmhabit.http.ListModel;
import me.goldze.mvvmhabit.http.WithErrcodeData;

public interface ApiRepository {
    /**
     * In ApiRepositoryImpl the LiveData gets the server's code, -1 for a null response, or -2 when
     * the request fails.
     */
    void requestCode(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Integer> success);

    void requestCodeWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Integer> success
            , ApiRepositoryImpl.ToastFilter filter);

    /**
     * Gets the answer as text; a null answer and an error both give an empty string.
     */
    void requestString(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<String> liveV);

    void requestStringWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<String> liveV
            , ApiRepositoryImpl.ToastFilter filter);

    /**
     * Gets the answer object without conversion, or null on error.
     */
    void requestObject(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Object> success);

    void requestObjectWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<Object> success
            , ApiRepositoryImpl.ToastFilter filter);

    <T> void requestArray(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<List<T>> success
            , Class<T> clazz);

    <T> void requestData(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<T> success
            , Class<T> clazz);

    <T> void requestDataWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<T> success
            , Class<T> clazz
            , ApiRepositoryImpl.ToastFilter filter);

    <T> void requestDataWithFlag(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<T> liveV
            , Class<T> clazz
            , boolean showToast);

    <T> void loadNextPage(String method
            , ArrayMap<String, Object> map
            , ListModel v
            , MutableLiveData liveV
            , Class<T> clazz);

    <T> void requestList(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<ListModel<T>> model
            , Class<T> clazz);

    <T> void requestErrcode(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<WithErrcodeData<T>> liveV
            , Class<T> clazz);

    <T> void requestErrcodeWithFlag(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<WithErrcodeData<T>> liveV
            , Class<T> clazz
            , boolean showToast);

    <T> void requestErrcodeWithFilter(String method
            , ArrayMap<String, Object> map
            , MutableLiveData<WithErrcodeData<T>> liveV
            , Class<T> clazz
            , ApiRepositoryImpl.ToastFilter filter);

    /**
     * The only variant whose outcome goes to a caller-supplied Observer rather than a LiveData.
     */
    void requestWithCallback(String method
            , ArrayMap<String, Object> map
            , Observer callback);
}
