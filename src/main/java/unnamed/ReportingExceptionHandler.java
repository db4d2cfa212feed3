/*
 * Wraps another handler: each uncaught exception goes first to reporter.g, then to the previous
 * handler if one was given.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzcbn;

/**
 * An exception handler decorator that reports uncaught exceptions and then passes them on to the
 * previous handler.
 */
public final class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
  public final Thread.UncaughtExceptionHandler defaultHandler;
  public final zzbus reporter;

  public ReportingExceptionHandler(
      zzbus reporter, Thread.UncaughtExceptionHandler defaultHandler) {
    this.reporter = reporter;
    this.defaultHandler = defaultHandler;
  }

  @Override
  public final void uncaughtException(Thread t, Throwable e) {
    try {
      reporter.g(t, e);
    } catch (Throwable throwable) {
      // A failure while reporting is caught and a fixed message is passed to zzcbn.d, so it never
      // replaces the original exception.
      zzcbn.d("AdMob exception reporter failed reporting the exception.");
    } finally {
      // Runs in finally, so the previous handler sees the exception whether or not reporting
      // threw; with none, nothing further happens.
      if (defaultHandler != null) {
        defaultHandler.uncaughtException(t, e);
      }
    }
  }
}
