/*
 * Lazily builds one Retrofit client with Gson conversion and RxJava2 call adapters, stored in a
 * static field that getRequest uses to make service proxies.
 */
package me.goldze.mvvmhabit.http;

import network.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance. The base URL comes from the system property "zk.api.base"
 * (e.g. "http://localhost:8080/"); without it the API is reached at localhost on ApiService.PORT_PATH.
 */
public class NetWorkManager {
    private static NetWorkManager instance;
    private static Retrofit retrofit;

    /**
     * Not synchronized; it is meant to be called from one thread.
     */
    public static NetWorkManager getInstance() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    public void init() {
        // init must run before any getRequest call, or retrofit is null. Calling it again replaces
        // the client for later getRequest calls. Retrofit rejects a base URL that does not end in
        // "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zk.api.base", "http://localhost" + ApiService.PORT_PATH))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T getRequest(Class<T> service) {
        // Each call makes a new proxy for service from the shared client.
        return retrofit.create(service);
    }
}
