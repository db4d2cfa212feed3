/*
 * Runnable that, when run, passes the zabq connection captured at construction to the static
 * zabq.x.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabq;

public final class ReleaseTask implements Runnable {
    public final zabq connection;

    public ReleaseTask(zabq connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        zabq.x(this.connection);
    }
}
