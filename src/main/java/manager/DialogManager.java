/*
 * Holds one shared DialogManager reached through getInstance; remove takes a dismissed dialog and
 * does nothing with it.
 */
package manager;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

/**
 * Told when a dialog is dismissed. Nothing in the app keeps a list of open dialogs, so there is
 * nothing to remove it from.
 */
public class DialogManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no lock and always returns this
     * same object.
     */
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * The argument is ignored, including null.
     */
    public void remove(BaseDialogFragment dialog) {
    }
}
