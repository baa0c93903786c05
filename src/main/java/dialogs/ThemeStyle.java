/*
 * Two theme styles, light and dark, as plain constants with no logic.
 */
package dialogs;

public enum ThemeStyle {
    LIGHT,
    DARK;

}
