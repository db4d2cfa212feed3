package unnamed;

import android.os.Looper;

/**
 * Quits the looper of the thread it runs on.
 */
public final class LooperQuitter implements Runnable {
        public LooperQuitter(LooperOwner owner) {}

        @Override
        public final void run() {
            // Must run on a thread that has a Looper, otherwise myLooper() returns null.
            Looper.myLooper().quit();
        }
}
