package network;

import java.util.Map;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * <p>描述：网络接口</p>
 */
public interface ApiService {
    /**
     * 端口路径
     */
    String PORT_PATH = ":8080/";

    /**
     * post表单请求
     */
    @FormUrlEncoded
    @POST("{method}")
    <T> Observable<BaseResponse> postForm(@Path("method") String method, @FieldMap Map<String, Object> map);
}
