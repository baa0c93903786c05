package r9;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

/**
 * Dialogs that are open; a dialog removes itself when it is dismissed.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    public final List<BaseDialogFragment> dialogs = new ArrayList<>();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void remove(BaseDialogFragment dialog) {
        dialogs.remove(dialog);
    }
}
