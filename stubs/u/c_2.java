// Stand-in for the AppUpdate library's download listener, which is not served.
package u;

import java.io.File;

/** Download events, all delivered on the main thread. */
public interface c_2 {
    void start();

    /** Bytes received so far out of max (the content length, or -1 when the server gives none). */
    void b(int max, int progress);

    /** The download finished into file. */
    void a(File file);

    void cancel();

    void error(Throwable e);
}
