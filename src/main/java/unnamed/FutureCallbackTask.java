/*
 * Delivers the outcome of an already completed Future to a callback, sending failures to
 * callback.a and a successful value to callback.b. When the future is a zzfi, a fast path asks
 * zzfj for a stored failure. Otherwise the value is read with get, and an ExecutionException is
 * unwrapped to its cause. The future must be done before run is called, or the resulting
 * IllegalStateException also goes to the failure method.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzba;
import com.google.android.gms.internal.play_billing.zzbc;
import com.google.android.gms.internal.play_billing.zzbf;
import com.google.android.gms.internal.play_billing.zzej;
import com.google.android.gms.internal.play_billing.zzfi;
import com.google.android.gms.internal.play_billing.zzfj;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackTask implements Runnable {
   public final Future future;
   public final zzej callback;

   public FutureCallbackTask(Future future, zzej callback) {
      this.future = future;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Future future = this.future;
      // Futures of this type can report a failure without calling get. When one is found, no value
      // is read.
      if (future instanceof zzfi) {
         Throwable failure = zzfj.a((zzfi)future);
         if (failure != null) {
            this.callback.a(failure);
            return;
         }
      }

      Object result;
      try {
         Future future2 = this.future;
         if (!future2.isDone()) {
            // Caught by the Throwable handler below, so a future that is not yet done reaches the
            // callback as a failure instead of escaping run.
            throw new IllegalStateException(zzbf.a("Future was expected to be done: %s", future2));
         }

         boolean interrupted = false;

         // Wait without giving up on interrupts, then restore the interrupt flag
         try {
            // Because the future is done, get should not block. An interrupt is remembered and the
            // read retried rather than abandoned.
            while(true) {
               try {
                  result = future2.get();
                  break;
               } catch (InterruptedException e) {
                  interrupted = true;
               }
            }
         } finally {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }
      } catch (ExecutionException e) {
         this.callback.a(e.getCause());
         return;
      } catch (Throwable e) {
         this.callback.a(e);
         return;
      }

      this.callback.b(result);
   }

   @Override
   public final String toString() {
      // The string form is built from this task and its callback.
      zzba helper = zzbc.a(this);
      helper.a(this.callback);
      return helper.toString();
   }
}
