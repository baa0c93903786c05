/*
 * Click binding for any View; each call replaces the view's current click listener.
 */
package binding;

import android.os.SystemClock;
import android.view.View;

import command.BindingCommand;

public class BindingAdapters {

    /**
     * Runs command on each click of view; with throttle, a click within 1 s of the last one that ran
     * is ignored. A null command (no view model yet) leaves clicks doing nothing.
     */
    public static void bindCommand(View view, BindingCommand command, boolean throttle) {
        view.setOnClickListener(new View.OnClickListener() {
            // Held per listener, so each bound view tracks its own last run.
            long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (command == null || throttle && now - last < 1000) {
                    return;
                }
                // Only clicks that run move last. With throttle, runs at 5000 and 6100 ms pass,
                // while one at 5600 is dropped (600 < 1000).
                last = now;
                command.execute();
            }
        });
    }
}
