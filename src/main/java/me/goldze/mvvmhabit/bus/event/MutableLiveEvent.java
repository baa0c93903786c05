package me.goldze.mvvmhabit.bus.event;

import androidx.lifecycle.MutableLiveData;

/**
 * The result of one request: each request makes its own, so an observer sees only its own result.
 */
public class MutableLiveEvent<T> extends MutableLiveData<T> {
}
