package t9;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import b9.EventCallback;

/**
 * A small event bus: a callback stays registered until its owner is destroyed.
 */
public class EventDispatcher {
    private static final List<EventCallback> callbacks = new ArrayList<>();

    public static <E> void register(LifecycleOwner owner, EventCallback<E> callback) {
        callbacks.add(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callbacks.remove(callback);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static void post(Object event) {
        for (EventCallback callback : new ArrayList<>(callbacks)) {
            callback.onEvent(event);
        }
    }
}
