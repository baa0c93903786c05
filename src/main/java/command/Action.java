/*
 * A callback with no arguments and no result, run by BindingCommand.
 */
package command;

public interface Action {
    void call();
}
