/*
 * register has an empty body, so the owner's lifecycle is never observed.
 */
package event;

import androidx.lifecycle.LifecycleOwner;

/**
 * The app's event bus for DialogDismissEvent. Nothing in the app posts one, so a registered
 * callback is never called and nothing is kept.
 */
public class EventDispatcher {

    public static <E> void register(LifecycleOwner owner, EventCallback<E> callback) {
    }
}
