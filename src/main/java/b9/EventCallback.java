package b9;

public interface EventCallback<E> {
    void onEvent(E event);
}
