package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class IoUtils {

    /**
     * Closes a stream or channel and ignores a failure; null is ignored too.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Nothing more can be done with a stream that fails to close.
        }
    }
}
