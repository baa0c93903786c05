/*
 * Gives a TextView the click-command binding by passing straight to BindingAdapters.bindCommand,
 * so throttling and null handling are the same.
 */
package binding;

import android.widget.TextView;

import command.BindingCommand;

public class TextBindings {

    /**
     * The click command of a TextView; see BindingAdapters.bindCommand.
     */
    public static void setCommand(TextView view, BindingCommand command, boolean throttle) {
        BindingAdapters.bindCommand(view, command, throttle);
    }
}
