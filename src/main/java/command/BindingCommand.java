/*
 * Wraps one Action; each call to execute runs it once, directly.
 */
package command;

/**
 * What a bound view runs when it is clicked.
 */
public class BindingCommand {
    public final Action action;

    public BindingCommand(Action action) {
        this.action = action;
    }

    public void execute() {
        action.call();
    }
}
