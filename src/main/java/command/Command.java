/*
 * Adds nothing to BindingCommand; its code never uses the type parameter T.
 */
package command;

/**
 * The view models' name for a BindingCommand.
 */
public class Command<T> extends BindingCommand {

    public Command(Action action) {
        super(action);
    }
}
