/*
 * A single-method callback that receives an event of type E.
 */
package event;

public interface EventCallback<E> {
    void onEvent(E event);
}
