/*
 * A plain event holder with one public, mutable field.
 */
package event;

/**
 * The event BaseDialogFragment registers for through EventDispatcher, to close the open dialogs;
 * tag names the one shown under it.
 */
public class DialogDismissEvent {
    public String tag;
}
