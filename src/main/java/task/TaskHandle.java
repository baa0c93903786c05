/*
 * Something that can be stopped by calling dispose.
 */
package task;

/**
 * A handle to background work that can be stopped.
 */
public interface TaskHandle {

    void dispose();
}
