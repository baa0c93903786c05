/*
 * Three dark-mode policies as plain constants, with no behavior attached here.
 */
package dialogs;

public enum DarkModePolicy {
    ALWAYS,
    ADAPTIVE,
    NEVER;
}
