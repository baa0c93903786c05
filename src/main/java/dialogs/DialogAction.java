/*
 * Three dialog action kinds, positive, neutral and negative, as plain constants.
 */
package dialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
